package com.welnora.purchase.rrh.datasource;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs calls on the io thread, delivers on the main thread and ends them when the screen is
 * destroyed.
 */
public class BaseDataSourceImpl {

    private final LifecycleProvider<ActivityEvent> mLifecycleProvider;

    public BaseDataSourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        mLifecycleProvider = lifecycleProvider;
    }

    protected <T> ObservableTransformer<T, T> getTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycleProvider.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }
}
