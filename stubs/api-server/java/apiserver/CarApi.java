/*
 * Part of the API server stand-in: car models (data/cars.json). Brands grouped by initial, a
 * brand's car sets, a set's displacements and their years; decodes a VIN (ISO 3779 check digit,
 * model-year code, WMI/VDS of the models) and reads a VIN from a barcode in an uploaded photo.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.imageio.ImageIO;

public class CarApi {

    private static final String VIN_CHARS = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
    /** Values of VIN_CHARS for the check digit. */
    private static final int[] VIN_VALUES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 7, 9, 2, 3, 4, 5, 6, 7, 8, 9};
    private static final int[] VIN_WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
    /** Model-year codes: letters from 2010, digits 2001-2009. */
    private static final String YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY";

    private final ApiServer mServer;
    private final JSONArray mBrands;
    private final JSONArray mCars;

    CarApi(ApiServer server) {
        mServer = server;
        JSONObject data = Store.load("cars.json");
        mBrands = data.getJSONArray("brands");
        mCars = data.getJSONArray("cars");
        server.route("/v2/brandlist", this::brandList);
        server.route("/v2/carinfo", this::carInfo);
        server.route("/vin", this::vin);
        server.route("/ocr", this::ocr);
    }

    /** A car model by its id (carId, brandId, brand, carSet, displacement, year, ...), or null. */
    public JSONObject car(String carId) {
        JSONObject car = Store.find(mCars, "carId", carId);
        if (car == null) {
            return null;
        }
        JSONObject out = new JSONObject(car);
        out.put("brand", Store.find(mBrands, "id", car.getString("brandId")).getString("title"));
        return out;
    }

    private Object brandList(Call call) throws ApiError {
        mServer.users.of(call);
        JSONObject groups = new JSONObject(true);
        for (int i = 0; i < mBrands.size(); i++) {
            JSONObject brand = mBrands.getJSONObject(i);
            JSONObject item = new JSONObject();
            item.put("id", brand.getString("id"));
            item.put("title", brand.getString("title"));
            item.put("file_name", brand.getString("file_name"));
            String initial = brand.getString("initial");
            if (!groups.containsKey(initial)) {
                groups.put(initial, new JSONArray());
            }
            groups.getJSONArray(initial).add(item);
        }
        return groups;
    }

    /** step 1: the brand's car sets; 2: the set's displacements; 3: its years of a displacement. */
    private Object carInfo(Call call) throws ApiError {
        mServer.users.of(call);
        int step = call.num("step");
        if (step < 1 || step > 3) {
            throw new ApiError("参数错误");
        }
        Set<String> seen = new LinkedHashSet<>();
        JSONArray out = new JSONArray();
        for (int i = 0; i < mCars.size(); i++) {
            JSONObject car = mCars.getJSONObject(i);
            if (!car.getString("brandId").equals(call.str("brand_id"))
                    || step > 1 && !car.getString("carSet").equals(call.str("car_model"))
                    || step > 2 && !car.getString("displacement").equals(call.str("emssion"))) {
                continue;
            }
            JSONObject item = new JSONObject();
            if (step == 1 && seen.add(car.getString("carSet"))) {
                item.put("carSet", car.getString("carSet"));
            } else if (step == 2 && seen.add(car.getString("displacement"))) {
                item.put("displacement", car.getString("displacement"));
            } else if (step == 3) {
                item.put("carId", car.getString("carId"));
                item.put("engine_modle", car.getString("engine_modle"));
                item.put("year", car.getString("year"));
            }
            if (!item.isEmpty()) {
                out.add(item);
            }
        }
        return out;
    }

    private Object vin(Call call) throws ApiError {
        mServer.users.of(call);
        String vin = call.str("vin").trim().toUpperCase();
        int sum = 0;
        for (int i = 0; i < vin.length() && sum >= 0; i++) {
            int at = VIN_CHARS.indexOf(vin.charAt(i));
            sum = at < 0 || i > 16 ? -1 : sum + VIN_VALUES[at] * VIN_WEIGHTS[i];
        }
        if (vin.length() != 17 || sum < 0) {
            throw new ApiError("VIN码应为17位数字或字母（不含I、O、Q）");
        }
        if (vin.charAt(8) != (sum % 11 == 10 ? 'X' : (char) ('0' + sum % 11))) {
            throw new ApiError("VIN码校验位错误，请核对后重新输入");
        }
        char code = vin.charAt(9);
        int letter = YEAR_CODES.indexOf(code);
        // Each code gives one year here: digits 1-9 give 2001-2009, and the letters A to Y give
        // 2010-2030 (A is 2010, Y is 2030). The standard model-year scheme is different: its codes
        // repeat every 30 years (A also marks 1980), so a code alone does not fix the year there.
        int year = code >= '1' && code <= '9' ? 2000 + code - '0' : letter >= 0 ? 2010 + letter : 0;
        if (year == 0) {
            throw new ApiError("VIN码年份代码无效");
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < mCars.size(); i++) {
            JSONObject car = mCars.getJSONObject(i);
            if (vin.startsWith(car.getString("wmi") + car.getString("vds"))
                    && car.getString("year").equals(String.valueOf(year))) {
                JSONObject item = new JSONObject();
                item.put("carIds", car.getString("carId"));
                item.put("carinfo", car(car.getString("carId")).getString("brand") + "-" + car.getString("carSet")
                        + " " + car.getString("displacement") + " " + year + "款");
                list.add(item);
            }
        }
        JSONObject data = new JSONObject();
        data.put("vin", vin);
        data.put("isRedirect", list.size() == 1 ? 1 : 0);
        data.put("carlist", list);
        return data;
    }

    /** Reads the first barcode of the photo (as taken, or turned a quarter) as the VIN. */
    private Object ocr(Call call) throws ApiError {
        byte[] photo = call.files.get("file");
        BufferedImage image = null;
        try {
            image = photo == null ? null : ImageIO.read(new ByteArrayInputStream(photo));
        } catch (IOException ignored) {
            // not an image: answered below
        }
        if (image != null) {
            int w = image.getWidth();
            int h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            int[] turned = new int[pixels.length];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + (h - 1 - y)] = pixels[y * w + x];
                }
            }
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            for (RGBLuminanceSource source : new RGBLuminanceSource[]{
                    new RGBLuminanceSource(w, h, pixels), new RGBLuminanceSource(h, w, turned)}) {
                try {
                    return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)))
                            .getText().trim().toUpperCase();
                } catch (NotFoundException e) {
                    // try the next orientation
                }
            }
        }
        throw new ApiError("未识别到VIN码，请重新拍照");
    }
}
