/*
 * Fragment base that feeds ActivityEvent values from its own callbacks into a BehaviorSubject and
 * offers RxLifecycle bindings over it. Unlike AbstractActivity, it holds no presenter.
 */
package com.welnora.purchase.rrh.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A fragment that gives the same lifecycle events as an activity, so data sources take either.
 */
public abstract class LifecycleFragment extends Fragment implements LifecycleProvider<ActivityEvent> {

    /**
     * Fragment callbacks are mapped onto ActivityEvent, so DESTROY here follows the fragment's
     * onDestroy, not onDestroyView.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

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
        // Uses the activity pairing of events: a stream bound after START ends at STOP, after
        // RESUME at PAUSE, and after CREATE at DESTROY.
        return RxLifecycleAndroid.bindActivity(mLifecycleSubject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        // As in AbstractActivity, the pausing events are sent before the call to super.
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
