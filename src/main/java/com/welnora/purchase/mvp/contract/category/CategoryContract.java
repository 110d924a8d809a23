/*
 * Declares the contract for loading categories. The presenter takes no arguments, so it must build
 * the CategoryReq that the data source needs. The view is refreshed with the response's DataBean
 * rather than a plain list.
 */
package com.welnora.purchase.mvp.contract.category;

import com.welnora.purchase.model.category.CategoryReq;
import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface CategoryContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void getCategorys();
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadCategorys(CategoryReq req, HttpResultSubscriber<CategoryRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void refreshCategoryList(CategoryRsp.DataBean data);
    }
}
