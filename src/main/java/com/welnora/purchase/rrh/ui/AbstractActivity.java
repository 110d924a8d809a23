/*
 * Base activity that publishes each lifecycle step to a BehaviorSubject, which RxLifecycle
 * transformers watch to end streams. It also drives its presenter, which is created in onCreate,
 * started in onStart and detached in onDestroy.
 */
package com.welnora.purchase.rrh.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.widget.ProgressSpinner;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * An activity that is its own lifecycle provider and the view renderer of the presenter that
 * createPresenter() gives.
 */
public abstract class AbstractActivity extends AppCompatActivity
        implements LifecycleProvider<ActivityEvent>, AbstractContract.ViewRenderer {

    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound after
     * CREATE still learns the current state.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private AbstractContract.Presenter mPresenter;
    protected ProgressSpinner progressSpinner;

    protected abstract AbstractContract.Presenter createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from casting back to the subject and pushing their own events.
        return mLifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // A bound stream ends when the given event arrives; BaseDataSourceImpl passes DESTROY
        // here.
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event paired with the one current when it subscribed; for example,
        // a stream bound after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(mLifecycleSubject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        // The presenter is created after CREATE is published and before onStart calls start().
        // createPresenter must not return null, because onStart and onDestroy call the presenter
        // without checks; Presenter.EMPTY serves screens that have none.
        mPresenter = createPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // On pause, stop and destroy the event goes out before the call to super, so bound streams
        // end while the activity is still in its old state.
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Bound streams have already received DESTROY when the presenter is detached.
        mPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void showSpinner() {
        // progressSpinner stays null until a subclass assigns it; until then, both spinner methods
        // do nothing.
        if (progressSpinner != null && !progressSpinner.isShowing()) {
            progressSpinner.show();
        }
    }

    @Override
    public void hideSpinner() {
        if (progressSpinner != null) {
            progressSpinner.hide();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackBar(String message) {
        // Requests for a snackbar are shown as a short toast here.
        showToast(message);
    }

    @Override
    public void goBack() {
        finish();
    }
}
