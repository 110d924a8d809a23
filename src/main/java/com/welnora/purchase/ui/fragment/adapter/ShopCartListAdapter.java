/*
 * Shows one card per supplier, each with its own goods rows built by hand inside a LinearLayout
 * rather than by a nested adapter. Each row's controls carry two view tags, the supplier's adapter
 * position and the goods index within that supplier. On tap, a control reads its tags and forwards
 * the pair to a ShopCartItemListener. For example, supplier 2 with three goods gives tags (2,0),
 * (2,1) and (2,2), and tapping add on the second row calls onAddGoods(2,1). The supplier-level
 * check icon is routed through the base adapter's child-click callback instead.
 */
package com.welnora.purchase.ui.fragment.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.shopcart.CartGoodListBean;
import com.welnora.purchase.model.shopcart.CartListBean;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import java.util.List;

public class ShopCartListAdapter extends BaseQuickAdapter<CartListBean, RBaseViewHolder> {
    /**
     * Optional. While it is null, taps on goods rows do nothing.
     */
    private ShopCartItemListener mShopCartItemListener;

    public ShopCartListAdapter(int layoutResId, @Nullable List<CartListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(RBaseViewHolder holder, final CartListBean model) {

        holder.setText(R.id.tv_car_company_name, model.getCompanyName());
        // Goods rows are plain views added to this layout, so they are rebuilt on every bind.
        LinearLayout mLlGoodsList=(LinearLayout) holder.getView(R.id.ll_car_goods_list);
        List<CartGoodListBean> goods=model.getGoods();
        // Holders are recycled, so without clearing, rows from the previous supplier bound to this
        // holder would stay above the new ones.
        mLlGoodsList.removeAllViews();
        // Captured once per bind and written into every row's tags. A listener therefore reports
        // the position as of the last bind.
        final int parentPosition = holder.getAdapterPosition();
        Log.i("shopcart", "parentPosition= " + parentPosition);
        // The supplier check icon reflects the model's isAllCheck flag only. It is not computed
        // from the goods' own flags here.
        holder.setImageResource(R.id.iv_check_supplier_goods,model.isAllCheck()? R.drawable.ic_circle_select_pressed:R.drawable.ic_circle_select_normal);

        // A null or empty goods list leaves the container empty but still binds the supplier
        // header.
        if(!ListUtils.isEmpty(goods)){
            for (int i = 0; i < goods.size(); i++) {
                CartGoodListBean good=   goods.get(i);
                // Inflating with a null parent ignores the root layout params of item_shop_cart,
                // so the LinearLayout applies its default params.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart, null);
                final ImageView mIvIcon = itemView.findViewById(R.id.iv_icon);
                final TextView mTvGoodsName = itemView.findViewById(R.id.tv_goods_name);
                final TextView mTvMarketPrice = itemView.findViewById(R.id.tv_goods_price);
                final EditText mEtProdectNum = itemView.findViewById(R.id.et_car_prodect_num);
                final ImageView mIvCheckGoods = itemView.findViewById(R.id.iv_check_goods);
                final ImageView mIvCarProdectSub = itemView.findViewById(R.id.iv_car_prodect_sub);
                final ImageView mIvCarProdectAdd = itemView.findViewById(R.id.iv_car_prodect_add);
                final ImageView mIvCartItemDelete = itemView.findViewById(R.id.iv_cart_item_delete);
                ImageUtils.showImage(mIvIcon,StringUtils.isEmptyInit(good.getGoodsImage()));
                mTvGoodsName.setText(StringUtils.isEmptyInit(good.getGoodsName()));
                mTvMarketPrice.setText("￥"+ StringUtils.isEmptyInitZero(good.getPrice()));
                mEtProdectNum.setText(good.getQuantity()+"");
                // Only an isCheck value of 1 counts as checked, and any other value shows the
                // unchecked state. The selected flag and the drawable are both set to keep them in
                // step.
                mIvCheckGoods.setSelected( good.getIsCheck() == 1);
                if(good.getIsCheck() == 1) {
                    mIvCheckGoods.setImageResource(R.drawable.ic_circle_select_pressed);
                } else {
                    mIvCheckGoods.setImageResource(R.drawable.ic_circle_select_normal);
                }
                // Tags are keyed by resource ids so the two positions can sit side by side on one
                // view without colliding.
                mIvCheckGoods.setTag(R.id.tag_car_parent_postion,parentPosition);
                mIvCheckGoods.setTag(R.id.tag_car_current_postion, i);
                mIvCarProdectSub.setTag(R.id.tag_car_parent_postion,parentPosition);
                mIvCarProdectSub.setTag(R.id.tag_car_current_postion, i);


                mIvCarProdectAdd.setTag(R.id.tag_car_parent_postion,parentPosition);
                mIvCarProdectAdd.setTag(R.id.tag_car_current_postion, i);

                mIvCartItemDelete.setTag(R.id.tag_car_parent_postion,parentPosition);
                mIvCartItemDelete.setTag(R.id.tag_car_current_postion, i);

                mEtProdectNum.setTag(R.id.tag_car_parent_postion, parentPosition);
                mEtProdectNum.setTag(R.id.tag_car_current_postion, i);
                mIvCheckGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at tap time, so a listener set after binding
                        // still receives clicks on rows already built.
                        if (mShopCartItemListener != null) {
                            // The position comes from the tapped view's tag rather than the loop
                            // variable, and the cast unboxes the stored Integer.
                            int parentPosition = (int) v.getTag(R.id.tag_car_parent_postion);
                            int childPosition = (int) v.getTag(R.id.tag_car_current_postion);
                            mShopCartItemListener.onCheckGoods(parentPosition, childPosition);
                        }
                    }
                });
               mIvCarProdectSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShopCartItemListener != null) {
                            int parentPosition = (int) v.getTag(R.id.tag_car_parent_postion);
                            int childPosition = (int) v.getTag(R.id.tag_car_current_postion);
                            mShopCartItemListener.onSubGoods(parentPosition, childPosition);
                        }
                    }
                });
                mIvCarProdectAdd.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if (mShopCartItemListener != null) {
                             int parentPosition = (int) v.getTag(R.id.tag_car_parent_postion);
                             int childPosition = (int) v.getTag(R.id.tag_car_current_postion);
                             mShopCartItemListener.onAddGoods(parentPosition, childPosition);
                         }
                     }
                 });
                mIvCartItemDelete.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if (mShopCartItemListener != null) {
                             int parentPosition = (int) v.getTag(R.id.tag_car_parent_postion);
                             int childPosition = (int) v.getTag(R.id.tag_car_current_postion);
                             mShopCartItemListener.onDeleteGoods(parentPosition, childPosition);
                         }
                     }
                 });
                // Quantity editing is triggered by a click on the field, not by text changes.
                // Typed input is never read back here.
                mEtProdectNum.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if (mShopCartItemListener != null) {
                             int parentPosition = (int) v.getTag(R.id.tag_car_parent_postion);
                             int childPosition = (int) v.getTag(R.id.tag_car_current_postion);
                             mShopCartItemListener.onEditNum(parentPosition, childPosition);
                         }
                     }
                 });
                // Rows are appended in goods-list order, so a child's view index matches its
                // childPosition.
                mLlGoodsList.addView(itemView);
            }

        }

        // Taps on the supplier check icon go to the adapter's item-child-click listener with this
        // holder's position, not to ShopCartItemListener.
        holder.addOnClickListener(R.id.iv_check_supplier_goods);
    }
    /**
     * Each callback receives the supplier's adapter position and the goods index inside that
     * supplier's goods list, both read from the tapped control's tags.
     */
    public interface ShopCartItemListener {
        void onCheckGoods(int parentPosition, int childPosition);

        void onSubGoods(int parentPosition, int childPosition);

        void onAddGoods(int parentPosition, int childPosition);

        void onEditNum(int parentPosition, int childPosition);

        void onDeleteGoods(int parentPosition, int childPosition);

    }
    /**
     * Can be replaced or set to null at any time, since each tap reads the current value.
     */
    public void setShopCartItemListener(ShopCartItemListener mShopCartItemListener) {
        this.mShopCartItemListener = mShopCartItemListener;
    }
}
