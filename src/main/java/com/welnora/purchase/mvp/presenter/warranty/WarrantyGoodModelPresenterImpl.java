package com.welnora.purchase.mvp.presenter.warranty;

import com.welnora.purchase.model.warranty.WarrantyGoodModelReq;
import com.welnora.purchase.model.warranty.WarrantyGoodModelRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyGoodModelContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

/**
 * Presenter that finds the goods models for a brandId, optionally narrowed by secondBrandId. It
 * holds only the view and data source.
 */
public class WarrantyGoodModelPresenterImpl implements WarrantyGoodModelContract.Presenter {

    private WarrantyGoodModelContract.ViewRenderer viewRenderer;
    private WarrantyGoodModelContract.DataSource dataSource;

    public WarrantyGoodModelPresenterImpl(WarrantyGoodModelContract.ViewRenderer viewRenderer, WarrantyGoodModelContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getGoodsModel(String brandId, String secondBrandId) {
        WarrantyGoodModelReq req = new WarrantyGoodModelReq(SharedPreferencesUtils.getStoreId(), 1);
        // An empty secondBrandId is sent as null, so the request carries no second brand id rather
        // than an empty one.
        req.setSecondBrandId(StringUtils.isEmpty(secondBrandId) ? null : secondBrandId);
        viewRenderer.showSpinner();
        // brandId is passed to the data source apart from the request body.
        dataSource.getGoodModel(brandId, req, new HttpResultSubscriber<WarrantyGoodModelRsp>() {
            @Override
            protected void onError(RetrofitException re) {
                // The base class handling runs before the message toast, and the spinner is hidden
                // on this path too.
                super.onError(re);
                viewRenderer.showToast(re.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(WarrantyGoodModelRsp response) {
                viewRenderer.hideSpinner();
                WarrantyGoodModelRsp.DataBean modelInfo = response.getData();
                // Null data shows no toast at all. Only a present but null or empty goods list
                // gets the "not found" message.
                if (modelInfo != null) {
                    List<WarrantyGoodModelRsp.DataBean.GoodsBeanX> goodsModelList = modelInfo.getGoods();
                    if (!ListUtils.isEmpty(goodsModelList)) {
                        viewRenderer.showGoodModelList(goodsModelList);
                    } else {
                        viewRenderer.showToast("未查找到商品型号");
                    }
                }
            }
        });
    }

}
