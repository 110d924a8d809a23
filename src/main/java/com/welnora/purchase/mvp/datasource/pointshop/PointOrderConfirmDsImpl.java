/*
 * Drives point order confirmation: it loads the point shop order detail to display and then
 * submits the order, both through the point shop service. Each call wraps its request, composes
 * the inherited getTransformer() and reports only through the subscriber given, so a submit result
 * is seen only by that subscriber.
 */
package com.welnora.purchase.mvp.datasource.pointshop;

import com.welnora.purchase.model.pointshop.PointOrderSubmitReq;
import com.welnora.purchase.model.pointshop.PointOrderSubmitRsp;
import com.welnora.purchase.model.pointshop.PointShopOrderDetailReq;
import com.welnora.purchase.model.pointshop.PointShopOrderDetailRsp;
import com.welnora.purchase.mvp.contract.pointshop.PointOrderComfirmContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PointShopApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PointOrderConfirmDsImpl extends BaseDataSourceImpl implements PointOrderComfirmContract.DataSource {

	/**
	 * Set in the constructor after super(provider), and used by both the detail and submit calls.
	 */
	private PointShopApiService mPointShopApiService;

	public PointOrderConfirmDsImpl(LifecycleProvider<ActivityEvent> provider) {
		super(provider);
		mPointShopApiService = RetrofitManager.getInstance().getPointShopApiService();
	}

	@Override
	public void loadPointOrderDetail(PointShopOrderDetailReq req, HttpResultSubscriber<PointShopOrderDetailRsp> subscriber) {
		// Although it is named loadPointOrderDetail, this calls getPointShopOrderDetail with
		// shop-order request and response types, which is not the endpoint used by the point order
		// detail data source.
		mPointShopApiService.getPointShopOrderDetail(RequestModel.create(req))
				.compose(getTransformer())
				.subscribe(subscriber);
	}

	@Override
	public void doPointOrderSubmit(PointOrderSubmitReq req, HttpResultSubscriber<PointOrderSubmitRsp> subscriber) {
		// Sends the submit request, and the PointOrderSubmitRsp or any error reaches only this
		// subscriber; the method does nothing to stop it from being called more than once.
		mPointShopApiService.doPointOrderSubmit(RequestModel.create(req))
				.compose(getTransformer())
				.subscribe(subscriber);
	}
}
