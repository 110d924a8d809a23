/*
 * Adapts a list of HotSearchBean items for a ListView, showing each item's search name in an
 * item_history_search row. When the row's copy view is tapped, that item goes to an optional
 * OnSearchCopyListener. Rows are reused: a new row is inflated only when no recycled view is
 * given, and its child views are cached in a ViewHolder stored as the row's tag. The list is kept
 * by reference, not copied.
 */
package com.welnora.purchase.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.search.HotSearchBean;

import java.util.List;

public class SearchHistoryListAdapter  extends BaseAdapter {
	public static interface OnSearchCopyListener {
		public void onSearchCopyClick(HotSearchBean bean);
	}
	 
	private Context context;
	private List<HotSearchBean> lists;
    private OnSearchCopyListener mOnSearchCopyListener;

	public SearchHistoryListAdapter(Context context, List<HotSearchBean> lists) {
		this.context = context;
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_history_search, null);
			holder.tv = convertView.findViewById(R.id.tv_history);
			holder.tvCopy = convertView.findViewById(R.id.tv_key_copy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 赋值
		holder.tv.setText(lists.get(position).getSearchName());
		
		HotSearchBean bean = lists.get(position);
		// The bean is tagged again on every bind, so a recycled row reports its current item, not
		// the one it was first built for.
		holder.tvCopy.setTag(bean);
		holder.tvCopy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HotSearchBean bean = (HotSearchBean)v.getTag();
				// With no listener set, taps on the copy view are ignored.
				if (bean != null && mOnSearchCopyListener != null) {
					mOnSearchCopyListener.onSearchCopyClick(bean);
				}
			}
		});
		
		return convertView;
	}

 
	
	static class ViewHolder{
		private TextView tv;
		private TextView tvCopy;
	}

	/**
	 * The listener field is read at click time, so setting it after rows exist still takes effect.
	 */
	public void setOnSearchCopyListener(OnSearchCopyListener mOnSearchCopyListener) {
		this.mOnSearchCopyListener = mOnSearchCopyListener;
	}
}
