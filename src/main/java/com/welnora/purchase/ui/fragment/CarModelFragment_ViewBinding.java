/*
 * Fills the seven views annotated in CarModelFragment. The constructor looks up each id in the
 * source view and assigns the view to the matching field, and unbind sets those fields back to
 * null. Once unbind has cleared target, a second call throws IllegalStateException.
 */
package com.welnora.purchase.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.carmodel.MyExpandableListView;

public class CarModelFragment_ViewBinding<T extends CarModelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarModelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message if the id is absent or the
    // view has another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // mViewPopupShow only needs to be a View, so no type is checked.
    target.mViewPopupShow = Utils.findRequiredView(source, R.id.view_popup_show, "field 'mViewPopupShow'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", MyExpandableListView.class);
    target.mFlKey = Utils.findRequiredViewAsType(source, R.id.fl_key, "field 'mFlKey'", TextView.class);
    target.mLlKeys = Utils.findRequiredViewAsType(source, R.id.ll_keys, "field 'mLlKeys'", LinearLayout.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mFlCarLayout = Utils.findRequiredViewAsType(source, R.id.fl_car_layout, "field 'mFlCarLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mViewPopupShow = null;
    target.mListView = null;
    target.mFlKey = null;
    target.mLlKeys = null;
    target.mTvKey = null;
    target.mFlCarLayout = null;

    this.target = null;
  }
}
