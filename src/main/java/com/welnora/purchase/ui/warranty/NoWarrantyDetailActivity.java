/*
 * Shows the details of one warranty entry chosen by id. initData reads the id from the launching
 * intent and passes it to the presenter. The result reaches the screen through
 * refreshWarrantyDetail, the renderer method this activity implements, which fills in the brand,
 * model, status, reason, timestamps and image grid. createPresenter must run before initData,
 * because initData uses the mPresenter that createPresenter assigns.
 */
package com.welnora.purchase.ui.warranty;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.warranty.NoWarrantyDetailRsp;
import com.welnora.purchase.mvp.contract.warranty.NoWarrantyDetailContract;
import com.welnora.purchase.mvp.datasource.warranty.NoWarrantyDetailDatasourceImpl;
import com.welnora.purchase.mvp.presenter.warranty.NoWarrantyDetailPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.warranty.adapter.WarrantyImageAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.custom.NoScrollGridView;

import java.util.List;

public class NoWarrantyDetailActivity extends BaseActivity implements NoWarrantyDetailContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_goods_brand)
    TextView mTvGoodsBrand;
    @BindView(R.id.tv_goods_model)
    TextView mTvGoodsModel;
    @BindView(R.id.tv_warranty_status)
    TextView mTvWarrantyStatus;
    @BindView(R.id.tv_warranty_reason)
    TextView mTvWarrantyReason;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_deal_time)
    TextView mTvDealTime;
    @BindView(R.id.gv_image)
    NoScrollGridView mGvImage;

    /**
     * Read as a String; the list screen sends the numeric id already converted with
     * String.valueOf.
     */
    private String mWarrantyId;

    private NoWarrantyDetailContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Keeps the typed presenter in mPresenter for initData while handing it to BaseActivity as
        // the generic contract.
        mPresenter = new NoWarrantyDetailPresenterImpl(this, new NoWarrantyDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_warranty_detail;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("质保信息");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extra key must match the one NoWarrantyListActivity writes when it opens this
        // screen.
        mWarrantyId = StringUtils.isEmptyInit(intent.getStringExtra("warrantyId"));
        mPresenter.getWarrantyDetail(mWarrantyId);
    }

    @Override
    public void refreshWarrantyDetail(NoWarrantyDetailRsp.DataBean dataBean) {

        // The brand text joins the main brand title and, when present, the second-level title with
        // one space. Brand "A" and second brand "B" give "A B"; no brand object with second title
        // "B" gives " B"; with neither, the field is blank.
        StringBuffer goodsBrand = new StringBuffer();
        NoWarrantyDetailRsp.DataBean.BrandBean brandBean = dataBean.getBrand();
        if (brandBean != null) {
            goodsBrand.append(brandBean.getTitle());
        }
        // The second brand arrives as a raw fastjson JSONObject, so the title key is checked
        // before it is read.
        JSONObject childBean = dataBean.getSecond_brand();
        if (childBean != null && childBean.containsKey("title")) {
            goodsBrand.append(" ");
            goodsBrand.append(childBean.getString("title"));
        }
        mTvGoodsBrand.setText(goodsBrand.toString());
        mTvGoodsModel.setText(dataBean.getGoodsModel());
        mTvWarrantyStatus.setText(dataBean.getHandled());
        mTvWarrantyReason.setText(dataBean.getReason());
        mTvCreateTime.setText(dataBean.getCreatedAt());
        mTvDealTime.setText(dataBean.getHandledAt());

        List<String> imagePaths = dataBean.getImgs();
        if (!ListUtils.isEmpty(imagePaths)) {
            mGvImage.setVisibility(View.VISIBLE);
            WarrantyImageAdapter imageAdapter = new WarrantyImageAdapter(this, imagePaths);
            mGvImage.setAdapter(imageAdapter);
        } else {
            mGvImage.setVisibility(View.GONE);
        }
    }
}
