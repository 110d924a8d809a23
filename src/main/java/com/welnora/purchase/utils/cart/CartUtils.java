/*
 * Reads and sets the check flags in a shopping cart held as a list of CartListBean groups, each
 * carrying its own list of CartGoodListBean goods. A good's isCheck is 1 when selected and 0 when
 * not. The cart-wide select-all helpers skip goods whose overSku is 1, while the single-group
 * helpers treat every good alike. Groups whose goods list is empty are skipped rather than
 * failing, but a null outer list throws NullPointerException. setAllOrNoneCheck writes the state
 * that isAllCheck, isNoneCheck and isNoneOrMoreCheck later read back.
 */
package com.welnora.purchase.utils.cart;

import com.welnora.purchase.model.shopcart.CartGoodListBean;
import com.welnora.purchase.model.shopcart.CartListBean;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class CartUtils {

    //是否全选
    public static boolean isAllCheck(List<CartListBean> cartListBeans) {
        // Counts unchecked goods that are not overSku; any such good makes the cart not fully
        // selected. A cart with no goods, or whose only unchecked goods are overSku, returns true.
        int count = 0;
        for (int i = 0; i < cartListBeans.size(); i++) {
            CartListBean cartListBean = cartListBeans.get(i);
            List<CartGoodListBean> cartGoodListBeans = cartListBean.getGoods();
            if (ListUtils.isEmpty(cartGoodListBeans)) {
                continue;
            }

            for (int j = 0; j < cartGoodListBeans.size(); j++) {
                CartGoodListBean cartGoodListBean = cartGoodListBeans.get(j);
                if (cartGoodListBean.getIsCheck() == 0 && cartGoodListBean.getOverSku()!=1) {
                    count++;
                }
            }
        }
        return count == 0;
    }

    /**
     * Counts goods whose agent status is 4. With bool true only checked ones are counted, so it
     * answers whether the selection contains such a good; with bool false it answers whether the
     * cart contains any at all.
     */
    public static boolean isCarCheckItemOverSku(List<CartListBean> cartListBeans,boolean bool) {
        int count = 0;
        int count1=0;
        for (int i = 0; i < cartListBeans.size(); i++) {
            CartListBean cartListBean = cartListBeans.get(i);
            List<CartGoodListBean> cartGoodListBeans = cartListBean.getGoods();
            if (ListUtils.isEmpty(cartGoodListBeans)) {
                continue;
            }

            for (int j = 0; j < cartGoodListBeans.size(); j++) {
                CartGoodListBean cartGoodListBean = cartGoodListBeans.get(j);
                if (cartGoodListBean.getGoodsAgentStatus()==4) {
                    if(bool){
                        if(cartGoodListBean.getIsCheck()==1){
                            count1++;
                        }
                    }else {
                        count++;
                    }
                }
            }
        }
        if(bool){
            return count1>0;
        }else {
            return count > 0;
        }
    }

    //全选全不选
    public static void setAllOrNoneCheck(List<CartListBean> cartListBeans, boolean isCheck) {
        // Also sets each group's own all-check flag, so the group headers agree with their goods.
        for (int i = 0; i < cartListBeans.size(); i++) {
            CartListBean cartListBean = cartListBeans.get(i);
            cartListBean.setAllCheck(isCheck);
            List<CartGoodListBean> cartGoodListBeans = cartListBean.getGoods();
            if (ListUtils.isEmpty(cartGoodListBeans)) {
                continue;
            }
            for (int j = 0; j < cartGoodListBeans.size(); j++) {
                CartGoodListBean cartGoodListBean = cartGoodListBeans.get(j);
                // OverSku goods keep their current flag, which is why isAllCheck and showAllCheck
                // ignore them too.
                if(cartGoodListBean.getOverSku()!=1){
                    cartGoodListBean.setIsCheck(isCheck ? 1 : 0);
                }
            }
        }
    }

    //获取商品的cartIds，以逗号分隔
    public static String getSupplierCartIds(List<CartGoodListBean> cartGoodListBeans) {
        // An empty or null list gives the empty string.
        String cartIds = "";
        if (ListUtils.isEmpty(cartGoodListBeans)) {
            return cartIds;
        }
        for (CartGoodListBean cartGoodListBean : cartGoodListBeans) {
            // The first id is added without a separator, so ids 101, 102 and 103 give
            // "101,102,103".
            if (StringUtils.isEmpty(cartIds)) {
                cartIds += cartGoodListBean.getCartId();
                continue;
            }
            cartIds += ("," + cartGoodListBean.getCartId());

        }
        return cartIds;
    }

    //商品是否全选择
    public static boolean isSupplierGoodAllCheck(List<CartGoodListBean> cartGoodListBeans) {
        // An empty group counts as not fully selected. Unlike isAllCheck, overSku goods are not
        // skipped here.
        if (ListUtils.isEmpty(cartGoodListBeans)) {
            return false;
        }
        for (CartGoodListBean cartGoodListBean : cartGoodListBeans) {
            if (cartGoodListBean.getIsCheck() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets every good in the group, overSku ones included, unlike setAllOrNoneCheck.
     */
    public static void setSupplierGoodCheck(List<CartGoodListBean> cartGoodListBeans, boolean isCheck) {
        if (ListUtils.isEmpty(cartGoodListBeans)) {
            return;
        }
        for (CartGoodListBean cartGoodListBean : cartGoodListBeans) {
            cartGoodListBean.setIsCheck(isCheck ? 1 : 0);
        }
    }

    /**
     * The one-group form of isAllCheck: true when no non-overSku good is unchecked, including for
     * an empty list.
     */
    public static boolean showAllCheck(List<CartGoodListBean> goodsList) {
        int count = 0;
        for (int j = 0; j < goodsList.size(); j++) {
            CartGoodListBean cartGoodListBean = goodsList.get(j);
            if (cartGoodListBean.getIsCheck() == 0 && cartGoodListBean.getOverSku()!=1) {
                count++;
            }
        }
        return count <= 0;
    }

    //购物车是否有选中的商品
    public static boolean isNoneCheck(List<CartListBean> cartListBeans) {
        // Returns true when at least one good in any group is checked, and false when none is or
        // the cart has no goods.
        int count = 0;
        for (int i = 0; i < cartListBeans.size(); i++) {
            CartListBean cartListBean = cartListBeans.get(i);
            List<CartGoodListBean> cartGoodListBeans = cartListBean.getGoods();
            if (ListUtils.isEmpty(cartGoodListBeans)) {
                continue;
            }

            for (int j = 0; j < cartGoodListBeans.size(); j++) {
                CartGoodListBean cartGoodListBean = cartGoodListBeans.get(j);
                if (cartGoodListBean.getIsCheck() == 1) {
                    count++;
                }
            }
        }
        return count != 0;
    }
    //购物车没一个选中或者部分选中
    public static boolean isNoneOrMoreCheck(List<CartListBean> cartListBeans) {
        // size counts every good across all groups and count the checked ones. Because count is
        // never negative, the result reduces to count < size: true when at least one good is
        // unchecked. With 3 goods of which 3 are checked it is false, and a cart with no goods
        // also gives false.
        int count = 0;
        int size=0;
        for (int i = 0; i < cartListBeans.size(); i++) {
            CartListBean cartListBean = cartListBeans.get(i);
            List<CartGoodListBean> cartGoodListBeans = cartListBean.getGoods();
            if (ListUtils.isEmpty(cartGoodListBeans)) {
                continue;
            }
            for (int j = 0; j < cartGoodListBeans.size(); j++) {
                CartGoodListBean cartGoodListBean = cartGoodListBeans.get(j);
                size+=1;
                if (cartGoodListBean.getIsCheck() == 1) {
                    count++;
                }
            }
        }
        return count>=0 && count<size;
    }


}
