/*
 * Connects PersonalFragment's annotated fields and its onViewClicked handler to the views of an
 * inflated layout, and later detaches them. The constructor looks up each id in source and stores
 * the typed views in the fragment's package-visible fields. For every clickable id it installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and it keeps that view in a
 * private field so unbind can remove the listener. unbind nulls all of these references and the
 * target, so it works once and throws IllegalStateException on a second call.
 */
package com.welnora.purchase.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the flag that tells whether
   * bindings are still live.
   */
  protected T target;

  /**
   * These private views are kept only so unbind can clear their listeners. The five views bound
   * without a click handler have no entry here.
   */
  private View viewOrderNoPay;

  private View viewOrderNoSend;

  private View viewOrderNoReceive;

  private View viewOrderAll;

  private View viewNoCheckPurchaseList;

  private View viewAddressManager;

  private View viewAccountManager;

  private View viewPointShop;

  private View viewNoLogin;

  private View viewMyPoint;

  private View viewPointOrder;

  private View viewTicketManager;

  private View viewWarrantyList;

  private View viewNoWarrantyList;

  private View viewSetting;

  @UiThread
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message includes this description if the
    // layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ll_order_no_pay, "field 'mLlOrderNoPay' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout; a layout holding another widget type
    // under this id fails here, not later in the fragment.
    target.mLlOrderNoPay = Utils.castView(view, R.id.ll_order_no_pay, "field 'mLlOrderNoPay'", LinearLayout.class);
    viewOrderNoPay = view;
    // Debouncing drops rapid repeat clicks, so a double tap starts the target screen once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_no_send, "field 'mLlOrderNoSend' and method 'onViewClicked'");
    target.mLlOrderNoSend = Utils.castView(view, R.id.ll_order_no_send, "field 'mLlOrderNoSend'", LinearLayout.class);
    viewOrderNoSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_no_receive, "field 'mLlOrderNoReceive' and method 'onViewClicked'");
    target.mLlOrderNoReceive = Utils.castView(view, R.id.ll_order_no_receive, "field 'mLlOrderNoReceive'", LinearLayout.class);
    viewOrderNoReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_all, "field 'mLlOrderAll' and method 'onViewClicked'");
    target.mLlOrderAll = Utils.castView(view, R.id.ll_order_all, "field 'mLlOrderAll'", LinearLayout.class);
    viewOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_check_purchase_list, "field 'mLlNoCheckPurchaseList' and method 'onViewClicked'");
    target.mLlNoCheckPurchaseList = Utils.castView(view, R.id.ll_no_check_purchase_list, "field 'mLlNoCheckPurchaseList'", LinearLayout.class);
    viewNoCheckPurchaseList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_manager, "field 'mLlAddressManager' and method 'onViewClicked'");
    target.mLlAddressManager = Utils.castView(view, R.id.ll_address_manager, "field 'mLlAddressManager'", LinearLayout.class);
    viewAddressManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are only assigned to fields; they get no click listener and so have no
    // private view field.
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mLlUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
    target.mRlNologin = Utils.findRequiredViewAsType(source, R.id.rl_nologin, "field 'mRlNologin'", RelativeLayout.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", ScrollView.class);
    // From here on the ids have only a click handler and no fragment field, so the view is held
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_aount_manager, "method 'onViewClicked'");
    viewAccountManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_shop, "method 'onViewClicked'");
    viewPointShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_login, "method 'onViewClicked'");
    viewNoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_point, "method 'onViewClicked'");
    viewMyPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_order, "method 'onViewClicked'");
    viewPointOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ticket_manager, "method 'onViewClicked'");
    viewTicketManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warranty_list, "method 'onViewClicked'");
    viewWarrantyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_warranty_list, "method 'onViewClicked'");
    viewNoWarrantyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; ll_setting is one of the entries that onViewClicked opens without a login
    // check.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewSetting = view;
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
    T target = this.target;
    // A second unbind, or one after the target was cleared, stops here instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields stops it from holding a destroyed view hierarchy.
    target.mLlOrderNoPay = null;
    target.mLlOrderNoSend = null;
    target.mLlOrderNoReceive = null;
    target.mLlOrderAll = null;
    target.mLlNoCheckPurchaseList = null;
    target.mLlAddressManager = null;
    target.mTvUserPhone = null;
    target.mTvUserName = null;
    target.mLlUserInfo = null;
    target.mRlNologin = null;
    target.mRootview = null;

    // Each listener is removed before its reference is dropped, since the listener captures target
    // and would keep the fragment reachable from the view.
    viewOrderNoPay.setOnClickListener(null);
    viewOrderNoPay = null;
    viewOrderNoSend.setOnClickListener(null);
    viewOrderNoSend = null;
    viewOrderNoReceive.setOnClickListener(null);
    viewOrderNoReceive = null;
    viewOrderAll.setOnClickListener(null);
    viewOrderAll = null;
    viewNoCheckPurchaseList.setOnClickListener(null);
    viewNoCheckPurchaseList = null;
    viewAddressManager.setOnClickListener(null);
    viewAddressManager = null;
    viewAccountManager.setOnClickListener(null);
    viewAccountManager = null;
    viewPointShop.setOnClickListener(null);
    viewPointShop = null;
    viewNoLogin.setOnClickListener(null);
    viewNoLogin = null;
    viewMyPoint.setOnClickListener(null);
    viewMyPoint = null;
    viewPointOrder.setOnClickListener(null);
    viewPointOrder = null;
    viewTicketManager.setOnClickListener(null);
    viewTicketManager = null;
    viewWarrantyList.setOnClickListener(null);
    viewWarrantyList = null;
    viewNoWarrantyList.setOnClickListener(null);
    viewNoWarrantyList = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
