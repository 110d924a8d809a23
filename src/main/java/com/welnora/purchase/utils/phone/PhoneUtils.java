package com.welnora.purchase.utils.phone;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.welnora.purchase.App;
import com.welnora.purchase.utils.SharedPreferencesUtils;

/**
 * Reads the phone's identity into the app's preferences. The IMEI is read only when
 * READ_PHONE_STATE is granted (and the system still hands it out); otherwise "" is stored.
 */
public class PhoneUtils {

    /**
     * Stores the IMEI under "imei".
     */
    public static void getImeiInfo() {
        SharedPreferencesUtils.put("imei", readImei(App.getInstance()));
    }

    /**
     * Stores the IMEI ("imei"), the model ("phoneModel"), the brand ("phoneBrand") and the
     * Android version ("systemVersion").
     */
    public static void getPhoneInfo() {
        getImeiInfo();
        SharedPreferencesUtils.put("phoneModel", Build.MODEL);
        SharedPreferencesUtils.put("phoneBrand", Build.BRAND);
        SharedPreferencesUtils.put("systemVersion", Build.VERSION.RELEASE);
    }

    @SuppressWarnings("deprecation")
    private static String readImei(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // Newer systems refuse the device id to ordinary apps even with the permission.
            return "";
        }
    }
}
