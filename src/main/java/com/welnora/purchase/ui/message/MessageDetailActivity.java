/*
 * Message detail screen that only sets the title bar text. It uses
 * AbstractContract.Presenter.EMPTY instead of a real presenter, and initData loads nothing.
 */
package com.welnora.purchase.ui.message;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.widiget.Titlebar;

public class MessageDetailActivity extends BaseActivity {

	@BindView(R.id.titlebar)
	Titlebar mTitlebar;

	@Override
	protected AbstractContract.Presenter createPresenter() {
		return AbstractContract.Presenter.EMPTY;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_message_detail;
	}

	@Override
	protected void initView() {
		mTitlebar.setTitle("消息详情");
	}

	@Override
	protected void initData() {

	}
}
