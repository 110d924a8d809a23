package com.welnora.purchase.rrh.network.retrofitlibrary.callback;

import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one call's result: onSuccess or the failure, then onFinal either way. A failure goes
 * to onError(RetrofitException).
 */
public abstract class HttpResultSubscriber<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public void onFinal() {
    }

    protected void onError(RetrofitException e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        onError(RetrofitException.from(t));
        onFinal();
    }

    @Override
    public void onComplete() {
        onFinal();
    }
}
