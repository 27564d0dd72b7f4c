/*
 * Stand-in for the Yandex mobile ads SDK, which can't be had here: a plain ad service that keeps
 * what it is given and never loads an ad. A banner's size, in dp.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    private final int width;

    private BannerAdSize(int width) {
        this.width = width;
    }

    /**
     * Context ignored; the SDK computes a height from it.
     */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
