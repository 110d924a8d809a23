/*
 * Connects InputVinActivity's five view fields to the layout and routes clicks on the search
 * button to its onViewClicked method. The button view is kept in vinSearchView so unbind can
 * detach the click listener. Clicks pass through a debouncing listener that drops repeated taps
 * made in quick succession.
 */
package com.welnora.purchase.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.keyboard.CustomKeyboardView;

public class InputVinActivity_ViewBinding<T extends InputVinActivity> implements Unbinder {
  protected T target;

  private View vinSearchView;

  @UiThread
  public InputVinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped and
    // then cast separately.
    View view = Utils.findRequiredView(source, R.id.btn_vin_search, "field 'mBtnVinSearch' and method 'onViewClicked'");
    target.mBtnVinSearch = Utils.castView(view, R.id.btn_vin_search, "field 'mBtnVinSearch'", Button.class);
    vinSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvFingerSelect = Utils.findRequiredViewAsType(source, R.id.tv_finger_select, "field 'mTvFingerSelect'", TextView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", CustomKeyboardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtVin = null;
    target.mBtnVinSearch = null;
    target.mTvFingerSelect = null;
    target.mKeyboardView = null;

    // The listener captures the target, so without removing it the button would keep the activity
    // reachable after unbind.
    vinSearchView.setOnClickListener(null);
    vinSearchView = null;

    this.target = null;
  }
}
