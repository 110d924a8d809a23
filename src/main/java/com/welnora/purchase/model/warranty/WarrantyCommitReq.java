/*
 * Collects everything sent with a warranty claim: agent and application ids as ints, and brand,
 * second brand, goods, vehicle, image ids, QR code, reason and warranty id as strings. Each of the
 * fourteen fields has a plain setter and getter. Nothing is validated, joined or derived, so a
 * caller sets the fields it needs. Any string left unset stays null, and the two ints stay 0.
 */
package com.welnora.purchase.model.warranty;

/**
 * 保修提交接口
 */

public class WarrantyCommitReq {

    /**
     * agentId : 1
     * app_id :
     * brand_id : 11122
     * apply_form :         申请来源 0  条码信息页， 1 我的保修页
     * car_id : #111
     * car_model : 11
     * carlicense : 车牌号
     * filenames : 30008277,30008378,30008378     图床id的逗号拼接
     * goods_id : 111
     * goods_model : sdasda
     * qrcode : 二维码
     * reason : reason be refused to after service
     * warranty_id :                   我的保修id
     */

    /**
     * agent id*/
    private int agentId;

    /**
     * 应用id*/
    private int appId;

    /**
     * 品牌id*/
    private String brandId;

    /**
     * 申请来源 0  条码信息页， 1 我的保修页*/
    private String applyForm;
    /**
     * carId is a free string passed through as set; it has no format check.
     */
    private String carId;

    /**
     * 车型*/
    private String carModel;
    /**
     * 车牌号*/
    private String carlicense;
    /**
     * 图床id逗号分割*/
    private String filenames;
    /**
     * secondBrandId is separate from brandId; the two are independent strings, and setting one
     * leaves the other untouched.
     */
    private String secondBrandId;
    /**
     * 商品id*/
    private String goodsId;
    /**
     * 商品型号*/
    private String goodsModel;
    /**
     * 二维码信息*/
    private String qrcode;

    /**
     * 拒绝原因*/
    private String reason;
    /**
     * 我的保修id*/
    private String warrantyId;


    public String getBrandId() {
        return brandId;
    }

    /**
     * applyForm is a String, so the source codes listed above are compared as text, for example
     * "1".equals(getApplyForm()).
     */
    public String getApplyForm() {
        return applyForm;
    }
    public String getCarId() {
        return carId;
    }

    public int getAppId() {
        return appId;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarlicense() {
        return carlicense;
    }

    /**
     * Returns the joined string as stored; splitting on commas is left to the reader. For example,
     * "a,b,c" split on "," gives three ids.
     */
    public String getFilenames() {
        return filenames;
    }

    public String getSecondBrandId() {
        return secondBrandId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getReason() {
        return reason;
    }

    /**
     * warrantyId is a String here and is not tied to any other field, so the claim carries
     * whatever value the caller set.
     */
    public String getWarrantyId() {
        return warrantyId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }


    public int getAgentId() {
        return agentId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setApplyForm(String applyForm) {
        this.applyForm = applyForm;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarlicense(String carlicense) {
        this.carlicense = carlicense;
    }

    public void setFilenames(String filenames) {
        this.filenames = filenames;
    }

    public void setSecondBrandId(String secondBrandId) {
        this.secondBrandId = secondBrandId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setWarrantyId(String warrantyId) {
        this.warrantyId = warrantyId;
    }




}
