/*
 * Adapts a list of home-page hot-goods beans into rows of a ListView-style widget, one bean per
 * row, taking row count, items and ids straight from the list it was given. getView inflates a row
 * layout only when no recycled view is offered, and it caches that row's child views in a
 * ViewHolder stored as the view's tag. Every call then refills the cached views with the title,
 * price, supplier and image of the bean at that position. The list is held by reference, so
 * changes to it show up on the next redraw.
 */
package com.welnora.purchase.ui.fragment.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.home.HomeHotGoodBean;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.UIUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import java.util.List;

public class HomeHotGoodsAdapter extends BaseAdapter {

    /**
     * Shared with the caller: the adapter does not copy it, so positions index straight into the
     * caller's list.
     */
    private List<HomeHotGoodBean> mDatas;
    private LayoutInflater mInflater;

    public HomeHotGoodsAdapter(Context mContext, List<HomeHotGoodBean> mDatas) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        UIUtils.getScreenWidth(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its index, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only once per inflated row; recycled rows reuse the holder
        // from their tag and skip the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_home_goods, null);
            holder.imageView = convertView.findViewById(R.id.goods_img);
            holder.recommendIconView = convertView.findViewById(R.id.iv_recommed_icon);
            holder.titleView = convertView.findViewById(R.id.goods_name);
            holder.priceView = convertView.findViewById(R.id.goods_price);
            holder.supplierView = convertView.findViewById(R.id.supplier_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeHotGoodBean bean = mDatas.get(position);
        String title = bean.getTitle();
        // Replaces each CRLF pair with a space, so "A\r\nB" becomes "A B"; a lone "\n" is left as
        // is.
        if(!StringUtils.isEmpty(title)) {
            title = title.replace("\r\n"," ");
        }
        holder.titleView.setText(title);
        // Prefixes the price with the label "价格：¥" ("Price: ¥"), built by string concatenation.
        holder.priceView.setText("价格：¥" + bean.getGoodsPrice());
        holder.supplierView.setText(StringUtils.isEmptyInit(bean.getSupplierName()));
        ImageUtils.showImage(holder.imageView, bean.getFileName());
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches one row's child views.
     */
    static class ViewHolder {
        ImageView imageView;
        ImageView recommendIconView;
        TextView titleView;
        TextView priceView;
        TextView supplierView;
    }
}
