/*
 * Lets the user view and edit account details. initData creates the update request and asks the
 * presenter to load profile info. showPersonalInfo fills the form, copies ids and current values
 * into that request and enables the save button. Save validates two fields and sends the request,
 * and success posts an UpdatePersonalInfoEvent on the default EventBus. The request object is the
 * state shared between loading and saving.
 */
package com.welnora.purchase.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.personal.PersonalInfoRsp;
import com.welnora.purchase.model.personal.UpdatePersonalInfoReq;
import com.welnora.purchase.mvp.contract.account.AccountManagerContract;
import com.welnora.purchase.mvp.datasource.account.AccountManagerDatasourceImpl;
import com.welnora.purchase.mvp.presenter.account.AccountManagerPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.image.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class AccountManagerActivity extends BaseActivity implements AccountManagerContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.rl_user_name)
    RelativeLayout mRlUserName;
    @BindView(R.id.et_edit_phone)
    EditText mEtEditPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.rl_real_name)
    RelativeLayout mRlRealName;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.rl_company_name)
    RelativeLayout mRlCompanyName;
    @BindView(R.id.tv_edit_city)
    TextView mTvEditCity;
    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    private AccountManagerContract.Presenter mPresenter;
    /**
     * Filled from the loaded profile, then partly overwritten by savePersonalInfo and sent whole.
     * Fields the form does not read back, such as the province, city and district ids, go out as
     * loaded.
     */
    private UpdatePersonalInfoReq mUpdatePersonalInfoReq;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this activity as its view and a datasource built with it. It is kept
        // in mPresenter for typed calls and returned to the base class as the generic presenter.
        mPresenter = new AccountManagerPresenterImpl(this, new AccountManagerDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("账户管理");
    }

    @Override
    protected void initData() {
        // Created before the load call, so the request exists when showPersonalInfo writes into
        // it.
        mUpdatePersonalInfoReq = new UpdatePersonalInfoReq();
        mPresenter.getPersonalInfo();
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                savePersonalInfo();
                break;
        }
    }

    @Override
    public void showPersonalInfo(PersonalInfoRsp.DataBean data) {
        mEtEditPhone.setText(StringUtils.isEmptyInit(data.getCellphone()));
        mEtRealName.setText(StringUtils.isEmptyInit(data.getTruename()));
        mEtCompanyName.setText(StringUtils.isEmptyInit(data.getCompanyName()));
        // The location line joins province, city and district with single spaces. For example, the
        // names A, B and C display as "A B C".
        String builder = StringUtils.isEmptyInit(data.getProvinceName()) +
                " " + StringUtils.isEmptyInit(data.getCityName()) +
                " " + StringUtils.isEmptyInit(data.getDistrictName());
        mTvEditCity.setText(builder);
        mEtEmail.setText(StringUtils.isEmptyInit(data.getEmail()));

        // The agent id comes from the stored store id, not from the response. The other values
        // come from the loaded data, so a save resends them unchanged unless edited below.
        mUpdatePersonalInfoReq.setAgentId(SharedPreferencesUtils.getStoreId());
        mUpdatePersonalInfoReq.setProvinceId(data.getProvinceId());
        mUpdatePersonalInfoReq.setCityId(data.getCityId());
        mUpdatePersonalInfoReq.setDistrictId(data.getDistrictId());
        mUpdatePersonalInfoReq.setTrueName(data.getTruename());
        mUpdatePersonalInfoReq.setEmail(data.getEmail());
        mUpdatePersonalInfoReq.setCellphone(data.getCellphone());
        // Saving becomes possible here, after the request has been populated from the loaded data.
        mBtnSave.setEnabled(true);
    }

    /**
     * Only real name and email are taken from the form; every other request field keeps the value
     * copied in showPersonalInfo.
     */
    private void savePersonalInfo() {
        String userName = mEtRealName.getText().toString().trim();
        String email = mEtEmail.getText().toString().trim();
        // Both values are trimmed first, so input of only whitespace counts as empty. It shows a
        // toast and nothing is sent.
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.shortToast(this, "真实姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(email)) {
            ToastUtils.shortToast(this, "邮箱不能为空");
            return;
        }
        mUpdatePersonalInfoReq.setTrueName(userName);
        mUpdatePersonalInfoReq.setEmail(email);
        mPresenter.updatePersonalInfo(mUpdatePersonalInfoReq);
    }

    @Override
    public void updatePersonalInfoSuccess() {
        // Only the event is posted; this screen stays open after a successful update.
        EventBus.getDefault().post(new AllEvent.UpdatePersonalInfoEvent());
    }
}
