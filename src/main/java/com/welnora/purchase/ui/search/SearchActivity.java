/*
 * Lets the user type a search key and pick whether it is a keyword, an OE code or a factory code.
 * The search then either opens the goods list or returns the filter to the calling screen, and a
 * history of past searches is kept. Both a new search and a tap on a history row go through
 * setHistoryList and then showGoodsList, which always finishes the activity. History is stored in
 * SharedPreferences as one string of records separated by ";", each with four ","-separated
 * fields. mHistoryList is shared with the list adapter and is rebuilt from that string.
 * flushHistorySearch, called from initData, loads the history and creates mSp, which
 * setHistoryList needs.
 */
package com.welnora.purchase.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.search.HotSearchBean;
import com.welnora.purchase.mvp.contract.search.SearchContract;
import com.welnora.purchase.mvp.datasource.search.SearchDatasourceImpl;
import com.welnora.purchase.mvp.presenter.search.SearchPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.search.adapter.SearchHistoryListAdapter;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.IntentUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.widiget.dialog.SelectSearchTypeDialog;
import com.welnora.purchase.widiget.dialog.listener.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @class describe 搜索界面
 *
 */
public class SearchActivity extends BaseActivity implements SearchContract.ViewRenderer, SearchHistoryListAdapter.OnSearchCopyListener {

  @BindView(R.id.iv_back) ImageView mIvBack;
  @BindView(R.id.iv_search_img) ImageView mIvSearchImg;
  @BindView(R.id.rl_search) RelativeLayout mRlSearch;
  @BindView(R.id.tv_search_key) TextView mTvSearchKey;
  @BindView(R.id.et_home_search_txt) TextView mEtHomeSearchTxt;
  @BindView(R.id.tv_search) TextView mTvSearch;
  @BindView(R.id.ll_show_history_list) LinearLayout mLlShowHistoryList;
  @BindView(R.id.tv_search_history_null) TextView mTvSearchHistoryNull;
  @BindView(R.id.lv_history_search) ListView mLvHistorySearch;
  @BindView(R.id.btn_clear_history) Button mBtnClearHistory;

  /**
   * Set only by the type dialog; it is sent to the presenter, stored in each new history record
   * and passed on to the goods list.
   */
  private int mSearchType = 1;// 搜索类型（1：关键字；2.OE码；3.工厂码）
  /**
   * Read from the "operType" extra, defaulting to 0; only the value 1 changes where the search
   * result goes.
   */
  private int mOperType;// 操作类型（1：将筛选条件返回给上一个界面）

  private SearchContract.Presenter mPresenter;
  private List<HotSearchBean> mHistoryList; // 历史搜索
  private SearchHistoryListAdapter mHistoryListAdapter;
  /**
   * Created in flushHistorySearch, so setHistoryList can run only after initData.
   */
  private SharedPreferences mSp;

