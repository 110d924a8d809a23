/*
 * Connects CarSeriesActivity's title bar and expandable list fields to the views with ids titlebar
 * and listview in the source view, each lookup failing through Utils when the view is absent or of
 * another type. unbind clears both fields and the stored target; calling it again throws
 * IllegalStateException.
 */
package com.welnora.purchase.ui.carmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class CarSeriesActivity_ViewBinding<T extends CarSeriesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarSeriesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mListView = null;

    this.target = null;
  }
}
