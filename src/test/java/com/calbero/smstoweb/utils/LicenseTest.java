/*
 * Runs the License screen against the web service from StandInTest and follows each way to a
 * licence. A chosen account on button1 requests one and on button2 checks one; a cancelled chooser
 * opens a dialog for typing the email; and the shop and privacy links open pages. Outcomes are
 * read from the info text, the stored preferences and the request lines the service printed. Both
 * checks here end refused, which clears the purchase flag.
 */
package com.calbero.smstoweb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.calbero.smstoweb.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LicenseTest extends StandInTest {
    private final AppController app = (AppController) RuntimeEnvironment.getApplication();

    /**
     * Launches through the launcher intent, as a tap on the app icon would.
     */
    private License open() throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        License license = Robolectric.buildActivity(License.class, launch).setup().get();
        // With no stored email the screen ends on lic_error without sending anything; waiting for
        // that lets setup finish before the test acts.
        if (app.isEmailActivation() == null) {
            await(() -> info(license).equals(license.getString(R.string.lic_error)));
        }
        return license;
    }

    private static String info(License license) {
        return license.binding.info.getText().toString();
    }

    /** Clicks the button, then hands the account chooser's result back to the screen. */
    private static void choose(License license, int button, int resultCode, String account) {
        license.findViewById(button).performClick();
        // The chooser is the activity that the click started. receiveResult hands it back to
        // onActivityResult as a pick or a cancel.
        Intent chooser = shadowOf(license).getNextStartedActivityForResult().intent;
        shadowOf(license).receiveResult(chooser, resultCode,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
    }

    /** Types the email into the manual activation dialog and agrees. */
    private static void agree(String email) {
        // The latest dialog is the manual activation one that a cancelled chooser opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the click's toast or request is handled before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAsLauncherWithNoLicence() throws Exception {
        assertEquals(License.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        License license = open();
        ActionBar bar = license.getSupportActionBar();
        // Up is shown even when the screen is the first one opened from the launcher.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(printed.isEmpty());
    }

    @Test
    public void opensWithStoredEmailAndIsRefused() throws Exception {
        // A stored email makes the screen check it on open; the flag is set first so that its
        // clearing can be seen.
        app.putEmailActivation("ann@mail.example");
        app.putPurchase(true);
        License license = open();
        await(() -> info(license).equals(license.getString(R.string.app_activation_not_success)));
        assertFalse(app.isPurchased());
        // op 60 is the check. The email's @ is encoded as %40, and h=null with no phone id stored.
        assertTrue(printed("POST ?op=60&u=ann%40mail.example&h=null "));
        assertEquals("ann@mail.example", license.binding.button1.getText().toString());
        assertFalse(license.binding.button1.isEnabled());

        // Chooser cancelled on a check: the manual dialog holds the stored email, locked.
        choose(license, R.id.button2, Activity.RESULT_CANCELED, null);
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.email);
        assertEquals("ann@mail.example", field.getText().toString());
        assertFalse(field.isFocusable());
    }

    @Test
    public void requestsLicenceForChosenAccount() throws Exception {
        License license = open();
        choose(license, R.id.button1, Activity.RESULT_OK, "bob@mail.example");
        await(() -> info(license).endsWith(" bob@mail.example"));
        assertEquals(license.getString(R.string.request_lic_success) + ", "
                + license.getString(R.string.purchase_not_owned) + " bob@mail.example", info(license));
        assertEquals("bob@mail.example", app.isEmailActivation());
        assertFalse(ProgressHelper.isDialogVisible());

        // The account goes out encrypted with the service's public key, which cannot decrypt it.
        assertTrue(printed("licence requested for bob@mail.example"));
        // body matches the query up to a space, so this request carries no h parameter, unlike the
        // manual one. Its JSON holds the encrypted account under data.acc.
        String acc = new JSONObject(body("op=50&u=bob%40mail.example"))
                .getJSONObject("data").getString("acc");
        assertEquals(128, Base64.decode(acc, Base64.DEFAULT).length);
        // decryptByPublic gives null instead of throwing, both for ciphertext it can't open and
        // for input that is no licence at all.
        assertNull(License.decryptByPublic(acc));
        assertNull(License.decryptByPublic("not a licence"));
    }

    @Test
    public void checksLicenceForChosenAccount() throws Exception {
        app.putPurchase(true);
        License license = open();
        // button2 checks the chosen account, where button1 requests a licence for it.
        choose(license, R.id.button2, Activity.RESULT_OK, "carl@mail.example");
        await(() -> info(license).equals(license.getString(R.string.app_activation_not_success)));
        assertFalse(app.isPurchased());
        assertTrue(printed("POST ?op=60&u=carl%40mail.example&h=null "));
    }

    @Test
    public void manualActivationSendsOnlyValidEmail() throws Exception {
        License license = open();
        // A cancelled chooser opens the manual email dialog.
        choose(license, R.id.button1, Activity.RESULT_CANCELED, null);
        agree("not an email");
        // An invalid address only toasts: nothing is stored and nothing is sent.
        assertEquals(license.getString(R.string.email_not_valid), ShadowToast.getTextOfLatestToast());
        assertNull(app.isEmailActivation());
        assertTrue(printed.isEmpty());

        // Each cancel opens a new dialog, so the chooser step is repeated.
        choose(license, R.id.button1, Activity.RESULT_CANCELED, null);
        agree("dana@mail.example");
        // The email is stored as soon as the dialog is agreed to, before the answer is shown.
        assertEquals("dana@mail.example", app.isEmailActivation());
        await(() -> info(license).endsWith(" dana@mail.example"));
        assertTrue(printed("licence requested for dana@mail.example"));
        assertTrue(body("op=50&u=dana%40mail.example&h=null").contains("50000042_m"));
    }

    @Test
    public void linksOpenShopAndPrivacyPages() throws Exception {
        License license = open();
        // button4 and the result text both open the buy page, and step3 opens the privacy policy.
        assertViews(license, license.binding.button4, "https://shop.example#buy");
        assertViews(license, license.binding.result, "https://shop.example#buy");
        assertViews(license, license.binding.step3, "https://service.example/apps/private_policy_sms2web.htm");
    }

    /**
     * Clicks the view and checks that the next started activity is an ACTION_VIEW of exactly that
     * page.
     */
    private static void assertViews(License license, View link, String page) {
        link.performClick();
        Intent view = shadowOf(license).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(page, view.getDataString());
    }
}
