/*
 * Backs a ListView of warranty handling records, one row per WarrantyAgentsBean, showing handling
 * status, request time, handling time and an optional grid of images. Rows use the ViewHolder
 * pattern: views are looked up once when a row is inflated, stored as its tag, and rebound on
 * reuse. Each bind builds a fresh WarrantyImageAdapter from that row's image paths and attaches it
 * to the row's grid.
 */
package com.welnora.purchase.ui.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.ui.warranty.adapter.WarrantyImageAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.widiget.custom.NoScrollGridView;

import java.util.List;

public class WarrantyDetailRequestAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Kept only to build the per-row image adapter.
     */
    private Context mContext;
    /**
     * Held by reference, and it drives getCount and getItem, so changes to it need
     * notifyDataSetChanged.
     */
    private List<WarrantyDetailRsp.DataBean.WarrantyAgentsBean> mDataList;


    public WarrantyDetailRequestAdapter(Context mContext, List<WarrantyDetailRsp.DataBean.WarrantyAgentsBean> mDataList) {
        mInflater = LayoutInflater.from(mContext);
        this.mDataList = mDataList;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return mDataList.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against the parent without attaching, so the row's layout params come from
            // the list.
            convertView = mInflater.inflate(R.layout.item_warranty_detail_request, viewGroup, false);
            holder.companyName = convertView.findViewById(R.id.tv_company_name);
            holder.warrantyNum = convertView.findViewById(R.id.tv_warranty_num);
            holder.warrantyStatus = convertView.findViewById(R.id.tv_warranty_status);
            holder.refundAt = convertView.findViewById(R.id.tv_refund_at);
            holder.dealAt = convertView.findViewById(R.id.tv_deal_at);
            holder.imageGrid = convertView.findViewById(R.id.gv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WarrantyDetailRsp.DataBean.WarrantyAgentsBean warrantyAgentBean = mDataList.get(position);
        holder.warrantyStatus.setText(warrantyAgentBean.getHandled());
        holder.refundAt.setText(warrantyAgentBean.getCreated_at());
        holder.dealAt.setText(warrantyAgentBean.getHandled_at());

        // When the record has images, a new adapter is attached. When it has none, the grid is
        // hidden so that a reused row does not keep a previous record's images.
        List<String> imagePaths = warrantyAgentBean.getImgs();
        if (!ListUtils.isEmpty(imagePaths)) {
            holder.imageGrid.setVisibility(View.VISIBLE);
            WarrantyImageAdapter imageAdapter = new WarrantyImageAdapter(mContext, imagePaths);
            holder.imageGrid.setAdapter(imageAdapter);
        } else {
            holder.imageGrid.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView companyName;
        TextView warrantyNum;
        TextView warrantyStatus;
        TextView refundAt;
        TextView dealAt;
        NoScrollGridView imageGrid;
    }
}
