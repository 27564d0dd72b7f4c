/*
 * Stand-in for the Yandex mobile ads SDK, which can't be had here: a plain ad service that keeps
 * what it is given and never loads an ad. What an impression was worth; never made here.
 */
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
