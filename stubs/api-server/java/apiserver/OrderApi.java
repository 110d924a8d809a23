/*
 * Part of the API server stand-in: the orders the cart makes (CartApi.ordersOf). Unchecked orders
 * (all of them) and purchase orders (the paid ones) by status and page, detail, child orders,
 * express info, invoice detail, cancel and confirm receipt, the pay data of the gateways (whose
 * SDKs end unpaid here) and the offline payment, the only way an order gets paid: payment notice
 * read and saved, offline payment chosen, transfer receipt saved, payment confirmed. What the
 * seller's side does (audit, split into child orders, ship) are plain methods; data/orders.json
 * holds the status names, supplier categories, gateways and the express company.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OrderApi {

    /** Order status codes after TO_PAY (CartApi), as utils/order/OrderUtils labels them. */
    public static final int TO_SHIP = 2, TO_RECEIVE = 3, RECEIVED = 4, CANCELLED = 6;

    private final ApiServer mServer;
    private final JSONObject mData = Store.load("orders.json");

    OrderApi(ApiServer server) {
        mServer = server;
        server.route("/v2/agent/purchaseorder/temporaryorder", call -> list(call, false));
        server.route("/v2/agent/purchaseorder/lists", call -> list(call, true));
        server.route("/v2/agent/purchaseorder/show", this::show);
        server.route("/v2/agent/purchaseorder/childrenorder", this::children);
        server.route("/v2/agent/purchaseorder/expressinfo", this::express);
        server.route("/v2/agent/purchaseorder/cancelordersave", this::operate);
        server.route("/v2/agent/purchaseorder/uploadgoodsimage", this::receipt);
        server.route("/paymentnotice", this::notice);
        server.route("/paymentnotice/save", this::saveNotice);
        server.route("/v2/order/orderpay", this::pay);
        server.route("/v2/order/orderdelivery", this::offline);
        server.route("/v2/order/payment", this::payment);
        server.route("/v2/invoiceorder/show", this::invoice);
    }

    /** An order or child order of the user by its number, or null. */
    public JSONObject find(int storeId, String orderNo) {
        for (JSONObject order : GoodsApi.items(mServer.cart.ordersOf(storeId))) {
            if (orderNo.equals(order.getString("orderNo"))) {
                return order;
            }
            JSONObject child = Store.find(children(order), "orderNo", orderNo);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The seller approves a purchase order: its payment notice can then be read. */
    public void audit(int storeId, String orderNo) {
        find(storeId, orderNo).put("auditPurchaseStatus", 1);
    }

    /** The seller splits an order into one child order per goods line. */
    public void split(int storeId, String orderNo) {
        JSONObject order = find(storeId, orderNo);
        JSONArray children = new JSONArray();
        List<JSONObject> goods = GoodsApi.items(order.getJSONArray("orderGoods"));
        for (int i = 0; i < goods.size(); i++) {
            JSONObject child = (JSONObject) order.clone();
            String amount = goods.get(i).getString("goodsAmount");
            child.fluentPut("orderNo", orderNo + "-" + (i + 1)).fluentPut("parentOrderNo", orderNo)
                    .fluentPut("orderGoods", new JSONArray(Collections.singletonList(goods.get(i))))
                    .fluentPut("amount", amount).fluentPut("payAmount", amount).fluentPut("realAmount", amount)
                    .fluentPut("promotions", new JSONArray());
            children.add(child);
        }
        order.put("children", children);
    }

    /** The seller ships an order (each child of a split one) paid and waiting: express info is attached. */
    public void ship(int storeId, String orderNo) {
        JSONObject order = find(storeId, orderNo);
        if (!children(order).isEmpty()) {
            for (JSONObject child : GoodsApi.items(children(order))) {
                ship(storeId, child.getString("orderNo"));
            }
            order.put("orderExpressId", mServer.store.nextId());
            return;
        }
        if (order.getIntValue("isPay") != 1 || order.getIntValue("orderStatus") != TO_SHIP) {
            throw new IllegalStateException("not waiting for shipping: " + orderNo);
        }
        JSONObject company = mData.getJSONObject("express");
        JSONArray steps = new JSONArray();
        for (Object step : company.getJSONArray("steps")) {
            steps.add(0, new JSONObject().fluentPut("expressContent", step).fluentPut("expressTime", now()));
        }
        order.fluentPut("orderExpressId", mServer.store.nextId()).fluentPut("orderStatus", TO_RECEIVE)
                .put("express", ((JSONObject) company.clone()).fluentPut("expressNo", "XD" + orderNo.replace("-", ""))
                        .fluentPut("orderNo", orderNo).fluentPut("expressContent", steps));
        settle(storeId, order);
    }

    private static JSONArray children(JSONObject order) {
        JSONArray children = order.getJSONArray("children");
        return children == null ? new JSONArray() : children;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A split order's status follows its children's: the least advanced one. */
    private void settle(int storeId, JSONObject child) {
        JSONObject parent = child.containsKey("parentOrderNo") ? find(storeId, child.getString("parentOrderNo")) : null;
        if (parent != null) {
            int status = RECEIVED;
            for (JSONObject sibling : GoodsApi.items(children(parent))) {
                status = Math.min(status, sibling.getIntValue("orderStatus"));
            }
            parent.put("orderStatus", status);
        }
    }

    /** The order of the call's orderNo, or a refusal. */
    private JSONObject order(Call call) throws ApiError {
        JSONObject order = find(mServer.users.of(call).getIntValue("storeId"), call.str("orderNo"));
        if (order == null) {
            throw new ApiError("订单不存在");
        }
        return order;
    }

    /** An order as the list models read it. */
    private JSONObject row(JSONObject order) {
        JSONObject row = (JSONObject) order.clone();
        int category = mData.getJSONObject("supplierCategories").getIntValue(order.getString("supplierId"));
        row.fluentPut("isChildrenOrder", children(order).size()).fluentPut("supplierUserCategoryId", category)
                .fluentPut("orderInvoiceId", order.getString("invoiceId").isEmpty() ? 0 : order.getIntValue("invoiceId"));
        row.remove("children");
        return row;
    }

    /** Unchecked orders, or (purchase) the paid ones; split purchase orders list their children. */
    private Object list(Call call, boolean purchase) throws ApiError {
        int storeId = mServer.users.of(call).getIntValue("storeId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : GoodsApi.items(mServer.cart.ordersOf(storeId))) {
            if ((call.num("status") == 0 || call.num("status") == order.getIntValue("orderStatus"))
                    && (!purchase || order.getIntValue("isPay") == 1)) {
                JSONObject row = row(order);
                if (purchase && !children(order).isEmpty()) {
                    JSONArray childOrders = new JSONArray();
                    for (JSONObject child : GoodsApi.items(children(order))) {
                        JSONObject childRow = row(child);
                        childOrders.add(new JSONObject().fluentPut("childOrderNo", child.get("orderNo"))
                                .fluentPut("childOrderTime", child.get("createdAt"))
                                .fluentPut("childOrderStatus", child.get("orderStatus"))
                                .fluentPut("childPayAmount", child.get("payAmount"))
                                .fluentPut("orderChildGoods", child.get("orderGoods"))
                                .fluentPut("orderInvoiceId", childRow.get("orderInvoiceId"))
                                .fluentPut("orderExpressId", childRow.get("orderExpressId")));
                    }
                    row.fluentPut("orderGoods", new JSONArray()).put("childOrderNo", childOrders);
                }
                rows.add(0, row);
            }
        }
        return Store.page(rows, Math.max(1, call.num("pageSize")), call.num("page"), "orders");
    }

    private Object show(Call call) throws ApiError {
        JSONObject order = order(call);
        return (JSONObject) order.clone().fluentPut("point", 0)
                .fluentPut("orderStatusMsg", mData.getJSONObject("statusNames").getString(order.getString("orderStatus")))
                .fluentPut("userCompnayName", order.get("companyName"))
                .fluentPut("orderPromotions", new JSONObject().fluentPut("promotions", order.get("promotions")));
    }

    private Object children(Call call) throws ApiError {
        JSONArray rows = new JSONArray();
        for (JSONObject child : GoodsApi.items(children(order(call)))) {
            rows.add(row(child));
        }
        return new JSONObject().fluentPut("totalPage", 1).fluentPut("orders", rows);
    }

    /** The express info of the order, or of each child of a split one. */
    private Object express(Call call) throws ApiError {
        JSONObject order = order(call);
        JSONArray list = new JSONArray();
        for (JSONObject shipped : children(order).isEmpty() ? Collections.singletonList(order)
                : GoodsApi.items(children(order))) {
            if (shipped.containsKey("express")) {
                list.add(shipped.get("express"));
            }
        }
        if (list.isEmpty()) {
            throw new ApiError("暂无物流信息");
        }
        return list;
    }

    /** Order operations: 6 cancel, 4 confirm receipt, 7 confirm the offline payment made. */
    private Object operate(Call call) throws ApiError {
        JSONObject order = order(call);
        int status = order.getIntValue("orderStatus");
        boolean paid = order.getIntValue("isPay") == 1;
        switch (call.num("opType")) {
            case CANCELLED:
                if (!(!paid && status == CartApi.TO_PAY) && !(paid && status == TO_SHIP && order.getIntValue("payType") == 7)) {
                    throw new ApiError("该订单当前不能取消");
                }
                order.put("orderStatus", CANCELLED);
                break;
            case RECEIVED:
                if (status != TO_RECEIVE) {
                    throw new ApiError("该订单尚未发货");
                }
                order.fluentPut("orderStatus", RECEIVED).put("arrivedAt", now());
                break;
            case 7:
                if (paid || order.getIntValue("isConfirmPayment") != 1 || !order.containsKey("receiptImgs")) {
                    throw new ApiError("请先上传付款凭证");
                }
                order.fluentPut("isPay", 1).fluentPut("orderStatus", TO_SHIP).put("payTime", now());
                break;
            default:
                throw new ApiError("不支持的操作");
        }
        settle(mServer.users.of(call).getIntValue("storeId"), order);
        return null;
    }

    /** An unpaid order that can still be paid, or a refusal. */
    private JSONObject payable(Call call) throws ApiError {
        JSONObject order = order(call);
        if (order.getIntValue("orderStatus") == CANCELLED) {
            throw new ApiError("订单已取消");
        }
        if (order.getIntValue("isPay") == 1) {
            throw new ApiError("订单已支付");
        }
        return order;
    }

    /** The gateways with this order's pay parameters. */
    private JSONObject gateways(JSONObject order) {
        JSONObject gateways = JSON.parseObject(mData.getString("gateways"));
        String orderNo = order.getString("orderNo");
        // The WeChat Pay fields are built from the order alone: prepayid is "wx" plus the order
        // number, and sign is the hex of a Java hashCode of the number and amount. WeChat Pay
        // instead needs a prepay id issued by its own order API and a sign made with the
        // merchant's key, so the WeChat SDK cannot accept these values.
        gateways.getJSONObject("wxpay").getJSONObject("signOrderString").fluentPut("prepayid", "wx" + orderNo)
                .fluentPut("noncestr", orderNo).fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .put("sign", Integer.toHexString((orderNo + order.get("payAmount")).hashCode()));
        // This Alipay string carries only out_trade_no, total_amount and a hashCode as sign.
        // Alipay's app payment string instead carries app_id, method and the order fields inside
        // biz_content, signed with the merchant's RSA key.
        gateways.getJSONObject("alipay").put("signOrderString", "out_trade_no=" + orderNo + "&total_amount="
                + order.get("payAmount") + "&sign=" + Integer.toHexString(orderNo.hashCode()));
        gateways.getJSONObject("jdpay").fluentPut("orderId", orderNo)
                .put("signOrderString", Integer.toHexString((orderNo + "jd").hashCode()));
        return gateways;
    }

    private Object pay(Call call) throws ApiError {
        JSONObject order = payable(call);
        return new JSONObject().fluentPut("orderNo", order.get("orderNo")).fluentPut("payAmount", order.get("payAmount"))
                .fluentPut("gateways", gateways(order));
    }

    /** The pay data of the gateway the order was submitted with. */
    private Object payment(Call call) throws ApiError {
        JSONObject order = payable(call);
        String name = mData.getJSONObject("gatewayNames").getString(order.getString("payType"));
        JSONObject gateway = name == null ? new JSONObject() : gateways(order).getJSONObject(name);
        return new JSONObject().fluentPut("orderNo", order.get("orderNo")).fluentPut("payAmount", order.get("payAmount"))
                .fluentPut("transactionId", order.get("transactionId")).fluentPut("createdAt", order.get("createdAt"))
                .fluentPut("gateway", gateway.fluentPut("pay_type", order.getIntValue("payType")));
    }

    /** Offline payment chosen: the order waits for the transfer receipt. */
    private Object offline(Call call) throws ApiError {
        payable(call).fluentPut("payType", 7).fluentPut("payName", "线下付款").put("isConfirmPayment", 1);
        return null;
    }

    private Object receipt(Call call) throws ApiError {
        JSONObject order = payable(call);
        if (order.getIntValue("isConfirmPayment") != 1) {
            throw new ApiError("请先选择线下付款");
        }
        order.fluentPut("receiptImgs", call.need("imgs", "请先上传图片")).put("receiptRemark", call.str("remark"));
        return null;
    }

    private Object saveNotice(Call call) throws ApiError {
        payable(call).put("isConfirmPaymentNotice", 1);
        return null;
    }

    /** What the user pays offline and to which account. */
    private Object notice(Call call) throws ApiError {
        JSONObject order = payable(call);
        if (order.getIntValue("auditPurchaseStatus") != 1) {
            throw new ApiError("订单审核中，请稍后查看");
        }
        JSONArray list = new JSONArray();
        for (JSONObject bank : GoodsApi.items(mServer.cart.banksOf(order.get("supplierId")))) {
            list.add(new JSONObject().fluentPut("companyName", order.get("companyName")).fluentPut("amount", order.get("amount"))
                    .fluentPut("creditAmount", order.get("creditAmount")).fluentPut("businessAmount", order.get("businessAmount"))
                    .fluentPut("payAmount", order.get("payAmount")).fluentPut("bankUser", bank.get("companyName"))
                    .fluentPut("bankName", bank.get("bankName")).fluentPut("bankNo", bank.get("bankNo"))
                    .fluentPut("remark", "转账时请备注订单号" + order.get("orderNo")));
        }
        return new ApiServer.TopLevel().fluentPut("list", list);
    }

    /** The invoice of the order: the user's invoice title chosen when it was submitted. */
    private Object invoice(Call call) throws ApiError {
        JSONObject order = order(call);
        JSONObject title = Store.find(mServer.personal.invoices, "id", order.getString("invoiceId"));
        if (title == null) {
            throw new ApiError("该订单未开发票");
        }
        int status = order.getIntValue("orderStatus");
        JSONObject invoice = new JSONObject().fluentPut("invoiceName", title.get("companyName"))
                .fluentPut("invoiceStatusMsg", status == TO_RECEIVE || status == RECEIVED ? "已开票" : "待开票")
                .fluentPut("invoiceTypeMsg", mData.getJSONObject("invoiceTypes").getString(title.getString("invoiceType")))
                .fluentPut("invoiceCellphone", order.get("recipientMobile")).fluentPut("pcd", order.get("pcdName"))
                .fluentPut("detailAddress", order.get("address")).fluentPut("taxCode", title.get("taxCode"))
                .fluentPut("registerAddress", title.get("registerAddress"))
                .fluentPut("registerPhone", title.get("registerPhone")).fluentPut("invoiceRemark", order.get("remark"));
        return new JSONObject().fluentPut("orderNo", order.get("orderNo")).fluentPut("invoice", invoice);
    }
}
