/*
 * Attaches the three views that AddressRegionActivity reads to its fields by id, meeting
 * Butterknife's Unbinder contract. The constructor looks each view up in the source view and
 * requires it to have the expected type. unbind clears the fields and the stored target.
 */
package com.welnora.purchase.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressRegionActivity_ViewBinding<T extends AddressRegionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddressRegionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind has already run, so a second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTitlebar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        this.target = null;
    }
}
