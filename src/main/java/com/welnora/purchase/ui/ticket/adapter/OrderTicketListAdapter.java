/*
 * Backs a ListView of invoice-title rows from a shared list of TicketListBean, each row showing a
 * check icon, company name, tax code and registered address. getView inflates a row once, caches
 * its views in a ViewHolder stored as the row's tag, and rebinds that holder when the row is
 * reused. Taps on a row go by position to the listener given to setOnTicketItemClickListener. The
 * adapter itself does not change the check state; it reads it from each bean on every bind.
 */
package com.welnora.purchase.ui.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.ticket.TicketListBean;

import java.util.List;

public class OrderTicketListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held by reference rather than copied, so a caller that changes this list must call
     * notifyDataSetChanged for the rows to follow.
     */
    private List<TicketListBean> mDataList;
    /**
     * Null until set, and clicks are dropped while it is null.
     */
    private OnTicketItemClickListener mOnTicketItemClickListener;


    public OrderTicketListAdapter(Context mContext, List<TicketListBean> mDataList) {
        mInflater = LayoutInflater.from(mContext);
        this.mDataList = mDataList;
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_ticket_listview, viewGroup, false);
            holder.checkIcon = convertView.findViewById(R.id.iv_check_ticket);
            holder.itemLayout = convertView.findViewById(R.id.ll_ticket_item);
            holder.companyName = convertView.findViewById(R.id.tv_company_name);
            holder.taxCode = convertView.findViewById(R.id.tv_tax_code);
            holder.registerAddress = convertView.findViewById(R.id.tv_register_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TicketListBean ticketListBean = mDataList.get(position);
        // The selected state drives the icon, so a reused row shows this bean's check state and
        // not the previous row's.
        holder.checkIcon.setSelected(ticketListBean.isCheck());
        holder.companyName.setText(ticketListBean.getCompanyName());
        holder.taxCode.setText(ticketListBean.getTaxCode());
        holder.registerAddress.setText(ticketListBean.getRegisterAddress());
        // The position is stored on the layout and read back at click time because a recycled row
        // is rebound to other positions; a row first bound at 0 and later reused at 7 reports 7.
        holder.itemLayout.setTag(position);
        // A new listener replaces the previous one on each bind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currPos = (int) v.getTag();
                if (mOnTicketItemClickListener != null && currPos > -1) {
                    mOnTicketItemClickListener.onTicketItemClick(currPos);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView checkIcon;
        LinearLayout itemLayout;
        TextView companyName;
        TextView taxCode;
        TextView registerAddress;
    }


    public void setOnTicketItemClickListener(OnTicketItemClickListener onTicketItemClickListener) {
        this.mOnTicketItemClickListener = onTicketItemClickListener;
    }

    public interface OnTicketItemClickListener {
        public void onTicketItemClick(int position);
    }
}
