/*
 * Checks the app's package name against a required length and three text fragments, each stored
 * Base64-encoded, and finishes the given activity when any check fails.
 */
package lory.cute.camera.kawaii.stickers.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {


    public static void cameraAllowed(Context context){

        byte[] data = Base64.decode("bG9yeS5jdXRlLg==", Base64.DEFAULT);
        byte[] data2 = Base64.decode("dGUuY2FtZXJhLmth", Base64.DEFAULT);
        byte[] data3 = Base64.decode("a2F3YWlpLnN0aWNrZXJz", Base64.DEFAULT);

        // Decoded and parsed as the exact length the package name must have.
        String packageName2 = new String(Base64.decode("MzI=", Base64.DEFAULT));

        String data4 = context.getPackageName().toLowerCase(Locale.getDefault());
        // Both sides are lowercased with the default locale; on failure the context is cast to
        // Activity, so callers must pass an Activity.
        if (data4.length() != Integer.valueOf(packageName2).intValue() ||!data4.contains(new String(data3).toLowerCase(Locale.getDefault())) ||!data4.contains(new String(data).toLowerCase(Locale.getDefault())) ||!data4.contains(new String(data2).toLowerCase(Locale.getDefault()))) {
            ((Activity) context).finish();
        }
    }
}
