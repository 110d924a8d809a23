/*
 * Declares the contract for fetching customer-service info: a no-argument presenter request, a
 * data-source call that reports a SeviceInfoRsp to a subscriber, and a view callback.
 */
package com.welnora.purchase.mvp.contract.main;

import com.welnora.purchase.model.service.SeviceInfoRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface PersonalContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void getCustomServiceInfo(HttpResultSubscriber<SeviceInfoRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * The view is given only the service phone string, not the SeviceInfoRsp itself.
         */
        void showCustomService(String phone);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Takes no arguments; the data-source call needs only a subscriber.
         */
        void getCustomService();
    }
}
