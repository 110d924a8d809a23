/*
 * Holds the parameters for changing which cart items are selected: an agent id, a comma-joined
 * string of cart ids, a checked flag and a select-all type, all set and read through plain
 * accessors.
 */
package com.welnora.purchase.model.shopcart;

public class CheckCartGoodsReq {

    /**
     * 商家id
     */
    private int agentId;

    /**
     * 购物车id 单选或多选用“,” 分割然后传递
     */
    private String cartId;

    /**
     * 是否是选中  1:是  0:否
     */
    private int isChecked;

    /**
     * 是否是全选  1:是  0:否
     */
    private String type;

    public int getAgentId() {
        return agentId;
    }

    public String getCartId() {
        return cartId;
    }

    public int getIsChecked() {
        return isChecked;
    }

    /**
     * Kept as a String despite its 1/0 note, so callers pass the text 1 or 0.
     */
    public String getType() {
        return type;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    /**
     * Stores the string as given, with no joining, splitting or id checks, so a value such as 3,7
     * must be built by the caller.
     */
    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public void setType(String type) {
        this.type = type;
    }
}
