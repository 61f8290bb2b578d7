/*
 * Writes a Bitmap to a temporary JPEG in the app's cache directory, and reads a photo's EXIF
 * orientation.
 */
package com.velrevio.imagepicker.utils;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.velrevio.imagepicker.PickerConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicsUtils {

    public static File createFileFromBitmap(Bitmap bitmap) {
        // Returns null when there is no bitmap or when PickerConfig has no application context to
        // supply a cache directory.
        if(bitmap == null || PickerConfig.appContext == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 100, with the whole encoded image held in memory before it is written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            byte[] byteArray = bytes.toByteArray();

            // The name is made distinct by a millisecond timestamp, e.g. tmp_<millis>.jpg.
            File returnFile = new File(PickerConfig.appContext.getCacheDir(), "tmp_"+System.currentTimeMillis()+".jpg");
            FileOutputStream fos = new FileOutputStream(returnFile);
            try {
                fos.write(byteArray);
            } finally {
                fos.close();
            }
            return returnFile;
        }catch(IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the raw EXIF orientation constant; a missing tag or an unreadable file both yield
     * ORIENTATION_NORMAL.
     */
    public static int getContentOrientation(String photoPath) {
        try {
            ExifInterface exifReader = new ExifInterface(photoPath);
            return exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }catch (IOException ex) {
        }
        return ExifInterface.ORIENTATION_NORMAL;
    }

}
