/*
 * Lists second-level categories, and each row shows a title, a nested grid of its third-level
 * categories and a show-all link. On every bind, getView builds a fresh CateChildItemAdapter over
 * the row's children and sets it on the row's GridViewForScrollView, so a recycled row always
 * shows the grid of its current item. The show-all link uses the same tag-and-listener pattern as
 * the grid cells and opens the goods list filtered by the second-level category itself.
 */
package com.welnora.purchase.ui.fragment.adapter.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.category.CateThreeListBean;
import com.welnora.purchase.model.category.CategoryListBean;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.utils.IntentUtils;
import com.welnora.purchase.widiget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:商品二级分类ListView适配器
 */
public class CateChildListAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports 0 and no rows are built.
     */
    private List<CategoryListBean> mDataList;
    private Context context;

    public CateChildListAdapter(Context context, List<CategoryListBean> dataList) {
        this.context = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        if (mDataList != null) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CategoryListBean itemBean = mDataList.get(position);
        ViewHold holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_category_child, null);
            holder = new ViewHold();
            holder.gridView = convertView.findViewById(R.id.gridView);
            holder.tvTitle = convertView.findViewById(R.id.tv_child_title);
            holder.llShowAll = convertView.findViewById(R.id.ll_show_cate_all);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        List<CateThreeListBean> dataList = itemBean.getList();
        // A null child list is replaced with an empty one, so the nested grid shows no cells
        // rather than receiving null.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // A new adapter on each bind replaces the grid contents a recycled row still holds from
        // its previous item.
        CateChildItemAdapter adapter = new CateChildItemAdapter(context, dataList);
        holder.gridView.setAdapter(adapter);
        holder.tvTitle.setText(itemBean.getTitle());

        // Id and name are stored on the link itself so the listener reads the values of the row as
        // it was last bound.
        holder.llShowAll.setTag(R.id.tag_category_id, Integer.valueOf(itemBean.getId()));
        holder.llShowAll.setTag(R.id.tag_category_name, itemBean.getTitle());
        holder.llShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults remain if a tag cannot be read, so a bad tag logs a stack trace and
                // opens the list with id 0 or an empty name.
                int categoryId = 0;
                String categoryName = "";
                try {
                    categoryId = (int) v.getTag(R.id.tag_category_id);
                     categoryName = (String) v.getTag(R.id.tag_category_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                GoodListFilterBean bean = new GoodListFilterBean();
                // The id is sent as text, so category 8 becomes the filter id "8", typed as a
                // category filter.
                bean.setFilterId("" + categoryId);
                bean.setFilterType(BaseConstants.GOOD_FILTER_CATE);
                bean.setFilterName(categoryName);

                IntentUtils.showGoodsList(context, bean);
            }
        });

        return convertView;
    }

    private static class ViewHold {
        private TextView tvTitle;
        private GridViewForScrollView gridView;
        private LinearLayout llShowAll;
    }

}
