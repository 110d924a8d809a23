/*
 * Binds SearchActivity's fields to views in a layout through Butter Knife's helpers. Clicks on the
 * back icon, the search text, the clear-history button and the search-key text all go to the
 * target's single onViewClicked method. The constructor does every lookup at once, so each listed
 * id must exist in source or construction fails. Each clickable view is also kept in a private
 * field so unbind can detach its listener after the target's fields are nulled. Unbind may run
 * only once per instance.
 */
package com.welnora.purchase.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind and is null afterwards, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.mIvBack because unbind nulls the target's fields before it removes
   * listeners and still needs a way to reach the view.
   */
  private View viewIvBack;

  private View viewTvSearch;

  private View viewBtnClearHistory;

  private View viewTvSearchKey;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is absent from source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call, so a wrong view type in the
    // layout fails here rather than later.
    target.mIvSearchImg = Utils.findRequiredViewAsType(source, R.id.iv_search_img, "field 'mIvSearchImg'", ImageView.class);
    target.mEtHomeSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_home_search_txt, "field 'mEtHomeSearchTxt'", TextView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'mBtnClearHistory' and method 'onViewClicked'");
    target.mBtnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'mBtnClearHistory'", Button.class);
    viewBtnClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlShowHistoryList = Utils.findRequiredViewAsType(source, R.id.ll_show_history_list, "field 'mLlShowHistoryList'", LinearLayout.class);
    target.mTvSearchHistoryNull = Utils.findRequiredViewAsType(source, R.id.tv_search_history_null, "field 'mTvSearchHistoryNull'", TextView.class);
    target.mLvHistorySearch = Utils.findRequiredViewAsType(source, R.id.lv_history_search, "field 'mLvHistorySearch'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_key, "field 'mTvSearchKey' and method 'onViewClicked'");
    target.mTvSearchKey = Utils.castView(view, R.id.tv_search_key, "field 'mTvSearchKey'", TextView.class);
    viewTvSearchKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of failing on the view references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mIvSearchImg = null;
    target.mEtHomeSearchTxt = null;
    target.mRlSearch = null;
    target.mTvSearch = null;
    target.mBtnClearHistory = null;
    target.mLlShowHistoryList = null;
    target.mTvSearchHistoryNull = null;
    target.mLvHistorySearch = null;
    target.mTvSearchKey = null;

    // Clearing listeners stops the views calling into the activity through the target captured by
    // each listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewBtnClearHistory.setOnClickListener(null);
    viewBtnClearHistory = null;
    viewTvSearchKey.setOnClickListener(null);
    viewTvSearchKey = null;

    this.target = null;
  }
}
