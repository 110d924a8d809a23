/*
 * Fetches the agreement text through the data source and hands it to the view, wrapping the
 * request in a spinner and turning failures into a toast of the exception message. The view
 * renderer and data source arrive through the constructor and are used from the request callbacks,
 * while detach and start do nothing.
 */
package com.welnora.purchase.mvp.presenter.login;

import com.welnora.purchase.model.login.AgreementInfoRsp;
import com.welnora.purchase.mvp.contract.login.AgreementContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

public class AgreementPresenterImpl implements AgreementContract.Presenter {

    private AgreementContract.ViewRenderer viewRenderer;
    private AgreementContract.DataSource dataSource;

    public AgreementPresenterImpl(AgreementContract.ViewRenderer viewRenderer, AgreementContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getAgreementInfo() {
        // The spinner is hidden only in onFinal below, so it stays up until the subscriber reaches
        // that callback.
        viewRenderer.showSpinner();
        dataSource.loadAgreementInfo(new HttpResultSubscriber<AgreementInfoRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AgreementInfoRsp agreementInfoRsp) {
                AgreementInfoRsp.DataBean data = agreementInfoRsp.getData();
                // A response without a data body leaves the view unchanged apart from the spinner.
                if (data != null) {
                    viewRenderer.showAgreementInfo(data.getProtocol());
                }
            }
        });
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

}
