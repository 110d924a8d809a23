/*
 * Renders each promotion as a card: a recycled root row whose inner LinearLayout gets one freshly
 * inflated promotion view per bind. That view holds the title, the rule, an optional date range
 * and one row per gift with name, market price and image. Only the root row and its two holder
 * views are reused; the promotion view and every gift row are inflated anew on each getView call.
 */
package com.welnora.purchase.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.good.PromotionGiftsBean;
import com.welnora.purchase.model.good.PromotionsBean;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.image.EqualSidesImageView;

import java.util.List;

public class GoodsSalesAdapter extends BaseAdapter {

    private List<PromotionsBean> mDatas;
    private Context mContext;
    private LayoutInflater inflater;

    public GoodsSalesAdapter(Context context, List<PromotionsBean> datas) {
        this.mDatas = datas;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are not called on it.
        if (mDatas == null) {
            return 0;
        }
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_goods_sales_listview_root, null, false);
            viewHolder.tvStoreName = convertView.findViewById(R.id.tv_goods_store_name);
            viewHolder.itemListLayout = convertView.findViewById(R.id.goods_sales_list_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The recycled root still holds the promotion view from its previous bind, so it is
        // emptied before adding the new one; without this, views would stack up.
        viewHolder.itemListLayout.removeAllViews();

        View childView = inflater.inflate(R.layout.item_goods_sales_listview, null);
        TextView tvTitle = childView.findViewById(R.id.tv_goods_sales_title);
        TextView tvRule = childView.findViewById(R.id.tv_goods_sales_rule);
        TextView tvTime = childView.findViewById(R.id.tv_goods_sales_time);
        LinearLayout giftsListLayout = childView.findViewById(R.id.goods_sales_gifts_list_layout);

        PromotionsBean bean = mDatas.get(position);
        tvTitle.setText(bean.getTitle());
        tvRule.setText(bean.getRule());
        String beginDate = bean.getBegindate();
        String endDate = bean.getEnddate();
        // The time line appears only when both dates are present, e.g. "A" and "B" give "活动时间：A -
        // B"; if either is empty the line is removed from layout.
        if (!StringUtils.isEmpty(beginDate) && !StringUtils.isEmpty(endDate)) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("活动时间：" + beginDate + " - " + endDate);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        List<PromotionGiftsBean> pGifts = bean.getPromotionGifts();
        // The gift block is filled only when the promotion has at least one gift.
        if (!StringUtils.isEmpty(pGifts)) {
            giftsListLayout.removeAllViews();
            int size = pGifts.size();
            for (int i = 0; i < size; i++) {
                PromotionGiftsBean giftsBean = pGifts.get(i);
                View giftsView = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_gifts_goods_pop, null);
                TextView tvName = giftsView.findViewById(R.id.tv_gift_goods_name_pop);
                TextView tvPrice = giftsView.findViewById(R.id.tv_gift_goods_price_pop);
                EqualSidesImageView ivGoods = giftsView.findViewById(R.id.iv_gift_goods_images_pop);
                // A null gift still adds a gift row, left with the layout's default contents.
                if (giftsBean != null) {
                    tvName.setText(StringUtils.isEmptyInit(giftsBean.getGiftTitle()));
                    String giftPrice = giftsBean.getGiftPrice();
                    // An empty or "0" price is shown as "0.00"; any other value is shown
                    // unchanged, e.g. "12.5" stays "12.5".
                    if (StringUtils.isEmpty(giftPrice) || "0".equals(giftPrice)) {
                        giftPrice = "0.00";
                    }
                    tvPrice.setText("市场价：¥" + giftPrice);
                    String fileName = giftsBean.getGiftFileName();
                    // The image load is skipped when there is no file name, leaving the layout's
                    // default image.
                    if (!StringUtils.isEmpty(fileName)) {
                        ImageUtils.showImage(ivGoods, fileName);
                    }
                }
                giftsListLayout.addView(giftsView);
            }
        }
        viewHolder.itemListLayout.addView(childView);

        return convertView;
    }

    static class ViewHolder {
        private TextView tvStoreName;
        private LinearLayout itemListLayout;
    }
}
