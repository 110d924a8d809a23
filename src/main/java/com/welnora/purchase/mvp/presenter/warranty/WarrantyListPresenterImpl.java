/*
 * Serves the warranty list screen with two separate requests: fetching one page of warranties and
 * resolving warranty info from a code. Each request carries the store id read from shared
 * preferences, and every reply, success or failure, hides the spinner shown before the call. The
 * caller tracks paging and passes the page number, and the success callback derives the refresh
 * and has-more flags from that number and the server's total page count.
 */
package com.welnora.purchase.mvp.presenter.warranty;

import com.welnora.purchase.model.warranty.WarrantyCodeInfoReq;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoRsp;
import com.welnora.purchase.model.warranty.WarrantyListReq;
import com.welnora.purchase.model.warranty.WarrantyListRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyListContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the paged warranty list and for looking up warranty code info by code. It keeps
 * no paging state; each call names its page.
 */
public class WarrantyListPresenterImpl implements WarrantyListContract.Presenter {

    /**
     * Set once by the constructor; all view updates for both requests go through this one
     * renderer.
     */
    private WarrantyListContract.ViewRenderer viewRenderer;
    private WarrantyListContract.DataSource dataSource;

    public WarrantyListPresenterImpl(WarrantyListContract.ViewRenderer viewRenderer, WarrantyListContract.DataSource dataSource) {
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
    public void getWarrantyList(final int currentPage) {
        // The request holds the fixed values 1 and 10 beside the store id and page; currentPage is
        // final so the callback can capture it.
        WarrantyListReq req = new WarrantyListReq(SharedPreferencesUtils.getStoreId(), 1, 10, currentPage);
        viewRenderer.showSpinner();
        dataSource.loadWarrantyList(req, new HttpResultSubscriber<WarrantyListRsp>() {
            @Override
            protected void onError(RetrofitException re) {
                super.onError(re);
                viewRenderer.showToast(re.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(WarrantyListRsp response) {
                viewRenderer.hideSpinner();
                WarrantyListRsp.DataBean rspData = response.getData();
                if (rspData != null) {
                    List<WarrantyListRsp.DataBean.ListsBean> warrantyList = rspData.getLists();
                    // With an empty list in place of null, refreshWarrantyList never receives
                    // null, even when data is present without rows.
                    if (warrantyList == null) {
                        warrantyList = new ArrayList<>();
                    }
                    int totalPage = rspData.getTotalPage();
                    // For example, totalPage 5 and page 1 give refresh true and hasMore true; page
                    // 5 gives refresh false and hasMore false; page 6, past the end, also gives
                    // hasMore false.
                    boolean refresh = (currentPage == 1);
                    boolean hasMore = (totalPage > currentPage);
                    viewRenderer.refreshWarrantyList(warrantyList, refresh, hasMore);
                }
            }
        });
    }

    @Override
    public void getWarrantyCodeInfo(String code) {
        // The code goes inside the request body, unlike the detail presenters, where the id is
        // passed on its own.
        WarrantyCodeInfoReq req = new WarrantyCodeInfoReq(SharedPreferencesUtils.getStoreId(), 1, code);
        viewRenderer.showSpinner();
        dataSource.loadWarrantyCodeInfo(req, new HttpResultSubscriber<WarrantyCodeInfoRsp>() {
            @Override
            protected void onError(RetrofitException re) {
                super.onError(re);
                viewRenderer.showToast(re.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(WarrantyCodeInfoRsp response) {
                viewRenderer.hideSpinner();
                WarrantyCodeInfoRsp.DataBean rspData = response.getData();
                // show stays false unless data, qrcode and warranty are all non-null, and the
                // fixed not-found toast covers every gap in that chain, including missing data.
                boolean show = false;
                if (rspData != null) {
                    WarrantyCodeInfoRsp.DataBean.QrcodeBean qrcodeInfo = rspData.getQrcode();
                    if (qrcodeInfo != null) {
                        WarrantyCodeInfoRsp.DataBean.QrcodeBean.WarrantyBean warrantyCode = qrcodeInfo.getWarranty();
                        if (warrantyCode != null) {
                            show = true;
                            viewRenderer.showWarrantyCodeInfo(warrantyCode);
                        }
                    }
                }
                if (!show) {
                    viewRenderer.showToast("未获取到对应的质保单信息");
                }
            }
        });
    }

}
