/*
 * Builds the License screen under Robolectric and checks the banner set-up both without a purchase
 * and with one. Robolectric gives each test fresh preferences, so the first case runs with no
 * purchase.
 */
package com.calbero.smstoweb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calbero.smstoweb.R;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Whether the banner asked for an ad: the stand-in answers each load with an error, which Ads logs. */
    private static boolean loadAsked() {
        return ShadowLog.getLogsForTag("sms2web").stream().anyMatch(log -> log.msg.startsWith("AdRequestError"));
    }

    @Test
    public void bannerLoadsWhenNotPurchased() {
        License license = Robolectric.buildActivity(License.class).setup().get();
        BannerAdView ad = license.findViewById(R.id.adView);
        assertEquals("YOUR_AD_UNIT_ID", ad.getAdUnitId());
        assertTrue(ad.getAdSize().getWidth() > 0);
        // Nothing is asked during setup, but it is once the main looper advances 200 ms. So the
        // load waits on main-looper time, up to that delay, rather than running during setup.
        assertFalse(loadAsked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(loadAsked());
    }

    @Test
    public void noBannerWhenPurchased() {
        // Set before the activity is built, so the screen sees the purchase from its start.
        AppController.getInstance(RuntimeEnvironment.getApplication()).putPurchase(true);
        License license = Robolectric.buildActivity(License.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        BannerAdView ad = license.findViewById(R.id.adView);
        // With a purchase the banner is never configured, so its id and size stay null. The three
        // licence buttons are disabled, while button2, the check, stays enabled.
        assertNull(ad.getAdUnitId());
        assertNull(ad.getAdSize());
        assertFalse(loadAsked());
        assertFalse(license.binding.button1.isEnabled());
        assertFalse(license.binding.button3.isEnabled());
        assertFalse(license.binding.button4.isEnabled());
        assertTrue(license.findViewById(R.id.button2).isEnabled());
    }
}
