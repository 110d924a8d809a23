/*
 * Fetches the customer service contact, then stores it and shows it. getCustomService asks the
 * data source without showing a spinner. On success it passes the phone through
 * StringUtils.isEmptyInit, saves the result with SharedPreferencesUtils.setServicePhone, and then
 * hands that same value to the view. Errors go only to the base class handler.
 */
package com.welnora.purchase.mvp.presenter.main;

import com.welnora.purchase.model.service.SeviceInfoRsp;
import com.welnora.purchase.mvp.contract.main.PersonalContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

/**
 * 个人中心
 *
 */

public class PersonalPresenterImpl implements PersonalContract.Presenter {

    private PersonalContract.ViewRenderer viewRenderer;
    private PersonalContract.DataSource dataSource;

    public PersonalPresenterImpl(PersonalContract.ViewRenderer viewRenderer, PersonalContract.DataSource dataSource) {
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
    public void getCustomService() {
        dataSource.getCustomServiceInfo(new HttpResultSubscriber<SeviceInfoRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(SeviceInfoRsp rspModel) {
                SeviceInfoRsp.DataBean dataBean = rspModel.getData();
                if (dataBean != null) {
                    // The phone is saved before the view is called, so the stored value and the
                    // displayed value are the same string; with null data neither happens.
                    String phone = StringUtils.isEmptyInit(dataBean.getPhone());
                    SharedPreferencesUtils.setServicePhone(phone);
                    viewRenderer.showCustomService(phone);
                }
            }
        });
    }

}
