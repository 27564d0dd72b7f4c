/*
 * Stand-in for Huawei's push kit, which can't be had here: a push message as the push host hands it
 * to HmsMessageService, with its data payload.
 */
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
