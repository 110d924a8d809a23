/*
 * Feeds a list of promotions to an AdapterView, one row per OrderPromotionBean, with the promotion
 * type as title and the promotion title as rule text. Rows follow the view-holder pattern. A new
 * row is inflated only when no recycled view is offered, and its looked-up views are kept in the
 * view's tag for later bindings.
 */
package com.welnora.purchase.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.order.OrderPromotionBean;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class OrderPromotionsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<OrderPromotionBean> mDatas;

    public OrderPromotionsAdapter(Context context, List<OrderPromotionBean> mDatas) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the position rather than the promotion when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderPromotionsAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new OrderPromotionsAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_goods_sales_list, null);

            viewHolder.title = convertView.findViewById(R.id.tv_sale_title);
            viewHolder.rule = convertView.findViewById(R.id.tv_sale_rule);
            viewHolder.promotionGifts = convertView.findViewById(R.id.ll_goods_promotion_gifts);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderPromotionsAdapter.ViewHolder) convertView.getTag();
        }

        OrderPromotionBean item = mDatas.get(position);

        viewHolder.title.setText(StringUtils.isEmptyInit(item.getPromotionType()));

        // Color and visibility of the rule text are set on every binding, so a recycled row looks
        // the same whatever it showed before.
        viewHolder.rule.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        viewHolder.rule.setTextColor(mContext.getResources().getColor(R.color.gray_61));

        viewHolder.rule.setText(StringUtils.isEmptyInit(item.getPromotionTitle()));

        viewHolder.rule.setVisibility(View.VISIBLE);

        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView rule;
        LinearLayout promotionGifts;
    }
}
