/*
 * Shows one purchase order's invoice. The order number comes from the "orderNo" intent extra,
 * initData passes it to the presenter, and the presenter reports back through showInvoiceInfo,
 * which copies the response fields into the bound TextViews. The presenter is built in
 * createPresenter with a datasource that also receives this activity.
 */
package com.welnora.purchase.ui.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.order.invoice.InvoiceDetailRsp;
import com.welnora.purchase.mvp.contract.order.InvoiceDetailContract;
import com.welnora.purchase.mvp.datasource.order.InvoiceDetailDatasourceImpl;
import com.welnora.purchase.mvp.presenter.order.InvoiceDetailPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.Titlebar;

/**
 * 发票详情
 */

public class InvoiceDetailActivity extends BaseActivity implements InvoiceDetailContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_apply_status)
    TextView mTvApplyStatus;
    @BindView(R.id.iv_address_icon)
    ImageView mIvAddressIcon;
    @BindView(R.id.tv_addr_person_name)
    TextView mTvAddrPersonName;
    @BindView(R.id.tv_addr_person_phone)
    TextView mTvAddrPersonPhone;
    @BindView(R.id.tv_address_area)
    TextView mTvAddressArea;
    @BindView(R.id.tv_invoice_type)
    TextView mTvInvoiceType;
    @BindView(R.id.tv_invoice_name)
    TextView mTvInvoiceName;
    @BindView(R.id.tv_invoice_number)
    TextView mTvInvoiceNumber;
    @BindView(R.id.tv_invoice_address)
    TextView mTvInvoiceAddress;
    @BindView(R.id.tv_invoice_phone)
    TextView mTvInvoicePhone;
    @BindView(R.id.tv_invoice_remark)
    TextView mTvInvoiceRemark;

    private InvoiceDetailContract.Presenter mPresenter;
    private String mOrderNo;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Keeps the contract-typed reference so initData can call getInvoiceDetail; the same
        // object is also returned to the base class.
        mPresenter = new InvoiceDetailPresenterImpl(this, new InvoiceDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("发票详情");
        // getStringExtra yields null when the extra is absent; the value is passed through
        // StringUtils.isEmptyInit before it is stored for initData.
        mOrderNo = StringUtils.isEmptyInit(getIntent().getStringExtra("orderNo"));
    }

    @Override
    protected void initData() {
        // Relies on initView having already stored mOrderNo; if it had not run, the request would
        // be made with null.
        mPresenter.getInvoiceDetail(mOrderNo);
    }

    @Override
    public void showInvoiceInfo(InvoiceDetailRsp.DataBean data) {
        mTvOrderNum.setText("采购单号：" + data.getOrderNo());
        // When the response has no invoice block, only the order number is filled in, and every
        // other TextView keeps the text the layout gave it.
        InvoiceDetailRsp.DataBean.InvoiceBean invoice = data.getInvoice();
        if (invoice != null) {
            mTvApplyStatus.setText(StringUtils.isEmptyInit(invoice.getInvoiceStatusMsg()));
            // The recipient name line and the invoice title line both show getInvoiceName.
            mTvAddrPersonName.setText(invoice.getInvoiceName());
            mTvAddrPersonPhone.setText(invoice.getInvoiceCellphone());
            // Region text and detail address are joined directly with no separator, so a region
            // "A" and an address "B" appear as "AB"; only the region part goes through
            // isEmptyInit.
            mTvAddressArea.setText(StringUtils.isEmptyInit(invoice.getPcd()) + invoice.getDetailAddress());
            mTvInvoiceType.setText(invoice.getInvoiceTypeMsg());
            mTvInvoiceName.setText(invoice.getInvoiceName());
            mTvInvoiceNumber.setText(invoice.getTaxCode());
            mTvInvoiceAddress.setText(invoice.getRegisterAddress());
            mTvInvoicePhone.setText(invoice.getRegisterPhone());
            mTvInvoiceRemark.setText(invoice.getInvoiceRemark());
        }
    }
}
