package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here.
 * Why an ad failed. The stand-in's ads do not fail, so it makes none.
 */
public class AdError {
}
