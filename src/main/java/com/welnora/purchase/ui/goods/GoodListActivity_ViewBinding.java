/*
 * Wires GoodListActivity to its layout: it looks up each annotated view in source by id, assigns
 * it to the matching field, and attaches click handlers that forward to onViewClicked. unbind
 * reverses this, releasing the field and listener references, and a second call fails.
 */
package com.welnora.purchase.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target until unbind nulls it, and that null marks the bindings as cleared.
 */
public class GoodListActivity_ViewBinding<T extends GoodListActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131231222;

  private View view2131231228;

  private View view2131231224;

  private View view2131230958;

  private View view2131230912;

  @UiThread
  public GoodListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent or of the wrong type, and the quoted
    // text names the field in that error.
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerviewSelect = Utils.findRequiredViewAsType(source, R.id.recyclerview_select, "field 'mRecyclerviewSelect'", RecyclerView.class);
    target.mRlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'mRlSelect'", RelativeLayout.class);
    target.mTvSelectCate = Utils.findRequiredViewAsType(source, R.id.tv_select_cate, "field 'mTvSelectCate'", TextView.class);
    target.mTvSelectBand = Utils.findRequiredViewAsType(source, R.id.tv_select_band, "field 'mTvSelectBand'", TextView.class);
    // The cart frame is both a field and a click target, so it is found once, cast for the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.fl_cart_layout, "field 'mFlCartLayout' and method 'onViewClicked'");
    target.mFlCartLayout = Utils.castView(view, R.id.fl_cart_layout, "field 'mFlCartLayout'", FrameLayout.class);
    view2131230912 = view;
    // The debouncing listener ignores clicks that come in right after one it has just handled, so
    // a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drop_band, "method 'onViewClicked'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drop_category, "method 'onViewClicked'");
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_list_search, "method 'onViewClicked'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when the bindings were already cleared, since target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's view references.
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRecyclerviewSelect = null;
    target.mRlSelect = null;
    target.mTvSelectCate = null;
    target.mTvSelectBand = null;
    target.mFlCartLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    this.target = null;
  }
}
