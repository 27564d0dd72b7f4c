/*
 * Posts a JSON body to the given URL through AppController's request queue and reads the JSON
 * reply according to op. Op 50 reports a licence request, 60 decrypts the status and stores the
 * purchase flag, 70 either marks an outdated version or broadcasts a PING intent, and 72 and 73
 * show toasts. Every success branch first dismisses the shared progress dialog; the error path
 * does the same after adding a network error to textview_first.
 */
package com.calbero.smstoweb.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calbero.smstoweb.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeRequest {
    /**
     * mActivity supplies the views each branch writes to: info for ops 50 and 60, and
     * textview_first for op 70 and for every error. All view updates are wrapped in runOnUiThread.
     */
    public static void makeRequest(final Activity mActivity, final String url, JSONObject requestData, final int op) {

        // requestData is sent as the POST body. The op checks below are independent ifs, so an op
        // outside 50, 60, 70, 72 and 73 leaves the progress dialog showing.
        final JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, requestData, response -> {

                    Log.e("sms2web", url);

                    if (op == 50) {

                        if (response != null) {
                            Log.i("sms2web", "RESPONSE op50: " + response);

                            // The dialog is dismissed only if the activity is not finishing and a
                            // dialog is actually visible.
                            if (!mActivity.isFinishing() && ProgressHelper.isDialogVisible()) {
                                ProgressHelper.dismissDialog();
                            }

                            try {
                                String status = response.getString("status");
                                // Both keys are required: a missing status or account jumps to the
                                // lic_error toast, and nothing is written to info.
                                String getAccount = response.getString("account");
                                String message = mActivity.getString(R.string.request_lic_success) + ", " + mActivity.getString(R.string.purchase_not_owned) + " " + getAccount;
                                // Any status other than "ok" is ignored without feedback.
                                if (status.equals("ok")) {
                                    Toast.makeText(mActivity, R.string.request_lic_success, Toast.LENGTH_SHORT).show();
                                    mActivity.runOnUiThread(() -> {
                                        TextView textView = mActivity.findViewById(R.id.info);
                                        textView.setText(message);
                                    });
                                }
                            } catch (JSONException e) {
                                Toast.makeText(mActivity, R.string.lic_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    if (op == 60) {
                        if (response != null) {
                            Log.i("sms2web", "RESPONSE op60: " + response);
                            if (!mActivity.isFinishing() && ProgressHelper.isDialogVisible()) {
                                ProgressHelper.dismissDialog();
                            }

                            try {
                                String status = response.getString("status");
                                String getAccount = response.getString("account");
                                // The status arrives RSA-encrypted and is decoded with the public
                                // key; a null result counts as not purchased.
                                status = License.decryptByPublic(status);

                                String Res = mActivity.getString(R.string.app_activation_not_success);
                                boolean mPurchased = false;
                                // Decoded prefixes decide the outcome: "1||..." sets purchased,
                                // "2||..." selects the not-found message, and anything else keeps
                                // app_activation_not_success. For example, "2||x" leaves
                                // mPurchased false and shows app_activation_not_found.
                                if (status != null && status.startsWith("1||")) {
                                    mPurchased = true;
                                }

                                // The flag is written on every decodable op 60 reply, so a
                                // negative answer clears an earlier purchase.
                                AppController.getInstance(mActivity).putPurchase(mPurchased);

                                if (mPurchased)
                                    Res = mActivity.getString(R.string.app_activation_success) + "\n" + mActivity.getString(R.string.purchased_success) + ": " + getAccount;
                                if (status != null && status.startsWith("2||"))
                                    Res = mActivity.getString(R.string.app_activation_not_found);

                                Log.d("sms2web", "res: " + Res + " - " + url);
                                String finalRes = Res;
                                mActivity.runOnUiThread(() -> {
                                    TextView textView = mActivity.findViewById(R.id.info);
                                    textView.setText(finalRes);
                                });
                                Toast.makeText(mActivity, Res, Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                Toast.makeText(mActivity, R.string.lic_error, Toast.LENGTH_SHORT).show();
                                Log.e("sms2web", "ERROR op:60: " + e);
                                mActivity.runOnUiThread(() -> {
                                    TextView textView = mActivity.findViewById(R.id.info);
                                    textView.setText(R.string.lic_error);
                                });
                            }
                        }

                    }

                    if (op == 70) {

                        if (response != null) {
                            Log.i("sms2web", "RESPONSE op70: " + response);
                            if (!mActivity.isFinishing() && ProgressHelper.isDialogVisible()) {
                                ProgressHelper.dismissDialog();
                            }

                            try {
                                String status = response.getString("status");
                                // An "update" status turns textview_first yellow with the
                                // old_version text and also shows the request_lic_success toast.
                                if (status.equals("update")) {
                                    Toast.makeText(mActivity, R.string.request_lic_success, Toast.LENGTH_SHORT).show();
                                    mActivity.runOnUiThread(() -> {
                                        TextView textView = mActivity.findViewById(R.id.textview_first);
                                        textView.setText(R.string.old_version);
                                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.yellow));
                                    });

                                }

                                if (status.equals("ok")) {
                                    // On "ok", an intent with the com.calbero.smstoweb.PING action
                                    // is broadcast.
                                    Intent i = new Intent("com.calbero.smstoweb.PING");
                                    mActivity.sendBroadcast(i);
                                }

                            } catch (JSONException e) {
                                Toast.makeText(mActivity, R.string.lic_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    if (op == 72) {

                        if (response != null) {
                            Log.i("sms2web", "RESPONSE op72: " + response);
                            if (!mActivity.isFinishing() && ProgressHelper.isDialogVisible()) {
                                ProgressHelper.dismissDialog();
                            }

                            try {
                                String status = response.getString("status");
                                if (status.equals("ok")) {
                                    Toast.makeText(mActivity, R.string.request_success, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                Toast.makeText(mActivity, R.string.lic_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    if (op == 73) {

                        if (response != null) {
                            Log.i("sms2web", "RESPONSE op73: " + response);
                            if (!mActivity.isFinishing() && ProgressHelper.isDialogVisible()) {
                                ProgressHelper.dismissDialog();
                            }

                            try {
                                String status = response.getString("status");
                                // Only "error" produces feedback, the app_ready_not toast; any
                                // other status shows nothing.
                                if (status.equals("error")) {
                                    Toast.makeText(mActivity, R.string.app_ready_not, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                Toast.makeText(mActivity, R.string.lic_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                }, error -> {

                    // Volley calls this for any op on a network failure, a timeout or an
                    // unsuccessful HTTP status.
                    Toast.makeText(mActivity, R.string.error_network, Toast.LENGTH_SHORT).show();
                    mActivity.runOnUiThread(() -> {
                        TextView textView = mActivity.findViewById(R.id.textview_first);
                        textView.append("\n\n" + mActivity.getResources().getString(R.string.error_network));
                    });

                    if (!mActivity.isFinishing() && ProgressHelper.isDialogVisible()) {
                        ProgressHelper.dismissDialog();
                    }
                    Log.e("sms2web", "ERROR op70: " + error);
                }
        );

        // Returns at once; the reply is handled later by the callbacks above, and 3000 is passed
        // through unchanged to addToRequestQueue.
        AppController.getInstance(mActivity).addToRequestQueue(req, 3000);


    }
}
