/*
 * Assigns the four required views of the SelectCarModelActivity layout into its @BindView fields
 * and clears them again in unbind. If a view is missing from source or has a different type, the
 * Utils lookup fails and its message names the field. No listeners are attached, so unbind only
 * nulls the fields and the target reference.
 */
package com.welnora.purchase.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class SelectCarModelActivity_ViewBinding<T extends SelectCarModelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCarModelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
