/*
 * Splash screen that sends the user on to the main screen or to login, either after a delay or
 * after privacy consent. When the stored privacy-agreement flag is set, initView shows the consent
 * dialog and waits. Agreeing calls doNext and declining finishes the activity. Otherwise a
 * three-second timer, tied to the activity lifecycle, calls doNext on the main thread. doNext
 * picks the destination from the stored user id and finishes this screen.
 */
package com.welnora.purchase.ui;

import android.content.Intent;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.login.LoginActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.phone.PhoneUtils;
import com.welnora.purchase.widiget.dialog.PrivacyAgreementDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {
    private static int mCount = 1;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // No presenter is needed here; the shared empty presenter satisfies what the base class
        // asks for.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        immersionBar.statusBarColor(R.color.green_title).init();
        // The flag takes priority: when the dialog is shown the timer is never started, so the
        // next screen opens only through the dialog's agree button.
        if (SharedPreferencesUtils.getNewPrivacyAgreement()) {
            loadPrivacy();
            return;
        }
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        doNext();
                    }
                });

    }

    @Override
    protected void initData() {
        if (SharedPreferencesUtils.getUserId() > 0) {
            SharedPreferencesUtils.getUserId();
        }
    }

    private void loadPrivacy() {
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this);
        dialog.setOnAgreeClickListener(new PrivacyAgreementDialog.OnAgreeClickListener() {
            @Override
            public void onAgreeClick() {
                doNext();
            }

            @Override
            public void onNotAgreeClick() {
                finish();
            }
        });
        // HTML body for the dialog, with paragraphs separated by CRLF; showContent receives it
        // along with the agreement and privacy page URLs below.
        String content = "<p>\r\n" +
                "\t个人信息保护指引\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t感谢您信任并使用示例商店!我们非常重视您的个人信息和隐私保护。\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t1.为向您提供交易相关基本内容，我们会收集、使用设备标识信息。\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t2.我们可能会申请位置权限,用于帮助您获取附近的商家。\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t3.我们可能会申请存储权限,用于发布、下载图文/视频及缓存相关内容。\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t4.您可查看完整版《用户协议》、《隐私政策》以便我们收集、使用、共享、存储信息情况及时对信息的保护措施\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t如果您同意请点击下面的按钮。\r\n" +
                "</p>";
        String agreement = "https://www.shop.example/member/protocol?appType=3&appName=示例商店";
        String privacy = "https://www.shop.example/member/privacypolicy?appType=3&appName=示例商店";
        dialog.showContent(content, agreement, privacy);
        dialog.show();
    }

    /**
     * Reads device identity info first, then chooses the target. A positive stored user id counts
     * as logged in, so MainActivity opens with extra type=1; zero or a negative id goes to
     * LoginActivity. For example, userId 42 opens MainActivity and userId 0 opens LoginActivity.
     */
    private void doNext() {
        PhoneUtils.getImeiInfo();
        Intent intent;
        if (SharedPreferencesUtils.getUserId() > 0) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("type", 1);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
