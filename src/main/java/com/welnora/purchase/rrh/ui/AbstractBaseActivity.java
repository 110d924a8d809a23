/*
 * Fixes the order of the activity lifecycle steps and gives subclasses onBase* hooks in their
 * place. onCreate runs the create hook, builds the progress spinner, then calls initView and
 * initData. The start and resume hooks run after the platform call; the pause and destroy hooks
 * run before it.
 */
package com.welnora.purchase.rrh.ui;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import com.welnora.purchase.rrh.widget.ProgressSpinner;

public abstract class AbstractBaseActivity extends AbstractActivity {

    protected abstract ProgressSpinner createProgressSpinner();

    @CallSuper
    public void onBaseCreate(@Nullable Bundle savedInstanceState) {
    }

    @CallSuper
    protected void onBaseStart() {
    }

    @CallSuper
    protected void onBaseResume() {
    }

    @CallSuper
    protected void onBasePause() {
    }

    @CallSuper
    protected void onBaseDestroy() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBaseCreate(savedInstanceState);
        progressSpinner = createProgressSpinner();
        initView();
        initData();
    }

    @Override
    protected final void onStart() {
        super.onStart();
        onBaseStart();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        onBaseResume();
    }

    @Override
    protected final void onPause() {
        onBasePause();
        super.onPause();
    }

    @Override
    protected final void onDestroy() {
        onBaseDestroy();
        super.onDestroy();
    }

}
