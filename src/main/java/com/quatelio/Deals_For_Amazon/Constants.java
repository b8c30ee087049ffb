/*
 * Holds three named sets of AdMob IDs ("demo", "didi" and "my") and getters that return the entry
 * from the set named by selected. selected is a compile-time constant set to "didi", so each
 * getter currently returns its didi field. The return after each switch runs only when selected
 * matches none of the three names.
 */
package com.quatelio.Deals_For_Amazon;

public class Constants {

    /**
     * Changing this value to "demo", "my" or "didi" switches every getter at once. Any other value
     * falls through to the return after the switch.
     */
    private static final String selected = "didi";

    /**
     * These fields are public, static and not final, so assignments elsewhere change what the
     * getters return.
     */
    public static String demoAppId = "ca-app-pub-3940256099942544~3347511713";
    public static String demoInterAdId = "ca-app-pub-3940256099942544/1033173712";
    public static String demoBannerAdId = "ca-app-pub-3940256099942544/6300978111";
    public static String demoRewardedVideo = "ca-app-pub-3940256099942544/5224354917";
    public static String demoNativeAdv = "ca-app-pub-3940256099942544/2247696110";
    public static String demoInterVideo = "ca-app-pub-3940256099942544/8691691433";
    public static String demoNativeVideo = "ca-app-pub-3940256099942544/1044960115";

    public static String didiAppId = "ca-app-pub-0000000000000000~0000000000";
    public static String didiInterAdId = "ca-app-pub-0000000000000000/0000000001";
    public static String didiBannerAdId = "";

    public static String myAppId = "ca-app-pub-0000000000000000~0000000000";
    public static String myInterAdId = "ca-app-pub-0000000000000000/0000000002";
    public static String myBannerAdId = "ca-app-pub-0000000000000000/0000000001";


    /**
     * MainActivity passes this value to MobileAds.initialize.
     */
    public static String getAppId() {
        switch (selected) {
            case "demo":
                return demoAppId;
            case "my":
                return myAppId;
            case "didi":
                return didiAppId;
        }
        return demoAppId;
    }

    /**
     * MainActivity uses this value as the interstitial's unit ID.
     */
    public static String getInterAdId() {
        switch (selected) {
            case "demo":
                return demoInterAdId;
            case "my":
                return myInterAdId;
            case "didi":
                return didiInterAdId;
        }
        return demoAppId;
    }

    /**
     * Read by Browser, Disclaimer and MainActivity each time they set up a banner.
     */
    public static String getBannerAdId() {
        switch (selected) {
            case "demo":
                return demoBannerAdId;
            case "my":
                return myBannerAdId;
            case "didi":
                return didiBannerAdId;
        }
        return demoAppId;
    }
}
