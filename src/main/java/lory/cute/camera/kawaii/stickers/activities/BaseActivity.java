/*
 * Base activity for the app's screens that handles ad consent, banner and full-screen ads,
 * permission dialog text and a cropped image shared between screens. Each resume initializes the
 * Mobile Ads SDK and loads a fresh interstitial, which showInterstitial displays only when it is
 * ready. checkForConsent asks the consent SDK for the user's status. Based on that status it
 * places a personalized or non-personalized banner into the subclass's static linearAdsBanner
 * container, or first shows a consent form whose result makes the same choice. The banner helpers
 * expect the context to be one of the four activities that own such a container.
 */
package lory.cute.camera.kawaii.stickers.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

import lory.cute.camera.kawaii.stickers.R;
import lory.cute.camera.kawaii.stickers.utils.Constants;

public class BaseActivity extends AppCompatActivity{

    /**
     * Request code for asking several permissions at once.
     */
    public final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    String CAMERA_PERMISSION = "android.permission.CAMERA";
    String READ_EXTERNAL_STORAGE_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE";
    String WRITE_EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * SOURCE retention keeps this annotation out of the compiled class; its fields are plain int
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DialogType {
        int DIALOG_DENY = 0;
        int DIALOG_NEVER_ASK = 1;
    }
    /**
     * Static, so the chosen dialog type is shared by every activity built on this class.
     */
    static int mDialogType = DialogType.DIALOG_DENY;
    static String mRequestPermissions = "We are requesting the kawaii and Gallery permission as it is absolutely necessary for the app to perform it's functionality.\nPlease select \"Grant Permission\" to try again and \"Cancel \" to exit the application.";
    static String mRequsetSettings = "You have rejected the kawaii and Gallery permission for the application. As it is absolutely necessary for the app to perform you need to enable it in the settings of your device.\nPlease select \"Go to settings\" to go to application settings in your device and \"Cancel \" to exit the application.";
    static String mPermissionRejectWarning = "Cannot Proceed Without Permissions";
    static String mCancel = "Cancel";
    static String mGoToSettings = "Go To Settings";
    static String mGrantPermissions = "Grant Permissions";
    private ConsentForm consentForm;

