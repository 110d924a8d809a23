/*
 * Binds the registration screen's views into a RegisterActivity and routes seven clickable views
 * to its onViewClicked; unbind clears all of it. Clickable views are also kept in private fields
 * because unbind needs them to detach listeners, while plain input fields are only assigned.
 * unbind may run once after construction, and a second call throws.
 */
package com.welnora.purchase.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * These private views exist only for unbind, which removes their listeners.
   */
  private View btnVerifyCodeView;

  private View selectAreaView;

  private View agreementCheckView;

  private View btnRegisterView;

  private View loginNowView;

  private View userPrivacyPolicyView;

  /**
   * Holds a view that has no field on the target; it is bound here only for its click.
   */
  private View registerAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and used three ways: cast into the target field, kept
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode' and method 'onViewClicked'");
    target.mBtnVerifyCode = Utils.castView(view, R.id.btn_verify_code, "field 'mBtnVerifyCode'", TextView.class);
    btnVerifyCodeView = view;
    // The debouncing listener shares one enable flag with every other such listener, so any
    // further tap on a view bound this way is ignored until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'mTvSelectArea' and method 'onViewClicked'");
    target.mTvSelectArea = Utils.castView(view, R.id.tv_select_area, "field 'mTvSelectArea'", TextView.class);
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A click listener does not stop the checkbox from toggling; the activity reads its checked
    // state later through mCbAgreement.
    view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement' and method 'onViewClicked'");
    target.mCbAgreement = Utils.castView(view, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    agreementCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_now, "field 'mTvLoginNow' and method 'onViewClicked'");
    target.mTvLoginNow = Utils.castView(view, R.id.tv_login_now, "field 'mTvLoginNow'", TextView.class);
    loginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy_policy, "field 'mTvUserPrivacyPolicy' and method 'onViewClicked'");
    target.mTvUserPrivacyPolicy = Utils.castView(view, R.id.tv_user_privacy_policy, "field 'mTvUserPrivacyPolicy'", TextView.class);
    userPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text inputs take no clicks, so they are assigned directly and need no listener cleanup.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    // The description names only the method because there is no field to fill; a missing id still
    // throws with this text.
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "method 'onViewClicked'");
    registerAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null local here means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // tv_register_agreement has no field, so nothing is cleared for it here, only its listener
    // below.
    target.mBtnVerifyCode = null;
    target.mTvSelectArea = null;
    target.mCbAgreement = null;
    target.mBtnRegister = null;
    target.mTvLoginNow = null;
    target.mTvUserPrivacyPolicy = null;
    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mEtCompanyName = null;

    // Detaching each listener releases the anonymous class that captured target, so the views stop
    // referencing the activity.
    btnVerifyCodeView.setOnClickListener(null);
    btnVerifyCodeView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    agreementCheckView.setOnClickListener(null);
    agreementCheckView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    loginNowView.setOnClickListener(null);
    loginNowView = null;
    userPrivacyPolicyView.setOnClickListener(null);
    userPrivacyPolicyView = null;
    registerAgreementView.setOnClickListener(null);
    registerAgreementView = null;

    // Set last, so a second unbind fails with the explicit message above.
    this.target = null;
  }
}
