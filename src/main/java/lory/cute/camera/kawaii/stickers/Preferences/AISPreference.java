/*
 * Keeps one shared instance tied to a folder named "aisPreferece" under the app's external files
 * directory, where each key maps to a file named key plus ".txt". The context and folder are
 * static, so every instance and call works on the same directory. Bitmaps are turned into PNG
 * bytes and back for storage, and remove and clear delete stored files by key or all at once.
 */
package lory.cute.camera.kawaii.stickers.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {
    private static Context context;
    static AISPreference aisPreference;
    static File prefFile;


    public AISPreference(Context context) {
        this.context = context.getApplicationContext();
        // mkdirs creates any missing parent folders and does nothing if the folder already exists.
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    /**
     * The context and folder are reset on every call, so a later caller's application context
     * replaces the one the instance was built with.
     */
    public static AISPreference getInstance(Context context) {
        AISPreference.context = context.getApplicationContext();
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect on the output; the bytes can be
     * decoded back with deserializeBitmap.
     */
    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * A null array gives null; BitmapFactory also returns null for bytes it cannot decode.
     */
    public Bitmap deserializeBitmap(byte[] byteArray) {
        if (byteArray != null) {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } else {
            return null;
        }
    }

    /**
     * Keys whose file is absent are skipped, so removing an unknown or already removed key does
     * nothing.
     */
    public void remove(String... keys) {
        for (String key : keys) {
            File file = new File(prefFile, key + ".txt");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Deletes every entry in the folder, not only the ".txt" files.
     */
    public void clear() {
        for (File file : prefFile.listFiles()) {
            file.delete();
        }
    }
}
