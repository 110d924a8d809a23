package com.welnora.purchase.model.scan;

/**
 * data is the VIN read from the uploaded image.
 */
public class VinUploadRsp {
    private String data;

    public String getData() {
        return data;
    }
}
