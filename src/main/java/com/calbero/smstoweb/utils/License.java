/*
 * Activity that ties the app's purchase state to an email account on a remote server. The user
 * either picks a device account (button 1 requests a licence with op 50, button 2 checks one with
 * op 60) or types an address into a dialog when the picker is cancelled. The address is
 * RSA-encrypted into a JSON body and posted by MakeRequest from a background thread; its response
 * handlers dismiss the progress dialog and update the info text. The chosen email is saved through
 * AppController, and onCreate re-runs the op 60 check with it every time the screen opens.
 */
package com.calbero.smstoweb.utils;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.calbero.smstoweb.R;
import com.calbero.smstoweb.databinding.ActivityLicenseBinding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;

import javax.crypto.Cipher;

import org.json.JSONObject;

@SuppressLint({"UseSwitchCompatOrMaterialCode", "NonConstantResourceId"})
public class License extends AppCompatActivity {

    // X.509 public key in Base64. It is used both to encrypt the account sent to the server and to
    // decrypt the status the server returns.
    private static final String RSA_PUBLICE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuUnsLGyhxuMcxLhBTJ3s7idIP\r/qzknb+znz2vV8VT1vZLOwnAaKui4Yp1hB38VsGphET2MfLA1SeM0mf1gna33EsA\rNAZ5kKJRvvFvBecmoFyE/aJd1AV2vvDr79uJVKlLF5GVlNIhq67L9K/aXuIQpd++\rXYeBSx2dNw/w0bH34QIDAQAB";
    private static final String ALGORITHM = "RSA";
    public ActivityLicenseBinding binding;
    // Base URL that gets the op code and query parameters appended. The background threads
    // overwrite it with a plain-http address on API level 26 (O) and below.
    String apiURL = "https://service.example/index.php?op=";

    // Rebuilds the key from RSA_PUBLICE on every call, with no caching.
    private static PublicKey getPublicKeyFromX509() throws Exception {
        byte[] decodedKey = Base64.decode(RSA_PUBLICE, Base64.DEFAULT);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return keyFactory.generatePublic(x509);
    }

