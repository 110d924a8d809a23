/*
 * Wires the views of a warranty request screen into fields of the given activity, and sends clicks
 * on four views (goods model, brand selector, car model selector, commit) to that activity's
 * single onViewClicked handler. The constructor looks up each view by id in source; a missing view
 * or a view of the wrong type makes the ButterKnife lookup throw, naming the quoted field or
 * method. The clickable views are also kept in this object so unbind can detach their listeners.
 * unbind then clears every bound field and the target, and calling it a second time throws.
 */
package com.welnora.purchase.ui.warranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.custom.NoScrollGridView;

public class WarrantyRequestActivity_ViewBinding<T extends WarrantyRequestActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the commit view has no field on
     * the target, so tvCommitView is the only reference to it.
     */
    private View tvGoodsModelView;
    private View tvSelectGoodsBrandView;
    private View tvSelectCarModelView;
    private View tvCommitView;

    @UiThread
    public WarrantyRequestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable lookup: the view is found as a plain View first, so the same
        // instance is cast into the field, stored here and given the listener.
        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mTvWarrantyNum = Utils.findRequiredViewAsType(source, R.id.tv_warranty_num, "field 'mTvWarrantyNum'", TextView.class);
        target.mTvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'mTvGoodsBrand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_model, "field 'mTvGoodsModel' and method 'onViewClicked'");
        target.mTvGoodsModel = Utils.castView(view, R.id.tv_goods_model, "field 'mTvGoodsModel'", TextView.class);
        tvGoodsModelView = view;
        // The debouncing listener keeps rapid repeated taps from all reaching the handler; each
        // listener passes the tapped view, so onViewClicked must tell the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'mEtCarNo'", EditText.class);
        target.mEtWarrantyReason = Utils.findRequiredViewAsType(source, R.id.et_warranty_reason, "field 'mEtWarrantyReason'", EditText.class);
        target.mLlWarrantyNo = Utils.findRequiredViewAsType(source, R.id.ll_warranty_no, "field 'mLlWarrantyNo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_goods_brand, "field 'mTvSelectGoodsBrand' and method 'onViewClicked'");
        target.mTvSelectGoodsBrand = Utils.castView(view, R.id.tv_select_goods_brand, "field 'mTvSelectGoodsBrand'", TextView.class);
        tvSelectGoodsBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_car_model, "field 'mTvSelectCarModel' and method 'onViewClicked'");
        target.mTvSelectCarModel = Utils.castView(view, R.id.tv_select_car_model, "field 'mTvSelectCarModel'", TextView.class);
        tvSelectCarModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", NoScrollGridView.class);
        // The commit view is bound only to the click method, so no field is assigned and only the
        // listener and the stored reference exist.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already nulled
        // view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mTvWarrantyNum = null;
        target.mTvGoodsBrand = null;
        target.mTvGoodsModel = null;
        target.mEtCarNo = null;
        target.mEtWarrantyReason = null;
        target.mLlWarrantyNo = null;
        target.mTvSelectGoodsBrand = null;
        target.mTvCarModel = null;
        target.mTvSelectCarModel = null;
        target.mGvImage = null;

        // The listener is removed before the reference is dropped, because the anonymous listener
        // captures target and would otherwise keep the activity reachable from the view.
        tvGoodsModelView.setOnClickListener(null);
        tvGoodsModelView = null;
        tvSelectGoodsBrandView.setOnClickListener(null);
        tvSelectGoodsBrandView = null;
        tvSelectCarModelView.setOnClickListener(null);
        tvSelectCarModelView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        // Cleared last, so a later unbind call reaches the guard above.
        this.target = null;
    }
}
