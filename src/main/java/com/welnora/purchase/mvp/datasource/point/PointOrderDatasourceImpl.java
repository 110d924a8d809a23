/*
 * Backs point orders with two calls on the point shop service: one fetches the order list as a
 * PointOrderListRsp, and one sends an operation on an order. Both return at once and report
 * success or failure only through the subscriber passed in. The constructor must run first so that
 * the service and the base-class transformer exist.
 */
package com.welnora.purchase.mvp.datasource.point;

import com.welnora.purchase.model.point.PointOrderListReq;
import com.welnora.purchase.model.point.PointOrderListRsp;
import com.welnora.purchase.model.point.PointOrderOperateReq;
import com.welnora.purchase.mvp.contract.point.PointOrderContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PointShopApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * @describe  积分订单DataSource ----> implement
 */
public class PointOrderDatasourceImpl extends BaseDataSourceImpl implements PointOrderContract.DataSource {

    /**
     * Looked up once in the constructor and shared by both request methods below.
     */
    private PointShopApiService mPointShopApiService;

    public PointOrderDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
	    // The service is fetched after super(provider) because the base class must hold the
	    // provider before the inherited getTransformer() can be used.
	    mPointShopApiService = RetrofitManager.getInstance().getPointShopApiService();
    }

	/**
	 * Listing and the operate call share one service instance and the same order of steps: wrap
	 * the request, compose with getTransformer(), then subscribe.
	 */
	@Override
	public void loadPointOrderList(PointOrderListReq req, HttpResultSubscriber<PointOrderListRsp> subscriber) {
		mPointShopApiService.getPointOrderList(RequestModel.create(req))
				.compose(getTransformer())
				.subscribe(subscriber);
	}

	@Override
	public void doPointOrderOperate(PointOrderOperateReq req, HttpResultSubscriber<String> subscriber) {
		// The operate reply is typed as a String, so the subscriber receives a String rather than
		// a response model, unlike the list call above.
		mPointShopApiService.pointOrderOperate(RequestModel.create(req))
				.compose(getTransformer())
				.subscribe(subscriber);
	}

}
