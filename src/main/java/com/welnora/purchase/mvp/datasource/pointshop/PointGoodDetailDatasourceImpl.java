/*
 * Serves the point goods detail page with two point shop calls: one loads a good's detail and one
 * buys the good. Both wrap the request with RequestModel.create, compose the inherited
 * getTransformer() and hand results only to the caller's subscriber, so neither method returns
 * anything.
 */
package com.welnora.purchase.mvp.datasource.pointshop;

import com.welnora.purchase.model.pointshop.PointGoodBuyReq;
import com.welnora.purchase.model.pointshop.PointGoodBuyRsp;
import com.welnora.purchase.model.pointshop.PointGoodDetailReq;
import com.welnora.purchase.model.pointshop.PointGoodDetailRsp;
import com.welnora.purchase.mvp.contract.pointshop.PointGoodDetailContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PointShopApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PointGoodDetailDatasourceImpl extends BaseDataSourceImpl implements PointGoodDetailContract.DataSource {

    /**
     * Fetched once in the constructor and shared by the detail and buy calls.
     */
    private PointShopApiService mPointShopApiService;

    public PointGoodDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
	    mPointShopApiService = RetrofitManager.getInstance().getPointShopApiService();
    }

	@Override
	public void loadPointGoodDetail(PointGoodDetailReq req, HttpResultSubscriber<PointGoodDetailRsp> subscriber) {
		// Results arrive as a PointGoodDetailRsp through the subscriber; nothing here checks the
		// request before it is sent.
		mPointShopApiService.getPointGoodDetail(RequestModel.create(req))
				.compose(getTransformer())
				.subscribe(subscriber);
	}

	@Override
	public void buyPointGoodDetail(PointGoodBuyReq req, HttpResultSubscriber<PointGoodBuyRsp> subscriber) {
		// Although the method is named buyPointGoodDetail, it calls the service's buyPointGood
		// endpoint and delivers a PointGoodBuyRsp, not detail data.
		mPointShopApiService.buyPointGood(RequestModel.create(req))
				.compose(getTransformer())
				.subscribe(subscriber);
	}
}
