/*
 * Keeps the dialog in a static field, so one screen can show it and a later callback can dismiss
 * it without holding a reference.
 */
package com.calbero.smstoweb.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** The one progress dialog shown while a request to the web service is on its way. */
public class ProgressHelper {
    private static ProgressDialog mDialog;

    public static void showDialog(Context context, String message) {
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(message);
        // Not cancelable, so only dismissDialog takes it down.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public static boolean isDialogVisible() {
        return mDialog != null && mDialog.isShowing();
    }

    public static void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Cleared so that isDialogVisible then reports false and a second call does nothing.
            mDialog = null;
        }
    }
}
