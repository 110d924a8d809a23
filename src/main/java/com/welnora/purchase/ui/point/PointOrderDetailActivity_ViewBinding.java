/*
 * Connects PointOrderDetailActivity's annotated fields to the views of an inflated layout and
 * later releases them. The constructor looks up each id in source and assigns the matching field
 * on target. unbind nulls the same fields and drops target, so it can succeed only once per
 * binding. The type parameter lets a subclass of the activity use this binding.
 */
package com.welnora.purchase.ui.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

/**
 * <p>Describe:积分订单详情UI绑定</p> <br>
 */
public class PointOrderDetailActivity_ViewBinding<T extends PointOrderDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public PointOrderDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is absent or the view is not of
        // the given class, and the quoted field name appears in that error. Each lookup therefore
        // fails at bind time rather than through a later null access.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
        target.mTvOrderPaytype = Utils.findRequiredViewAsType(source, R.id.tv_order_paytype, "field 'mTvOrderPaytype'", TextView.class);
        target.mIvAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'mIvAddressIcon'", ImageView.class);
        target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'mTvReceiveName'", TextView.class);
        target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvGoodsTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_point, "field 'mTvGoodsTotalPoint'", TextView.class);
        target.mTvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'mTvActualPay'", TextView.class);
        target.mLlGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'mLlGoodsList'", LinearLayout.class);
        target.mTvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'mTvOrderRemark'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this check, because the reference was nulled by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the view fields keeps the activity from holding the view hierarchy after
        // unbinding. mPresenter and mOrderNo are left as they are.
        target.mTitlebar = null;
        target.mTvOrderNo = null;
        target.mTvOrderDate = null;
        target.mTvOrderPaytype = null;
        target.mIvAddressIcon = null;
        target.mTvReceiveName = null;
        target.mTvReceiveAddress = null;
        target.mTvCompanyName = null;
        target.mTvGoodsTotalPoint = null;
        target.mTvActualPay = null;
        target.mLlGoodsList = null;
        target.mTvOrderRemark = null;

        this.target = null;
    }
}
