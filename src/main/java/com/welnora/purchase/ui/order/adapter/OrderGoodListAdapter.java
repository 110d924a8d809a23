/*
 * Fills a plain adapter-backed list with cart goods, showing each item's image, name, quantity and
 * price. Promotion goods show a struck-through original price next to the promotion price. Child
 * views are found once per inflated row and cached in a ViewHolder stored as the row's tag, so
 * reused rows skip the lookups.
 */
package com.welnora.purchase.ui.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import java.util.List;

public class OrderGoodListAdapter extends BaseAdapter {
    private List<AccountCartRsp.DataBean.CartGoodsBean.CartsBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public OrderGoodListAdapter(Context context, List<AccountCartRsp.DataBean.CartGoodsBean.CartsBean> dataList) {
        mContext = context;
        mDataList = dataList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Inflated against the parent without attaching to it, so the row receives the
            // parent's layout params.
            convertView = mInflater.inflate(R.layout.item_confirm_order_goods, parent, false);
            viewHolder.imageView = convertView.findViewById(R.id.iv_goods_image);
            viewHolder.nameView = convertView.findViewById(R.id.tv_good_name);
            viewHolder.priceView = convertView.findViewById(R.id.tv_good_price);
            viewHolder.salePriceView = convertView.findViewById(R.id.tv_goods_price_sale);
            viewHolder.quantityView = convertView.findViewById(R.id.tv_good_quantity);
            viewHolder.saleTitleView = convertView.findViewById(R.id.tv_sale_title);
            convertView.setTag(viewHolder);
        } else {
            // A reused row still carries the previous item's visibility and text. That is why both
            // branches below set the visibility of the sale views they touch, and why image, name
            // and quantity are always set.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AccountCartRsp.DataBean.CartGoodsBean.CartsBean bean = mDataList.get(position);
        // isActivity 1 marks a promotion item. Its title shows the promotion type, the main price
        // shows the promotion price, and the original price appears struck through.
        if (bean.getIsActivity() == 1) {//营销的商品
            viewHolder.saleTitleView.setVisibility(View.VISIBLE);
            viewHolder.saleTitleView.setText(bean.getPromotionType());
            String mPrice = StringUtils.isEmptyInitZero(bean.getPrice());
            String mPKamount = StringUtils.isEmptyInitZero(bean.getPromotionPrice());
            viewHolder.salePriceView.setVisibility(View.VISIBLE);
            viewHolder.salePriceView.setText("¥" + mPrice);
            // setFlags replaces the paint's flags with strike-through alone rather than adding
            // strike-through to the existing flags.
            viewHolder.salePriceView.getPaint()
                    .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.priceView.setText("¥" + mPKamount);
            // This compares the formatted texts. If price and promotion price are both "20.00",
            // the struck price is hidden and only "¥20.00" shows.
            if (mPrice.equals(mPKamount)) {
                viewHolder.salePriceView.setVisibility(View.GONE);
            } else {
                viewHolder.salePriceView.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.saleTitleView.setVisibility(View.GONE);
            viewHolder.salePriceView.setVisibility(View.GONE);
            viewHolder.priceView.setText("¥" + StringUtils.isEmptyInitZero(bean.getPrice()));
        }

        ImageUtils.showImage(viewHolder.imageView, bean.getGoodsIamge());
        viewHolder.nameView.setText(StringUtils.isEmptyInit(bean.getGoodsName()));
        viewHolder.quantityView.setText("X" + StringUtils.isEmptyInitZero(bean.getQuantity()));
        return convertView;
    }

    /**
     * Caches one row's child views so getView finds them once per inflated row.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView priceView;
        TextView salePriceView;
        TextView quantityView;
        TextView saleTitleView;
    }

}
