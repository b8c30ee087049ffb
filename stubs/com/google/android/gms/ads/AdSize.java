package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad size (an ad service, not rebuilt here).
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
