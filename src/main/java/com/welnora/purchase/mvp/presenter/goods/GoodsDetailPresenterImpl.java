/*
 * Drives the goods detail screen. It loads one item's detail and pushes its images, an HTML page
 * wrapping its description, and its info to the view. It also fetches a share image through
 * Picasso and sends add-to-cart, buy-now and cart-count requests. Each network method builds a
 * request stamped with the store id from SharedPreferencesUtils and passes it, with an anonymous
 * HttpResultSubscriber, to the data source; the callbacks toast errors, hide the spinner in
 * onFinal and forward the payload. The share image path bypasses the data source and drives the
 * spinner from Picasso's Target callbacks. drawWXMiniBitmap is a static helper that centres a
 * bitmap on a canvas of a given size.
 */
package com.welnora.purchase.mvp.presenter.goods;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.welnora.purchase.model.cart.CartQuantityRsp;
import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.model.good.BuyNowReq;
import com.welnora.purchase.model.good.GoodsDetailReq;
import com.welnora.purchase.model.good.GoodsDetailRsp;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.shopcart.AddToCartReq;
import com.welnora.purchase.model.shopcart.AddToCartRsp;
import com.welnora.purchase.mvp.contract.goods.GoodsDetailContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 商品详情
 * </pre>
 */
public class GoodsDetailPresenterImpl implements GoodsDetailContract.Presenter {

    private GoodsDetailContract.ViewRenderer viewRenderer;
    private GoodsDetailContract.DataSource dataSource;

