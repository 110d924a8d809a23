/*
 * Declares the personal-info contract. The presenter loads or updates the account details, and the
 * data source runs each as a request object plus a subscriber. The view is then shown the loaded
 * DataBean or told that the update succeeded.
 */
package com.welnora.purchase.mvp.contract.account;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.personal.PersonalInfoReq;
import com.welnora.purchase.model.personal.PersonalInfoRsp;
import com.welnora.purchase.model.personal.UpdatePersonalInfoReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface AccountManagerContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        /**
         * Takes no arguments, while loadPersonalInfo needs a PersonalInfoReq, so the presenter has
         * to build that request itself.
         */
        void getPersonalInfo();

        void updatePersonalInfo(UpdatePersonalInfoReq req);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadPersonalInfo(PersonalInfoReq req, HttpResultSubscriber<PersonalInfoRsp> subscriber);

        void doUpdatePersonalInfo(UpdatePersonalInfoReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showPersonalInfo(PersonalInfoRsp.DataBean data);

        void updatePersonalInfoSuccess();
    }
}
