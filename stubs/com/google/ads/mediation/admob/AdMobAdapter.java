// Stand-in for Google Mobile Ads' AdMob adapter: no ad network here; it only keys extras bundles.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
