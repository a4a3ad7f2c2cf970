/*
 * Collage screen: loads its layout, stores its banner container, then runs the inherited consent
 * and ad check.
 */
package lory.cute.camera.kawaii.stickers.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import lory.cute.camera.kawaii.stickers.R;

public class CreateCollageActivity extends BaseActivity {

    /**
     * Static, so the latest created instance overwrites it.
     */
    static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_collage);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);
    }
}
