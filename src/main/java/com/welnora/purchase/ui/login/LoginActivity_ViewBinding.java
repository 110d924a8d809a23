/*
 * Binds the login screen's views into a LoginActivity's fields and connects eight of them to the
 * activity's single click handler. unbind undoes all of it. The constructor looks up each view
 * under the given source view. Views that take clicks are also kept in private fields so that
 * unbind can detach their listeners later. unbind may run only once after construction, because it
 * clears the target reference that it checks.
 */
package com.welnora.purchase.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each private View below is held only so unbind can remove its listener; nothing else reads
   * them.
   */
  private View phoneDeleteView;

  private View pwdShowView;

  private View loginView;

  private View registerView;

  private View forgetPwdView;

  private View userProtocolView;

  private View userPrivacyPolicyView;

  private View agreementView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not an
    // EditText, and the quoted description goes into that error message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    View view;
    // A clickable view is first found as a plain View and cast separately, because the same
    // reference is also stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'mIvPhoneDelete' and method 'onViewClicked'");
    target.mIvPhoneDelete = Utils.castView(view, R.id.iv_phone_delete, "field 'mIvPhoneDelete'", ImageView.class);
    phoneDeleteView = view;
    // ButterKnife's debouncing listener keeps one enable flag shared by every such listener. After
    // any debounced click, further taps are ignored until the re-enable it posts to the view has
    // run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the same onViewClicked and passes the clicked view, so the
        // target can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "field 'mIvPwdShow' and method 'onViewClicked'");
    target.mIvPwdShow = Utils.castView(view, R.id.iv_pwd_show, "field 'mIvPwdShow'", ImageView.class);
    pwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mIvLogo is bound as a field only and gets no listener, so unbind has no listener to detach
    // for it.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'mTvUserProtocol' and method 'onViewClicked'");
    target.mTvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    userProtocolView = view;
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
    // mIvAgreement is a field only, while ll_agreement is the view that receives clicks.
    target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'mLlAgreement' and method 'onViewClicked'");
    target.mLlAgreement = Utils.castView(view, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
    agreementView = view;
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
    // Read once into a local so that the null check and the clearing below use the same reference.
    T target = this.target;
    // A second unbind lands here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.mEtPhone = null;
    target.mIvPhoneDelete = null;
    target.mEtPwd = null;
    target.mIvPwdShow = null;
    target.mTvLogin = null;
    target.mTvRegister = null;
    target.mTvForgetPwd = null;
    target.mIvLogo = null;
    target.mTvUserProtocol = null;
    target.mTvUserPrivacyPolicy = null;
    target.mIvAgreement = null;
    target.mLlAgreement = null;

    // Removing each listener drops the anonymous class that captured the final target parameter,
    // so the views no longer reference the activity.
    phoneDeleteView.setOnClickListener(null);
    phoneDeleteView = null;
    pwdShowView.setOnClickListener(null);
    pwdShowView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    userPrivacyPolicyView.setOnClickListener(null);
    userPrivacyPolicyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;

    // Cleared last, after all fields and listeners, so a repeat call is rejected by the check
    // above with its explicit message.
    this.target = null;
  }
}
