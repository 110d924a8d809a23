/*
 * Groups the cart items of one seller: company name, seller, supplier and user ids, the list of
 * goods and a whole-group selection flag, each with a bare getter and setter.
 */
package com.welnora.purchase.model.shopcart;

import java.util.List;

public class CartListBean {

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 商品列表
     */
    private List<CartGoodListBean> goods;

    /**
     * 商家是否全选
     */
    private boolean isAllCheck;

    /**
     * 卖家id
     */
    private int sellerId;

    /**
     * 供应商id
     */
    private int supplierId;

    /**
     * 用户id
     */
    private int userId;

    /**
     * The boolean field is named isAllCheck, so its accessors are isAllCheck and setAllCheck. The
     * flag is never recomputed from the goods' isCheck values, so the two can disagree unless the
     * caller updates both.
     */
    public boolean isAllCheck() {
        return isAllCheck;
    }

    public void setAllCheck(boolean allCheck) {
        isAllCheck = allCheck;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the stored list reference itself, which is null until setGoods runs.
     */
    public List<CartGoodListBean> getGoods() {
        return goods;
    }

    public int getSellerId() {
        return sellerId;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setGoods(List<CartGoodListBean> goods) {
        this.goods = goods;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
