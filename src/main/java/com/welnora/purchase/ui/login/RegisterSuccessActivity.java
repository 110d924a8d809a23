/*
 * Shows the post-registration message with the phone number passed in the intent. Every way out of
 * the screen calls goHome: the title bar's back area, the system back key and the confirm button.
 * goHome posts a tab-select event, calls ActivityManager's exit and finishes this screen. No
 * presenter work is done.
 */
package com.welnora.purchase.ui.login;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.App;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.manager.ActivityManager;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

public class RegisterSuccessActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_register_success_content)
    TextView mTvRegisterSuccessContent;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;
    @BindView(R.id.btn_commit_success)
    Button mBtnCommitSuccess;

    private String mPhone;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // This screen loads no data, so it returns the shared EMPTY presenter.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("注册完成");
        mPhone = StringUtils.isEmptyInit(getIntent().getStringExtra("phone"));

        String register_phone = getString(R.string.is_register_success_tip2) + mPhone + getString(R.string.is_register_success_tip3);
        SpannableString builder = new SpannableString(register_phone);
        // The highlight is applied only for an 11-character phone. Offsets 32 to 43 span 11
        // characters, and setSpan needs the built string to reach offset 43.
        if (mPhone.length() == 11) {
            builder.setSpan(new TextAppearanceSpan(this, R.style.tv_goods_attr_right),
                    32, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvRegisterSuccessContent.setText(builder);

        // The title bar's back area runs goHome instead of a plain finish.
        mTitlebar.getFlBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @OnClick(R.id.btn_commit_success)
    public void onViewClicked() {
        goHome();
    }

    private void goHome() {
        // Posted with tab index 0 before ActivityManager's exit runs.
        EventBus.getDefault().post(new AllEvent.MainTabSelectEvent(0));
        ActivityManager.getActivityManager(App.getInstance()).exit();
        finish();
    }
}
