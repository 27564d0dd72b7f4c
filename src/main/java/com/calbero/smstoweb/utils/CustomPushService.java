/*
 * Receives push messages through HMS: a new token is only logged, and a message whose data payload
 * is exactly "ping" calls Ping.pingOnline with the device id that AppController has stored.
 */
package com.calbero.smstoweb.utils;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class CustomPushService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("sms2web", "receive token:" + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        try {
            String getSignal = message.getData();
            Log.i("sms2web", "getSignal: " + getSignal);
            String phoneId = AppController.getInstance(this).storedId();

            // The comparison is exact and tolerates null, any other payload is ignored, and
            // exceptions are dropped.
            if (TextUtils.equals("ping", getSignal)) {
                Ping.pingOnline(phoneId, this);
            }
        } catch (Exception ignore) {
        }
    }
}
