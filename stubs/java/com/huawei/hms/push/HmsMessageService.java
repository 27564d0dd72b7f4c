/*
 * Stand-in for Huawei's push kit, which can't be had here: the Android service that the push host
 * starts and hands each token and message to. It keeps no connection to any push server.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
