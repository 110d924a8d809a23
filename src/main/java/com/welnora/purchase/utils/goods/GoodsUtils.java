/*
 * Syncs the selected state of brand items in a mixed item list with the brand filter currently
 * applied to a goods list. The brand filter's id holds comma-separated brand ids. Each
 * BrandListBean in the list is marked checked when its id matches one of them and unchecked
 * otherwise. Items of other types are left untouched.
 */
package com.welnora.purchase.utils.goods;

import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.brand.BrandListBean;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class GoodsUtils {

    public static void setSelectBrandStatus(List<GoodListFilterBean> filters, List<Object> itemList) {
        if (ListUtils.isEmpty(filters)) {
            return;
        }
        if(ListUtils.isEmpty(itemList)){
            return;
        }
        String brand = null;
        // If several brand filters are present, the last one wins because each match overwrites
        // brand.
        for (int i = 0; i < filters.size(); i++) {
            GoodListFilterBean listFilterBean = filters.get(i);
            if (listFilterBean.getFilterType() == BaseConstants.GOOD_FILTER_BRAND) {
                brand = listFilterBean.getFilterId();
            }
        }

        if(StringUtils.isEmpty(brand)){
            return;
        }

        String[] brandIds = brand.split(",");
        if(brandIds==null || brandIds.length <= 0){
            return;
        }
        for(int i=0;i<itemList.size();i++){
            if(itemList.get(i) instanceof BrandListBean){
                // A mismatch sets false and a match sets true and breaks, so the final state is
                // true only if some id matches. For "12,34" and brand id 34, j=0 clears it and j=1
                // sets it.
                for(int j=0;j<brandIds.length;j++){
                    BrandListBean brandListBean=(BrandListBean)itemList.get(i);
                    if(brandIds[j].equals(brandListBean.getGoodsBrandId())){
                        brandListBean.setIs_check(true);
                        break;
                    }else {
                        brandListBean.setIs_check(false);
                    }
                }
            }
        }
    }
}
