/*
 * Shows one warranty record. The warranty id arrives as the warrantyId intent extra, and initData
 * hands it to the presenter. The presenter answers through refreshWarrantyDetail, which fills the
 * text fields and the list of agent rows. createPresenter stores the presenter in mPresenter, and
 * initData relies on that having happened first.
 */
package com.welnora.purchase.ui.warranty;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyDetailContract;
import com.welnora.purchase.mvp.datasource.warranty.WarrantyDetailDatasourceImpl;
import com.welnora.purchase.mvp.presenter.warranty.WarrantyDetailPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.ticket.adapter.WarrantyDetailRequestAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.NonScrollListView;
import com.welnora.purchase.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 质保信息详情界面
 */
public class WarrantyDetailActivity
        extends BaseActivity
        implements WarrantyDetailContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_warranty_num)
    TextView mTvWarrantyNum;
    @BindView(R.id.tv_warranty_date)
    TextView mTvWarrantyDate;
    @BindView(R.id.tv_goods_brand)
    TextView mTvGoodsBrand;
    @BindView(R.id.tv_goods_model)
    TextView mTvGoodsModel;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_vin)
    TextView mTvVin;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.lv_list)
    NonScrollListView mLvList;

    private String mWarrantyId;
    /**
     * Backing list for the agents adapter; it is created on the first non-empty result and
     * refilled in place afterwards.
     */
    private List<WarrantyDetailRsp.DataBean.WarrantyAgentsBean> mAgentsBeanList;

    private WarrantyDetailContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_detail;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new WarrantyDetailPresenterImpl(this, new WarrantyDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("质保信息");
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        mWarrantyId = StringUtils.isEmptyInit(intent.getStringExtra("warrantyId"));
        mPresenter.getWarrantyDetail(mWarrantyId);
    }

    @Override
    public void refreshWarrantyDetail(WarrantyDetailRsp.DataBean bean) {
        mTvWarrantyNum.setText(bean.getQrcode());
        mTvWarrantyDate.setText(bean.getCreatedAt());
        mTvGoodsModel.setText(bean.getGoodsModel());
        // The brand text joins the main brand title and the second brand's title with one space.
        // Brand "A" and second brand "B" give "A B". With no brand object but a second brand "B"
        // the result is " B", and with neither the field is set to an empty string.
        StringBuffer buffer = new StringBuffer();
        WarrantyDetailRsp.DataBean.BrandBean brand = bean.getBrand();
        if (brand != null) {
            buffer.append(brand.getTitle());
        }
        JSONObject secondBrandBean = bean.getSecond_brand();
        // The second brand is a loose JSON object, so the title key is checked before it is read.
        if (secondBrandBean != null && secondBrandBean.containsKey("title")) {
            buffer.append(" ");
            buffer.append(secondBrandBean.getString("title"));
        }
        mTvGoodsBrand.setText(buffer.toString());
        mTvCarNo.setText(bean.getCarLicense());
        List<WarrantyDetailRsp.DataBean.WarrantyAgentsBean> warrantyAgentsBeanList = bean.getWarranty_agents();
        // When the agents list is empty the method stops here, and any list and adapter from an
        // earlier call stay on screen.
        if (ListUtils.isEmpty(warrantyAgentsBeanList)) {
            return;
        }
        if (mAgentsBeanList == null) {
            mAgentsBeanList = new ArrayList<>();
        } else {
            mAgentsBeanList.clear();
        }
        mAgentsBeanList.addAll(warrantyAgentsBeanList);
        // A new adapter is set on every non-empty result, wrapping the shared mAgentsBeanList.
        WarrantyDetailRequestAdapter adapter = new WarrantyDetailRequestAdapter(this, mAgentsBeanList);
        mLvList.setAdapter(adapter);
    }


}