    public GoodsDetailPresenterImpl(GoodsDetailContract.ViewRenderer viewRenderer,
                                    GoodsDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    /**
     * 获取商品详情
     *
     * @param goodsId    商品Id
     * @param supplierId 供应商Id
     * @param adType     促销类型
     */
    @Override
    public void getGoodsDetail(String goodsId, int supplierId, String adType) {
        // The goods id is always sent, while adType and supplierId are alternatives: a non-empty
        // adType is sent and the supplier is left out; otherwise supplierId is sent as a string,
        // e.g. 57 becomes "57".
        GoodsDetailReq req = new GoodsDetailReq(SharedPreferencesUtils.getStoreId(), goodsId);
        if (!StringUtils.isEmpty(adType)) {
            req.setAdType(adType);
        } else {
            req.setSupplierId(supplierId + "");
        }
        viewRenderer.showSpinner();
        dataSource.loadGoodsDetail(req, new HttpResultSubscriber<GoodsDetailRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(GoodsDetailRsp rsp) {
                GoodsDetailRsp.DataBean data = rsp.getData();
                // Every view update below depends on data; a null payload only hides the spinner.
                if (data != null) {
                    viewRenderer.showGoodsDetail(data);
                    List<GoodsDetailRsp.DataBean.GoodsImagesBean> imgData = data.getGoodsImages();
                    if (ListUtils.isEmpty(imgData)) {
                        // A null or empty image list triggers onGoodsImageEmpty instead of showing
                        // an empty gallery.
                        viewRenderer.onGoodsImageEmpty();
                    } else {
                        // Each image record is reduced to its file name, keeping server order, so
                        // two records give a two-item list.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (int i = 0; i < imgData.size(); i++) {
                            imgList.add(imgData.get(i).getFileName());
                        }
                        viewRenderer.showGoodsImage(imgList);
                    }
                    // 将商品详情内容包装成带样式的h5页面
                    String html = "<html> \n<head> \n<style type='text/css'>body{ font-size:10pt} " +
                            "img{width: 100% !important;height: auto;}" +
                            "table{width:95%!important}p{margin:0;padding;0}" +
                            "br{height:0;display:none;}" +
                            "</style>\n" +
                            "<script>function ResizeImages(){var myimg,oldwidth;var maxwidth=320;" +
                            "for(i=0;i <document.images.length;i++){myimg = document.images[i];if" +
                            "(myimg.width > maxwidth){oldwidth = myimg.width;myimg.width = maxwidth;" +
                            "myimg.height = myimg.height * (maxwidth/oldwidth);}}" +
                            "</script>" +
                            "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">" +
                            "<body>" + data.getContent() + "</body> \n </html>";
                    // The item content goes into the body as is, inside a page whose style sets
                    // the font size, makes images full width with auto height, makes tables 95%
                    // wide and declares UTF-8.
                    viewRenderer.showWebViewContent(html);
                    GoodsDetailRsp.DataBean.GoodsInfoBean goodsInfo = data.getGoodsInfo();
                    // Goods info is shown only when present; the activity, collection and
                    // supply-centre flags from the same payload travel with it.
                    if (goodsInfo != null) {
                        viewRenderer.showGoodsInfo(goodsInfo, data.getIsActivity(),
                                data.getIsCollection(), data.getIsSupplyCentre());
                    }
                }
            }
        });
    }

    /**
     * 获取微信分享小程序的bitmap
     *
     * @param imageUrl 图片地址
     */
    @Override
    public void getShareImageBitmap(String imageUrl) {
        // Memory and network caching are both off in both directions, so the image is neither read
        // from nor written to Picasso's memory or disk cache and each call fetches it again.
        Picasso.get().load(imageUrl).priority(Picasso.Priority.HIGH)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .into(new Target() {
                    // 超过32kb时缩放bitmap
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (bitmap != null) {
                            // The loaded bitmap is first redrawn by ImageUtils.drawWXMiniBitmap at
                            // its own width and height, and the result replaces it.
                            bitmap = ImageUtils.drawWXMiniBitmap(bitmap, bitmap.getWidth(),
                                    bitmap.getHeight());
                            // If ImageUtils.isOverSize reports the redrawn bitmap over the limit
                            // of 32, a 300 by 240 copy from zoomImage is sent with flag true;
                            // otherwise the redrawn bitmap is sent with flag false.
                            if (ImageUtils.isOverSize(bitmap, 32)) {
                                Bitmap bitmapNew = ImageUtils.zoomImage(bitmap, 300, 240);
                                viewRenderer.showShareImageBitmap(bitmapNew, true);
                            } else {
                                viewRenderer.showShareImageBitmap(bitmap, false);
                            }
                        } else {
                            // A null bitmap reaches the view as null with flag false, the same as
                            // the failure path, so the view handles a single no-image case.
                            viewRenderer.showShareImageBitmap(null, false);
                        }
                        viewRenderer.hideSpinner();
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // The spinner shown in onPrepareLoad is hidden on both the loaded and the
                        // failed path.
                        viewRenderer.hideSpinner();
                        viewRenderer.showShareImageBitmap(null, false);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // Picasso calls this before the load starts; it is the only place this
                        // path shows the spinner.
                        viewRenderer.showSpinner();
                    }
                });
    }

    /**
     * 将源bitmap居中绘制到指定宽高的新bitmap上
     *
     * @param bm        源bitmap
     * @param newWidth  目标宽度
     * @param newHeight 目标高度
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bm, int newWidth, int newHeight) {
        // The target uses ARGB_8888, so pixels the source does not cover stay transparent.
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(newBitmap, 0, 0, paint);
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        // Centring example: a 200x100 source on a 300x240 target is drawn at (50, 70). A larger
        // source gets negative offsets and is cropped on both sides, and integer division rounds
        // an odd difference toward zero.
        canvas.drawBitmap(bm, (newWidth - bmWidth) / 2, (newHeight - bmHeight) / 2, paint);
        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    /**
     * 添加商品到购物车
     *
     * @param goodsId         商品Id
     * @param num             商品数量
     * @param goodsStandardId 规格Id
     * @param supplierId      供应商Id
     */
    @Override
    public void addToCart(String goodsId, int num, int goodsStandardId, int supplierId) {
        // The spinner is shown before the request is built; the request carries the store id as
        // agent id, plus goods, specification, quantity and supplier.
        viewRenderer.showSpinner();
        AddToCartReq req = new AddToCartReq();
        req.setAgentId(SharedPreferencesUtils.getStoreId());
        req.setGoodsId(goodsId);
        req.setGoodsStandardId(goodsStandardId);
        req.setQuantity(num);
        req.setSupplierId(supplierId);
        dataSource.addToCart(req, new HttpResultSubscriber<AddToCartRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AddToCartRsp rsp) {
                // The confirmation toast appears on every success, even when data is null; the
                // cart total is passed on only when data is present.
                viewRenderer.showToast("已添加到购物车");
                AddToCartRsp.DataBean data = rsp.getData();
                if (data != null) {
                    viewRenderer.addToCartSuccess(data.getTotal());
                }
            }
        });
    }

    /**
     * 立即购买
     *
     * @param goodsId         商品Id
     * @param quantity        商品数量
     * @param goodsStandardId 规格Id
     * @param supplierId      供应商Id
     */
    @Override
    public void buyNow(String goodsId, int quantity, int goodsStandardId, int supplierId) {
        // Builds the same fields as addToCart, but into a BuyNowReq; on success the returned
        // account data goes to buyNowAccountInfo.
        viewRenderer.showSpinner();
        BuyNowReq req = new BuyNowReq();
        req.setAgentId(SharedPreferencesUtils.getStoreId());
        req.setGoodsId(goodsId);
        req.setGoodsStandardId(goodsStandardId);
        req.setQuantity(quantity);
        req.setSupplierId(supplierId);
        dataSource.buyNow(req, new HttpResultSubscriber<AccountCartRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AccountCartRsp rsp) {
                AccountCartRsp.DataBean data = rsp.getData();
                if (data != null) {
                    viewRenderer.buyNowAccountInfo(data);
                }
            }
        });
    }

    @Override
    public void getCartQuantity() {
        // Updates the cart count quietly: no spinner is shown and errors produce no toast, only
        // the base class handling.
        CommonReq req = new CommonReq(SharedPreferencesUtils.getStoreId());
        dataSource.loadCartQuantity(req, new HttpResultSubscriber<CartQuantityRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(CartQuantityRsp rsp) {
                CartQuantityRsp.DataBean data = rsp.getData();
                if (data != null) {
                    // The quantity is shown as returned; a null payload leaves the displayed count
                    // unchanged.
                    int quantity = data.getQuantity();
                    viewRenderer.showCartQuantity(quantity);
                }
            }
        });
    }
}
