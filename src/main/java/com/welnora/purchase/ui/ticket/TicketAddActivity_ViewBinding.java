/*
 * Connects the views of the ticket add screen to the fields of a TicketAddActivity, and sends
 * clicks on six of those views to its onViewClicked(View). The constructor finds each view by id
 * inside the source view, casts it to the field's type and stores it on the target. For every
 * clickable view it also keeps its own reference, so unbind() can remove the listener later.
 * unbind() nulls the target's fields, detaches the six listeners and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.welnora.purchase.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class TicketAddActivity_ViewBinding<T extends TicketAddActivity> implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind() can detach this view's click listener. The five View fields below exist
   * for the same reason.
   */
  private View viewLlCommonTicket;

  private View viewLlAddValueTicket;

  private View viewBtnSave;

  private View viewIvBussinesLicence;

  private View viewIvOpenLicence;

  private View viewIvTaxpayerTestify;

  @UiThread
  public TicketAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvCommonTicket = Utils.findRequiredViewAsType(source, R.id.iv_common_ticket, "field 'mIvCommonTicket'", ImageView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the field, kept locally and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_common_ticket, "field 'mLlCommonTicket' and method 'onViewClicked'");
    target.mLlCommonTicket = Utils.castView(view, R.id.ll_common_ticket, "field 'mLlCommonTicket'", LinearLayout.class);
    viewLlCommonTicket = view;
    // DebouncingOnClickListener forwards a click to doClick but drops a second click that follows
    // in quick succession, so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along, so a single handler can serve all six clickable views.
        target.onViewClicked(v);
      }
    });
    target.mIvAddValueTicket = Utils.findRequiredViewAsType(source, R.id.iv_add_value_ticket, "field 'mIvAddValueTicket'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_value_ticket, "field 'mLlAddValueTicket' and method 'onViewClicked'");
    target.mLlAddValueTicket = Utils.castView(view, R.id.ll_add_value_ticket, "field 'mLlAddValueTicket'", LinearLayout.class);
    viewLlAddValueTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These inputs and containers get no listener, so only the target field is filled.
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtInvoiceNum = Utils.findRequiredViewAsType(source, R.id.et_invoice_num, "field 'mEtInvoiceNum'", EditText.class);
    target.mEtRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'mEtRegisterAddress'", EditText.class);
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
    target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'mLlBankName'", LinearLayout.class);
    target.mLlLicenceImage = Utils.findRequiredViewAsType(source, R.id.ll_licence_image, "field 'mLlLicenceImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three licence images are clickable as well, and use the same shared handler.
    view = Utils.findRequiredView(source, R.id.iv_bussines_licence, "field 'mIvBussinesLicence' and method 'onViewClicked'");
    target.mIvBussinesLicence = Utils.castView(view, R.id.iv_bussines_licence, "field 'mIvBussinesLicence'", ImageView.class);
    viewIvBussinesLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_licence, "field 'mIvOpenLicence' and method 'onViewClicked'");
    target.mIvOpenLicence = Utils.castView(view, R.id.iv_open_licence, "field 'mIvOpenLicence'", ImageView.class);
    viewIvOpenLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_taxpayer_testify, "field 'mIvTaxpayerTestify' and method 'onViewClicked'");
    target.mIvTaxpayerTestify = Utils.castView(view, R.id.iv_taxpayer_testify, "field 'mIvTaxpayerTestify'", ImageView.class);
    viewIvTaxpayerTestify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the clearing below work on the same reference.
    T target = this.target;
    // A repeat call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvCommonTicket = null;
    target.mLlCommonTicket = null;
    target.mIvAddValueTicket = null;
    target.mLlAddValueTicket = null;
    target.mEtCompanyName = null;
    target.mEtInvoiceNum = null;
    target.mEtRegisterAddress = null;
    target.mEtRegisterPhone = null;
    target.mEtBankName = null;
    target.mEtBankAccount = null;
    target.mLlBankName = null;
    target.mLlLicenceImage = null;
    target.mBtnSave = null;
    target.mIvBussinesLicence = null;
    target.mIvOpenLicence = null;
    target.mIvTaxpayerTestify = null;

    // Listeners are removed through the kept references, because the target's fields were nulled
    // just above.
    viewLlCommonTicket.setOnClickListener(null);
    viewLlCommonTicket = null;
    viewLlAddValueTicket.setOnClickListener(null);
    viewLlAddValueTicket = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewIvBussinesLicence.setOnClickListener(null);
    viewIvBussinesLicence = null;
    viewIvOpenLicence.setOnClickListener(null);
    viewIvOpenLicence = null;
    viewIvTaxpayerTestify.setOnClickListener(null);
    viewIvTaxpayerTestify = null;

    // Cleared last, so the check at the top rejects any later unbind.
    this.target = null;
  }
}
