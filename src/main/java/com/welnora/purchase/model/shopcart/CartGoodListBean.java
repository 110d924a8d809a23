/*
 * Holds one cart line item: the cart row, goods and spec ids and names, image, price, quantity and
 * a set of ordering-rule values. Each value has a plain getter and setter with no checks. Flags
 * are stored as ints rather than booleans, so callers compare against 1 and 0 as the field notes
 * describe. Price stays a String, so it is kept exactly as given and never parsed. No code links
 * the fields together: quantity is never checked against stock, minimum order or purchase limits
 * here, so any such rule has to be applied by whoever reads the bean.
 */
package com.welnora.purchase.model.shopcart;

/**
 * No constructor is declared, so the default one leaves each int at 0 and each String at null.
 * Every flag therefore reads as 0, which the notes treat as unselected or no, until a setter runs.
 */
public class CartGoodListBean {

    /**
     * 购物车id
     */
    private int cartId;

    /**
     * 商品库存
     */
    private int goodsAgentSku;

    /**
     * Status value with no note; it is only stored and returned, and nothing in this class gives
     * it a meaning.
     */
    private int goodsAgentStatus;

    /**
     * 商品id
     */
    private int goodsId;

    /**
     * 商品图片
     */
    private String goodsImage;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商品规格自增id
     */
    private int goodsStandardId;

    /**
     * 商品规格名称
     */
    private String goodsStandardName;

    /**
     * 1 已选中 0 代表未选中
     */
    private int isCheck;

    /**
     * 是否常购商品 1: 是 0 : 否
     */
    private int isEveryday;

    /**
     * 是否起订量倍数 1: 是 0: 否
     */
    private int isOrderMultiple;

    /**
     * 活动订单 1：预售 0:非活动订单
     */
    private int isOrderPromotion;

    /**
     * 最大购买量 0: 无限制 1: 有限制
     */
    private int isValidRestrictions;

    /**
     * 起订量
     */
    private int leastOrderNumber;

    /**
     * 超出库存
     */
    private int overSku;

    /**
     * 商品价格
     */
    private String price;

    /**
     * 活动id
     */
    private int promotionId;

    /**
     * 商品数量
     */
    private int quantity;

    /**
     * Stored next to the purchase-limit fields; like restrictionsNum, it is never compared with
     * quantity in this class.
     */
    private int restrictionsFrequency;

    /**
     * 最大购买量
     */
    private int restrictionsNum;

    /**
     * 起订量倍数
     */
    private int sourOrderMultiple;

    public int getCartId() {
        return cartId;
    }

    public int getGoodsAgentSku() {
        return goodsAgentSku;
    }

    public int getGoodsAgentStatus() {
        return goodsAgentStatus;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsStandardId() {
        return goodsStandardId;
    }

    public String getGoodsStandardName() {
        return goodsStandardName;
    }

    /**
     * Returns the raw int, so a caller testing selection should compare with 1; the default 0 and
     * any other value fall outside the meaning the note gives to 1.
     */
    public int getIsCheck() {
        return isCheck;
    }

    public int getIsEveryday() {
        return isEveryday;
    }

    public int getIsOrderMultiple() {
        return isOrderMultiple;
    }

    public int getIsOrderPromotion() {
        return isOrderPromotion;
    }

    public int getIsValidRestrictions() {
        return isValidRestrictions;
    }

    public int getLeastOrderNumber() {
        return leastOrderNumber;
    }

    public int getOverSku() {
        return overSku;
    }

    /**
     * Returns the price text unparsed, and null if it was never set, so computing a total needs a
     * parse with null handling first.
     */
    public String getPrice() {
        return price;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRestrictionsFrequency() {
        return restrictionsFrequency;
    }

    public int getRestrictionsNum() {
        return restrictionsNum;
    }

    public int getSourOrderMultiple() {
        return sourOrderMultiple;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setGoodsAgentSku(int goodsAgentSku) {
        this.goodsAgentSku = goodsAgentSku;
    }

    public void setGoodsAgentStatus(int goodsAgentStatus) {
        this.goodsAgentStatus = goodsAgentStatus;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsStandardId(int goodsStandardId) {
        this.goodsStandardId = goodsStandardId;
    }

    public void setGoodsStandardName(String goodsStandardName) {
        this.goodsStandardName = goodsStandardName;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsEveryday(int isEveryday) {
        this.isEveryday = isEveryday;
    }

    public void setIsOrderMultiple(int isOrderMultiple) {
        this.isOrderMultiple = isOrderMultiple;
    }

    public void setIsOrderPromotion(int isOrderPromotion) {
        this.isOrderPromotion = isOrderPromotion;
    }

    public void setIsValidRestrictions(int isValidRestrictions) {
        this.isValidRestrictions = isValidRestrictions;
    }

    public void setLeastOrderNumber(int leastOrderNumber) {
        this.leastOrderNumber = leastOrderNumber;
    }

    public void setOverSku(int overSku) {
        this.overSku = overSku;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Accepts any int, including zero or negative values, without checking goodsAgentSku,
     * leastOrderNumber, sourOrderMultiple or restrictionsNum.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRestrictionsFrequency(int restrictionsFrequency) {
        this.restrictionsFrequency = restrictionsFrequency;
    }

    public void setRestrictionsNum(int restrictionsNum) {
        this.restrictionsNum = restrictionsNum;
    }

    public void setSourOrderMultiple(int sourOrderMultiple) {
        this.sourOrderMultiple = sourOrderMultiple;
    }
}
