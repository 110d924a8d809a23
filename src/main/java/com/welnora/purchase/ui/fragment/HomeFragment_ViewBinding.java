/*
 * Wires a HomeFragment to its layout. It looks up six views by id into the fragment's fields and
 * attaches debounced click listeners to six more, all forwarding to onViewClicked. The clickable
 * views are kept in fields so that unbind can detach their listeners. unbind then clears every
 * reference and throws if it is called a second time.
 */
package com.welnora.purchase.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.custom.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;
    /**
     * This field and the five below are kept only so unbind can detach each view's listener.
     */
    private View scanView;
    private View searchView;
    private View purchaseGoodsView;
    private View vinSearchView;
    private View purchaseOrderView;
    private View pointShopView;

    @UiThread
    public HomeFragment_ViewBinding(T target, View view) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mHomeBanner = Utils.findRequiredViewAsType(view, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
        target.mGvHotBrand = Utils.findRequiredViewAsType(view, R.id.gv_hot_brand, "field 'mGvHotBrand'", NoScrollGridView.class);
        target.mGvHotGoods = Utils.findRequiredViewAsType(view, R.id.gv_hot_goods, "field 'mGvHotGoods'", NoScrollGridView.class);
        target.mLlHotBrand = Utils.findRequiredViewAsType(view, R.id.ll_hot_brand, "field 'mLlHotBrand'", LinearLayout.class);
        target.mLlHotGoods = Utils.findRequiredViewAsType(view, R.id.ll_hot_goods, "field 'mLlHotGoods'", LinearLayout.class);

        scanView = Utils.findRequiredView(view, R.id.iv_scan, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // handled, so a fast double tap opens one screen, not two.
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six listeners call the same method, which branches on the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });

        searchView = Utils.findRequiredView(view, R.id.rl_home_search, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        purchaseGoodsView = Utils.findRequiredView(view, R.id.ll_purchase_goods, "method 'onViewClicked'");
        purchaseGoodsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        vinSearchView = Utils.findRequiredView(view, R.id.ll_vin_search, "method 'onViewClicked'");
        vinSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        purchaseOrderView = Utils.findRequiredView(view, R.id.ll_purchase_order, "method 'onViewClicked'");
        purchaseOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        pointShopView = Utils.findRequiredView(view, R.id.ll_point_shop, "method 'onViewClicked'");
        pointShopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.mHomeBanner = null;
        target.mGvHotBrand = null;
        target.mGvHotGoods = null;
        target.mLlHotBrand = null;
        target.mLlHotGoods = null;

        // Detaching each listener drops the anonymous class that holds target, so the views no
        // longer keep the fragment reachable.
        scanView.setOnClickListener(null);
        scanView = null;

        searchView.setOnClickListener(null);
        searchView = null;

        purchaseGoodsView.setOnClickListener(null);
        purchaseGoodsView = null;

        vinSearchView.setOnClickListener(null);
        vinSearchView = null;

        purchaseOrderView.setOnClickListener(null);
        purchaseOrderView = null;

        pointShopView.setOnClickListener(null);
        pointShopView = null;

        // Cleared last so that the null check above catches any repeated call.
        this.target = null;
    }
}
