/*
 * Lets a Service act as an Rx lifecycle source. Streams bound with bindUntilEvent end when the
 * subject emits their event. The only event emitted is DESTROY, from onDestroy, so streams bound
 * to any other event are never ended by this class.
 */
package com.welnora.purchase.rrh.service;

import android.app.Service;
import android.support.annotation.CallSuper;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public abstract class LifeCycleService extends Service implements LifecycleProvider<ActivityEvent> {

    /**
     * A PublishSubject replays nothing, so a subscriber attached after DESTROY never sees it.
     */
    private final PublishSubject<ActivityEvent> mLifecycleSubject = PublishSubject.create();

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return mLifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Emitted before super.onDestroy, so streams bound to DESTROY end while the service is
        // still running.
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
