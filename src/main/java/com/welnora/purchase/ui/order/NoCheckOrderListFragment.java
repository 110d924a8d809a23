/*
 * Lists the user's unconfirmed purchase orders for one status in a paged, pull-to-refresh list and
 * turns each row's buttons into order actions. Row clicks either open detail screens or call the
 * presenter, and the presenter answers through the ViewRenderer callbacks further down, which
 * redraw the list or open the next dialog. Uploading a payment receipt is a chain: the upload
 * dialog opens the image source dialog, the camera or album result is handed to the presenter, and
 * the returned image string is stored in a shared receipt request before it can be submitted.
 * Online payment goes through a pay type dialog that can start JD Pay, pay offline or show offline
 * pay info.
 */
package com.welnora.purchase.ui.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jdpaysdk.author.JDPayAuthor;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseFragment;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.order.GatewaysBean;
import com.welnora.purchase.model.order.NoCheckOrderListBean;
import com.welnora.purchase.model.order.PaymentNoticeRsp;
import com.welnora.purchase.model.order.pay.NoCheckPayInfoRsp;
import com.welnora.purchase.model.order.pay.OrderPayRsp;
import com.welnora.purchase.model.uploadfile.PurchaseOrderReceiptReq;
import com.welnora.purchase.mvp.contract.order.NoCheckOrderListContract;
import com.welnora.purchase.mvp.datasource.order.NoCheckOrderListDatasourceImpl;
import com.welnora.purchase.mvp.presenter.order.NoCheckOrderListPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.logistics.LogisticsDetailActivity;
import com.welnora.purchase.ui.order.adapter.NoCheckOrderListAdapter;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.DialogView;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.dialog.PayInfoDialog;
import com.welnora.purchase.widiget.dialog.PayTypeDialog;
import com.welnora.purchase.widiget.dialog.PaymentNoticeDialog;
import com.welnora.purchase.widiget.dialog.SelectImageDialog;
import com.welnora.purchase.widiget.dialog.UploadOrderImageDialog;
import com.welnora.purchase.widiget.dialog.listener.DialogClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NoCheckOrderListFragment extends BaseFragment implements
        NoCheckOrderListContract.ViewRenderer, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private NoCheckOrderListAdapter mAdapter;
    private List<NoCheckOrderListBean> mDataList;
    /**
     * Order status read from the fragment arguments in onAttach and sent with every list request.
     */
    private int mStatus;
    private NoCheckOrderListContract.Presenter mPresenter;
    /**
     * Rows requested per page; every call to getNoCheckOrderList passes it.
     */
    private static int PAGE_SIZE = 5;
    private UploadOrderImageDialog mDlgUploadOrderImage;//upload payment receipt dialog
    private Dialog mDlgCancelOrder;//cancel order dialog
    private Dialog mDlgConfirmOrder;//confirm order dialog
    private Dialog mDlgCommitOrder;//confirm receipt of goods dialog
    private SelectImageDialog mSelectImageDialog;//image source selection dialog
    private final int SELECT_UPLOAD_IMAGE_RESULT = 1;//request code for picking an image
    private final int TAKE_UPLOAD_IMAGE_RESULT = 2;//request code for taking a photo
    /**
     * Set just before the camera or album is started and read again in onActivityResult, so it
     * must survive until the result arrives.
     */
    private String mCurrentFileName;//file name of the image currently taken or picked
    /**
     * Holds the order number, store id, uploaded image string and remark for the receipt being
     * prepared; showUploadOrderImage replaces it for each new order.
     */
    private PurchaseOrderReceiptReq mPurchaseOrderReceiptReq;//payment receipt request parameters
    private String mFilePath; //file path of the taken or picked image
    /**
     * Next page to request: refreshes reset it to 1 and each delivered page increments it. For
     * example, refresh asks for page 1 and the result sets it to 2, so the next load-more asks for
     * page 2 and then it becomes 3.
     */
    private int mCurPage = 1;
    private PayTypeDialog mPayTypeDialog;       //payment type selection dialog
    /**
     * Cleared when an online payment request is sent and set again by onOrderPayResult or
     * onSetPayTypeStatus, so taps on another row's pay button are ignored while one request is
     * pending.
     */
    private boolean mCanGetPayType = true;      //prevents repeated clicks on online payment
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // here; a Bundle without "status" falls back to 0.
        mStatus = getArguments().getInt("status", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_backgroud)));
        //default linear layout manager
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled; refreshNoCheckOrderList later enables it only while the server
        // reports more pages.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mDataList = new ArrayList<>();
        // The adapter is given the same list instance as mDataList, so later clear/addAll calls on
        // mDataList plus notifyDataSetChanged are how rows change.
        mAdapter = new NoCheckOrderListAdapter(R.layout.item_nocheck_order_list, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        //item buttons
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly because the adapter shows that same list.
                NoCheckOrderListBean bean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.btn_pay_info_notice://payment notice
                        mPresenter.getPaymentNotice(bean.getOrderNo());
                        break;
                    case R.id.btn_cancel://cancel order
                        showOrderCancelDialog(bean);
                        break;
                    case R.id.btn_confirm_pay://upload receipt
                        showUploadOrderImage(bean);
                        break;
                    case R.id.btn_commit://confirm receipt of goods
                        showOrderCommitDialog(bean.getOrderNo());
                        break;
                    case R.id.btn_show_order_detail: //view order detail
                        showOrderDetail(bean);
                        break;
                    case R.id.btn_ticket_info: //view invoice
                        showInvoiceDetail(bean);
                        break;
                    case R.id.btn_split_detail: //view split order detail
                        showSplitOrderDetail(bean.getOrderNo());
                        break;
                    case R.id.btn_logistics_info: //view logistics detail
                        showLogisticsDetail(bean);
                        break;
                    case R.id.btn_pay_info: //payment info
                        showOrderPayInfo(bean);
                        break;
                    //online payment
                    case R.id.btn_pay_online:
                        // A tap is dropped while an earlier orderPay call has not yet been
                        // answered.
                        if (mCanGetPayType) {
                            mPresenter.orderPay(bean.getOrderNo());
                            mCanGetPayType = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    private void showInvoiceDetail(NoCheckOrderListBean bean) {
        Intent intent = new Intent(getActivity(), InvoiceDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        startActivity(intent);
    }

    //logistics detail
    private void showLogisticsDetail(NoCheckOrderListBean bean) {
        Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        startActivity(intent);
    }

    //cancel order dialog
    private void showOrderCancelDialog(final NoCheckOrderListBean bean) {
        // Builds a confirm dialog whose positive button sends the cancel operation for this row's
        // order.
        mDlgCancelOrder = DialogView.getDeleteDialog(getActivity(), "\u786e\u5b9a\u53d6\u6d88\u8be5\u8ba2\u5355\u5417?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //cancel order
                if (bean != null) {
                    // Operation code 6 is the value the cancel flow sends; the result comes back
                    // through onOrderPayResult-independent onOrderOperResult, which refreshes the
                    // list.
                    mPresenter.orderOper(bean.getOrderNo(), 6);
                }
                // The dialog is dismissed even when no request is sent.
                mDlgCancelOrder.dismiss();
            }
        });
        mDlgCancelOrder.show();
    }

    //confirm receipt of goods dialog
    private void showOrderCommitDialog(final String orderNo) {
        // Shares the mDlgConfirmOrder field with showOrderConfirmDialog; whichever dialog opened
        // last is the one the field points to.
        mDlgConfirmOrder = DialogView.getDeleteDialog(getActivity(), "\u60a8\u786e\u8ba4\u6536\u5230\u8d27\u4e86\u5417?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //confirm receipt of goods
                if (!StringUtils.isEmpty(orderNo)) {
                    // Operation code 4 is what the receipt-of-goods flow sends; an empty order
                    // number sends nothing.
                    mPresenter.orderOper(orderNo, 4);
                }
                mDlgConfirmOrder.dismiss();
            }
        });
        mDlgConfirmOrder.show();
    }

    //confirm payment dialog
    private void showOrderConfirmDialog(final NoCheckOrderListBean bean) {
        // Reached only from onPurcaseOrderReceiptInfoSuccess, after a receipt has been saved for
        // this order.
        mDlgConfirmOrder = DialogView.getDeleteDialog(getActivity(), "\u60a8\u786e\u5b9a\u5df2\u7ecf\u4ed8\u6b3e\u4e86\u5417?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //confirm payment
                if (bean != null) {
                    // Operation code 7 is what the confirm-payment flow sends.
                    mPresenter.orderOper(bean.getOrderNo(), 7);
                }
                mDlgConfirmOrder.dismiss();
            }
        });
        mDlgConfirmOrder.show();
    }

    //view order detail
    private void showOrderDetail(NoCheckOrderListBean bean) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        startActivity(intent);
    }

    //fetch the order's payment info
    private void showOrderPayInfo(NoCheckOrderListBean bean) {
        String orderNo = bean.getOrderNo();
        // goPayType false makes showOrderPayInfo open a standalone PayInfoDialog instead of
        // filling the pay type dialog.
        mPresenter.getOrderPayInfo(orderNo,"",false);
    }

    //dialog for choosing the image source
    private void showSelectImageDialog() {
        mSelectImageDialog = new SelectImageDialog(getActivity());
        mSelectImageDialog.setCallBack(mDialogClick);
        mSelectImageDialog.show();
    }

    /**
     * Handles the image source dialog: both known ids start their flow and then dismiss it.
     */
    private DialogClickListener mDialogClick = new DialogClickListener() {
        @Override
        public void onClick(int id) {
            switch (id) {
                case R.id.tv_take_photo: //take a photo
                    doCheckPermisson();
                    break;
                case R.id.tv_select_picture:  //pick from album
                    doChoosePicture();
                    break;
                default:
                    // Unknown ids return before the dismiss below, leaving the dialog open.
                    return;
            }
            mSelectImageDialog.dismiss();
        }
    };

    //take a photo after checking permissions
    private void doCheckPermisson() {
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above the camera needs both storage permissions and CAMERA; below that
            // they are granted at install time and the photo is taken at once.
            XXPermissions.with(this.getActivity()).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            // The camera starts only if every requested permission was granted;
                            // partial grants do nothing here.
                            if (isAll) {
                                doTakePicture();
                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean quick) {
                            // Shown when any permission is refused.
                            ToastUtils.shortToast(getActivity(), "\u8bf7\u524d\u5f80\u8bbe\u7f6e\u5f00\u542f\u83b7\u53d6\u6587\u4ef6\u6743\u9650");
                        }
                    });
        } else {
            doTakePicture();
        }
    }

    //pick a photo from the album
    private void doChoosePicture() {
        if (Build.VERSION.SDK_INT >= 23) {
            XXPermissions.with(this.getActivity()).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            // This picker starts whenever hasPermission is called, without
                            // checking isAll.
                            mCurrentFileName = ImageUtils.getCurrentTime() + ".jpg";
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean quick) {
                            ToastUtils.shortToast(getActivity(), "\u8bf7\u524d\u5f80\u8bbe\u7f6e\u5f00\u542f\u83b7\u53d6\u6587\u4ef6\u6743\u9650");
                        }
                    });
        } else {
            // The name is set before picking even though the picked file keeps its own path;
            // onActivityResult sends this name along with that path.
            mCurrentFileName = ImageUtils.getCurrentTime() + ".jpg";
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
        }
    }

    //take a photo to upload
    private void doTakePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp name gives each photo its own file in the temp directory.
        mCurrentFileName = ImageUtils.getCurrentTime() + ".jpg";
        String path = BaseConstants.TEMP_FILE_PATH;
        File fileDir = new File(path);
        if (!fileDir.exists()) {//create the directory
            // mkdirs creates any missing parent folders; the camera app cannot write into a
            // directory that does not exist.
            fileDir.mkdirs();
        }
        File fileForTake = new File(fileDir, mCurrentFileName);
        // Records where the camera will write; onActivityResult rebuilds the path from the
        // constant and mCurrentFileName rather than reading this field.
        mFilePath = fileForTake.getAbsolutePath();
        Uri uri;
        //Android 7.0+: share the file through a FileProvider content:// Uri instead of a file:// Uri
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(getActivity(), "com.welnora.purchase.fileprovider", fileForTake);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The grant flags let the camera app read and write the content Uri it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            //Android 6.0 and below
            uri = Uri.fromFile(fileForTake);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }

        startActivityForResult(intent, TAKE_UPLOAD_IMAGE_RESULT);
    }


    @Override
    protected void initData() {
        // First load uses mCurPage, which is still 1 here.
        mPresenter.getNoCheckOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void emptyNoCheckOrderList() {
        // Hides the whole refresh layout, so the empty view replaces the list.
        mRefreshLayout.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderOperResult(int operType) {
        // autoRefresh makes SmartRefreshLayout call onRefresh, which reloads from page 1 so the
        // changed order shows its new state.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshNoCheckOrderList(List<NoCheckOrderListBean> list, boolean isRefresh, boolean hasMore) {
        // Incremented on every delivered page, refresh or load-more, so mCurPage always points to
        // the page after the last one shown.
        mCurPage++;
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRlListEmpty.setVisibility(View.GONE);
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // A refresh replaces the rows; a load-more appends to them.
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // When hasMore is false, pulling up stops asking for further pages until a later result
        // enables it again.
        mRefreshLayout.setEnableLoadMore(hasMore);
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    //refresh the whole list
    public void refreshList() {
        // Unlike onRefresh this does not show the refresh header; it just resets the page and
        // reloads.
        mCurPage = 1;
        mPresenter.getNoCheckOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    //receipt uploaded, show the confirm payment dialog
    @Override
    public void onPurcaseOrderReceiptInfoSuccess() {
        NoCheckOrderListBean bean = null;
        if (mDlgUploadOrderImage != null) {
            // The order comes from the upload dialog, so only the order whose dialog is currently
            // held gets the confirm-payment dialog.
            bean = mDlgUploadOrderImage.getOrderListBean();
            mDlgUploadOrderImage.dismiss();
        }
        if (bean == null) {
            return;
        }
        showOrderConfirmDialog(bean);
    }

    //upload receipt dialog
    private void showUploadOrderImage(final NoCheckOrderListBean bean) {
        // A fresh request for each order, so an image chosen for another order is not carried
        // over.
        mPurchaseOrderReceiptReq = new PurchaseOrderReceiptReq();
        mPurchaseOrderReceiptReq.setOrderNo(bean.getOrderNo());
        mPurchaseOrderReceiptReq.setAgentId(SharedPreferencesUtils.getStoreId());
        mDlgUploadOrderImage = new UploadOrderImageDialog(getActivity());
        mDlgUploadOrderImage.setOrderListBean(bean);
        mDlgUploadOrderImage.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case R.id.iv_upload_image:
                        // Opens the image source dialog; the chosen image flows back through
                        // onActivityResult and showPurchaseOrderImageResult into
                        // mPurchaseOrderReceiptReq.
                        showSelectImageDialog();
                        break;
                    case R.id.btn_ok: //submit receipt
                        if (mPurchaseOrderReceiptReq == null) {
                            return;
                        }
                        // Submitting needs at least one uploaded image string; otherwise a toast
                        // is shown and nothing is sent.
                        if (StringUtils.isEmpty(mPurchaseOrderReceiptReq.getImgs())) {
                            ToastUtils.shortToast(getActivity(), "\u8bf7\u5148\u4e0a\u4f20\u56fe\u7247\uff01");
                            return;
                        }
                        String remark = mDlgUploadOrderImage.getRemark();
                        mPurchaseOrderReceiptReq.setRemark(remark);
                        // On success the presenter calls onPurcaseOrderReceiptInfoSuccess, which
                        // closes this dialog and asks the user to confirm payment.
                        mPresenter.savePurchaseOrderReceiptInfo(mPurchaseOrderReceiptReq);
                        break;
                    default:
                        break;
                }
            }
        });
        mDlgUploadOrderImage.show();
    }

    //view split order detail
    private void showSplitOrderDetail(String orderNo) {
        Intent intent = new Intent(getActivity(), SplitOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    @Override
    public void showPurchaseOrderImageResult(String imgs) {
        // Creates the request if none exists yet so the image string is not lost.
        if (mPurchaseOrderReceiptReq == null) {
            mPurchaseOrderReceiptReq = new PurchaseOrderReceiptReq();
        }
        mPurchaseOrderReceiptReq.setImgs(imgs);
        if (mDlgUploadOrderImage != null) {
            // Lets the open upload dialog show what was just uploaded.
            mDlgUploadOrderImage.showUploadImage(imgs);
        }
    }

    //handles the result of picking or taking a photo
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker leaves everything unchanged.
        if (Activity.RESULT_OK != resultCode) return;
        String filePath;
        switch (requestCode) {
            case SELECT_UPLOAD_IMAGE_RESULT: //image picked from album
                // For the album result data carries the picked Uri; the camera result is not read
                // from data because the photo goes to the file given in EXTRA_OUTPUT.
                Uri uri = data.getData(); //Uri returned by the album
                if (!StringUtils.isEmpty(uri)) {
                    filePath = ImageUtils.getFilePath(getActivity(), uri);
                    // The picked Uri is resolved to a file path; an empty Uri or path ends here
                    // without uploading.
                    if (!StringUtils.isEmpty(filePath)) {
                        mFilePath = filePath;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            case TAKE_UPLOAD_IMAGE_RESULT: //photo taken
                // Rebuilds the camera output path from the temp directory constant and the name
                // chosen in doTakePicture.
                filePath = BaseConstants.TEMP_FILE_PATH + mCurrentFileName;
                break;
            default:
                return;
        }
        // Both branches reach here with a path; the presenter uploads the file and reports the
        // result via showPurchaseOrderImageResult.
        mPresenter.saveUploadImage(filePath, mCurrentFileName);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down and autoRefresh both restart from page 1, and the result clears the rows.
        mCurPage = 1;
        mPresenter.getNoCheckOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests mCurPage, which the previous result already moved past the last page shown.
        mPresenter.getNoCheckOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void onShowPaymentNotice(List<PaymentNoticeRsp.ListBean> data,String billNo) {
        PaymentNoticeDialog paymentNoticeDialog = new PaymentNoticeDialog(getActivity());
        paymentNoticeDialog.setPayNotice(data,billNo);
        paymentNoticeDialog.setPaymentNoticeInterface(new PaymentNoticeDialog.PaymentNoticeInterface() {
            @Override
            public void onConfirmNotice(String orderNo) {
                // Saving the notice leads to onSavePaymentNoticeSuccess, which reloads the list.
                mPresenter.savePaymentNotice(orderNo);
            }
        });
        paymentNoticeDialog.show();
    }

    @Override
    public void onSavePaymentNoticeSuccess() {
        refreshList();
    }

    @Override
    public void showOrderPayInfo(List<NoCheckPayInfoRsp.ListBean> list, boolean goPayType) {
        //shows the pay info inside the pay type dialog, or in a separate dialog
        if (goPayType) {
            // goPayType is true only for requests made from the pay type dialog's offline info
            // callback, so mPayTypeDialog has been built by onOrderPayResult by then.
            mPayTypeDialog.showPayInfo(list);
        } else {
            PayInfoDialog dialog = new PayInfoDialog(getActivity());
            dialog.setPayInfo(list);
            dialog.show();
        }
    }

    @Override
    public void onOfflinePaySuccess() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onSetPayTypeStatus() {
        // Called by the presenter to re-enable the online pay button, for example when the
        // orderPay request does not produce a pay type dialog.
        mCanGetPayType = true;
    }

    @Override
    public void onOrderPayResult(OrderPayRsp.DataBean data) {
        // The answer has arrived, so other rows may start an online payment again.
        mCanGetPayType = true;
            mPayTypeDialog = new PayTypeDialog(getActivity(),0);
            // The dialog is filled from the server reply: gateways, order number and amount.
            mPayTypeDialog.showPayType(data.getGateways(), data.getOrderNo(), data.getPayAmount());
            mPayTypeDialog.setConfirmCallback(new PayTypeDialog.ConfirmCallback() {
                @Override
                public void onConfirmCallback(int payType, String payNo) {
                }

                @Override
                public void onJdPay(GatewaysBean.JdpayBean jdpayBean) {
                    JDPayAuthor jdPayAuthor = new JDPayAuthor();
                    // Hands the signed order data from the gateway bean to the JD Pay SDK, which
                    // opens its own payment screen from the current activity.
                    jdPayAuthor.author(getActivity(), StringUtils.isEmptyInit(jdpayBean.getOrderId()),
                            jdpayBean.getMerchant(), jdpayBean.getAppId(),
                            jdpayBean.getSignOrderString(), "");
                }

                @Override
                public void onOfflinePay(String orderNo) {
                    // Success is reported through onOfflinePaySuccess, which refreshes the list.
                    mPresenter.orderOfflinePay(orderNo);
                }

                @Override
                public void onOfflineShowPayInfo(String orderNo) {
                    // goPayType true routes the returned info back into the open pay type dialog.
                    mPresenter.getOrderPayInfo(orderNo,"",true);
                }
            });
            mPayTypeDialog.show();
    }

    //creates the presenter for this view
    @Override
    protected AbstractContract.Presenter createPresenter() {
        // mPresenter is null until this runs; every presenter call in the fragment depends on it,
        // and both presenter and data source get this fragment as their view.
        mPresenter = new NoCheckOrderListPresenterImpl(this, new NoCheckOrderListDatasourceImpl(this));
        return mPresenter;
    }
}
