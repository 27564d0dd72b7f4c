/*
 * Application subclass that keeps the app's persistent flags in one private preferences file and
 * owns a single Volley RequestQueue, made on the first request. Other code reaches it through
 * getInstance from any Context, because the application context is this object. Writes go through
 * apply, so they return before the disk write, yet reads in the same process see the new value at
 * once.
 */
package com.calbero.smstoweb.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app itself (the manifest names it): its preferences and the Volley queue that every request
 * to the web service goes through.
 */
public class AppController extends Application {
    private static final String PREFS = "sms2web";
    private static final String PURCHASED = "purchased";
    private static final String EMAIL_ACTIVATION = "email_activation";
    private static final String PHONE_ID = "phone_id";
    private RequestQueue mRequestQueue;

    /**
     * Throws ClassCastException if the running application is not this class.
     */
    public static AppController getInstance(Context context) {
        return (AppController) context.getApplicationContext();
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    public boolean isPurchased() {
        return getPrefs().getBoolean(PURCHASED, false);
    }

    public void putPurchase(boolean purchased) {
        getPrefs().edit().putBoolean(PURCHASED, purchased).apply();
    }

    /** The email that the licence was last requested or checked with, or null. */
    public String isEmailActivation() {
        return getPrefs().getString(EMAIL_ACTIVATION, null);
    }

    public void putEmailActivation(String email) {
        getPrefs().edit().putString(EMAIL_ACTIVATION, email).apply();
    }

    /** The id that the web service knows this phone by, or null. */
    public String storedId() {
        return getPrefs().getString(PHONE_ID, null);
    }

    /**
     * synchronized so two threads can't each create a queue. The timeout becomes the initial
     * timeout of a new retry policy with Volley's default retries and backoff, and it replaces any
     * policy already set on req.
     */
    public synchronized <T> void addToRequestQueue(Request<T> req, int timeoutMs) {
        req.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        mRequestQueue.add(req);
    }
}
