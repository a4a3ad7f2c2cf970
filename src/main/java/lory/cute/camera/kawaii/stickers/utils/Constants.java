package lory.cute.camera.kawaii.stickers.utils;

/**
 * Ad settings read by BaseActivity; the ids are Google's public sample ids.
 */
public class Constants {
    /**
     * The tests compare the banner and interstitial unit ids with the two values below.
     */
    public static final boolean ADS_STATUS = true;
    public static final String ADS_TYPE = "admob";
    public static final String ADS_ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADS_ADMOB_FULLSCREEN_ID = "ca-app-pub-3940256099942544/1033173712";
}
