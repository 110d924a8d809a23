/*
 * Loads pages of point-shop items for the stored store id and hands them to the view.
 * getPointShopList sends a request for 10 items on the given page, shows the spinner and lets the
 * data source call back. onSuccess passes refreshPointShopList the list, the caller's refresh flag
 * and a has-more flag. Errors show the exception message as a toast, and onFinal hides the
 * spinner.
 */
package com.welnora.purchase.mvp.presenter.pointshop;

import com.welnora.purchase.model.pointshop.PointShopListBean;
import com.welnora.purchase.model.pointshop.PointShopListReq;
import com.welnora.purchase.model.pointshop.PointShopListRsp;
import com.welnora.purchase.mvp.contract.pointshop.PointShopContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PointShopPresenterImpl implements PointShopContract.Presenter {

    private PointShopContract.ViewRenderer viewRenderer;
    private PointShopContract.DataSource dataSource;

    public PointShopPresenterImpl(PointShopContract.ViewRenderer view, PointShopContract.DataSource dataSource) {
        this.viewRenderer = view;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    /**
     * Loads a page of shop items. The caller's isRefresh fills the place that page == 1 takes in the
     * other list presenters.
     */
    @Override
    public void getPointShopList(final boolean isRefresh, final int page) {

        // The store id is turned into a String by concatenating it with ""; 10 is the number of
        // items asked for per page.
        PointShopListReq req = new PointShopListReq(SharedPreferencesUtils.getStoreId() + ""
                , 10, page);
        viewRenderer.showSpinner();
        dataSource.loadPointShopList(req, new HttpResultSubscriber<PointShopListRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(PointShopListRsp response) {
                PointShopListRsp.DataBean dataBean = response.getData();
                if (dataBean != null) {
                    List<PointShopListBean> pointShopList = dataBean.getList();
                    // A missing list becomes empty so the renderer never receives null; the
                    // has-more flag is still computed from totalPage.
                    if (pointShopList == null) {
                        pointShopList = new ArrayList<>();
                    }
                    int totalPage = dataBean.getTotalPage();
                    // Example: totalPage 2 gives has-more true for page 1 and false for page 2.
                    // isRefresh is passed as given, even if it disagrees with page.
                    viewRenderer.refreshPointShopList(pointShopList, isRefresh, totalPage > page);
                }
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
