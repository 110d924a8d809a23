/*
 * Runs two separate server queries for the no-warranty screen: a paged list fetch and a lookup of
 * warranty info by code. Both read the store id from shared preferences, show the spinner, and
 * pass an anonymous HttpResultSubscriber to the data source; the spinner is hidden on both the
 * error and success paths. The list reply becomes a page of rows plus two flags that tell the view
 * whether to replace or append and whether more pages remain.
 */
package com.welnora.purchase.mvp.presenter.warranty;

import com.welnora.purchase.model.warranty.NoWarrantyListReq;
import com.welnora.purchase.model.warranty.NoWarrantyListRsp;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoReq;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoRsp;
import com.welnora.purchase.mvp.contract.warranty.NoWarrantyListContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the paged no-warranty list and for looking up warranty code info by code. It
 * keeps no paging state; the caller passes the page each time.
 */
public class NoWarrantyListPresenterImpl implements NoWarrantyListContract.Presenter {

    private NoWarrantyListContract.ViewRenderer viewRenderer;
    private NoWarrantyListContract.DataSource dataSource;

    public NoWarrantyListPresenterImpl(NoWarrantyListContract.ViewRenderer viewRenderer, NoWarrantyListContract.DataSource dataSource) {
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
    public void getNoWarrantyList(final int currentPage) {
        // Besides the store id and page, the request carries the fixed values 1 and 10;
        // currentPage is final so the callback below can read it.
        NoWarrantyListReq req = new NoWarrantyListReq(SharedPreferencesUtils.getStoreId(), 1, 10, currentPage);
        viewRenderer.showSpinner();
        dataSource.loadWarrantyList(req, new HttpResultSubscriber<NoWarrantyListRsp>() {
            @Override
            protected void onError(RetrofitException re) {
                super.onError(re);
                viewRenderer.showToast(re.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(NoWarrantyListRsp response) {
                viewRenderer.hideSpinner();
                NoWarrantyListRsp.DataBean rspData = response.getData();
                if (rspData != null) {
                    List<NoWarrantyListRsp.DataBean.ListsBean> nWarrantyList = rspData.getLists();
                    // A null list becomes an empty one, so the view always receives a list, and an
                    // empty first page still arrives with refresh set.
                    if (nWarrantyList == null) {
                        nWarrantyList = new ArrayList<>();
                    }
                    int totalPage = rspData.getTotalPage();
                    // refresh is true only for page 1, and hasMore only while totalPage exceeds
                    // the requested page. With totalPage 3, page 2 gives refresh false and hasMore
                    // true, and page 3 gives hasMore false. With totalPage 0 on page 1, refresh is
                    // true and hasMore is false.
                    boolean refresh = (currentPage == 1);
                    boolean hasMore = (totalPage > currentPage);
                    viewRenderer.refreshWarrantyList(nWarrantyList, refresh, hasMore);
                }
            }
        });
    }

    @Override
    public void getWarrantyCodeInfo(String code) {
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
                // show records whether the nested chain of data, qrcode and warranty was complete;
                // if any link is null, the fixed not-found toast is shown instead. An error reply
                // goes through onError and shows the server message rather than this toast.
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
