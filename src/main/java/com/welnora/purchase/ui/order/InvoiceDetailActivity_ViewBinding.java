/*
 * Binds and releases the views of InvoiceDetailActivity. The constructor looks up each view by id
 * under the given root and writes it into the matching package-visible field of the target, and
 * unbind clears those fields again. The target is held until unbind, so a binding can be unbound
 * only once and must not be used afterward.
 */
package com.welnora.purchase.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class InvoiceDetailActivity_ViewBinding<T extends InvoiceDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks a binding that has already
     * been released.
     */
    protected T target;

    @UiThread
    public InvoiceDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, and the quoted text names the field in that error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", TextView.class);
        target.mIvAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'mIvAddressIcon'", ImageView.class);
        target.mTvAddrPersonName = Utils.findRequiredViewAsType(source, R.id.tv_addr_person_name, "field 'mTvAddrPersonName'", TextView.class);
        target.mTvAddrPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_addr_person_phone, "field 'mTvAddrPersonPhone'", TextView.class);
        target.mTvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'mTvAddressArea'", TextView.class);
        target.mTvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
        target.mTvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'mTvInvoiceName'", TextView.class);
        target.mTvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'mTvInvoiceNumber'", TextView.class);
        target.mTvInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_address, "field 'mTvInvoiceAddress'", TextView.class);
        target.mTvInvoicePhone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_phone, "field 'mTvInvoicePhone'", TextView.class);
        target.mTvInvoiceRemark = Utils.findRequiredViewAsType(source, R.id.tv_invoice_remark, "field 'mTvInvoiceRemark'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this one so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field lets the activity drop its view references once it is torn down, and
        // any later use of these fields throws NullPointerException.
        target.mTitlebar = null;
        target.mTvOrderNum = null;
        target.mTvApplyStatus = null;
        target.mIvAddressIcon = null;
        target.mTvAddrPersonName = null;
        target.mTvAddrPersonPhone = null;
        target.mTvAddressArea = null;
        target.mTvInvoiceType = null;
        target.mTvInvoiceName = null;
        target.mTvInvoiceNumber = null;
        target.mTvInvoiceAddress = null;
        target.mTvInvoicePhone = null;
        target.mTvInvoiceRemark = null;

        this.target = null;
    }
}
