/*
 * Drives the shopping cart screen: it loads the cart grouped by agent, changes a line's quantity,
 * toggles checked state, deletes lines and settles the cart. Every request carries the store id
 * from SharedPreferencesUtils and goes through the injected data source with an
 * HttpResultSubscriber callback. That callback reports failures as a toast. The supplier and goods
 * indices passed in are never sent to the server; they are handed back unchanged to the view's
 * result callbacks, along with the server's new selected total, so the view can find the matching
 * row. Except for the list load, the spinner is hidden from onFinal.
 */
package com.welnora.purchase.mvp.presenter.main;

import com.welnora.purchase.model.shopcart.AccountCartReq;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.shopcart.AddToCartReq;
import com.welnora.purchase.model.shopcart.CartGoodListBean;
import com.welnora.purchase.model.shopcart.CartListBean;
import com.welnora.purchase.model.shopcart.CartListReq;
import com.welnora.purchase.model.shopcart.CartListRsp;
import com.welnora.purchase.model.shopcart.CheckCartGoodsReq;
import com.welnora.purchase.model.shopcart.CheckCartRsp;
import com.welnora.purchase.model.shopcart.DeleteCartGoodsReq;
import com.welnora.purchase.mvp.contract.main.CartContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * 购物车
 *
 */

public class CartPresenterImpl implements CartContract.Presenter {

    /**
     * Both collaborators are fixed at construction; start and detach are empty, so this presenter
     * does not release the view itself.
     */
    private CartContract.ViewRenderer viewRenderer;
    private CartContract.DataSource dataSource;

    public CartPresenterImpl(CartContract.ViewRenderer viewRenderer, CartContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    /**
     * When isSilent is true the spinner is not shown, but hideSpinner is still called in both the
     * error and success branches.
     */
    @Override
    public void getAgentCartList(final boolean isSilent) {
        CartListReq reqModel = new CartListReq(SharedPreferencesUtils.getStoreId());
        if (!isSilent) {
            viewRenderer.showSpinner();
        }
        dataSource.loadAgentCartList(reqModel, new HttpResultSubscriber<CartListRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(CartListRsp rspModel) {
                viewRenderer.hideSpinner();
                CartListRsp.DataBean dataBean = rspModel.getData();
                // With null data neither the list nor the total is refreshed, so the view stays as
                // it was.
                if (dataBean != null) {
                    List<CartListBean> agentList = dataBean.getList();
                    // An empty or missing agent list takes the empty-state path, but the total
                    // below is still refreshed from the same data.
                    if (ListUtils.isEmpty(agentList)) {
                        viewRenderer.emptyAgentCartList();
                    } else {
                        //计算商品是否全选
                        for (CartListBean agent : agentList) {
                            List<CartGoodListBean> goodsList = agent.getGoods();
                            if (!ListUtils.isEmpty(goodsList)) {
                                // An agent counts as all-checked only if none of its goods has
                                // isCheck 0; for example, isCheck values [1, 1] give true, and [1,
                                // 0] gives false, stopping at the second item. Agents with no
                                // goods skip this and keep whatever allCheck value the bean
                                // already had.
                                boolean allChecked = true;
                                for (CartGoodListBean good : goodsList) {
                                    if (good.getIsCheck() == 0) {
                                        allChecked = false;
                                        break;
                                    }
                                }
                                agent.setAllCheck(allChecked);
                            }
                        }
                        viewRenderer.refreshAgentCartList(agentList);
                    }
                    //刷新总价
                    viewRenderer.refreshCartTotal(dataBean.getSelectTotalPrice());
                }
            }
        });
    }

