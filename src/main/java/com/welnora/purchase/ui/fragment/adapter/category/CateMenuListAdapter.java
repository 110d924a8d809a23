/*
 * Renders a list of category names with one highlighted row. selectItem holds the highlighted
 * position and starts at 0, so the first entry is highlighted until it is changed. getView paints
 * that row white with its marker shown and darker text. It paints every other row in the app
 * background colour with the marker hidden and lighter text.
 */
package com.welnora.purchase.ui.fragment.adapter.category;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.purchase.R;

import java.util.List;

public class CateMenuListAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    /**
     * Position of the highlighted row; a value outside 0 to size - 1, such as -1, leaves every row
     * unhighlighted.
     */
    private int selectItem = 0;

    public CateMenuListAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectItem() {
        return selectItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_category, null);
            holder.tv_name = convertView.findViewById(R.id.tv_menu_name);
            holder.iv_menu_select = convertView.findViewById(R.id.iv_menu_select);
            holder.ll_menu_cate = convertView.findViewById(R.id.ll_menu_cate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background, marker and text colour, because a recycled row may
        // still carry the other state.
        if (position == selectItem) {
            holder.ll_menu_cate.setBackgroundColor(Color.WHITE);
            holder.iv_menu_select.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black_18));
        } else {
            holder.iv_menu_select.setVisibility(View.INVISIBLE);
            holder.ll_menu_cate.setBackgroundColor(context.getResources().getColor(R.color.app_backgroud));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black_33));
        }
        holder.tv_name.setText(list.get(position));
        return convertView;
    }

    /**
     * Only stores the position; the caller must refresh the list, for example with
     * notifyDataSetChanged, before the highlight moves to the new row.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    static class ViewHolder {
        private TextView tv_name;
        private ImageView iv_menu_select;
        private LinearLayout ll_menu_cate;

    }
}
