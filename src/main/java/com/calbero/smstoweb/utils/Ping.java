/*
 * Sends one POST with no body to the web service and only logs the answer or the error under the
 * sms2web tag; nothing waits for it.
 */
package com.calbero.smstoweb.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/** Tells the web service that this phone is online (op 70); callable with no Activity. */
public class Ping {
    private static final String apiURL = "https://service.example/index.php?op=";

    public static void pingOnline(String phoneId, Context context) {
        final int op = 70;
        // The id is URI-encoded, so characters such as & can't break the query.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, apiURL + op + "&h=" + Uri.encode(phoneId), null,
                response -> Log.i("sms2web", "RESPONSE ping: " + response),
                error -> Log.e("sms2web", "ERROR ping: " + error));
        // 3000 ms per attempt, with Volley's default retry count.
        AppController.getInstance(context).addToRequestQueue(req, 3000);
    }
}
