/*
 * Builds a full-screen popup that lists order promotions in a sized panel over a translucent
 * backdrop. The constructor inflates the layout, sizes the panel from the window dimensions, fills
 * the list when there is data and wires the close button. showPopupWindow then displays the popup
 * centered. The context is cast to Activity for sizing and again on dismiss, so it must be an
 * Activity.
 */
package com.welnora.purchase.widiget.promotions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.order.OrderPromotionBean;
import com.welnora.purchase.ui.order.adapter.OrderPromotionsAdapter;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.ListUtils;

import java.util.List;

/**
 * 类描述：订单促销弹窗
 */
public class OrderSalesPop extends PopupWindow {

    private View contentView;

    private Context mContext;
    private ListView goods_sales_list;
    private RelativeLayout rl_popup_layout;
    private TextView tv_close_pop;


    public OrderSalesPop(final Context context, List<OrderPromotionBean> mSalesDataList) {
        this.mContext = context;

        contentView = View.inflate(context, R.layout.popup_promotion_type, null);

        setContentView(contentView);

        //初始化控件
        goods_sales_list = contentView.findViewById(R.id.goods_sales_list);
        tv_close_pop = contentView.findViewById(R.id.tv_close_pop);
        rl_popup_layout = contentView.findViewById(R.id.rl_popup_layout);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The popup itself is match-parent, so this translucent fill becomes the dimmed area
        // around the inner panel.
        setBackgroundDrawable(new ColorDrawable(0x88000000));
        setOutsideTouchable(true);

        //设置popup的高度和宽度
        RelativeLayout.LayoutParams contentViewLayoutParams = (RelativeLayout.LayoutParams) rl_popup_layout.getLayoutParams();
        // Integer division happens first. A 1920-pixel-high window gives 1920 / 7 = 274, times 4 =
        // 1096 pixels, which is slightly under four sevenths. The width below leaves a total
        // margin of 60 dp.
        contentViewLayoutParams.height = BaseUtils.getWindowHeight((Activity) mContext) / 7 * 4;
        contentViewLayoutParams.width  = BaseUtils.getWindowWidth((Activity) mContext) - BaseUtils.dp2px(mContext, 60f);
        rl_popup_layout.setLayoutParams(contentViewLayoutParams);

        //若有数据则放数据
        if(!ListUtils.isEmpty(mSalesDataList)) goods_sales_list.setAdapter(new OrderPromotionsAdapter(mContext , mSalesDataList));

        //关闭弹窗
        tv_close_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失时设置背景为1f
                BaseUtils.backgroundAlpha((Activity) mContext , 1f);
            }
        });
    }



    public void showPopupWindow(View view) {
        // The isShowing guard stops a repeated call from showing the popup again while it is
        // visible. The anchor view only supplies the window to attach to, since the offsets are
        // zero.
        if (!this.isShowing()) {
            int[] position = new int[2];
            view.getLocationInWindow(position);
            this.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

}
