/*
 * Robolectric tests of the screens' shared ad flow: consent status, the consent form, location and
 * network decide whether each screen's banner container gets one banner and what request it
 * carries; the interstitial and the cropped-image handoff are checked too. Consent and the static
 * containers outlive single calls, so tests reset consent and read the container of the screen
 * just built.
 */
package lory.cute.camera.kawaii.stickers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import lory.cute.camera.kawaii.stickers.R;
import lory.cute.camera.kawaii.stickers.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * One instance serves the whole process, so the status a test stores would leak into the next
     * without the reset below.
     */
    private final ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void unknownConsentAndLocation() {
        consent.setConsentStatus(ConsentStatus.UNKNOWN);
        consent.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED);
    }

    /**
     * Exactly one child, so a repeated check must not add a second banner; npa null means no AdMob
     * extras at all, otherwise the extras' npa value must match.
     */
    private static void onlyBanner(LinearLayout container, AdSize size, String npa) {
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertSame(size, banner.getAdSize());
        assertEquals(Constants.ADS_ADMOB_BANNER_ID, banner.getAdUnitId());
        if (npa == null) {
            assertNull(banner.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        } else {
            assertEquals(npa, banner.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        }
    }

    @Test
    public void startOpensHomeScreenAndAsksForConsent() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();

        assertFalse(home.isFinishing());
        assertSame(home.findViewById(R.id.linearAdsBanner), HomeScreenActivity.linearAdsBanner);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(form);
        assertTrue(form.isShowing());
        // While the form waits for an answer no banner is added.
        assertEquals(0, HomeScreenActivity.linearAdsBanner.getChildCount());
    }

    @Test
    public void storedConsentGivesItsBannerOnceInEachScreen() {
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // The home screen asks for a medium rectangle; the other screens below get smart banners.
        onlyBanner(HomeScreenActivity.linearAdsBanner, AdSize.MEDIUM_RECTANGLE, null);
        // A second check on the same screen still leaves one banner.
        home.checkForConsent(home);
        onlyBanner(HomeScreenActivity.linearAdsBanner, AdSize.MEDIUM_RECTANGLE, null);

        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        Robolectric.buildActivity(SaveShareImageActivity.class).setup();
        // NON_PERSONALIZED gives npa 1 in each of the three other screens.
        onlyBanner(SaveShareImageActivity.linearAdsBanner, AdSize.SMART_BANNER, "1");
        Robolectric.buildActivity(MirrorImageActivity.class).setup();
        onlyBanner(MirrorImageActivity.linearAdsBanner, AdSize.SMART_BANNER, "1");
        Robolectric.buildActivity(CreateCollageActivity.class).setup();
        onlyBanner(CreateCollageActivity.linearAdsBanner, AdSize.SMART_BANNER, "1");
    }

    @Test
    public void consentFormChoiceGivesThatBanner() {
        Robolectric.buildActivity(HomeScreenActivity.class).setup();
        // The negative button picks NON_PERSONALIZED; idling runs what the click posted to the
        // main looper before the banner is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        onlyBanner(HomeScreenActivity.linearAdsBanner, AdSize.MEDIUM_RECTANGLE, "1");

        // The press stored its choice in the shared consent instance, so it is set back to UNKNOWN
        // for the form to show again.
        consent.setConsentStatus(ConsentStatus.UNKNOWN);
        Robolectric.buildActivity(MirrorImageActivity.class).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button picks PERSONALIZED, so no extras are sent.
        onlyBanner(MirrorImageActivity.linearAdsBanner, AdSize.SMART_BANNER, null);
    }

    @Test
    public void unknownConsentOutsideEeaGivesPersonalizedBannerWithoutForm() {
        consent.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
        Robolectric.buildActivity(HomeScreenActivity.class).setup();

        // Outside the EEA an unknown status opens no form and gives a personalized banner at once.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        onlyBanner(HomeScreenActivity.linearAdsBanner, AdSize.MEDIUM_RECTANGLE, null);
    }

    @Test
    public void offlineGivesNoBanner() {
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // The banner from setup is removed so that a count of 0 shows the second check added
        // nothing once the active network is gone.
        HomeScreenActivity.linearAdsBanner.removeAllViews();
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertFalse(home.isOnline());
        home.checkForConsent(home);
        assertEquals(0, HomeScreenActivity.linearAdsBanner.getChildCount());
    }

    @Test
    public void resumeLoadsInterstitialThatShowsOnce() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();

        // After setup the app id comes from the admob_app_id string and the interstitial is
        // already loaded; showing it once uses it up.
        assertEquals(home.getString(R.string.admob_app_id), MobileAds.getAppId());
        assertEquals(Constants.ADS_ADMOB_FULLSCREEN_ID, home.mInterstitialAd.getAdUnitId());
        assertTrue(home.mInterstitialAd.isLoaded());
        home.showInterstitial();
        assertFalse(home.mInterstitialAd.isLoaded());
    }

    @Test
    public void croppedImageIsHandedOn() {
        Bitmap cropped = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        BaseActivity.setFinalCropedImage(cropped);
        // The same Bitmap object comes back, not a copy.
        assertSame(cropped, BaseActivity.getFinalCropedImage());
    }
}
