/*
 * Part of the API server stand-in: the cart screen on the per-user cart of GoodsApi (list by
 * supplier, check, change quantity, delete, totals), settling the checked lines into the confirm
 * data (order promotions of data/cart.json, default address, pay gateways, invoice titles),
 * creating the orders (one per supplier, unpaid, offline payment chosen for pay type 7, kept per
 * user) and the suppliers' bank accounts for offline payment.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartApi {

    /** Order status codes as the app labels them (utils/order/OrderUtils). */
    public static final int TO_PAY = 1;

    private final ApiServer mServer;
    private final GoodsApi mGoods;
    private final JSONObject mData = Store.load("cart.json");
    /** Orders by store id: orderNo, status, amounts, address, goods lines (the order models' fields). */
    public final Map<Integer, JSONArray> orders = new HashMap<>();

    CartApi(ApiServer server) {
        mServer = server;
        mGoods = server.goods;
        server.route("/v2/agentcart", this::cartList);
        server.route("/v2/cart/select", this::select);
        server.route("/v2/agentcart/editCart", this::edit);
        server.route("/v2/supply/agentcart/del", this::delete);
        server.route("/v2/agentcart/checkgoods", this::settle);
        server.route("/v2/purchaseorder/submittemporary", this::submit);
        server.route("/bankinfo", this::bankInfo);
    }

    private int storeId(Call call) throws ApiError {
        return mServer.users.of(call).getIntValue("storeId");
    }

    /** Whether the line asks for more than the catalogue has in stock. */
    private boolean overSku(JSONObject line) {
        return line.getIntValue("quantity") > mGoods.goodsById(line.get("goodsId")).getIntValue("sku");
    }

    private Object cartList(Call call) throws ApiError {
        JSONObject user = mServer.users.of(call);
        int storeId = user.getIntValue("storeId");
        Map<Integer, JSONObject> bySupplier = new LinkedHashMap<>();
        JSONArray cartIds = new JSONArray();
        for (JSONObject line : GoodsApi.items(mGoods.cart(storeId))) {
            JSONObject item = mGoods.goodsById(line.get("goodsId"));
            JSONObject group = bySupplier.computeIfAbsent(item.getInteger("supplierId"), id -> new JSONObject()
                    .fluentPut("supplierId", id).fluentPut("userId", storeId).fluentPut("goods", new JSONArray())
                    .fluentPut("companyName", mGoods.supplier(id).get("name")));
            JSONObject row = mGoods.listRow(item);
            boolean over = overSku(line);
            group.getJSONArray("goods").add(new JSONObject().fluentPut("cartId", line.get("cartId"))
                    .fluentPut("goodsId", item.get("goodsId")).fluentPut("goodsName", item.get("title"))
                    .fluentPut("goodsImage", row.get("fileName"))
                    .fluentPut("goodsStandardId", item.get("goodsStandardId"))
                    .fluentPut("goodsStandardName", item.get("unitValue")).fluentPut("price", item.get("goodsPrice"))
                    .fluentPut("quantity", line.get("quantity")).fluentPut("isCheck", line.get("isCheck"))
                    .fluentPut("leastOrderNumber", item.get("leastOrderNumber"))
                    .fluentPut("isOrderMultiple", item.get("isOrderMultiple"))
                    .fluentPut("isValidRestrictions", item.get("isValidRestrictions"))
                    .fluentPut("restrictionsNum", item.get("restrictionsNum"))
                    .fluentPut("goodsAgentSku", item.get("sku"))
                    .fluentPut("overSku", over ? 1 : 0).fluentPut("goodsAgentStatus", over ? 4 : 1));
            cartIds.add(line.get("cartId"));
        }
        return mGoods.totals(storeId).fluentPut("list", new ArrayList<>(bySupplier.values()))
                .fluentPut("cartId", cartIds).fluentPut("isSupplyCentre", user.getIntValue("isSupplyCentre"));
    }

    /** The user's cart lines with these comma-separated cart ids; none found is a refusal. */
    private List<JSONObject> lines(int storeId, String cartIds) throws ApiError {
        List<String> ids = Arrays.asList(cartIds.split(","));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject line : GoodsApi.items(mGoods.cart(storeId))) {
            if (ids.contains(line.getString("cartId"))) {
                found.add(line);
            }
        }
        if (found.isEmpty()) {
            throw new ApiError("商品已不在购物车中");
        }
        return found;
    }

    /** Checks or unchecks the lines named, or with type 2 every line in stock, with type 3 every line. */
    private Object select(Call call) throws ApiError {
        int storeId = storeId(call);
        if (!call.str("cartId").isEmpty()) {
            for (JSONObject line : lines(storeId, call.str("cartId"))) {
                line.put("isCheck", call.num("isChecked"));
            }
        } else if ("2".equals(call.str("type")) || "3".equals(call.str("type"))) {
            for (JSONObject line : GoodsApi.items(mGoods.cart(storeId))) {
                line.put("isCheck", "2".equals(call.str("type")) && !overSku(line) ? 1 : 0);
            }
        }
        return mGoods.totals(storeId);
    }

    /** Sets the quantity of a goods item in the cart, within its order rules and stock. */
    private Object edit(Call call) throws ApiError {
        int storeId = storeId(call);
        JSONObject line = Store.find(mGoods.cart(storeId), "goodsId", call.str("goodsId"));
        if (line == null) {
            throw new ApiError("商品已不在购物车中");
        }
        mGoods.checkQuantity(mGoods.goodsById(line.get("goodsId")), call.num("quantity"), 0);
        line.put("quantity", call.num("quantity"));
        return mGoods.totals(storeId);
    }

    private Object delete(Call call) throws ApiError {
        int storeId = storeId(call);
        mGoods.cart(storeId).removeAll(lines(storeId, call.str("cartId")));
        return mGoods.totals(storeId);
    }

    private List<JSONObject> checkedLines(int storeId) throws ApiError {
        List<JSONObject> checked = new ArrayList<>();
        for (JSONObject line : GoodsApi.items(mGoods.cart(storeId))) {
            if (line.getIntValue("isCheck") == 1) {
                if (overSku(line)) {
                    throw new ApiError(mGoods.goodsById(line.get("goodsId")).getString("title") + " 库存不足");
                }
                checked.add(line);
            }
        }
        if (checked.isEmpty()) {
            throw new ApiError("请先选择要结算的商品");
        }
        return checked;
    }

    private Object settle(Call call) throws ApiError {
        JSONObject user = mServer.users.of(call);
        return checkout(user, checkedLines(user.getIntValue("storeId")));
    }

    /**
     * The order-confirm data of lines: GoodsApi's account with each supplier's order promotions
     * taken off, the default address and the pay gateways.
     */
    public JSONObject checkout(JSONObject user, List<JSONObject> lines) {
        JSONObject account = mGoods.account(user, lines);
        BigDecimal off = BigDecimal.ZERO;
        for (JSONObject group : GoodsApi.items(account.getJSONArray("cartGoods"))) {
            BigDecimal amount = group.getBigDecimal("totalAmount");
            BigDecimal groupOff = BigDecimal.ZERO;
            JSONArray promotions = group.getJSONArray("promotions");
            for (JSONObject cart : GoodsApi.items(group.getJSONArray("carts"))) {
                JSONObject item = mGoods.goodsById(cart.get("goodsId"));
                for (JSONObject promotion : GoodsApi.items(item.getJSONArray("orderPromotions"))) {
                    JSONObject rule = Store.find(mData.getJSONArray("orderPromotions"), "title", promotion.get("title"));
                    if (rule == null || amount.compareTo(rule.getBigDecimal("fullAmount")) < 0
                            || Store.find(promotions, "promotionTitle", promotion.get("title")) != null) {
                        continue;
                    }
                    groupOff = groupOff.add(rule.getBigDecimal("minusAmount"));
                    promotions.add(new JSONObject().fluentPut("promotionTitle", promotion.get("title"))
                            .fluentPut("promotionType", "满减").fluentPut("promotionRule", promotion.get("rule"))
                            .fluentPut("promotionBeginDate", promotion.get("begindate"))
                            .fluentPut("promotionEndDate", promotion.get("enddate"))
                            .fluentPut("privilegeAmount", GoodsApi.money(rule.getBigDecimal("minusAmount"))));
                }
            }
            if (groupOff.signum() > 0) {
                String pay = GoodsApi.money(amount.subtract(groupOff));
                group.fluentPut("isActivity", 1).fluentPut("privilegeAmount", GoodsApi.money(groupOff))
                        .fluentPut("payAmount", pay).fluentPut("payPrice", pay).fluentPut("totalPayPrice", pay);
                off = off.add(groupOff);
            }
        }
        JSONObject total = account.getJSONObject("total");
        total.put("payPrice", GoodsApi.money(total.getBigDecimal("price").subtract(off)));
        return account.fluentPut("userAddresses", mServer.personal.defaultAddress(user.getIntValue("storeId")))
                .fluentPut("isShowGateways", mData.get("isShowGateways")).fluentPut("gateways", mData.get("gateways"));
    }

    /**
     * Creates one unpaid order per supplier from the checked cart lines (or, for buy-now, from the
     * goods item sent) to the address chosen, and takes the ordered lines out of the cart.
     */
    private Object submit(Call call) throws ApiError {
        JSONObject user = mServer.users.of(call);
        int storeId = user.getIntValue("storeId");
        JSONObject address = Store.find(mServer.personal.addressesOf(storeId), "addressId", call.str("addressId"));
        if (address == null) {
            throw new ApiError("请选择收货地址");
        }
        List<JSONObject> lines;
        if (call.str("goodsId").isEmpty()) {
            lines = checkedLines(storeId);
        } else {
            JSONObject item = mGoods.goodsById(call.str("goodsId"));
            if (item == null) {
                throw new ApiError("商品不存在或已下架");
            }
            mGoods.checkQuantity(item, call.num("quantity"), 0);
            lines = Collections.singletonList(new JSONObject().fluentPut("goodsId", item.get("goodsId"))
                    .fluentPut("quantity", call.num("quantity")));
        }
        JSONObject account = checkout(user, lines);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONArray created = new JSONArray();
        for (JSONObject group : GoodsApi.items(account.getJSONArray("cartGoods"))) {
            JSONObject supplier = group.getJSONObject("agentInfo");
            JSONArray goods = new JSONArray();
            for (JSONObject cart : GoodsApi.items(group.getJSONArray("carts"))) {
                BigDecimal price = new BigDecimal(cart.getString("price"));
                BigDecimal amount = price.multiply(new BigDecimal(cart.getString("quantity")));
                goods.add(new JSONObject().fluentPut("goodsId", cart.get("goodsId"))
                        .fluentPut("goodsTitle", cart.get("goodsName")).fluentPut("goodsCode", cart.get("goodsCode"))
                        .fluentPut("defaultImg", cart.get("goodsIamge")).fluentPut("goodsStandardId", cart.get("goodsStandardId"))
                        .fluentPut("goodsStandardName", cart.get("goodsStandardName"))
                        .fluentPut("goodsQuantity", cart.get("quantity")).fluentPut("goodsUnitPrice", GoodsApi.money(price))
                        .fluentPut("payUnitPrice", GoodsApi.money(price)).fluentPut("goodsAmount", GoodsApi.money(amount)));
            }
            String orderNo = new SimpleDateFormat("yyyyMMdd").format(new Date()) + mServer.store.nextId();
            JSONObject order = new JSONObject().fluentPut("orderNo", orderNo).fluentPut("transactionId", "T" + orderNo)
                    .fluentPut("agentId", String.valueOf(storeId)).fluentPut("companyName", user.get("companyName"))
                    .fluentPut("trueName", user.get("truename")).fluentPut("userPhone", user.get("cellphone"))
                    .fluentPut("supplierId", supplier.getIntValue("supplierId"))
                    .fluentPut("supplierName", supplier.get("companyName")).fluentPut("sellerId", supplier.get("supplierId"))
                    .fluentPut("orderStatus", TO_PAY).fluentPut("isPay", 0)
                    .fluentPut("isConfirmPayment", call.num("payType") == 7 ? 1 : 0)
                    .fluentPut("auditPurchaseStatus", 0).fluentPut("isDeleted", "0").fluentPut("payType", call.num("payType"))
                    .fluentPut("payName", mData.getJSONObject("payNames").getString(call.str("payType")))
                    .fluentPut("amount", group.get("totalAmount")).fluentPut("payAmount", group.get("payAmount"))
                    .fluentPut("realAmount", group.get("payAmount")).fluentPut("refundAmount", "0.00")
                    .fluentPut("privilegeAmount", group.get("privilegeAmount")).fluentPut("promotions", group.get("promotions"))
                    .fluentPut("creditAmount", call.str("creditAmount")).fluentPut("businessAmount", call.str("businessAmount"))
                    .fluentPut("invoiceId", call.str("invoiceId")).fluentPut("remark", call.str("remark"))
                    .fluentPut("userRemark", call.str("remark")).fluentPut("recipient", address.get("recipient"))
                    .fluentPut("recipientMobile", address.get("recipientMobile")).fluentPut("pcdName", address.get("pcdName"))
                    .fluentPut("address", address.get("address"))
                    .fluentPut("recipientDetailAddress", address.get("fullAddress")).fluentPut("createdAt", now)
                    .fluentPut("orderGoods", goods);
            ordersOf(storeId).add(order);
            created.add(new JSONObject().fluentPut("orderNo", orderNo).fluentPut("transactionId", order.get("transactionId"))
                    .fluentPut("payPrice", order.get("payAmount")));
        }
        if (call.str("goodsId").isEmpty()) {
            mGoods.cart(storeId).removeAll(lines);
        }
        return created;
    }

    /** The user's orders, oldest first. */
    public JSONArray ordersOf(int storeId) {
        return orders.computeIfAbsent(storeId, k -> new JSONArray());
    }

    /** An order of the user by its number, or null. */
    public JSONObject order(int storeId, String orderNo) {
        return Store.find(ordersOf(storeId), "orderNo", orderNo);
    }

    /** A supplier's bank accounts for offline payment. */
    public JSONArray banksOf(Object supplierId) {
        JSONArray banks = new JSONArray();
        for (JSONObject bank : GoodsApi.items(mData.getJSONArray("banks"))) {
            if (String.valueOf(supplierId).equals(bank.getString("supplierId"))) {
                banks.add(bank);
            }
        }
        return banks;
    }

    /**
     * The bank accounts of the suppliers named (comma-separated ids) for offline payment, or, for
     * an order number, the flat list of its supplier's accounts.
     */
    private Object bankInfo(Call call) throws ApiError {
        int storeId = storeId(call);
        JSONArray list = new JSONArray();
        if (!call.str("orderNo").isEmpty()) {
            JSONObject order = order(storeId, call.str("orderNo"));
            if (order == null) {
                throw new ApiError("订单不存在");
            }
            return new ApiServer.TopLevel().fluentPut("list", banksOf(order.get("supplierId")));
        }
        for (String id : call.str("supplierId").split(",")) {
            JSONObject supplier = mGoods.supplier(id);
            if (supplier != null) {
                JSONObject agent = new JSONObject().fluentPut("id", supplier.get("supplierId"))
                        .fluentPut("companyName", supplier.get("name"));
                list.add(new JSONObject().fluentPut("agentInfo", agent).fluentPut("bankInfo", banksOf(id)));
            }
        }
        return new ApiServer.TopLevel().fluentPut("list", list);
    }
}
