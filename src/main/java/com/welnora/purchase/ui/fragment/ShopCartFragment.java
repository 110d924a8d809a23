/*
 * Shows a cart grouped by supplier, where each CartListBean holds its goods, and lets the user
 * check goods, change quantities, delete items and check out through a CartContract presenter. UI
 * actions send requests carrying the supplier and goods indices. The presenter answers through the
 * ViewRenderer callbacks, which use those same indices to find and patch the matching entry in
 * mDataList and then refresh the adapter and the total price label. Pull-to-refresh and a
 * ShopCartEvent on the EventBus both reload the whole list. The isCanCheck flag gates the
 * check-all button until a check or total reply has arrived.
 */
package com.welnora.purchase.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseFragment;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.shopcart.CartGoodListBean;
import com.welnora.purchase.model.shopcart.CartListBean;
import com.welnora.purchase.mvp.contract.main.CartContract;
import com.welnora.purchase.mvp.datasource.main.CartDatasourceImpl;
import com.welnora.purchase.mvp.presenter.main.CartPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.fragment.adapter.ShopCartListAdapter;
import com.welnora.purchase.ui.order.OrderConfirmActivity;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.UIUtils;
import com.welnora.purchase.utils.cart.CartUtils;
import com.welnora.purchase.widiget.DialogView;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ShopCartFragment
 * 购物车
 */
