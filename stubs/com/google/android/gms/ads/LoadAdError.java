package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here.
 * Why an ad failed to load. The stand-in's ads always load, so it makes none.
 */
public class LoadAdError extends AdError {
}
