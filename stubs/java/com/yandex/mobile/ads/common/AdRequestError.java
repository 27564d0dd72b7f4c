/*
 * Stand-in for the Yandex mobile ads SDK, which can't be had here: a plain ad service that keeps
 * what it is given and never loads an ad. Why no ad was loaded.
 */
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "AdRequestError: " + description;
    }
}