    // Encrypts the UTF-8 bytes of content as a single PKCS#1 v1.5 block. It returns null on any
    // failure, such as null content or input too long for one block; JSONObject.put with a null
    // value removes the key, so the request then carries no acc field.
    public static String encryptByPublic(String content) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            PublicKey pubKey = getPublicKeyFromX509();
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            byte[] encryptedData = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT inserts line breaks into the output, and that text goes into the JSON
            // unchanged.
            return new String(Base64.encode(encryptedData, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }

    // Reverses a value produced with the matching private key: it Base64-decodes content and runs
    // each 128-byte chunk through its own doFinal, concatenating the outputs. It returns null on
    // malformed Base64, a bad block or null input.
    public static String decryptByPublic(String content) {

        try {
            PublicKey publicKey = getPublicKeyFromX509();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            // decrypt block by block, 128 bytes per RSA block
            InputStream ins = new ByteArrayInputStream(Base64.decode(content, Base64.DEFAULT));
            ByteArrayOutputStream writer = new ByteArrayOutputStream();
            // Each chunk must be one whole ciphertext block; e.g. 256 decoded bytes give two
            // 128-byte chunks. A shorter final read is copied into an array of exactly that length
            // before it is decrypted.
            byte[] buf = new byte[128];
            int bufl;
            while ((bufl = ins.read(buf)) != -1) {
                byte[] block = null;
                if (buf.length == bufl) {
                    // Reusing buf works because doFinal consumes the block before the next read
                    // overwrites it.
                    block = buf;
                } else {
                    block = new byte[bufl];
                    for (int i = 0; i < bufl; i++) {
                        block[i] = buf[i];
                    }
                }
                writer.write(cipher.doFinal(block));
            }
            // The joined plaintext of all blocks is read as UTF-8; MakeRequest then checks its
            // prefix.
            return new String(writer.toByteArray(), "utf-8");

        } catch (Exception e) {
            return null;
        }
    }

    public void btn1Clicked(View view) {
        requestLic();
    }

    public void btn2Clicked(View view) {
        checkLic();
    }

    // Button 3 has no action, and onCreate always disables it.
    public void btn3Clicked(View view) {

    }

    public void btn4Clicked(View view) {
        goToSite();
    }

    // Receives the result of the account picker started by requestLic. On RESULT_OK the selected
    // account name is encrypted and posted with op 50; any other result, such as a cancelled
    // picker, opens the manual email dialog for op 50.
    @SuppressLint("SetTextI18n")
    ActivityResultLauncher<Intent> mRequestLic = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {

                    Intent resultData = result.getData();
                    // Stays null if the picker returned no data.
                    String accountName = null;
                    if (resultData != null) {
                        accountName = resultData.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    }
                    JSONObject requestData = new JSONObject();
                    try {
                        JSONObject data = new JSONObject();
                        data.put("acc", encryptByPublic(accountName));
                        // Version string sent with the request; the manual dialog appends _m, and
                        // onCreate's check uses the _manual form.
                        data.put("version", "6.02_HMS - 50000042");
                        requestData.put("data", data);
                    } catch (Exception ignore) {
                    }

                    // Shows the shared progress dialog only if none is already up; MakeRequest
                    // dismisses it when the response or error arrives.
                    if (!ProgressHelper.isDialogVisible()) {
                        ProgressHelper.showDialog(License.this, getString(R.string.please_wait));
                    }
                    final String finalAccountName = accountName;
                    final int op = 50;
                    try {
                        // Saves the account before sending, so onCreate and the op 60 dialog can
                        // reuse it even if the request fails.
                        AppController.getInstance(this).putEmailActivation(finalAccountName);
                    } catch (Exception ignore) {
                    }

                    new Thread() {
                        public void run() {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                                apiURL = "http://service.example/index.php?op=";
                            }
                            // The op 50 URL carries only the op and the encoded account, while the
                            // op 60 variants also append &h= with the stored device id.
                            MakeRequest.makeRequest(License.this, apiURL + op + "&u=" + Uri.encode(finalAccountName), requestData, op);
                        }
                    }.start();
                } else {
                    showActivationDialog(50);
                }
            });

    // Same flow as mRequestLic but with op 60, which also sends the device id from
    // AppController.storedId. A non-OK picker result opens the dialog, pre-filled with the saved
    // email.
    ActivityResultLauncher<Intent> mCheckLic = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();

                if (resultCode == Activity.RESULT_OK) {

                    Intent resultData = result.getData();

                    String accountName = null;
                    if (resultData != null) {
                        accountName = resultData.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    }
                    JSONObject requestData = new JSONObject();
                    try {
                        JSONObject data = new JSONObject();
                        data.put("acc", encryptByPublic(accountName));
                        data.put("version", "6.02_HMS - 50000042");
                        requestData.put("data", data);
                    } catch (Exception ignore) {
                    }

                    if (!ProgressHelper.isDialogVisible()) {
                        ProgressHelper.showDialog(License.this, getString(R.string.please_wait));
                    }
                    final String android_id = AppController.getInstance(this).storedId();
                    final String finalAccountName = accountName;
                    final int op = 60;
                    try {
                        AppController.getInstance(this).putEmailActivation(finalAccountName);
                    } catch (Exception ignore) {
                    }

                    new Thread() {
                        public void run() {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                                apiURL = "http://service.example/index.php?op=";
                            }
                            MakeRequest.makeRequest(License.this, apiURL + op + "&u=" + Uri.encode(finalAccountName) + "&h=" + android_id, requestData, op);
                        }
                    }.start();
                } else {
                    showActivationDialog(60);
                }
            });

    private void requestLic() {
        try {
            // Limits the picker to these account types and always shows it, even when only one
            // account exists (alwaysPromptForAccount is true); the result arrives in mRequestLic.
            Intent intent = AccountManager.newChooseAccountIntent(
                    null, null, new String[]{"com.google", "com.google.android.legacyimap",
                            "com.android.email", "com.android.imap"}, true,
                    null, null, null, null);
            mRequestLic.launch(intent);
        } catch (Exception ex) {
            Log.e("sms2web", "check failed");
        }

    }

    private void checkLic() {
        try {
            Intent intent = AccountManager.newChooseAccountIntent(
                    null, null, new String[]{"com.google", "com.google.android.legacyimap",
                            "com.android.email", "com.android.imap"}, true,
                    null, null, null, null);
            // The result is handled by mCheckLic.
            mCheckLic.launch(intent);
        } catch (Exception ex) {
            Log.e("sms2web", "request failed");
        }
    }


    // Manual fallback that asks for an email address and posts it with the op code given by type,
    // either 50 or 60.
    @SuppressLint("SetTextI18n")
    private void showActivationDialog(final int type) {
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.activation, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        EditText editText = v.findViewById(R.id.email);
        editText.setTextColor(ContextCompat.getColor(this, R.color.black));
        editText.setFocusable(true);
        String getEmail = AppController.getInstance(this).isEmailActivation();
        // For op 60, a saved address that is not empty and not the literal "null" is filled in and
        // made non-focusable, so the stored email is re-checked as it is.
        if (type == 60 && (getEmail != null && !getEmail.isEmpty()) && !getEmail.equals("null")) {
            editText.setFocusable(false);
            editText.setText(getEmail);
        }
        TextView titleView = new TextView(this);
        titleView.setText(R.string.manual_activation);
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setPadding(20, 30, 20, 30);
        titleView.setTextSize(20F);

        // The dialog cannot be dismissed by tapping outside it; only the two buttons close it.
        builder.setCustomTitle(titleView).setCancelable(false)
                .setView(v)
                .setPositiveButton(R.string.agree, (dialog, id) -> {

                    String accountName = editText.getText().toString().trim();
                    // An address that fails Patterns.EMAIL_ADDRESS only shows a toast. The dialog
                    // closes anyway on the button press, so the user has to open it again.
                    if (!Patterns.EMAIL_ADDRESS.matcher(accountName).matches()) {
                        Toast.makeText(this, getString(R.string.email_not_valid), Toast.LENGTH_LONG).show();
                    } else {
                        JSONObject requestData = new JSONObject();
                        try {
                            JSONObject data = new JSONObject();
                            data.put("acc", encryptByPublic(accountName));
                            // The _m suffix sets the version string of manual entry apart from the
                            // picker paths.
                            data.put("version", "6.02_HMS - 50000042_m");
                            requestData.put("data", data);
                        } catch (Exception ignore) {
                        }

                        if (!ProgressHelper.isDialogVisible()) {
                            ProgressHelper.showDialog(License.this, getString(R.string.please_wait));
                        }
                        final String android_id = AppController.getInstance(this).storedId();

                        try {
                            AppController.getInstance(this).putEmailActivation(accountName);
                        } catch (Exception ignore) {
                        }

                        new Thread() {
                            public void run() {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                                    apiURL = "http://service.example/index.php?op=";
                                }
                                // Uses type both as the URL op code and as MakeRequest's response
                                // selector, and always appends the device id, even for op 50.
                                MakeRequest.makeRequest(License.this, apiURL + type + "&u=" + Uri.encode(accountName) + "&h=" + android_id, requestData, type);
                            }
                        }.start();
                    }
                })
                .setNegativeButton(R.string.disagree, (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.darker_gray);
        alertDialog.setOnShowListener(dialog -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black)));
        alertDialog.setOnShowListener(dialog -> alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so this activity is created with the night theme; the setting
        // applies to the whole process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        super.onCreate(savedInstanceState);

        boolean mPurchased = AppController.getInstance(this).isPurchased();
        binding = ActivityLicenseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Button btn1 = binding.button1;
        Button btn3 = binding.button3;
        Button btn4 = binding.button4;

        // After a purchase the request, unused and shop buttons are disabled; button 2 is not
        // touched here.
        if (mPurchased) btn1.setEnabled(false);
        if (mPurchased) btn3.setEnabled(false);
        if (mPurchased) btn4.setEnabled(false);
        // Button 3 is disabled whatever the purchase state.
        btn3.setEnabled(false);

        Ads.showBanner(this, this);
        binding.step3.setOnClickListener(v -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/apps/private_policy_sms2web.htm"))));
        binding.result.setOnClickListener(v -> goToSite());

        // Every opening of this screen re-runs the op 60 check with the saved email, so the
        // purchase flag AppController holds is refreshed from the server's answer.
        final String android_id = AppController.getInstance(this).storedId();
        final int op = 60;
        JSONObject requestData = new JSONObject();
        final String getEmail = AppController.getInstance(this).isEmailActivation();
        try {
            JSONObject data = new JSONObject();
            // With no saved email this encrypts null, so the key is dropped, but in that case the
            // request below is never sent.
            data.put("acc", encryptByPublic(getEmail));
            data.put("version", "6.02_HMS" + "_manual");
            requestData.put("data", data);
        } catch (Exception ignore) {
        }

        new Thread() {
            public void run() {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    apiURL = "http://service.example/index.php?op=";
                }
                // A null value, an empty string or the literal "null" all count as no saved
                // account, and lic_error is shown instead of sending.
                if (getEmail == null || getEmail.isEmpty() || getEmail.equals("null")) {
                    runOnUiThread(() -> binding.info.setText(R.string.lic_error));
                } else {
                    MakeRequest.makeRequest(License.this, apiURL + op + "&u=" + Uri.encode(getEmail) + "&h=" + android_id, requestData, op);
                }
            }
        }.start();

        // With a saved email, button 1 shows that address and is disabled, which blocks a second
        // licence request from this screen.
        if (getEmail != null && !getEmail.isEmpty() && !getEmail.equals("null")) {
            btn1.setEnabled(false);
            btn1.setText(getEmail);
        }

        // Back simply finishes the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                finish();// Handle the back button event
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void goToSite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example#buy")));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
