/*
 * Binds the pager and counter views of ShowPhotoActivity from the inflated layout and clears them
 * again on unbind.
 */
package com.welnora.purchase.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;

public class ShowPhotoActivity_ViewBinding<T extends ShowPhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a required id is missing from the layout or has a different view type.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mViewpager = null;
    target.mTvNum = null;

    this.target = null;
  }
}