  @Override protected AbstractContract.Presenter createPresenter() {
    mPresenter = new SearchPresenterImpl(this, new SearchDatasourceImpl(this));
    return mPresenter;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override protected void initView() {
    mOperType = getIntent().getIntExtra("operType", 0);

    // 历史搜索记录
    mLvHistorySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        HotSearchBean hotSearchBean = mHistoryList.get(position);
        String searchName = hotSearchBean.getSearchName();
        int searchType = hotSearchBean.getSearchType();
        String searchId = hotSearchBean.getSearchId();
        // An empty id is replaced by a single space so the rebuilt record has the same form
        // doSearch writes ("name,type, ,flag"), which lets the duplicate check in setHistoryList
        // match it.
        if (StringUtils.isEmpty(searchId)) {// searchIds不能为空字符串
          searchId = " ";
        }
        boolean isVin = hotSearchBean.isVin();
        setHistoryList(searchName, searchType, searchId, isVin);
        showGoodsList(searchName,searchType);
      }
    });
  }

  @Override protected void initData() {
    // The list and adapter must exist before flushHistorySearch fills the list and notifies the
    // adapter.
    mHistoryList = new ArrayList<>();
    mHistoryListAdapter = new SearchHistoryListAdapter(this, mHistoryList);
    mHistoryListAdapter.setOnSearchCopyListener(this);
    mLvHistorySearch.setAdapter(mHistoryListAdapter);

    // 查询历史搜索记录
    flushHistorySearch();
  }

  @Override public void onUpdateSearchKeySuccess(int searchType, String searchKey) {

  }

  @Override public void showHistorySearchList() {

  }

  @Override public void onSearchCopyClick(HotSearchBean item) {
    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    String keyword = StringUtils.isEmptyInit(item.getSearchName());
    clip.setText(keyword);
    ToastUtils.shortToast(this, "复制成功！");
  }

  @OnClick({ R.id.btn_clear_history, R.id.iv_back, R.id.tv_search_key, R.id.tv_search })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_clear_history:// 清空历史搜索
        clearSearchHistory();
        break;
      case R.id.iv_back:// 返回
        finish();
        break;
      case R.id.tv_search_key:// 选择搜索类型
        showSearchType();
        break;
      case R.id.tv_search:// 搜索
        doSearch();
        break;
      default:
        break;
    }
  }

  /**
   * 搜索
   */
  private void doSearch() {
    // A blank key does nothing at all: no presenter call, no history entry and no navigation.
    String searchKey = mEtHomeSearchTxt.getText().toString().trim();
    if (StringUtils.isEmpty(searchKey)) {
      return;
    }
    // The presenter's callback onUpdateSearchKeySuccess is empty here, so the screen moves on
    // without waiting for it.
    mPresenter.doSearchKey(mSearchType, searchKey);
    // New searches always store a single space as the id and false as the VIN flag; only entries
    // written through other paths can carry real ids.
    String searchIds = " ";
    boolean isVin = false;
    setHistoryList(searchKey, mSearchType, searchIds, isVin);
    showGoodsList(searchKey,mSearchType);
  }

  /**
   * 跳转商品列表界面
   */
  private void showGoodsList(String searchKey, int searchType) {
    GoodListFilterBean filterBean = new GoodListFilterBean();
    filterBean.setFilterName(searchKey);
    filterBean.setFilterType(BaseConstants.GOOD_FILTER_SEARCH_KEY);
    // The search type is not part of the filter bean; it travels beside it as a separate value.
    filterBean.setFilterId("");

    // 操作类型为1时将筛选条件返回给上一个界面
    if (mOperType == 1) {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putSerializable("filterBean", filterBean);
      bundle.putInt("searchType",searchType);
      intent.putExtras(bundle);
      setResult(RESULT_OK,intent);
    } else {
      IntentUtils.showGoodsList(SearchActivity.this, filterBean,searchType);
    }
    finish();
  }

  /**
   * 用户添加历史搜索词
   *
   * @param searchKey 关键字
   * @param searchType 搜索类型（1：关键字；2.OE码；3.工厂码）
   * @param searchIds 搜索id
   * @param isVin 是否为VIN查询
   */
  private void setHistoryList(String searchKey, int searchType, String searchIds, boolean isVin) {
    // Example: searching "brake" as a keyword builds the record "brake,1, ,false"; with stored
    // history "pad,2, ,false" the new string becomes "brake,1, ,false;pad,2, ,false".
    String searchHistory = mSp.getString("search_history", "");
    HotSearchBean hotSearchBean = new HotSearchBean();
    hotSearchBean.setSearchId(searchIds);
    hotSearchBean.setSearchName(searchKey);
    hotSearchBean.setSearchType(searchType);
    hotSearchBean.setVin(isVin);
    String newsearch =
        searchKey + "," + searchType + "," + searchIds + (isVin ? ",true" : ",false");
    // A stored string of length 0 or 1 is treated as no history, so the new record is written on
    // its own.
    if (searchHistory.length() > 1) {
      String[] split = searchHistory.split(";");
      // With 1 to 9 stored records nothing is dropped: a new record is prepended, and an existing
      // one is moved to the front.
      if (1 <= split.length && split.length <= 9) {// 1-9个历史记录
        String result = "";
        int count1 = 0;
        int currentDeleteNo = -1;
        for (int i = 0; i < split.length; i++) {
          // Records are compared as whole strings, so the same key with a different type, id or
          // VIN flag counts as a different entry.
          if (split[i].equals(newsearch)) {
            count1++;
            currentDeleteNo = i;
          }
        }
        // Not found, so the record is prepended both to the stored string and to the in-memory
        // list; the total is at most 10, so nothing is trimmed.
        if (count1 == 0) {
          newsearch = newsearch + ";" + searchHistory;
          SharedPreferences.Editor editor = mSp.edit();
          editor.putString("search_history", newsearch);
          editor.commit();
          mHistoryList.add(0, hotSearchBean);
        } else {
          // Example: for history "a;b;c" where the new record equals "b", currentDeleteNo is 1,
          // result becomes ";a;c", and the stored string is "b;a;c". If a record matched more than
          // once, only the last matching index would be skipped.
          for (int i = 0; i < split.length; i++) {
            if (i != currentDeleteNo) {
              result = result + ";" + split[i];
            }
          }
          newsearch = newsearch + result;
          SharedPreferences.Editor editor = mSp.edit();
          editor.putString("search_history", newsearch);
          editor.commit();
          // The list is rebuilt from the string because an entry changed position, not just count.
          mHistoryList.clear();
          mHistoryList.addAll(getListFromHistoryStr(newsearch));
        }
      } else {// 历史搜索记录 >= 10个
        String result = "";
        int count1 = 0;
        int currentDeleteNo = -1;
        for (int i = 0; i < split.length; i++) {
          if (split[i].equals(newsearch)) {
            count1++;
            currentDeleteNo = i;
          }
        }
        if (count1 == 0) {
          // Keeping only the first 9 old records plus the new one caps history at 10. Example:
          // with 10 stored, the oldest (index 9) is dropped.
          for (int i = 0; i < split.length; i++) {
            if (i < 9) {
              result = result + ";" + split[i];
            }
          }
        } else {
          // Moving a duplicate to the front leaves the count unchanged, so no trimming is needed.
          for (int i = 0; i < split.length; i++) {
            if (i != currentDeleteNo) {
              result = result + ";" + split[i];
            }
          }
        }
        newsearch = newsearch + result;
        SharedPreferences.Editor editor = mSp.edit();
        editor.putString("search_history", newsearch);
        editor.commit();
        mHistoryList.clear();
        mHistoryList.addAll(getListFromHistoryStr(newsearch));
      }
    } else {
      SharedPreferences.Editor editor = mSp.edit();
      editor.putString("search_history", newsearch);
      editor.commit();
      mHistoryList.add(0, hotSearchBean);
    }
    // Every path ends by refreshing the adapter, showing the history section and recomputing the
    // ListView's height for its new row count.
    mHistoryListAdapter.notifyDataSetChanged();
    if (!mLlShowHistoryList.isShown()) {
      mLlShowHistoryList.setVisibility(View.VISIBLE);
    }
    if (mTvSearchHistoryNull.isShown()) {
      mTvSearchHistoryNull.setVisibility(View.GONE);
    }
    setListViewHeight(mLvHistorySearch);
  }

  /**
   * 从历史搜索记录字符串中提取对象列表
   * @param str 历史搜索记录字符串
   * @return 历史搜索记录集合
   */
  private List<HotSearchBean> getListFromHistoryStr(String str) {
    List<HotSearchBean> list = new ArrayList<HotSearchBean>();
    // An empty string yields an empty list either way: splitting it would give one record with
    // fewer than four fields, which the loop skips.
    if (str == "") {
      return list;
    }
    String[] searchArr = str.split(";");
    for (int i = 0; i < searchArr.length; i++) {
      String[] s = searchArr[i].split(",");
      // Only records with exactly four ","-separated fields are kept; the second field must parse
      // as an int, or parseInt throws.
      if (s.length == 4) {
        HotSearchBean hotSearchBean = new HotSearchBean();
        hotSearchBean.setSearchName(s[0]);
        hotSearchBean.setSearchType(Integer.parseInt(s[1]));
        hotSearchBean.setSearchId(s[2]);
        if ("true".equals(s[3])) {
          hotSearchBean.setVin(true);
        } else {
          hotSearchBean.setVin(false);
        }
        list.add(hotSearchBean);
      }
    }
    return list;
  }

  /**
   * 选择搜索类型
   */
  private void showSearchType() {
    SelectSearchTypeDialog selectSearchTypeDialog = new SelectSearchTypeDialog(this);
    selectSearchTypeDialog.setCallBack(new DialogClickListener() {
      // type is the id of the tapped option view; any other id leaves mSearchType and the label
      // unchanged.
      @Override public void onClick(int type) {
        switch (type) {
          case R.id.tv_factory_type:// 工厂码
            mSearchType = 3;
            mTvSearchKey.setText("工厂码");
            break;
          case R.id.tv_oecode_type:// OE码
            mSearchType = 2;
            mTvSearchKey.setText("OE码");
            break;
          case R.id.tv_key_type:// 关键字
            mSearchType = 1;
            mTvSearchKey.setText("关键字");
            break;
        }
      }
    });
    selectSearchTypeDialog.show();
  }

  /**
   * 查询历史搜索词
   */
  private void flushHistorySearch() {
    // mSp is first created here, so later history writes reuse this preferences file.
    mSp = getSharedPreferences("search_history_config", MODE_PRIVATE);
    String searchHistory = mSp.getString("search_history", "");
    mHistoryList.addAll(getListFromHistoryStr(searchHistory));
    // With no stored records, the history section is hidden and the "no history" text is shown
    // instead.
    if (BaseUtils.isEmpty(mHistoryList)) {
      mLlShowHistoryList.setVisibility(View.GONE);
      mTvSearchHistoryNull.setVisibility(View.VISIBLE);
    } else {
      mLlShowHistoryList.setVisibility(View.VISIBLE);
      mTvSearchHistoryNull.setVisibility(View.GONE);
      mHistoryListAdapter.notifyDataSetChanged();
      setListViewHeight(mLvHistorySearch);
    }
  }

  /**
   * 清空历史搜索词
   */
  private void clearSearchHistory() {
    mSp = getSharedPreferences("search_history_config", MODE_PRIVATE);
    SharedPreferences.Editor editor = mSp.edit();
    // The history key is set to "" rather than removed; later reads treat "" as empty history.
    editor.putString("search_history", "");
    editor.commit();
    mHistoryList.clear();
    mHistoryListAdapter.notifyDataSetChanged();
    setListViewHeight(mLvHistorySearch);
    mLlShowHistoryList.setVisibility(View.GONE);
    mTvSearchHistoryNull.setVisibility(View.VISIBLE);
  }

  /**
   * 动态设置ListView的高度
   */
  private void setListViewHeight(ListView listView) {
    // The ListView's height is set explicitly: the measured heights of the first 10 rows at most,
    // plus one divider between each pair of rows. Example: 3 rows of 50px with 1px dividers give
    // 150 + 2 = 152.
    int totalHeight = 0;
    int num = 10;
    if (mHistoryListAdapter.getCount() < 10) {
      num = mHistoryListAdapter.getCount();
    }
    for (int i = 0; i < num; i++) {
      // Passing a null convertView makes the adapter build a fresh row; measure(0, 0) uses
      // UNSPECIFIED specs, so each row reports its natural height.
      View item = mHistoryListAdapter.getView(i, null, listView);
      item.measure(0, 0);
      totalHeight += item.getMeasuredHeight();
    }
    ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
    layoutParams.height =
        totalHeight + listView.getDividerHeight() * (mHistoryListAdapter.getCount() - 1);
    listView.setLayoutParams(layoutParams);
  }

}
