/*
 * Binds AddressManagerActivity's title bar, empty view, list and refresh layout into its fields,
 * and routes the add button to onViewClicked through a debouncing listener. The add button is not
 * stored on the activity; it is kept only in view2131230785 so that unbind can detach its
 * listener. unbind clears everything once and throws on a second call.
 */
package com.welnora.purchase.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManagerActivity_ViewBinding<T extends AddressManagerActivity> implements Unbinder {
    protected T target;

    private View view2131230785;

    @UiThread
    public AddressManagerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Looked up only for its click. Its description names the handler, so a missing id reports
        // which method could not be wired.
        view2131230785 = Utils.findRequiredView(source, R.id.btn_add_addr, "method 'onViewClicked'");
        ((View) view2131230785).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mRlListEmpty = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Detaching the listener stops the button from referencing the activity captured by the
        // anonymous listener.
        view2131230785.setOnClickListener(null);
        view2131230785 = null;

        this.target = null;
    }
}
