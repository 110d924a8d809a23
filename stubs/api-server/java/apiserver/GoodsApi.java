/*
 * Part of the API server stand-in: the catalogue (data/goods.json: three levels of categories,
 * brands with sub-brands, suppliers, goods with prices, stock, minimum order, purchase limit,
 * images, standards, promotions and the car ids of data/cars.json that each fits), its filtered
 * and paged goods list, goods detail, and the per-user cart that add-to-cart fills, with
 * buy-now's account of one goods item.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves the catalogue, its goods filters and per-store carts through the routes the constructor
 * registers, all held in memory while the server runs. A goods list filters by category path,
 * brand or sub-brand, text fields and fitted cars, then pages the matches and turns each into a
 * list row. add and checkQuantity guard the cart, and totals and account sum prices as BigDecimal
 * with two decimals, rounded half up.
 */
public class GoodsApi {

    private final ApiServer mServer;
    public final JSONArray categories;
    public final JSONArray brands;
    public final JSONArray suppliers;
    public final JSONArray goods;
    /** Cart lines by store id: goodsId, goodsStandardId, supplierId, quantity, isCheck, cartId. */
    public final Map<Integer, JSONArray> carts = new HashMap<>();
    /** Category id → the ids of it and of every category above it. */
    private final Map<String, List<String>> mCatePath = new HashMap<>();

    GoodsApi(ApiServer server) {
        mServer = server;
        JSONObject data = Store.load("goods.json");
        categories = data.getJSONArray("categories");
        brands = data.getJSONArray("brands");
        suppliers = data.getJSONArray("suppliers");
        goods = data.getJSONArray("goods");
        // Maps each category id to itself plus its parents, so a filter on a first-level id also
        // matches goods filed under its third-level children; third t under second s under first f
        // maps to [t, s, f].
        for (JSONObject first : items(categories)) {
            mCatePath.put(first.getString("id"), Collections.singletonList(first.getString("id")));
            for (JSONObject second : items(first.getJSONArray("subList"))) {
                mCatePath.put(second.getString("id"), Arrays.asList(second.getString("id"), first.getString("id")));
                for (JSONObject third : items(second.getJSONArray("threeList"))) {
                    mCatePath.put(third.getString("id"), Arrays.asList(third.getString("id"),
                            second.getString("id"), first.getString("id")));
                }
            }
        }
        server.route("/v2/goods/categorys", call -> new JSONObject().fluentPut("list", categories));
        server.route("/v2/goods/brands", this::brandsByLetter);
        server.route("/v2/goods/categorybrand", this::brandsByLetter);
        server.route("/v2/agent/purchaseorder", this::goodsList);
        server.route("/v2/goods/goodsinfo", this::goodsInfo);
        server.route("/v2/agent/purchaseorder/add", this::addToCart);
        server.route("/v2/agentcart/quantity", call -> new JSONObject().fluentPut("quantity",
                cartQuantity(mServer.users.of(call).getIntValue("storeId"))));
        server.route("/v2/order/directbuy", this::directBuy);
    }

