/*
 * Loads the point shop goods list from the point shop service. The single method wraps the request
 * with RequestModel.create, composes the inherited getTransformer() and subscribes the caller's
 * subscriber, which receives a PointShopListRsp or the error.
 */
package com.welnora.purchase.mvp.datasource.pointshop;

import com.welnora.purchase.model.pointshop.PointShopListReq;
import com.welnora.purchase.model.pointshop.PointShopListRsp;
import com.welnora.purchase.mvp.contract.pointshop.PointShopContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PointShopApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PointShopDatasourceImpl extends BaseDataSourceImpl implements PointShopContract.DataSource {

    /**
     * Obtained once in the constructor from RetrofitManager.getInstance() after the base class
     * receives the lifecycle provider.
     */
    private PointShopApiService mPointShopApiService;

    public PointShopDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
	    mPointShopApiService = RetrofitManager.getInstance().getPointShopApiService();
    }

	@Override
	public void loadPointShopList(PointShopListReq req, HttpResultSubscriber<PointShopListRsp> subscriber) {
		// Transformation happens before subscribe, so the subscriber only ever sees the composed
		// stream, never the raw service observable.
		mPointShopApiService.getPointShopList(RequestModel.create(req))
				.compose(getTransformer())
				.subscribe(subscriber);
	}
}
