/*
 * BaseAdapter for the goods' specification entries that reuses each cell's single TextView, stored
 * directly as the view tag instead of a holder object.
 */
package com.welnora.purchase.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.good.GoodsDetailRsp;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

/**
 * Grid of the goods' specification entries, each shown as "名称：值".
 */
public class GoodsStandardsListAdapter extends BaseAdapter {

    private List<GoodsDetailRsp.DataBean.GoodsStandardsBean> mDatas;
    private LayoutInflater mInflater;

    public GoodsStandardsListAdapter(Context context, List<GoodsDetailRsp.DataBean.GoodsStandardsBean> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // mDatas must not be null, since the count reads its size.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvStandard;
        if (convertView == null) {
            // Inflated against parent without attaching, so the item root's layout params apply
            // while the grid still does the attaching.
            convertView = mInflater.inflate(R.layout.item_goods_standards, parent, false);
            tvStandard = convertView.findViewById(R.id.tv_standard);
            // With only one view to cache, the TextView itself serves as the tag.
            convertView.setTag(tvStandard);
        } else {
            tvStandard = (TextView) convertView.getTag();
        }
        GoodsDetailRsp.DataBean.GoodsStandardsBean bean = mDatas.get(position);
        // Title and value each pass through StringUtils.isEmptyInit and are joined by a full-width
        // colon, with no space on either side.
        tvStandard.setText(StringUtils.isEmptyInit(bean.getTitle()) + "：" + StringUtils.isEmptyInit(bean.getValue()));
        return convertView;
    }
}