    /**
     * Sends the new quantity for one goods line, identified by goods id, spec id and supplier id.
     * On success the server's selected total and the requested count go back to the view; with
     * null data the view hears nothing, although the spinner is still hidden.
     */
    @Override
    public void editCartGoods(final String goodsId, final int count, final int specId, final int supplierId, final int supplierIndex, final int goodsIndex) {
        AddToCartReq reqModel = new AddToCartReq();
        reqModel.setAgentId(SharedPreferencesUtils.getStoreId());
        reqModel.setQuantity(count);
        reqModel.setGoodsId(goodsId);
        reqModel.setGoodsStandardId(specId);
        reqModel.setSupplierId(supplierId);
        viewRenderer.showSpinner();
        dataSource.editCartGoods(reqModel, new HttpResultSubscriber<CheckCartRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CheckCartRsp rspModel) {
                CheckCartRsp.DataBean dataBean = rspModel.getData();
                if (dataBean != null) {
                    String selectPrice = dataBean.getSelectTotalPrice();
                    viewRenderer.onEditCartGoodsResult(selectPrice, supplierIndex, goodsIndex, count);
                }
            }
        });
    }

    @Override
    public void checkCartGoods(final int selectType, final boolean isChecked, String cartIds, final int supplierIndex, final int goodsIndex, final boolean isSupplier) {
        CheckCartGoodsReq reqModel = new CheckCartGoodsReq();
        reqModel.setAgentId(SharedPreferencesUtils.getStoreId());
        // The server expects an integer flag: true becomes 1 and false becomes 0.
        reqModel.setIsChecked(isChecked ? 1 : 0);
        //操作的是单个商品
        if (selectType == 1) {
            // Only selectType 1 sends cartIds, as the cart id of a single line.
            reqModel.setCartId(cartIds);
        } else {//代理商
            // Any other selectType leaves cartId unset and sends the type as text, so selectType 2
            // becomes "2" and cartIds is ignored.
            reqModel.setType(selectType + "");
        }
        viewRenderer.showSpinner();
        dataSource.checkCartGoods(reqModel, new HttpResultSubscriber<CheckCartRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CheckCartRsp rspModel) {
                CheckCartRsp.DataBean dataBean = rspModel.getData();
                if (dataBean != null) {
                    String selectPrice = dataBean.getSelectTotalPrice();
                    // isSupplier selects the supplier-level callback, which gets only
                    // supplierIndex. Otherwise the row-level callback gets selectType and both
                    // indices.
                    if (isSupplier) {
                        viewRenderer.onCheckSupplierGoodsResult(isChecked, selectPrice, supplierIndex);
                    } else {
                        viewRenderer.onCheckCartGoodsResult(selectType, selectPrice, supplierIndex, goodsIndex);
                    }
                }
            }
        });
    }

    /**
     * Deletes one cart line by its id; on success the new selected total and both indices go to
     * the view so it can locate the removed row.
     */
    @Override
    public void deleteCartGoods(final String cartId, final int supplierIndex, final int goodsIndex) {
        DeleteCartGoodsReq reqModel = new DeleteCartGoodsReq(SharedPreferencesUtils.getStoreId(), cartId);
        viewRenderer.showSpinner();
        dataSource.deleteCartGoods(reqModel, new HttpResultSubscriber<CheckCartRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CheckCartRsp rspModel) {
                CheckCartRsp.DataBean dataBean = rspModel.getData();
                if (dataBean != null) {
                    String selectPrice = dataBean.getSelectTotalPrice();
                    viewRenderer.onDeleteCartGoodsResult(selectPrice, supplierIndex, goodsIndex);
                }
            }
        });
    }

    /**
     * Settles the cart for the store; the view receives the whole response data object, and a null
     * data field produces no view call besides hiding the spinner.
     */
    @Override
    public void accountCart() {
        AccountCartReq reqModel = new AccountCartReq(SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.accountCart(reqModel, new HttpResultSubscriber<AccountCartRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AccountCartRsp rspModel) {
                AccountCartRsp.DataBean dataBean = rspModel.getData();
                if (dataBean != null) {
                    viewRenderer.onAccountCartResult(dataBean);
                }
            }
        });
    }
}
