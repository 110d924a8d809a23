/*
 * Declares a three-role contract for fetching agreement text: a no-argument presenter request, a
 * data-source call that delivers an AgreementInfoRsp to an HttpResultSubscriber, and a view
 * callback that takes only the content string.
 */
package com.welnora.purchase.mvp.contract.login;

import com.welnora.purchase.model.login.AgreementInfoRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface AgreementContract extends AbstractContract {

    interface DataSource extends AbstractContract.DataSource {
        void loadAgreementInfo(HttpResultSubscriber<AgreementInfoRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showAgreementInfo(String content);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getAgreementInfo();
    }
}
