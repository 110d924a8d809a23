/*
 * Renders each LogisticsListBean as one card showing company name, waybill number, phone and logo.
 * Under these it builds a vertical timeline by inflating one row per tracking entry into a nested
 * LinearLayout. Rows are rebuilt on every bind, because holders are reused across items.
 */
package com.welnora.purchase.ui.logistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.logistics.LogisticsListBean;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class LogisticsListAdapter extends BaseQuickAdapter<LogisticsListBean, RBaseViewHolder> {

	public LogisticsListAdapter(int layoutResId, List<LogisticsListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(RBaseViewHolder helper, LogisticsListBean item) {
		helper.setText(R.id.tv_logistics_name, item.getCompanyName());
		helper.setText(R.id.tv_logistics_number, "运单号：" + item.getExpressNo());
		helper.setText(R.id.tv_logistics_phone, "官方电话：" + item.getConcactTel());
		helper.setHttpImage(R.id.iv_logistics_logo, item.getCompanyThumbLogo());
		LinearLayout mLlLogisticList = (LinearLayout) helper.getView(R.id.ll_logistic_list);
		// A reused holder still holds the rows from the item it showed before, so they are removed
		// first to keep timelines from stacking.
		mLlLogisticList.removeAllViews();
		List<LogisticsListBean.ExpressContentBean> expressContent = item.getExpressContent();
		// A null or empty list leaves the timeline blank after the clear above.
		if (!ListUtils.isEmpty(expressContent)) {
			for (int i = 0; i < expressContent.size(); i++) {
				LogisticsListBean.ExpressContentBean contentBean = expressContent.get(i);
				// Inflated without a parent, then attached below with addView.
				View inflateView = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_info, null);
				ImageView mIvConstructionNow = inflateView.findViewById(R.id.iv_construction_now);
				// Only the first entry gets the red dot; with three entries the dots are red,
				// gray, gray.
				int ivSource = i == 0 ? R.drawable.shape_red_circle_dot : R.drawable.shape_gray_circle_dot;
				mIvConstructionNow.setImageResource(ivSource);
				TextView mTvLogisticContent = inflateView.findViewById(R.id.tv_logistic_content);
				TextView mTvLogisticTime = inflateView.findViewById(R.id.tv_logistic_time);
				mTvLogisticContent.setText(StringUtils.isEmptyInit(contentBean.getExpressContent()));
				mTvLogisticTime.setText(StringUtils.isEmptyInit(contentBean.getExpressTime()));
				mLlLogisticList.addView(inflateView);
			}
		}
	}

}
