/*
 * Robolectric tests of the preference helpers: the package check of CameraSc, the AISPreference
 * folder with its bitmap and key-file handling, and the ratio, dp and color math of Utils, each
 * checked through files, pixels or returned numbers.
 */
package lory.cute.camera.kawaii.stickers.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    public static class OtherPackageActivity extends Activity {
        /**
         * Static because Robolectric creates the activity itself, so the name is set before each
         * build and read back by getPackageName.
         */
        static String packageName;

        @Override
        public String getPackageName() {
            return packageName;
        }
    }

    @Test
    public void packageCheckFinishesActivitiesOfOtherPackages() {
        // Each name must make cameraAllowed call finish, which isFinishing then shows.
        for (String other : new String[]{"com.example.copycat", "com.example.copycat.camera.app.x"}) {
            OtherPackageActivity.packageName = other;
            Activity activity = Robolectric.buildActivity(OtherPackageActivity.class).create().get();
            CameraSc.cameraAllowed(activity);
            assertTrue(other, activity.isFinishing());
        }
    }

    @Test
    public void preferenceFolderIsMadeAgainAfterItIsDeleted() {
        // The folder lies under the app's external files directory; getInstance creates it again
        // each time it is missing.
        File folder = new File(context.getExternalFilesDir(null), "aisPreferece");
        AISPreference.getInstance(context);
        assertTrue(folder.isDirectory());
        assertTrue(folder.delete());
        AISPreference.getInstance(context);
        assertTrue(folder.isDirectory());
    }

    @Test
    public void bitmapGoesToBytesAndBackPixelForPixel() {
        AISPreference preference = AISPreference.getInstance(context);
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, 0xFF112233);
        // One opaque pixel and one half-transparent red, so the round trip must keep alpha too;
        // the other four stay 0.
        bitmap.setPixel(2, 1, 0x80FF0000);
        int[] pixels = new int[6];
        bitmap.getPixels(pixels, 0, 3, 0, 0, 3, 2);

        Bitmap back = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        int[] backPixels = new int[6];
        back.getPixels(backPixels, 0, 3, 0, 0, 3, 2);
        assertArrayEquals(pixels, backPixels);
        // A null byte array gives a null bitmap rather than an error.
        assertNull(preference.deserializeBitmap(null));
    }

    @Test
    public void removeDeletesEachKeyFileAndClearEmptiesTheFolder() throws Exception {
        AISPreference preference = AISPreference.getInstance(context);
        File folder = new File(context.getExternalFilesDir(null), "aisPreferece");
        File a = new File(folder, "a.txt");
        File b = new File(folder, "b.txt");
        File c = new File(folder, "c.txt");
        assertTrue(a.createNewFile() && b.createNewFile() && c.createNewFile());

        // Each key names the file key.txt; a missing key is skipped without an exception.
        preference.remove("a", "missing", "b");
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        preference.clear();
        assertEquals(0, folder.list().length);
    }

    @Test
    public void layoutIsSizedByRatio() {
        // Screen 1000 by 2000 with ratio 3:2: width 1000, height 1000*2/3 = 666 after the integer
        // cut; 25% of the width is 250, 50% of the height 333.
        Utils utils = Utils.getInstance(context, new int[]{1000, 2000}, new int[]{3, 2});
        assertEquals(1000, utils.getLayoutWidth());
        assertEquals(666, utils.getLayoutHeight());
        assertEquals(250f, utils.getPercentageRelativeToLayoutWidth(25), 0f);
        assertEquals(333f, utils.getPercentageRelativeToLayoutHeight(50), 0f);

        // Later getInstance calls change the same instance that utils holds: with 3:4 the height
        // is 2000 and the width 2000*3/4 = 1500.
        Utils.getInstance(context, new int[]{1000, 2000}, new int[]{3, 4});
        assertEquals(1500, utils.getLayoutWidth());
        assertEquals(2000, utils.getLayoutHeight());

        // With a 1000 by 500 screen and ratio 1:1 both sides come out 1000.
        Utils.getInstance(context, new int[]{1000, 500}, new int[]{1, 1});
        assertEquals(1000, utils.getLayoutWidth());
        assertEquals(1000, utils.getLayoutHeight());
    }

    @Test
    public void dpFollowsXdpiAndColorDropsAlpha() {
        context.getResources().getDisplayMetrics().xdpi = 320f;
        // At xdpi 320, 10 dp gives 20 px; the color keeps only the red, green and blue bytes of
        // 0xFF112233.
        assertEquals(20, Utils.dpToPx(context, 10));
        assertEquals("#112233", Utils.getInstance(context, new int[]{1, 1}, new int[]{1, 1}).getColor(0xFF112233));
    }
}
