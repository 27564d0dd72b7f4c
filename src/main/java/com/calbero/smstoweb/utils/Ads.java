/*
 * Shows a sticky banner ad in the calling activity's adView unless AppController reports a
 * purchase. showBanner initialises the ads SDK, stores the view in the shared static mAdView,
 * sizes it and posts postBanner on a shared Handler after 200 ms. postBanner then attaches a
 * logging listener and loads an ad into whatever view mAdView holds at that moment. getAdSize
 * reads mAdView, so it only works after showBanner has looked the view up.
 */
package com.calbero.smstoweb.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbero.smstoweb.R;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

@SuppressLint({"StaticFieldLeak", "UseCompatLoadingForDrawables"})
public class Ads {
    // Shared by every caller: each showBanner call replaces it with the current activity's view,
    // and postBanner always uses the latest one.
    public static BannerAdView mAdView;
    // Created once, on the thread that first reaches showBanner without a purchase, and reused
    // after that.
    public static Handler mAdHandler;

    @SuppressLint("StaticFieldLeak")
    public static void showBanner(Context context_banner, Activity activity_banner) {
        boolean isPurchased = AppController.getInstance(context_banner).isPurchased();
        // The SDK is initialised on every call, purchased or not, and the completion callback does
        // nothing.
        MobileAds.initialize(context_banner, () -> {
        });
        mAdView = activity_banner.findViewById(R.id.adView);
        if (!isPurchased) {
            try {
                mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
                mAdView.setAdSize(getAdSize(context_banner));
                if (mAdHandler == null) {
                    mAdHandler = new Handler();
                }
                // Loading is deferred by 200 ms; any Throwable while setting up the view is
                // swallowed, which leaves the banner empty.
                mAdHandler.postDelayed(postBanner, 200L);
            } catch (Throwable ignored) {
            }
        }
    }

    public static final Runnable postBanner = new Runnable() {
        @Override
        public void run() {
            try {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                mAdView.setBannerAdEventListener(new BannerAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d("sms2web", "Banner loaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull final AdRequestError error) {
                        Log.d("sms2web", String.valueOf(error));
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onLeftApplication() {
                    }

                    @Override
                    public void onReturnedToApplication() {
                    }

                    @Override
                    public void onImpression(@Nullable ImpressionData impressionData) {
                    }
                });
                mAdView.loadAd(adRequest);
            } catch (Throwable ignored) {
            }
        }
    };

    private static BannerAdSize getAdSize(Context context_banner) {
        DisplayMetrics displayMetrics = context_banner.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int adWidthPixels = mAdView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }
        // Before layout the view width is 0, so the screen width is used instead; e.g. 1080 px at
        // density 2.75 gives 392.7, which rounds to 393 dp.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);
        return BannerAdSize.stickySize(context_banner, adWidth);
    }

}
