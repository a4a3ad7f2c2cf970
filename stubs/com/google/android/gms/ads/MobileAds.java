// Stand-in for Google Mobile Ads (no ad network here): initialize keeps the app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }

    public static String getAppId() {
        return appId;
    }
}
