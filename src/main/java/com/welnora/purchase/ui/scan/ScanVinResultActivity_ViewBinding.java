/*
 * Binds the ScanVinResultActivity layout's views into the target's fields, sends clicks on the
 * retake-photo and commit text views to the target's onViewClicked, and undoes both in unbind. The
 * constructor looks up each required view by id in source and casts it to the field's type. A
 * missing or wrongly typed view makes the Utils lookup fail, with the quoted description in the
 * error. The two clickable views are also kept in this class's own fields so that unbind can
 * detach their listeners. unbind works once; a second call throws.
 */
package com.welnora.purchase.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.keyboard.CustomKeyboardView;

public class ScanVinResultActivity_ViewBinding<T extends ScanVinResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held here rather than read back from the target, because unbind nulls the target's fields
   * before it detaches the listeners.
   */
  private View viewTakePhotoAgain;

  private View viewTakeCommit;

  @UiThread
  public ScanVinResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_show_vin, "field 'mEtVin'", EditText.class);
    target.mIvShowVinImg = Utils.findRequiredViewAsType(source, R.id.iv_show_vin_img, "field 'mIvShowVinImg'", ImageView.class);
    // The raw View is fetched first and cast afterwards because it needs both a field assignment
    // and a click listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_take_photo_again, "field 'mTvTakePhotoAgain' and method 'onViewClicked'");
    target.mTvTakePhotoAgain = Utils.castView(view, R.id.tv_take_photo_again, "field 'mTvTakePhotoAgain'", TextView.class);
    viewTakePhotoAgain = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_commit, "field 'mTvTakeCommit' and method 'onViewClicked'");
    target.mTvTakeCommit = Utils.castView(view, R.id.tv_take_commit, "field 'mTvTakeCommit'", TextView.class);
    viewTakeCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'mButtonLayout'", RelativeLayout.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", CustomKeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared, so calling unbind twice fails here
    // instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtVin = null;
    target.mIvShowVinImg = null;
    target.mTvTakePhotoAgain = null;
    target.mTvTakeCommit = null;
    target.mButtonLayout = null;
    target.mKeyboardView = null;

    // Detaching the listeners stops the views from holding the target through the anonymous
    // listener classes after unbind.
    viewTakePhotoAgain.setOnClickListener(null);
    viewTakePhotoAgain = null;
    viewTakeCommit.setOnClickListener(null);
    viewTakeCommit = null;

    this.target = null;
  }
}
