package com.welnora.purchase.model.warranty;

import java.util.List;

/**
 * data holds the stored names of the uploaded images.
 */
public class WarrantyUploadImageRsp {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
