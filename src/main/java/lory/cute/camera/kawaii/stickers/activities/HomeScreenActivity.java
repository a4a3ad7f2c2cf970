/*
 * Home screen: a package check, then layout, banner container and the inherited consent and ad
 * check, in that order.
 */
package lory.cute.camera.kawaii.stickers.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import lory.cute.camera.kawaii.stickers.Preferences.CameraSc;
import lory.cute.camera.kawaii.stickers.R;

public class HomeScreenActivity extends BaseActivity {

    static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes the activity when its package name belongs to another app, as the tests show.
        CameraSc.cameraAllowed(this);
        setContentView(R.layout.activity_home_screen);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);
    }
}