    /**
     * Replaced by a new AdView each time a banner is created.
     */
    AdView mAdView;
    /**
     * The status arrives asynchronously in the listener. PERSONALIZED and NON_PERSONALIZED go
     * straight to a banner. UNKNOWN opens the consent form only when the request location is in
     * the EEA or unknown, and otherwise shows personalized ads.
     */
    public void checkForConsent(final Context context) {
        String[] publisherId = {getResources().getString(R.string.publisherIds)};
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.requestConsentInfoUpdate(publisherId, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        // Show personalized ads
                        showPersonalizedAds(context);
                        Log.e("tagConsent", "PERSONALIZED");
                        break;
                    case NON_PERSONALIZED:
                        Log.e("tagConsent", "NON_PERSONALIZED");
                        // Show non-personalized ads
                        showNonPersonalizedAds(context);
                        break;
                    case UNKNOWN:
                        Log.e("tagConsent", "UNKNOWN");
                        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                            requestConsent(context);
                        } else {
                            showPersonalizedAds(context);
                        }
                        break;

                }
            }
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.e("tagConsent", "Failed to update consent information ");
            }
        });
        /*For Testing*/
        ConsentInformation.getInstance(context).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
    }

    InterstitialAd mInterstitialAd;

    /**
     * A new interstitial is created on each call, replacing any earlier one, and its ad request is
     * built without the non-personalized extras.
     */
    void loadFullScreenAds() throws Exception {


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constants.ADS_ADMOB_FULLSCREEN_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

    }


    /**
     * The form loads asynchronously and shows itself once loaded. When the user closes it, the
     * chosen status selects the banner type. If the status is still UNKNOWN inside the EEA, this
     * method runs again, reopening the form. If the URL cannot be built, privacyUrl stays null and
     * is passed on as is.
     */
    public  void requestConsent(final Context context) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy-policy.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        showForm();
                        Log.d("TAG", "form is loaded");
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    // Unlike checkForConsent, an UNKNOWN result outside the EEA leads here to
                    // non-personalized ads.
                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {

                        switch (consentStatus) {
                            case PERSONALIZED:
                                // Requests personalized ads.
                                showPersonalizedAds(context);
                                break;
                            case NON_PERSONALIZED:
                                // Requests non-personalized ads.
                                showNonPersonalizedAds(context);

                                break;
                            case UNKNOWN:
                                if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                                    requestConsent(context);
                                } else {
                                    showNonPersonalizedAds(context);
                                }

                                break;

                        }

                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // load returns before the form is ready; showForm is called from onConsentFormLoaded.
        consentForm.load();
    }

    /**
     * Logs and does nothing if requestConsent has not built a form yet.
     */
    private void showForm() {
        if (consentForm == null) {
            Log.d("TAG", "form is null");
        } else if (consentForm != null) {
            Log.d("TAG", "form ~show ");
            consentForm.show();
        } else {
            Log.d("TAG", "Form isnt't showing");
        }
    }

    /**
     * Does nothing when offline. The container is chosen by the concrete activity type. The banner
     * is added only when that container is still empty, so repeated calls do not stack banners.
     */
    private void showNonPersonalizedAds(Context context) {

        if (isOnline()) {

            LinearLayout linearAds = null;

            mAdView = new AdView(context);

            if (context instanceof HomeScreenActivity)
                linearAds = HomeScreenActivity.linearAdsBanner;
            else if (context instanceof SaveShareImageActivity)
                linearAds = SaveShareImageActivity.linearAdsBanner;
            else if (context instanceof MirrorImageActivity)
                linearAds = MirrorImageActivity.linearAdsBanner;
            else if (context instanceof CreateCollageActivity)
                linearAds = CreateCollageActivity.linearAdsBanner;

            if (linearAds.getChildCount() <= 0) {
                mAdView = new AdView(context);
                // The home screen gets a medium rectangle; every other screen gets a smart banner.
                if (!(context instanceof HomeScreenActivity))
                    mAdView.setAdSize(AdSize.SMART_BANNER);
                else
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);

                // The "npa" extra set to "1" asks AdMob to serve non-personalized ads.
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();
                // The view is placed in the layout before loading, so the ad appears there once it
                // arrives.
                linearAds.addView(mAdView);
                mAdView.loadAd(adRequest);

            }
        }
    }

    /**
     * Static, so the image set on one screen can be read on another for as long as the process
     * lives.
     */
    static Bitmap globalBitmap;

    public static void setFinalCropedImage(Bitmap bitmap) {
        globalBitmap = bitmap;
    }

    public static Bitmap getFinalCropedImage() {
        return globalBitmap;
    }

    /**
     * Any exception gives false, including the case where no active network exists and
     * getActiveNetworkInfo returns null.
     */
    public boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same container and size rules as showNonPersonalizedAds, but with a plain ad request and no
     * non-personalized extras.
     */
    private void showPersonalizedAds(Context context) {
        if (isOnline()) {

            LinearLayout linearAds = null;

            if (context instanceof HomeScreenActivity)
                linearAds = HomeScreenActivity.linearAdsBanner;
            else if (context instanceof SaveShareImageActivity)
                linearAds = SaveShareImageActivity.linearAdsBanner;
            else if (context instanceof MirrorImageActivity)
                linearAds = MirrorImageActivity.linearAdsBanner;
            else if (context instanceof CreateCollageActivity)
                linearAds = CreateCollageActivity.linearAdsBanner;

            if (linearAds.getChildCount() <= 0) {
                mAdView = new AdView(context);
                if (!(context instanceof HomeScreenActivity))
                    mAdView.setAdSize(AdSize.SMART_BANNER);
                else
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder().build();
                linearAds.addView(mAdView);
                mAdView.loadAd(adRequest);

            }
        }
    }

    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Runs on every resume, so the SDK is initialized again and a new interstitial replaces the
     * previous one; load errors are only printed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        try {
            loadFullScreenAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs ads enabled and the type set to "admob"; if the interstitial has not finished loading,
     * nothing is shown and nothing waits for it.
     */
    public void showInterstitial() {
        if (Constants.ADS_STATUS && Constants.ADS_TYPE.equals("admob"))
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
    }

}
