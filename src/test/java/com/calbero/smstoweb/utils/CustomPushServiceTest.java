/*
 * Drives CustomPushService directly. A new token is logged, and of two push messages only the ping
 * makes a request, which gets the stored phone marked online at the web service.
 */
package com.calbero.smstoweb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hms.push.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class CustomPushServiceTest extends StandInTest {
    @Test
    public void pingMessageMarksStoredPhoneOnline() throws Exception {
        // Uses the same file and key that AppController reads, so storedId returns this id.
        RuntimeEnvironment.getApplication().getSharedPreferences("sms2web", Context.MODE_PRIVATE)
                .edit().putString("phone_id", "phone-7").commit();
        CustomPushService push = Robolectric.buildService(CustomPushService.class).create().get();
        push.onNewToken("token-1");
        assertTrue(ShadowLog.getLogsForTag("sms2web").stream().anyMatch(log -> log.msg.equals("receive token:token-1")));

        push.onMessageReceived(new RemoteMessage("hello"));
        push.onMessageReceived(new RemoteMessage("ping"));
        await(() -> printed("phone phone-7 is online"));
        // Exactly one POST reached the service, so the other message sent nothing.
        assertEquals(1, printed.stream().filter(line -> line.contains(" POST ?")).count());
    }
}
