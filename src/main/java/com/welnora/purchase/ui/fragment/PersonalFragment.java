/*
 * Shows the account area of the app: a user panel or a login prompt, plus a set of entries that
 * open the order, address, points, invoice, warranty, account and settings screens. initViews
 * registers with EventBus and picks which panel to show from the stored user id. After that, an
 * UpdatePersonalInfoEvent refreshes the displayed name on the main thread, and onDestroy
 * unregisters. Every click goes through onViewClicked; most entries check LoginUtils.isLogin() and
 * either start their activity or hand off to LoginUtils.goToLogin with code 1. createPresenter
 * stores the presenter that initData then asks for the customer-service number.
 */
package com.welnora.purchase.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseFragment;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.mvp.contract.main.PersonalContract;
import com.welnora.purchase.mvp.datasource.main.PersonalDatasourceImpl;
import com.welnora.purchase.mvp.presenter.main.PersonalPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.account.AccountManagerActivity;
import com.welnora.purchase.ui.address.AddressManagerActivity;
import com.welnora.purchase.ui.order.NoCheckOrderListActivity;
import com.welnora.purchase.ui.order.OrderListActivity;
import com.welnora.purchase.ui.point.MyPointActivity;
import com.welnora.purchase.ui.point.PointOrderActivity;
import com.welnora.purchase.ui.pointshop.PointShopActivity;
import com.welnora.purchase.ui.setting.SettingActivity;
import com.welnora.purchase.ui.ticket.TicketListActivity;
import com.welnora.purchase.ui.warranty.NoWarrantyListActivity;
import com.welnora.purchase.ui.warranty.WarrantyListActivity;
import com.welnora.purchase.utils.LoginUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment implements PersonalContract.ViewRenderer {
    @BindView(R.id.ll_order_no_pay)
    LinearLayout mLlOrderNoPay;
    @BindView(R.id.ll_order_no_send)
    LinearLayout mLlOrderNoSend;
    @BindView(R.id.ll_order_no_receive)
    LinearLayout mLlOrderNoReceive;
    @BindView(R.id.ll_order_all)
    LinearLayout mLlOrderAll;

    @BindView(R.id.ll_no_check_purchase_list)
    LinearLayout mLlNoCheckPurchaseList;

    @BindView(R.id.ll_address_manager)
    LinearLayout mLlAddressManager;

    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.ll_user_info)
    LinearLayout mLlUserInfo;
    @BindView(R.id.rl_nologin)
    RelativeLayout mRlNologin;

    @BindView(R.id.rootview)
    ScrollView mRootview;

    /**
     * Assigned only in createPresenter, so that method must have run before initData dereferences
     * it, or initData throws NullPointerException.
     */
    private PersonalContract.Presenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; the subscriber method below is what EventBus
        // delivers to.
        EventBus.getDefault().register(this);
        // A stored id above zero counts as logged in here; zero or a negative id shows only the
        // no-login panel. The click handlers decide separately through LoginUtils.isLogin().
        if (SharedPreferencesUtils.getUserId() > 0) {
            mRlNologin.setVisibility(View.GONE);
            mLlUserInfo.setVisibility(View.VISIBLE);

            // The company name wins over the person's real name; for example an empty company
            // string falls through to getTrueName().
            String company = SharedPreferencesUtils.getCompany();
            if (!StringUtils.isEmpty(company)) {
                mTvUserName.setText(company);
            } else {
                mTvUserName.setText(SharedPreferencesUtils.getTrueName());
            }
            mTvUserPhone.setText(SharedPreferencesUtils.getCellphone());
        } else {
            mLlUserInfo.setVisibility(View.GONE);
            mRlNologin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getCustomService();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to a TextView. It repeats only the name choice
     * from initViews; the phone and the panel visibility are left as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeronslInfoEvent(AllEvent.UpdatePersonalInfoEvent event) {
        String company = SharedPreferencesUtils.getCompany();
        if (!StringUtils.isEmpty(company)) {
            mTvUserName.setText(company);
        } else {
            mTvUserName.setText(SharedPreferencesUtils.getTrueName());
        }
    }


    /**
     * Each id here is routed into the switch below, so a new entry needs its id both in this list
     * and as a case.
     */
    @OnClick({R.id.ll_order_no_pay, R.id.ll_order_no_send, R.id.ll_order_no_receive, R.id.ll_order_all
            , R.id.ll_no_check_purchase_list, R.id.tv_aount_manager, R.id.ll_point_shop,
            R.id.btn_no_login, R.id.ll_address_manager, R.id.ll_my_point,
            R.id.ll_point_order,R.id.ll_ticket_manager,R.id.ll_warranty_list, R.id.ll_no_warranty_list,R.id.ll_setting})
    public void onViewClicked(View view) {
        // Declared once and reassigned per case; the order and warranty cases build their own
        // Intent in helpers instead.
        Intent intent;
        switch (view.getId()) {
            // The four order entries map to status codes: no-pay 1, no-send 2, no-receive 3, all
            // 0. showOrderUI passes the code on as an extra.
            case R.id.ll_order_no_pay:
                showOrderUI(1);
                break;
            case R.id.ll_order_no_send:
                showOrderUI(2);
                break;
            case R.id.ll_order_no_receive:
                showOrderUI(3);
                break;
            case R.id.ll_order_all:
                showOrderUI(0);
                break;
            case R.id.ll_no_check_purchase_list:
                // 申请授权购买列表
                if (LoginUtils.isLogin()) {
                    intent = new Intent(getActivity(), NoCheckOrderListActivity.class);
                    startActivity(intent);
                } else {
                    // Every login redirect in this switch passes the same code 1.
                    LoginUtils.goToLogin(getActivity(), 1);
                }
                break;
            // Opens without a login check, as the settings entry also does.
            case R.id.tv_aount_manager:
                //账户管理
                intent = new Intent(getActivity(), AccountManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_address_manager:
                // 地址管理
                if (LoginUtils.isLogin()) {
                    intent = new Intent(getActivity(), AddressManagerActivity.class);
                    startActivity(intent);
                } else {
                    LoginUtils.goToLogin(getActivity(), 1);
                }

                break;
            case R.id.ll_point_shop:
                // 积分商城
                if (LoginUtils.isLogin()) {
                    intent = new Intent(getActivity(), PointShopActivity.class);
                    startActivity(intent);
                } else {
                    LoginUtils.goToLogin(getActivity(), 1);
                }
                break;
            // Redirects to login unconditionally; this button sits in the panel that initViews
            // shows when the user id is not positive.
            case R.id.btn_no_login:
                // 去登录
                LoginUtils.goToLogin(getActivity(), 1);
                break;
            case R.id.ll_my_point:
                //我的积分
                if (LoginUtils.isLogin()) {
                    intent = new Intent(getActivity(), MyPointActivity.class);
                    startActivity(intent);
                } else {
                    LoginUtils.goToLogin(getActivity(), 1);
                }
                break;
            case R.id.ll_point_order:
                //积分兑换订单
                if (LoginUtils.isLogin()) {
                    intent = new Intent(getActivity(), PointOrderActivity.class);
                    startActivity(intent);
                } else {
                    LoginUtils.goToLogin(getActivity(), 1);
                }
                break;
            case R.id.ll_ticket_manager:
                //发票管理
                if (LoginUtils.isLogin()) {
                    intent = new Intent(getActivity(), TicketListActivity.class);
                    startActivity(intent);
                } else {
                    LoginUtils.goToLogin(getActivity(), 1);
                }
                break;
            case R.id.ll_warranty_list:
                //已申请质保
                if (LoginUtils.isLogin()) {
                    // The warranty helpers do no login check of their own, so the check must stay
                    // here before calling them.
                    showWarrantyList();
                } else {
                    LoginUtils.goToLogin(getActivity(), 1);
                }
                break;
            case R.id.ll_no_warranty_list:
                //可申请质保
                if (LoginUtils.isLogin()) {
                    showNoWarrantyList();
                } else {
                    LoginUtils.goToLogin(getActivity(), 1);
                }
                break;

            case R.id.ll_setting:
                //设置
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Unlike the other entries, the order entries do their login check in this helper, not in the
     * switch.
     */
    private void showOrderUI(int status) {
        if (LoginUtils.isLogin()) {
            // 我的订单列表
            Intent intent = new Intent(getActivity(), OrderListActivity.class);
            // The code is sent under the key "status"; any change must match the key that
            // OrderListActivity reads.
            intent.putExtra("status", status);
            startActivity(intent);
        } else {
            LoginUtils.goToLogin(getActivity(), 1);
        }
    }

    private void showWarrantyList(){
        Intent intent = new Intent(getActivity(), WarrantyListActivity.class);
        startActivity(intent);
    }

    private void showNoWarrantyList(){
        Intent intent = new Intent(getActivity(), NoWarrantyListActivity.class);
        startActivity(intent);
    }

    @Override
    public void showCustomService(String phone) {

    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // This fragment is passed to both the presenter and its data source. The instance is kept
        // in mPresenter and also returned to the caller.
        mPresenter = new PersonalPresenterImpl(this, new PersonalDatasourceImpl(this));
        return mPresenter;
    }
}
