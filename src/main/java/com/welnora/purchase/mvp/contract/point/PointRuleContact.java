/*
 * Only the presenter adds a method, showLoading; the view and data source declare nothing beyond
 * their AbstractContract parents.
 */
package com.welnora.purchase.mvp.contract.point;

import com.welnora.purchase.rrh.contract.AbstractContract;

public interface PointRuleContact {

    interface ViewRenderer extends AbstractContract.ViewRenderer {

    }

    interface Presenter extends AbstractContract.Presenter {
        void showLoading(boolean show);
    }

    interface DataSource extends AbstractContract.DataSource {

    }
}