    static List<JSONObject> items(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** A goods item by its id, or null. */
    public JSONObject goodsById(Object goodsId) {
        return Store.find(goods, "goodsId", goodsId);
    }

    public JSONObject supplier(Object supplierId) {
        return Store.find(suppliers, "supplierId", supplierId);
    }

    /** A goods item as a list row (GoodsListBean's fields). */
    public JSONObject listRow(JSONObject item) {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"goodsId", "goodsStandardId", "supplierId", "title", "goodsPrice", "sku",
                "leastOrderNumber", "isOrderMultiple", "isValidRestrictions", "restrictionsNum"}) {
            row.put(key, item.get(key));
        }
        row.put("supplierName", supplier(item.get("supplierId")).getString("name"));
        JSONArray images = item.getJSONArray("images");
        row.put("fileName", images.isEmpty() ? "" : images.getString(0));
        return row;
    }

    /** Whether the goods item's brand is one of the ids or a sub-brand of one of them. */
    private boolean ofBrand(JSONObject item, List<String> brandIds) {
        JSONObject brand = Store.find(brands, "goodsBrandId", item.getString("goodsBrandId"));
        return brandIds.contains(brand.getString("goodsBrandId")) || brandIds.contains(brand.getString("parentId"));
    }

    private boolean inCategory(JSONObject item, List<String> cateIds) {
        for (String id : mCatePath.get(item.getString("cateId"))) {
            if (cateIds.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the goods item fits one of the car ids (of data/cars.json); no ids: any car. */
    private static boolean fits(JSONObject item, List<String> carIds) {
        return carIds == null || !Collections.disjoint(item.getJSONArray("carIds"), carIds);
    }

    private static List<String> ids(String commaList) {
        return commaList.isEmpty() ? null : Arrays.asList(commaList.split(","));
    }

    private Object goodsList(Call call) {
        List<String> cateIds = ids(call.str("cateId"));
        List<String> brandIds = ids(call.str("goodsBrandId"));
        List<String> seriesCarIds = ids(call.str("carSeriesId"));
        List<String> vinCarIds = ids(call.str("vinCarIds"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : items(goods)) {
            if ((cateIds == null || inCategory(item, cateIds)) && (brandIds == null || ofBrand(item, brandIds))
                    && item.getString("title").contains(call.str("title"))
                    && item.getString("oeCode").contains(call.str("oeCode"))
                    && item.getString("factoryCode").contains(call.str("factoryCode"))
                    && fits(item, seriesCarIds) && fits(item, vinCarIds)) {
                found.add(item);
            }
        }
        // A pageSize below 1 is raised to 1.
        JSONObject page = Store.page(found, Math.max(1, call.num("pageSize")), call.num("currentPageNo"), "list");
        JSONArray list = page.getJSONArray("list");
        for (int i = 0; i < list.size(); i++) {
            list.set(i, listRow(list.getJSONObject(i)));
        }
        return page;
    }

    /**
     * Brands of the goods in a category ("0" or none: all), grouped by first letter: the top
     * brands, or with parentId the sub-brands of that brand.
     */
    private Object brandsByLetter(Call call) {
        List<String> cateIds = call.str("cateId").isEmpty() || "0".equals(call.str("cateId"))
                ? null : ids(call.str("cateId"));
        String parentId = call.str("parentId").isEmpty() ? "0" : call.str("parentId");
        Map<String, JSONArray> byLetter = new TreeMap<>();
        for (JSONObject brand : items(brands)) {
            boolean hasGoods = false;
            for (JSONObject item : items(goods)) {
                hasGoods |= (cateIds == null || inCategory(item, cateIds))
                        && ofBrand(item, Collections.singletonList(brand.getString("goodsBrandId")));
            }
            if (hasGoods && parentId.equals(brand.getString("parentId"))) {
                byLetter.computeIfAbsent(brand.getString("letter"), k -> new JSONArray()).add(new JSONObject()
                        .fluentPut("goodsBrandId", brand.get("goodsBrandId")).fluentPut("title", brand.get("title"))
                        .fluentPut("fileName", brand.get("fileName")));
            }
        }
        return new JSONObject(new HashMap<>(byLetter));
    }

    private JSONObject need(String goodsId) throws ApiError {
        JSONObject item = goodsById(goodsId);
        if (item == null) {
            throw new ApiError("商品不存在或已下架");
        }
        return item;
    }

    private Object goodsInfo(Call call) throws ApiError {
        JSONObject item = need(call.str("goodsId"));
        JSONObject user = Store.find(mServer.store.list("users"), "storeId", call.num("agentId"));
        JSONObject info = listRow(item);
        info.remove("fileName");
        for (String key : new String[]{"unitTitle", "unitValue", "goodsPromotions", "orderPromotions"}) {
            info.put(key, item.containsKey(key) ? item.get(key) : new JSONArray());
        }
        info.put("brandTitle", Store.find(brands, "goodsBrandId", item.getString("goodsBrandId")).get("title"));
        JSONArray images = new JSONArray();
        for (Object image : item.getJSONArray("images")) {
            images.add(new JSONObject().fluentPut("fileName", image));
        }
        // The share card uses a fixed original_id and MINIPROGRAM_TYPE_PREVIEW 0.
        JSONObject transpond = new JSONObject().fluentPut("path", "pages/goods/detail?goodsId=" + item.get("goodsId"))
                .fluentPut("original_id", "gh_0000stand1n").fluentPut("title", item.get("title"))
                .fluentPut("MINIPROGRAM_TYPE_PREVIEW", 0)
                .fluentPut("image_url", images.isEmpty() ? "/images/share.png" : item.getJSONArray("images").get(0));
        // Favourites are not tracked here: isCollection is always 0.
        return new JSONObject().fluentPut("goodsInfo", info).fluentPut("goodsImages", images)
                .fluentPut("goodsStandards", item.get("standards")).fluentPut("transpond", transpond)
                .fluentPut("content", item.get("content"))
                .fluentPut("isActivity", info.getJSONArray("goodsPromotions").isEmpty() ? 0 : 1)
                .fluentPut("isCollection", 0)
                .fluentPut("isSupplyCentre", user == null ? 0 : user.getIntValue("isSupplyCentre"));
    }

    public JSONArray cart(int storeId) {
        return carts.computeIfAbsent(storeId, k -> new JSONArray());
    }

    /** All pieces in the user's cart. */
    public int cartQuantity(int storeId) {
        int quantity = 0;
        for (JSONObject line : items(cart(storeId))) {
            quantity += line.getIntValue("quantity");
        }
        return quantity;
    }

    /** Refuses a quantity the goods item's rules don't allow, on top of what the cart holds. */
    public void checkQuantity(JSONObject item, int quantity, int inCart) throws ApiError {
        int least = item.getIntValue("leastOrderNumber");
        int limit = item.getIntValue("restrictionsNum");
        if (quantity <= 0) {
            throw new ApiError("请输入购买数量");
        }
        if (quantity < least) {
            throw new ApiError("商品起订数量为" + least);
        }
        // With isOrderMultiple 1 and least 5, a quantity of 12 is refused because 12 % 5 is 2.
        if (item.getIntValue("isOrderMultiple") == 1 && quantity % least != 0) {
            throw new ApiError("购买数量须为起订量" + least + "的倍数");
        }
        // The limit counts what the cart already holds: limit 10, 8 in the cart and 3 more gives
        // 11, which is refused.
        if (item.getIntValue("isValidRestrictions") == 1 && limit > 0 && inCart + quantity > limit) {
            throw new ApiError("商品限购最多可购买" + limit);
        }
        if (inCart + quantity > item.getIntValue("sku")) {
            throw new ApiError("库存不足");
        }
    }

    /** Puts the quantity of a goods item into the user's cart, within the item's rules. */
    public JSONObject add(int storeId, String goodsId, int quantity) throws ApiError {
        JSONObject item = need(goodsId);
        JSONObject line = Store.find(cart(storeId), "goodsId", item.get("goodsId"));
        checkQuantity(item, quantity, line == null ? 0 : line.getIntValue("quantity"));
        if (line == null) {
            line = new JSONObject().fluentPut("cartId", mServer.store.nextId()).fluentPut("goodsId", item.get("goodsId"))
                    .fluentPut("goodsStandardId", item.get("goodsStandardId"))
                    .fluentPut("supplierId", item.get("supplierId")).fluentPut("quantity", 0).fluentPut("isCheck", 1);
            cart(storeId).add(line);
        }
        return line.fluentPut("quantity", line.getIntValue("quantity") + quantity);
    }

    private Object addToCart(Call call) throws ApiError {
        int storeId = mServer.users.of(call).getIntValue("storeId");
        add(storeId, call.str("goodsId"), call.num("quantity"));
        return totals(storeId);
    }

    /** The cart's pieces and amount, all and checked only (the cart answers' totals). */
    public JSONObject totals(int storeId) {
        int selected = 0;
        BigDecimal selectedPrice = BigDecimal.ZERO;
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (JSONObject each : items(cart(storeId))) {
            BigDecimal amount = goodsById(each.get("goodsId")).getBigDecimal("goodsPrice")
                    .multiply(BigDecimal.valueOf(each.getIntValue("quantity")));
            totalPrice = totalPrice.add(amount);
            if (each.getIntValue("isCheck") == 1) {
                selected += each.getIntValue("quantity");
                selectedPrice = selectedPrice.add(amount);
            }
        }
        return new JSONObject().fluentPut("total", cartQuantity(storeId)).fluentPut("totalPrice", money(totalPrice))
                .fluentPut("selectTotal", selected).fluentPut("selectTotalPrice", money(selectedPrice));
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The account (AccountCartRsp's data) of cart lines for a user: the lines grouped by supplier
     * with their amounts and the total to pay.
     */
    public JSONObject account(JSONObject user, List<JSONObject> lines) {
        Map<Integer, JSONObject> bySupplier = new TreeMap<>();
        BigDecimal total = BigDecimal.ZERO;
        int num = 0;
        JSONArray cartIds = new JSONArray();
        for (JSONObject line : lines) {
            JSONObject item = goodsById(line.get("goodsId"));
            JSONObject supplier = supplier(item.get("supplierId"));
            int quantity = line.getIntValue("quantity");
            BigDecimal amount = item.getBigDecimal("goodsPrice").multiply(BigDecimal.valueOf(quantity));
            // Promotions are not applied here: each supplier group keeps privilegeAmount 0.00, no
            // promotions and isActivity 0.
            JSONObject group = bySupplier.computeIfAbsent(item.getInteger("supplierId"), id -> new JSONObject()
                    .fluentPut("agentInfo", new JSONObject().fluentPut("agentId", user.get("storeId"))
                            .fluentPut("supplierId", String.valueOf(id)).fluentPut("companyName", supplier.get("name"))
                            .fluentPut("cellphone", supplier.get("cellphone")).fluentPut("truename", supplier.get("truename"))
                            .fluentPut("sellerCode", supplier.get("sellerCode")))
                    .fluentPut("carts", new JSONArray()).fluentPut("cartIds", new JSONArray())
                    .fluentPut("totalQuantity", 0).fluentPut("payAmount", "0").fluentPut("isActivity", 0)
                    .fluentPut("privilegeAmount", "0.00").fluentPut("promotions", new JSONArray()));
            JSONArray images = item.getJSONArray("images");
            group.getJSONArray("carts").add(new JSONObject().fluentPut("agentId", user.getString("storeId"))
                    .fluentPut("cartId", line.getIntValue("cartId")).fluentPut("goodsId", item.getString("goodsId"))
                    .fluentPut("goodsName", item.get("title")).fluentPut("goodsCode", item.get("factoryCode"))
                    .fluentPut("goodsIamge", images.isEmpty() ? "" : images.get(0))
                    .fluentPut("goodsStandardId", item.get("goodsStandardId"))
                    .fluentPut("goodsStandardName", item.get("unitValue")).fluentPut("price", item.get("goodsPrice"))
                    .fluentPut("quantity", String.valueOf(quantity)).fluentPut("isCheck", "1")
                    .fluentPut("IsValidRestrictions", item.get("isValidRestrictions"))
                    .fluentPut("RestrictionsNum", item.get("restrictionsNum")));
            // Buy-now lines carry no cartId, so getIntValue gives 0 and they add nothing to either
            // cartIds list.
            if (line.getIntValue("cartId") != 0) {
                group.getJSONArray("cartIds").add(line.getIntValue("cartId"));
                cartIds.add(line.getIntValue("cartId"));
            }
            String groupAmount = money(new BigDecimal(group.getString("payAmount")).add(amount));
            int groupQuantity = group.getIntValue("totalQuantity") + quantity;
            group.fluentPut("totalQuantity", groupQuantity).fluentPut("payQuantity", groupQuantity)
                    .fluentPut("payAmount", groupAmount).fluentPut("totalAmount", groupAmount)
                    .fluentPut("payPrice", groupAmount).fluentPut("totalPayPrice", groupAmount);
            total = total.add(amount);
            num += quantity;
        }
        // businessAmountFund is fixed at 0.00 and isShowGateways at 0.
        return new JSONObject().fluentPut("cartGoods", new ArrayList<>(bySupplier.values()))
                .fluentPut("total", new JSONObject().fluentPut("num", num).fluentPut("price", money(total))
                        .fluentPut("payPrice", money(total)).fluentPut("cartIds", cartIds))
                .fluentPut("balanceCredit", user.containsKey("balanceCredit") ? user.get("balanceCredit") : "0.00")
                .fluentPut("businessAmountFund", "0.00").fluentPut("isShowGateways", 0)
                .fluentPut("isSupplyCentre", user.getIntValue("isSupplyCentre"))
                .fluentPut("invoices", PersonalApi.mine(mServer.personal.invoices, user.getIntValue("storeId")));
    }

    private Object directBuy(Call call) throws ApiError {
        JSONObject user = mServer.users.of(call);
        JSONObject item = need(call.str("goodsId"));
        checkQuantity(item, call.num("quantity"), 0);
        JSONObject line = new JSONObject().fluentPut("goodsId", item.get("goodsId")).fluentPut("quantity", call.num("quantity"));
        return mServer.cart.checkout(user, Collections.singletonList(line)).fluentPut("isDirectBuy", 1);
    }
}
