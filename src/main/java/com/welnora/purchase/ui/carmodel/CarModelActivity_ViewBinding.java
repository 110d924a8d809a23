/*
 * Connects CarModelActivity's pager field to the view with id view_pager in the source view,
 * failing through Utils when that view is absent or of another type. unbind clears the field and
 * the stored target, and a second call throws IllegalStateException.
 */
package com.welnora.purchase.ui.carmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;

public class CarModelActivity_ViewBinding<T extends CarModelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarModelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
