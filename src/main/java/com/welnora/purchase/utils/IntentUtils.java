/*
 * Builds explicit intents that open the goods list, search and VIN scan screens, passing filter
 * and mode values as extras under fixed string keys that the target screens must read with the
 * same names. Both goods-list methods share one implementation, and the two-argument form fixes
 * the search type at 1.
 */
package com.welnora.purchase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.ui.goods.GoodListActivity;
import com.welnora.purchase.ui.scan.ScanVinActivity;
import com.welnora.purchase.ui.search.SearchActivity;

/**
 * 描述 Intent 操作辅助类
 */
public class IntentUtils {

    /**
     * 跳转商品列表页
     *
     * @param context
     * @param bean
     */
    public static void showGoodsList(Context context, GoodListFilterBean bean) {
        showGoodsList(context, bean, 1);
    }

    /**
     * 跳转商品列表页
     *
     * @param context
     * @param bean
     * @param type    搜索类型
     */
    public static void showGoodsList(Context context, GoodListFilterBean bean, int type) {
        Intent intent = new Intent(context, GoodListActivity.class);
        Bundle bundle = new Bundle();
        // With a null bean neither extra is added, so the list screen gets an empty bundle with no
        // search type either.
        if (bean != null) {
            bundle.putSerializable("filterBean", bean);
            bundle.putInt("searchType", type);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 显示搜索页面
     *
     * @param context
     * @param operType 操作类型
     */
    public static void showSearchUI(Context context, int operType, int requestCode) {
        // The context is cast to Activity so the result comes back to its onActivityResult under
        // requestCode; passing an application or service context throws ClassCastException.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("operType", operType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 显示VIN扫码界面
     *
     * @param context
     */
    public static void showVinScan(Context context) {
        Intent intent = new Intent(context, ScanVinActivity.class);
        context.startActivity(intent);
    }

}
