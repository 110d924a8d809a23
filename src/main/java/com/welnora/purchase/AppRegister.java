/*
 * Registers the WeChat app id from BaseConstants with the WeChat open SDK each time this receiver
 * gets a broadcast.
 */
package com.welnora.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnora.purchase.constants.BaseConstants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null app id is given to the factory here; the id is supplied by the registerApp call
        // that follows.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);

        api.registerApp(BaseConstants.WEIXIN_APP_ID);

    }
}
