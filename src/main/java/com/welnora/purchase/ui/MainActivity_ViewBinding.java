/*
 * Connects MainActivity's annotated fields to the views in a given layout and wires its five tab
 * containers to onViewClicked. The constructor looks up each view by id and fails at once if one
 * is missing or of another type. It keeps the clickable containers so that unbind can later detach
 * their listeners. unbind undoes all of this and may be called only once.
 */
package com.welnora.purchase.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Mask;
import com.welnora.purchase.widiget.NoScrollViewAminPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a repeat call.
   */
  protected T target;

  /**
   * Each of the five view fields keeps one clickable container so unbind can remove its listener.
   * This one holds rl_personal; the others hold rl_car_model, rl_home_page, rl_shop_cart and
   * rl_category.
   */
  private View view2131231247;

  private View view2131231209;

  private View view2131231231;

  private View view2131231260;

  private View view2131231210;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable container: the view is found, cast into the target field, stored
    // in its own field, then given a listener.
    View view;
    // findRequiredViewAsType throws when the id is not in source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mCbHomePage = Utils.findRequiredViewAsType(source, R.id.cb_home_page, "field 'mCbHomePage'", CheckBox.class);
    target.mTvHomePage = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'mTvHomePage'", TextView.class);
    target.mMHomePage = Utils.findRequiredViewAsType(source, R.id.m_home_page, "field 'mMHomePage'", Mask.class);
    target.mCbShopCart = Utils.findRequiredViewAsType(source, R.id.cb_shop_cart, "field 'mCbShopCart'", CheckBox.class);
    target.mTvShopCart = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart, "field 'mTvShopCart'", TextView.class);
    target.mMShopCart = Utils.findRequiredViewAsType(source, R.id.m_shop_cart, "field 'mMShopCart'", Mask.class);
    target.mCbPersonal = Utils.findRequiredViewAsType(source, R.id.cb_personal, "field 'mCbPersonal'", CheckBox.class);
    target.mTvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'mTvPersonal'", TextView.class);
    target.mMPersonal = Utils.findRequiredViewAsType(source, R.id.m_personal, "field 'mMPersonal'", Mask.class);
    // The error text names both the field and the method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.rl_personal, "field 'mRlPersonal' and method 'onViewClicked'");
    target.mRlPersonal = Utils.castView(view, R.id.rl_personal, "field 'mRlPersonal'", RelativeLayout.class);
    view2131231247 = view;
    // The debouncing listener drops rapid repeat clicks. Every container forwards to the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'mLlButtons'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewAminPager.class);
    view = Utils.findRequiredView(source, R.id.rl_home_page, "field 'mRlHomePage' and method 'onViewClicked'");
    target.mRlHomePage = Utils.castView(view, R.id.rl_home_page, "field 'mRlHomePage'", RelativeLayout.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCbCategory = Utils.findRequiredViewAsType(source, R.id.cb_category, "field 'mCbCategory'", CheckBox.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mMCategory = Utils.findRequiredViewAsType(source, R.id.m_category, "field 'mMCategory'", Mask.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'mRlCategory' and method 'onViewClicked'");
    target.mRlCategory = Utils.castView(view, R.id.rl_category, "field 'mRlCategory'", RelativeLayout.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCbCarModel = Utils.findRequiredViewAsType(source, R.id.cb_car_model, "field 'mCbCarModel'", CheckBox.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mMPointShop = Utils.findRequiredViewAsType(source, R.id.m_point_shop, "field 'mMPointShop'", Mask.class);
    view = Utils.findRequiredView(source, R.id.rl_car_model, "field 'mRlCarModel' and method 'onViewClicked'");
    target.mRlCarModel = Utils.castView(view, R.id.rl_car_model, "field 'mRlCarModel'", RelativeLayout.class);
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_cart, "field 'mRlShopCart' and method 'onViewClicked'");
    target.mRlShopCart = Utils.castView(view, R.id.rl_shop_cart, "field 'mRlShopCart'", RelativeLayout.class);
    view2131231260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The root layout, which updateAppVersion uses as the anchor for the version popup.
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object still exists;
    // MainActivity must not touch these fields after unbind.
    target.mCbHomePage = null;
    target.mTvHomePage = null;
    target.mMHomePage = null;
    target.mCbShopCart = null;
    target.mTvShopCart = null;
    target.mMShopCart = null;
    target.mCbPersonal = null;
    target.mTvPersonal = null;
    target.mMPersonal = null;
    target.mRlPersonal = null;
    target.mLlButtons = null;
    target.mViewPager = null;
    target.mRlHomePage = null;
    target.mCbCategory = null;
    target.mTvCategory = null;
    target.mMCategory = null;
    target.mRlCategory = null;
    target.mCbCarModel = null;
    target.mTvCarModel = null;
    target.mMPointShop = null;
    target.mRlCarModel = null;
    target.mRlShopCart = null;
    target.mRlRootView = null;

    // Removing the listeners stops the views from holding this binding and its target.
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;

    // Cleared last, so the guard at the top rejects any further call.
    this.target = null;
  }
}
