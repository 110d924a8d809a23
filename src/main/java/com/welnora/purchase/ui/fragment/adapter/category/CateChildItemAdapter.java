/*
 * Fills a grid with third-level categories, each cell showing a title and an icon loaded through
 * ImageUtils. Tapping a cell opens the goods list filtered by that category. At bind time the
 * cell's id and name are stored as view tags, and the click listener reads them back from the
 * clicked view to build a GoodListFilterBean as a category filter.
 */
package com.welnora.purchase.ui.fragment.adapter.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.category.CateThreeListBean;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.utils.IntentUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import java.util.List;

/**
 * Desc:商品三级分类Gridview适配器
 */
public class CateChildItemAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports 0 and the grid asks for no cells.
     */
    private List<CateThreeListBean> mDataList;
    private Context context;

    public CateChildItemAdapter(Context context, List<CateThreeListBean> dataList) {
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

    /**
     * Index lookups assume a non-null list and a position below getCount.
     */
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
        final CateThreeListBean itemBean = mDataList.get(position);

        ViewHold holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_category_child_gridview, null);
            holder = new ViewHold();
            holder.tv_name = convertView.findViewById(R.id.tv_cate_name);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.ll_cate_item = convertView.findViewById(R.id.ll_cate_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        holder.tv_name.setText(itemBean.getTitle());
        ImageUtils.showImage(holder.iv_icon, itemBean.getIcon());
        // Tags are rewritten on every bind, so a recycled cell carries the current item's id and
        // name instead of those of the item it showed before.
        holder.ll_cate_item.setTag(R.id.tag_category_id, Integer.valueOf(itemBean.getId()));
        holder.ll_cate_item.setTag(R.id.tag_category_name, itemBean.getTitle());
        // A new listener is set on each bind, replacing the one left on a recycled cell.
        holder.ll_cate_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a tag is missing or has the wrong type, the exception is logged and whatever
                // defaults remain are sent, such as id 0 or an empty name, instead of the tap
                // failing.
                int categoryId = 0;
                String categoryName = "";
                try {
                    categoryId = (int) v.getTag(R.id.tag_category_id);
                    categoryName = (String) v.getTag(R.id.tag_category_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                GoodListFilterBean bean = new GoodListFilterBean();
                // The id travels as text; for example, a category id of 57 becomes the filter id
                // "57".
                bean.setFilterId("" + categoryId);
                bean.setFilterType(BaseConstants.GOOD_FILTER_CATE);
                bean.setFilterName(categoryName);

                IntentUtils.showGoodsList(context, bean);
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
        private LinearLayout ll_cate_item;
    }

}
