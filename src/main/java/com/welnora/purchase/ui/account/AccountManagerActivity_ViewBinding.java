/*
 * Connects an AccountManagerActivity to the views of its layout and routes save-button clicks to
 * onViewClicked. The constructor looks up each view by id, checks its type and stores it into the
 * activity's fields. unbind reverses this by nulling those fields and detaching the click
 * listener. unbind must come after construction and only once, because a second call throws.
 */
package com.welnora.purchase.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.image.CircleImageView;

public class AccountManagerActivity_ViewBinding<T extends AccountManagerActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View btnSaveView;

    @UiThread
    public AccountManagerActivity_ViewBinding(final T target,
            View source) {
        this.target = target;

        // A required lookup fails when the id is missing from the layout or the view is of another
        // type. The quoted text names the field in that error, so layout ids and field types must
        // match.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
        target.mRlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'mRlUserName'", RelativeLayout.class);
        target.mEtEditPhone = Utils.findRequiredViewAsType(source, R.id.et_edit_phone, "field 'mEtEditPhone'", EditText.class);
        target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
        target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
        target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
        target.mRlRealName = Utils.findRequiredViewAsType(source, R.id.rl_real_name, "field 'mRlRealName'", RelativeLayout.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mRlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_company_name, "field 'mRlCompanyName'", RelativeLayout.class);
        target.mTvEditCity = Utils.findRequiredViewAsType(source, R.id.tv_edit_city, "field 'mTvEditCity'", TextView.class);
        target.mRlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        target.mRlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
        // The save button is found once as a plain View, cast to Button for the field, and kept
        // for its listener. The description names both the field and the click method it serves.
        View view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        btnSaveView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not
        // call onViewClicked, and so savePersonalInfo, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails loudly on a repeated unbind rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the references lets the view tree be collected even while the activity object
        // is still reachable.
        target.mTitlebar = null;
        target.mIvHead = null;
        target.mEtUserName = null;
        target.mRlUserName = null;
        target.mEtEditPhone = null;
        target.mRlPhone = null;
        target.mTvRealName = null;
        target.mEtRealName = null;
        target.mRlRealName = null;
        target.mEtCompanyName = null;
        target.mRlCompanyName = null;
        target.mTvEditCity = null;
        target.mRlCity = null;
        target.mEtEmail = null;
        target.mRlEmail = null;
        target.mBtnSave = null;

        // The listener refers to target, so detaching it cuts the path from the button back to the
        // activity.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        this.target = null;
    }
}
