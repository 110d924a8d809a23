/*
 * Loads and saves the personal profile of the current store, and keeps the view's spinner in step
 * with each request. getPersonalInfo builds its request from the store id in shared preferences
 * and passes the response's data bean to showPersonalInfo when it is not null. updatePersonalInfo
 * sends the caller's request. On success it copies the request's true name and email into shared
 * preferences before telling the view. In both methods an error becomes a toast, and onFinal hides
 * the spinner.
 */
package com.welnora.purchase.mvp.presenter.account;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.personal.PersonalInfoReq;
import com.welnora.purchase.model.personal.PersonalInfoRsp;
import com.welnora.purchase.model.personal.UpdatePersonalInfoReq;
import com.welnora.purchase.mvp.contract.account.AccountManagerContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

public class AccountManagerPresenterImpl implements AccountManagerContract.Presenter {

    private AccountManagerContract.ViewRenderer viewRenderer;
    private AccountManagerContract.DataSource dataSource;

    public AccountManagerPresenterImpl(AccountManagerContract.ViewRenderer viewRenderer,
                                       AccountManagerContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {
        
    }

    @Override
    public void detach() {

    }

    @Override
    public void getPersonalInfo() {
        // The request is built before the spinner shows, and the store id it carries is whatever
        // shared preferences hold at that moment.
        PersonalInfoReq personalInfoReq = new PersonalInfoReq(SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.loadPersonalInfo(personalInfoReq, new HttpResultSubscriber<PersonalInfoRsp>() {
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
            public void onSuccess(PersonalInfoRsp personalInfoRsp) {
                PersonalInfoRsp.DataBean dataBean = personalInfoRsp.getData();
                // A response without data is ignored, so the view keeps what it already shows and
                // only the spinner handling runs.
                if (dataBean != null) {
                    viewRenderer.showPersonalInfo(dataBean);
                }
            }
        });
    }

    @Override
    public void updatePersonalInfo(final UpdatePersonalInfoReq updatePersonalInfoReq) {
        viewRenderer.showSpinner();
        dataSource.doUpdatePersonalInfo(updatePersonalInfoReq, new HttpResultSubscriber<CommonRsp>() {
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
            public void onSuccess(CommonRsp commonRsp) {
                // On success the order is the toast, then the two shared-preference writes, then
                // updatePersonalInfoSuccess, so the stored name and email are already updated when
                // the view is told.
                viewRenderer.showToast("保存成功！");
                // The saved values come from the request the caller built, not from the server
                // reply, because the reply here is only a CommonRsp.
                SharedPreferencesUtils.saveTrueName(updatePersonalInfoReq.getTrueName());
                SharedPreferencesUtils.saveEmail(updatePersonalInfoReq.getEmail());
                viewRenderer.updatePersonalInfoSuccess();
            }
        });
    }
}
