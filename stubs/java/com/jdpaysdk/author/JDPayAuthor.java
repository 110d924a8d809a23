/*
 * Stand-in for the JD Pay SDK's JDPayAuthor: only the members this app calls. It always answers
 * unpaid: no payment is started, and the calling activity gets a cancelled result in
 * onActivityResult (result code 1024, extra "jdpay_Result" = {"payStatus":"JDP_PAY_CANCEL"}).
 */
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class JDPayAuthor {

    private static final int REQUEST_CODE = 1001;
    private static final int RESULT_CODE = 1024;

    public void author(final Activity activity, String orderId, String merchant, String appId,
                       String signData, String extraInfo) {
        final Intent data = new Intent().putExtra("jdpay_Result", "{\"payStatus\":\"JDP_PAY_CANCEL\"}");
        // Delivered later on the main thread, as a result from another screen would be.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, RESULT_CODE, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
