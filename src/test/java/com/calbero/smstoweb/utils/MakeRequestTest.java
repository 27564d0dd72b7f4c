/*
 * Calls MakeRequest.makeRequest straight from a License screen that already shows the progress
 * dialog. It checks three outcomes: an online answer, an error answer and a network failure. Every
 * one ends with the dialog dismissed.
 */
package com.calbero.smstoweb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.calbero.smstoweb.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MakeRequestTest extends StandInTest {
    private License open() {
        License license = Robolectric.buildActivity(License.class).setup().get();
        ProgressHelper.showDialog(license, license.getString(R.string.please_wait));
        return license;
    }

    @Test
    public void onlineAnswerBroadcastsPing() throws Exception {
        License license = open();
        // The service logs the phone given in h as online, and the answer leads to a PING
        // broadcast from the app.
        MakeRequest.makeRequest(license, "https://service.example/index.php?op=70&h=phone-1", new JSONObject(), 70);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "com.calbero.smstoweb.PING".equals(intent.getAction())));
        assertTrue(printed("phone phone-1 is online"));
        assertFalse(ProgressHelper.isDialogVisible());
    }

    @Test
    public void errorAnswerToastsNotReady() throws Exception {
        License license = open();
        // The service answers op 73 with an error, which the app toasts as app_ready_not.
        MakeRequest.makeRequest(license, "https://service.example/index.php?op=73", new JSONObject(), 73);
        await(() -> !ProgressHelper.isDialogVisible());
        assertEquals(license.getString(R.string.app_ready_not), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkErrorIsAppendedToFirstLine() throws Exception {
        License license = open();
        TextView first = license.findViewById(R.id.textview_first);
        // The request fails at the network. The error text is appended after two line breaks to
        // textview_first, which starts empty, and is also toasted, while the screen stays open.
        MakeRequest.makeRequest(license, "https://unknown.example/index.php?op=72", new JSONObject(), 72);
        await(() -> !ProgressHelper.isDialogVisible());
        assertEquals("\n\n" + license.getString(R.string.error_network), first.getText().toString());
        assertEquals(license.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        assertFalse(license.isFinishing());
    }
}
