/*
 * Builds a full-width popup with a title supplied by the caller and a list of goods promotions,
 * shown at the bottom of the screen with a custom animation. The constructor inflates and sizes
 * the layout, wires the close button and attaches a GoodsSalesAdapter when there is data.
 * showPopupWindow then shows it. The context is cast to Activity to read the window height, so it
 * must be an Activity.
 */
package com.welnora.purchase.widiget.promotions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.good.PromotionsBean;
import com.welnora.purchase.ui.goods.adapter.GoodsSalesAdapter;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

/**
 * 类描述：订单促销弹窗
 */
public class OrderSalesPopupWindow extends PopupWindow {

    private TextView                tvGoodsSalesTitle;//促销类型
    private TextView tvGoodsSalesClose;//关闭弹窗
    private ListView                mGoodsSalesLv;
    private View                    contentView;
    private RelativeLayout          mRlOrderSalesLayout;

    /**
     * Assigned only when the data check below passes; otherwise it stays null.
     */
    private GoodsSalesAdapter mAdapter;

    private Context mContext;


    public OrderSalesPopupWindow(final Context context, String title,List<PromotionsBean> mSalesDataList) {
        this.mContext = context;
        contentView = View.inflate(context, R.layout.popview_goods_detail_order_sales, null);

        setContentView(contentView);

        //初始化控件
        tvGoodsSalesClose = contentView.findViewById(R.id.tv_goods_order_sales_finish);
        tvGoodsSalesTitle = contentView.findViewById(R.id.tv_goods_order_sales);
        tvGoodsSalesTitle.setText(title);
        mGoodsSalesLv = contentView.findViewById(R.id.lv_goods_sales);
        mRlOrderSalesLayout = contentView.findViewById(R.id.rl_order_sales);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.dialogWindowAnim);

        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setOutsideTouchable(true);
        // ADJUST_PAN makes the window pan rather than resize when the soft keyboard appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //设置popup的高度
        RelativeLayout.LayoutParams contentViewLayoutParams = (RelativeLayout.LayoutParams) mRlOrderSalesLayout.getLayoutParams();
        // Integer division comes first. A 1920-pixel-high window gives 1920 / 10 = 192, times 7 =
        // 1344 pixels for the panel. The width is left as set in the layout.
        contentViewLayoutParams.height = BaseUtils.getWindowHeight((Activity) mContext) / 10 * 7;
        mRlOrderSalesLayout.setLayoutParams(contentViewLayoutParams);

        //关闭弹窗
        tvGoodsSalesClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //若有数据则放数据
        if(!StringUtils.isEmpty(mSalesDataList)){
            mAdapter = new GoodsSalesAdapter(mContext,mSalesDataList);
            mGoodsSalesLv.setAdapter(mAdapter);
        }


    }

    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // The guard avoids a second show while the popup is visible. The popup is placed at
            // the bottom, centered horizontally, and the anchor view only supplies the window.
            this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
