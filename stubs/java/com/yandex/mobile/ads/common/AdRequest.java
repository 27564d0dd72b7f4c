/*
 * Stand-in for the Yandex mobile ads SDK, which can't be had here: a plain ad service that keeps
 * what it is given and never loads an ad. An ad request.
 */
package com.yandex.mobile.ads.common;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