public class ShopCartFragment extends BaseFragment implements CartContract.ViewRenderer, ShopCartListAdapter
        .ShopCartItemListener,
        OnRefreshListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_check_all)
    ImageView mIvCheckAll;
    @BindView(R.id.tv_vip_total_price)
    TextView mTvVipTotalPrice;

    /**
     * The bottom pay bar is shown together with the refresh layout and is hidden when the
     * empty-cart layout is shown.
     */
    @BindView(R.id.fl_car_pay)
    FrameLayout mFlCarPay;

    //空列表布局
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;

    @BindView(R.id.btn_buy)
    Button mBtnBuy;

    @BindView(R.id.rl_check_all)
    RelativeLayout mRlCheckAll;

    /**
     * Holds whether the last check-all tap found every item checked, so it decides whether the
     * next tap checks or unchecks all.
     */
    private boolean isCheckall; //全选标记
    /**
     * Starts false and is set true only by onCheckCartGoodsResult and refreshCartTotal, so
     * check-all taps are ignored until one of those replies arrives.
     */
    private boolean isCanCheck; //防止多次点击

    private Dialog mDlgDeleteCart;

    /**
     * Shared by the add, subtract, check and delete paths; each one overwrites it with the goods
     * item it is about to act on.
     */
    private CartGoodListBean mCurGoodListBean;
    /**
     * Records the selectType of the latest check request.
     */
    private int mSelectType;  // 1单选 2全选 3全不选


    private AlertDialog mEditNumDailog; //编辑数量的dialog

    /**
     * Outer list of suppliers; each supplier's goods come from getGoods(). Every supplierIndex and
     * goodsIndex in this class indexes into these two levels.
     */
    private List<CartListBean> mDataList;
    private ShopCartListAdapter mAdapter;

    /**
     * Read from the fragment arguments in onAttach; any value other than 1 hides the back icon.
     */
    private int mSwitchType; // 1 显示返回键


    private CartContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so ShopCartEvent posts reach
        // onRefreshListEvent while the fragment exists.
        EventBus.getDefault().register(this);

        mTitlebar.setTitle("购物车");

        mTvEmptyMessage.setText("购物车空空如也~");

        if (mSwitchType == 1) {
            mTitlebar.showBackIcon(true);
        } else {
            mTitlebar.showBackIcon(false);
        }


        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager
                .VERTICAL, 1, getResources().getColor(R.color.line_color));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(layoutManager);

        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is off because the cart arrives as one full list on each refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);


        // The adapter is built once over this list object, and later updates change the list's
        // contents in place instead of assigning a new list.
        mDataList = new ArrayList<>();
        mAdapter = new ShopCartListAdapter(R.layout.item_shop_cart_root, mDataList);
        mAdapter.setShopCartItemListener(this);
        mRecyclerView.setAdapter(mAdapter);

        initAdaterListener();

    }

    @Override
    protected void initData() {
        // The first load passes false; pull-to-refresh and the EventBus path pass true.
        mPresenter.getAgentCartList(false);
    }



    //全选逻辑处理
    private void onCheckAll() {
        // Clearing isCanCheck before the request means a second tap is dropped until a reply sets
        // it true again.
        if (isCanCheck) {
            if (CartUtils.isNoneOrMoreCheck(mDataList)) { //全都不选中或者选中一部分 都当作全不选
                isCheckall = false;
            }

            // If neither helper matches, the isCheckall value left from the previous tap is used.
            if (CartUtils.isAllCheck(mDataList)) {
                isCheckall = true;
            }
            isCanCheck = false;

            // If every item is checked, the tap sends selectType 3 (uncheck all); otherwise it
            // sends selectType 2. The icon is flipped at once and set again when the reply
            // arrives.
            if (isCheckall) {
                mIvCheckAll.setSelected(false);
                selectGoodsItem(3, "", false, -1, -1);
            } else {
                mIvCheckAll.setSelected(true);
                selectGoodsItem(2, "", true, -1, -1);
            }
        }
    }

    //改变全选 非全选的按钮状态
    private void changeAllCheckStatus() {
        // Keeps the check-all icon in step with the items: it is selected only when
        // CartUtils.isNoneOrMoreCheck returns false.
        if (CartUtils.isNoneOrMoreCheck(mDataList)) { //全都不选中或者选中一部分 都当作全不选
            mIvCheckAll.setSelected(false);
        } else {
            mIvCheckAll.setSelected(true);
        }
    }

    /**
     * Checkout calls accountCart only when CartUtils.isNoneCheck returns true and
     * isCarCheckItemOverSku returns false; in every other case a toast is shown and no request is
     * sent.
     */
    private void buyNow() {
        // 是否有选中的商品
        if (CartUtils.isNoneCheck(mDataList)) {

            //当前购物车是否有商品超出库存的数量
            if (!CartUtils.isCarCheckItemOverSku(mDataList, true)) {
                mPresenter.accountCart();
            } else {
                ToastUtils.shortToast(getActivity(), "当前库存不足，请修改购买数量");
            }
        } else {
            ToastUtils.shortToast(getActivity(), "您还没有选中宝贝哦！");
        }


    }


    /**
     * 选中或取消商品
     *
     * @param selectType 1单选 2全选 3全不选
     * @param cartIds 单选时商品的购物车id 其他为空
     * @param check 是否选中
     */
    private void selectGoodsItem(int selectType, String cartIds, boolean check, int supplierIndex, int goodsIndex) {

        // The select type is stored in a field, and the request is sent with the last argument
        // false, which marks this as an item-level or whole-cart check and not a supplier check.
        mSelectType = selectType;

        mPresenter.checkCartGoods(mSelectType, check, cartIds, supplierIndex, goodsIndex, false);

    }

    /**
     * 删除之前的提示
     */
    private void showDeleteDialog(final int supplierIndex, final int goodsIndex) {

        // The item is found from the indices now. The final indices are passed to deleteCartGoods
        // so that onDeleteCartGoodsResult can remove the same row.
        mCurGoodListBean = mDataList.get(supplierIndex).getGoods().get(goodsIndex);
        mDlgDeleteCart = DialogView.getDeleteDialog(getActivity(), "确定从购物车中删除该商品吗?", new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurGoodListBean != null) {
                    // The delete request is sent only after confirmation. It uses mCurGoodListBean
                    // as it is when the button is tapped, and the dialog is dismissed even when no
                    // request is sent.
                    mPresenter.deleteCartGoods(mCurGoodListBean.getCartId() + "",
                            supplierIndex, goodsIndex);
                }

                mDlgDeleteCart.dismiss();
            }
        });
        mDlgDeleteCart.show();
    }

    //勾选的 供应商 逻辑处理
    private void checkOrCancelSupplierGoods(CartListBean cartListBean, int supplierIndex) {

        // Asks for the opposite of the supplier's current all-check flag. For example, if allCheck
        // is true, every goods item under that supplier is unchecked.
        boolean allCheck = cartListBean.isAllCheck();

        //选中 or 取消选中供应商的所有商品 选中的时候 allCheck = false 反之亦然
        String supplierCartIds = CartUtils.getSupplierCartIds(cartListBean.getGoods());
        // A supplier with no cart ids sends no request.
        if (StringUtils.isEmpty(supplierCartIds)) return;
        // Sent as selectType 1 with the joined cart ids, goodsIndex -1 and the supplier flag true.
        mPresenter.checkCartGoods(1, !allCheck, supplierCartIds, supplierIndex, -1, true);

    }

    /**
     * @param selectType 1单选 2全选 3全不选
     * @param totalPrice 总价
     * @param supplierIndex 供应商的位置
     * @param goodsIndex 商品的位置
     */
    @Override
    public void onCheckCartGoodsResult(int selectType, String totalPrice, int supplierIndex, int goodsIndex) {


        // A reply whose supplierIndex is past the end of the current list changes nothing and
        // leaves isCanCheck untouched.
        if(supplierIndex >= mDataList.size()){
            //防止数组越界
            return;
        }

        isCanCheck = true;

        // The flag that gets toggled is the one on the item at supplierIndex and goodsIndex,
        // which onCheckGoods passes with the request. supplierIndex also chooses the row to
        // redraw and the supplier whose check state is worked out again.
        if (selectType == 1) {
            //更新单个商品的选中状态
            CartListBean cartListBean = mDataList.get(supplierIndex);
            List<CartGoodListBean> checkGoods = cartListBean.getGoods();
            // The item's flag is flipped locally instead of being read back from the reply. With
            // goodsIndex -1 or past the end, no item changes, but the supplier flag and the total
            // are still recomputed.
            if (checkGoods != null && goodsIndex >= 0 && goodsIndex < checkGoods.size()) {
                CartGoodListBean checkedGood = checkGoods.get(goodsIndex);
                // The supplier's all-check flag is then worked out again from its goods, so
                // checking the last unchecked item also checks the supplier.
                checkedGood.setIsCheck(checkedGood.getIsCheck() == 1 ? 0 : 1);
            }
            cartListBean.setAllCheck(CartUtils.isSupplierGoodAllCheck(cartListBean.getGoods())); //检测是否勾选中供应商
            mAdapter.notifyItemChanged(supplierIndex);

            changeAllCheckStatus();

        } else if (selectType == 2) {   //全选
            mIvCheckAll.setSelected(true);
            // For types 2 and 3, every supplier and item is set locally and the whole list is
            // redrawn.
            CartUtils.setAllOrNoneCheck(mDataList, true);
            mAdapter.notifyDataSetChanged();

        } else if (selectType == 3) { //全不选
            mIvCheckAll.setSelected(false);
            CartUtils.setAllOrNoneCheck(mDataList, false);
            mAdapter.notifyDataSetChanged();
        }


        //重新设置总价
        mTvVipTotalPrice.setText("￥" +
                StringUtils.isEmptyInitZero(totalPrice));

    }

    @Override
    public void onCheckSupplierGoodsResult(boolean isAllCheck, String totalPrice,
                                           int supplierIndex) {

        // Any supplierIndex past the end of the current list is ignored, so that reply changes
        // nothing.
        if(supplierIndex >= mDataList.size()){
            //防止数组越界
            return;
        }

        CartListBean cartListBean = mDataList.get(supplierIndex);
        if (cartListBean != null) {
            // The supplier flag and all of its goods are set to the value the reply gives, not
            // toggled locally as in the single-item path.
            cartListBean.setAllCheck(isAllCheck);
            //设置供应商的商品全选
            CartUtils.setSupplierGoodCheck(cartListBean.getGoods(), isAllCheck);

            //刷新全部
            mAdapter.notifyDataSetChanged();
        }
        changeAllCheckStatus();
        //重新设置总价
        mTvVipTotalPrice.setText("￥" +
                StringUtils.isEmptyInitZero(totalPrice));

    }

    /**
     * 删除成功
     */
    @Override
    public void onDeleteCartGoodsResult(String totalPrice, int supplierIndex, int goodsIndex) {

        // A delete reply whose indices no longer fit the current list is dropped without touching
        // the UI.
        if(supplierIndex >= mDataList.size()){
            //防止数组越界
            return;
        }

        CartListBean cartListBean = mDataList.get(supplierIndex);
        if (cartListBean != null) {
            List<CartGoodListBean> goods = cartListBean.getGoods();
            if (ListUtils.isEmpty(goods)) return;
            if (goodsIndex >= goods.size()) return;

            //移除单个
            goods.remove(goodsIndex);

            //供应商下的商品全部删除时 也移除该供应商
            if(goods.size() == 0){
                // Removing the last goods item also removes its supplier row. For example, if a
                // supplier has one item and it is deleted, the supplier disappears and later
                // supplier indices shift down by one.
                mDataList.remove(supplierIndex);
            }
        }

        // The removed supplier's bean is still held here, so its flag is recomputed even after it
        // has left the list.
        cartListBean.setAllCheck(CartUtils.isSupplierGoodAllCheck(cartListBean.getGoods()));
        changeAllCheckStatus();
        mAdapter.notifyDataSetChanged();

        //重新设置总价
        mTvVipTotalPrice.setText("￥" +
                StringUtils.isEmptyInitZero(totalPrice));

        // When the last supplier is gone, the empty-cart layout replaces the list and the pay bar.
        if(ListUtils.isEmpty(mDataList)){
            emptyAgentCartList();
        }

    }

    /**
     * 编辑成功
     *
     * @param totalPrice    总价
     * @param supplierIndex 供应商位置
     * @param goodsIndex    商品位置
     */
    @Override
    public void onEditCartGoodsResult(String totalPrice, int supplierIndex, int goodsIndex, int
            quantity) {

        // Same index checks as the delete path; a reply that no longer fits the list leaves
        // quantities and the total unchanged.
        if(supplierIndex >= mDataList.size()){
            //防止数组越界
            return;
        }

        CartListBean cartListBean = mDataList.get(supplierIndex);
        if (cartListBean != null) {
            List<CartGoodListBean> goods = cartListBean.getGoods();
            if (ListUtils.isEmpty(goods)) return;
            if (goodsIndex >= goods.size()) return;
            CartGoodListBean cartGoodListBean = goods.get(goodsIndex);
            if (cartGoodListBean != null) {
                // The quantity stored locally is the one given in the reply, which may differ from
                // what the user typed if the presenter changed it.
                cartGoodListBean.setQuantity(quantity);
            }
        }

        mAdapter.notifyItemChanged(supplierIndex);


        //重新设置总价
        mTvVipTotalPrice.setText("￥" +
                StringUtils.isEmptyInitZero(totalPrice));
    }

    /**
     * 刷新购物车接口全部刷新结果
     *
     * @param dataBeans
     */
    @Override
    public void refreshAgentCartList(List<CartListBean> dataBeans) {

        // The refresh spinner is stopped first so it ends even though the list is rebuilt below.
        mRefreshLayout.finishRefresh();

        mRlListEmpty.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mFlCarPay.setVisibility(View.VISIBLE);

        mDataList.clear();
        // The whole list is replaced with the new data, so any local check or quantity changes
        // that the server has not confirmed are lost.
        mDataList.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();

        changeAllCheckStatus(); //改变全选 非全选的按钮状态
    }


    /**
     * 请求购物车空状态【页面空状态】
     */
    @Override
    public void emptyAgentCartList() {
        mRlListEmpty.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mFlCarPay.setVisibility(View.GONE);

    }

    /**
     * 刷新价格结果 【更新底部总价】
     */
    @Override
    public void refreshCartTotal(String totalPrice) {
        // A total-price reply also opens the check-all gate again.
        isCanCheck = true;

        //重新设置总价
        mTvVipTotalPrice.setText("￥" +
                StringUtils.isEmptyInitZero(totalPrice));
    }


    /**
     * EventBus 刷新购物车列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListEvent(AllEvent.ShopCartEvent event) {
        // Any ShopCartEvent posted on the bus triggers a full reload on the main thread.
        mPresenter.getAgentCartList(true);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getAgentCartList(true);
    }

    @OnClick({R.id.rl_check_all, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check_all: //全选按钮
                onCheckAll();
                break;

            case R.id.btn_buy: //下单按钮
                buyNow();

                break;
        }
    }


    /**
     * 点击 + 号
     */
    @Override
    public void onAddGoods(int supplierIndex, int goodsIndex) {
        // A tap on + only works out the new quantity; mDataList changes only once
        // onEditCartGoodsResult arrives.
        addQuantity(supplierIndex, goodsIndex);
    }

    private void addQuantity(int supplierIndex, int goodsIndex) {

        if(supplierIndex >= mDataList.size()){
            //防止数组越界
            return;
        }

        //拿到供应商信息
        CartListBean dataBean = mDataList.get(supplierIndex);

        if (dataBean != null) {
            List<CartGoodListBean> skuList = dataBean.getGoods();
            if (ListUtils.isEmpty(skuList)) return;

            // A goodsIndex past the end of the supplier's goods sends no request.
            if(goodsIndex >= skuList.size()) return;

            //拿到供应商下的某一个商品 找到数量并且存储 方便后面回调
            mCurGoodListBean = skuList.get(goodsIndex);
        }
        if (mCurGoodListBean == null) return;

        int restrictionsNum = mCurGoodListBean.getRestrictionsNum(); //限购
        int leastOrderNumber = mCurGoodListBean.getLeastOrderNumber();//最小购买数量
        int quantity = mCurGoodListBean.getQuantity(); // 数量
        int isOrderMultiple = mCurGoodListBean.getIsOrderMultiple();//是否起订必购状态 -- 0 -> 否 1 -> 是
        int isValidRestrictions = mCurGoodListBean.getIsValidRestrictions();//限购 -- 1: 启用  0：不启用

        // A purchase limit applies only when it is both enabled and positive; a limit of 0 means
        // no cap.
        boolean isLimitNum = isValidRestrictions == 1
                && restrictionsNum > 0;//商品是否限购


        //增加数量
        //起订必购状态: 在当前数量基础上增加起订数量
        int curQuantity = isOrderMultiple == 1 ? (quantity +
                        leastOrderNumber)
                : (quantity + 1);

        if (isLimitNum) {  //有限购
            if (curQuantity > restrictionsNum) {
                curQuantity = restrictionsNum;
                ToastUtils.shortToast(getActivity(), "商品限购最多可购买" + restrictionsNum);
            }
        }


        //更改数量
        mPresenter.editCartGoods(mCurGoodListBean.getGoodsId() + "", curQuantity,
                mCurGoodListBean.getGoodsStandardId(), dataBean.getSupplierId(),
        supplierIndex, goodsIndex);

    }

    /**
     * 点击 - 号
     */
    @Override
    public void onSubGoods(int supplierIndex, int goodsIndex) {
        subQuantity(supplierIndex, goodsIndex);
    }

    /**
     * Unlike addQuantity, this method has no bounds checks, so the indices must point at an
     * existing supplier and goods item.
     */
    private void subQuantity(int supplierIndex, int goodsIndex) {

        //拿到供应商信息
        CartListBean dataBean = mDataList.get(supplierIndex);

        //拿到供应商下的某一个商品 找到数量并且存储 方便后面回调
        List<CartGoodListBean> skuList = dataBean.getGoods();
        mCurGoodListBean = skuList.get(goodsIndex);
        // Quantities of 1 or less never go lower, and no message is shown for them.
        if (mCurGoodListBean.getQuantity() <= 1) return;

        int leastOrderNumber = mCurGoodListBean.getLeastOrderNumber();//最小购买数量
        int quantity = mCurGoodListBean.getQuantity(); // 数量

        //数量为1点击减号无法减少
        if (quantity <= 1) return;
        //减少数量 不能低于起订数量
        if (quantity <= leastOrderNumber) {
            ToastUtils.shortToast(getActivity(), "商品起订数量为" + leastOrderNumber);
            return;
        }

        int isOrderMultiple = mCurGoodListBean.getIsOrderMultiple();
        // Order-multiple items drop by the minimum but never go below it. For example, 8 with
        // minimum 5 gives max(3, 5) = 5, and 10 gives 5. Other items drop by 1.
        int curQuantity = isOrderMultiple == 1 ? Math.max(quantity -
                        leastOrderNumber, leastOrderNumber)
                : (quantity - 1);

        mPresenter.editCartGoods(mCurGoodListBean.getGoodsId() + "", curQuantity,
                mCurGoodListBean.getGoodsStandardId(), dataBean.getSupplierId(), supplierIndex,
                goodsIndex);
    }

    /**
     * 当结算成功后跳转到订单确定页面
     */
    @Override
    public void onAccountCartResult(AccountCartRsp.DataBean dataBean) {
        // The checkout data from the presenter is passed to the confirm screen as a Serializable
        // extra under the key accountBean.
        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountBean", dataBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * No bounds checks are made here, so the adapter must only report indices that exist in
     * mDataList.
     */
    @Override
    public void onCheckGoods(int supplierIndex, int goodsIndex) {
        //拿到供应商信息
        CartListBean dataBean = mDataList.get(supplierIndex);

        //拿到供应商下的某一个商品 找到数量并且存储 方便后面回调
        List<CartGoodListBean> skuList = dataBean.getGoods();
        // onCheckCartGoodsResult toggles the item at supplierIndex and goodsIndex passed with the
        // request. The request asks for the opposite of the item's current isCheck.
        mCurGoodListBean = skuList.get(goodsIndex);

        //选中 or 取消选中供应商的某一件商品
        selectGoodsItem(1, mCurGoodListBean.getCartId() + "", mCurGoodListBean.getIsCheck() !=
                1, supplierIndex, goodsIndex);
    }

    @Override
    public void onDeleteGoods(int supplierIndex, int goodsIndex) {
        // Deleting is done through a confirmation dialog and is never sent straight away.
        showDeleteDialog(supplierIndex, goodsIndex);
    }

    /**
     * 监听勾选框
     */
    private void initAdaterListener() {

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.iv_check_supplier_goods:{
                        // The adapter position is used directly as the supplier index into
                        // mDataList.
                        CartListBean dataBean = mDataList.get(position);

                        if (dataBean != null) {
                            checkOrCancelSupplierGoods(dataBean, position);
                        }
                    }

                    break;

                }


            }
        });



    }

    /**
     * 点击编辑 修改购买数量
     */
    @Override
    public void onEditNum(int parentPos, int childPos) {
        editGoodsNum(parentPos, childPos);
    }

    /**
     * @param parentPos 供应商位置
     * @param childPos  商品位置
     */
    public void editGoodsNum(final int parentPos, final int childPos) {

        // These positions are saved in fields, but the dialog's buttons use the captured final
        // parameters instead.
        mParentPos = parentPos;
        mChildPos = childPos;
        final CartListBean dataBean = mDataList.get(parentPos);
        if (dataBean == null) return;
        final CartGoodListBean skuBean = dataBean.getGoods().get(childPos);
        if (skuBean == null) return;

        final int isOrderMultiple = skuBean.getIsOrderMultiple();  //是否起购状态
        // Order-multiple items open no edit dialog, so they change only through the + and -
        // buttons on the list row.
        if (isOrderMultiple == 1) {
            //起购状态的商品不能编辑数量
            return;
        }

        final int restrictionsNum = skuBean.getRestrictionsNum(); //限购数量

        final int isValidRestrictions = skuBean.getIsValidRestrictions();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.dlg_goods_num_edit, null);
        final EditText etGoodsNum = (EditText) view.findViewById(R.id.et_goods_num);

        etGoodsNum.setText(skuBean.getQuantity() + ""); //当前数量
        // The cursor is placed at the end so typing adds to the current quantity.
        etGoodsNum.setSelection(etGoodsNum.length());

        etGoodsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A typed value above an enabled limit is replaced with the limit. For example,
                // with limit 20, typing 35 becomes 20 with a toast. Text that fails to parse is
                // left as it is.
                if (isOrderMultiple == 0) {//未起购状态
                    String strNum = s.toString();
                    if (StringUtils.isEmpty(strNum)) return;
                    try {
                        if (isValidRestrictions == 1
                                && restrictionsNum > 0) {
                            int curNum = Integer.parseInt(strNum);
                            if (curNum > restrictionsNum) {
                                strNum = restrictionsNum + "";
                                // Calling setText here runs this watcher again, but the new text
                                // equals the limit, so the loop stops.
                                etGoodsNum.setText(strNum);
                                etGoodsNum.setSelection(strNum.length());
                                ToastUtils.shortToast(getActivity(), "商品限购最多可购买" +
                                        restrictionsNum);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isOrderMultiple != 0) return;

                try {
                    // A lone 0 becomes 1, so the quantity field never shows zero by itself.
                    if (s.length() == 1) {
                        if (s.toString().equals("0")) {
                            etGoodsNum.setText("1");
                            etGoodsNum.setSelection(etGoodsNum.getText().toString().trim().length());
                        }
                        // 判断完s.length() == 1的情况 不需要再判断s.length() > 1的情况
                        return;
                    }


                    if (s.length() > 1) {
                        String strNum = s.toString();
                        // Only the first leading zero is removed on each pass. Because setText
                        // runs the watcher again, 005 goes to 05 and then to 5.
                        if (strNum.startsWith("0")) {
                            int indexNo = strNum.indexOf("0");
                            strNum = strNum.substring(indexNo + 1);
                            etGoodsNum.setText(strNum); //去掉开头的0
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        final int finalIsOrderMultiple = isOrderMultiple;
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is sent as-is, with no minimum-quantity check. An empty field
                // keeps the dialog open, and a parse failure only logs and still closes the
                // dialog.
                String strNum = etGoodsNum.getText().toString();
                if (StringUtils.isEmpty(strNum)) {
                    ToastUtils.shortToast(getActivity(), R.string.good_no_number);
                    return;
                }
                try {
                    int curNum = Integer.parseInt(strNum);
                    mPresenter.editCartGoods(skuBean.getGoodsId() + "", curNum,
                            skuBean.getGoodsStandardId(), dataBean.getSupplierId(),
                            parentPos, childPos);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                UIUtils.hiddenKeyBoard(getActivity(), etGoodsNum);
                // The dialog field is read when the button is tapped, so it already holds the
                // dialog created at the end of this method.
                mEditNumDailog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hiddenKeyBoard(getActivity(), etGoodsNum);
                mEditNumDailog.dismiss();
            }
        });


        view.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These buttons change only the text field; nothing is sent until OK is tapped.
                int leastOrderNumber = skuBean.getLeastOrderNumber();//最小购买数量
                String strNum = etGoodsNum.getText().toString().trim();
                String newQuantityStr = StringUtils.isEmptyInitZero(strNum);
                int quantity = Integer.parseInt(newQuantityStr);

                boolean isLimitNum = isValidRestrictions == 1
                        && restrictionsNum > 0;

                // Order-multiple items return before the dialog opens, so this value cannot be 1
                // here and the step is always 1.
                int curQuantity = finalIsOrderMultiple == 1 ?
                        (quantity + leastOrderNumber) : (quantity + 1);

                if (isLimitNum) {  //有限购
                    if (curQuantity > restrictionsNum) {
                        curQuantity = restrictionsNum;
                        ToastUtils.shortToast(getActivity(), "商品限购最多可购买" + restrictionsNum);
                    }
                }

                etGoodsNum.setText(curQuantity + "");
                etGoodsNum.setSelection(String.valueOf(curQuantity).length());
            }
        });
        view.findViewById(R.id.btn_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //更新数量 起购
                int leastOrderNumber = skuBean.getLeastOrderNumber();//最小的起购数量
                String strNum = etGoodsNum.getText().toString().trim();
                String newQuantityStr = StringUtils.isEmptyInitZero(strNum);
                int quantity = Integer.parseInt(newQuantityStr);
                // The same minimum rules as subQuantity apply to the number shown in the field.
                // For example, with minimum 3, a field showing 3 is refused with a toast.
                if (quantity <= 1) return;

                //减少数量 不能低于起订数量
                if (quantity <= leastOrderNumber) {
                    ToastUtils.shortToast(getActivity(), "商品起订数量为" + leastOrderNumber);
                    return;
                }

                int curQuantity = finalIsOrderMultiple == 1 ?
                        (quantity - leastOrderNumber) : (quantity - 1);
                etGoodsNum.setText(curQuantity + "");
                etGoodsNum.setSelection(String.valueOf(curQuantity).length());
            }
        });

        mEditNumDailog = builder.create();
        // The custom layout is set with zero spacing so it fills the dialog.
        mEditNumDailog.setView(view, 0, 0, 0, 0);
        mEditNumDailog.show();

    }


    /**
     * Written by editGoodsNum and not read anywhere else in this class.
     */
    private int mParentPos;
    private int mChildPos;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle argus = getArguments();

        if (argus != null) {
            // The switchType argument defaults to 0 when it is absent, which hides the back icon.
            mSwitchType = argus.getInt("switchType", 0);
        }

    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter and its datasource both get this fragment. The presenter is kept in a
        // field so every request in this class goes through it.
        mPresenter = new CartPresenterImpl(ShopCartFragment.this, new CartDatasourceImpl
                (ShopCartFragment.this));
        return mPresenter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
