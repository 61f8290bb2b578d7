package com.ixneria.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;

public class FileUtils {
    public static boolean isFile(Uri uri) {
        if (uri == null) return false;
        String uriString = uri.toString();
        return uriString.startsWith("file://");
    }

    public static boolean isImageFile(String path) {
        if (path == null) return false;
        String mime = null;
        try {
            mime = URLConnection.guessContentTypeFromName(path);
        }
        catch (StringIndexOutOfBoundsException e) {
            String extension = path.substring(path.lastIndexOf(".") + 1);
            if (extension != null) {
                mime = URLConnection.guessContentTypeFromName("somename." + extension);
            }
        }
        return mime != null && mime.indexOf("image") == 0;
    }

    /**
     * Writes the bytes to a cache-directory file named with the current millisecond time and
     * returns it. The stream is closed afterwards, so callers must not reuse it, and an
     * IOException returns null.
     */
    public static File createTemporalFileFromByteArray(Context context, ByteArrayOutputStream bytes) {
        if (context == null || bytes == null) return null;
        File file = null;
        try {
            File tempFile = new File(context.getCacheDir(), "velrevio_" + System.currentTimeMillis());
            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                bytes.writeTo(fos);
                bytes.flush();
                fos.flush();
                bytes.close();
            }
            file = tempFile;
        } catch (IOException ignored) {
        }

        return file;
    }

    /**
     * Does two lookups. First, everything after the last colon of the first column in the Uri's
     * first row becomes an id, so "image:42" gives "42". Second, that id is looked up among
     * external MediaStore images and its DATA column is returned. Only entries found in the images
     * table resolve to a path.
     */
    public static String getPath(Context context, Uri uri) {
        if (context == null) return null;
        if (uri == null) return null;
        if (FileUtils.isFile(uri)) return uri.getPath();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null) return null;
        String id;
        try {
            // An empty result returns null, and the finally block still closes the cursor.
            if (!cursor.moveToFirst()) return null;

            String file = cursor.getString(0);

            id = file.substring(file.lastIndexOf(":") + 1);
        } finally {
            cursor.close();
        }

        cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[] { id }, null);
        if (cursor == null) return null;
        String picturePath;
        try {
            if (!cursor.moveToFirst()) return null;

            picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }

        return picturePath;
    }

    public static String getFileName(Context context, Uri uri) {
        if (context == null) return null;
        if (uri == null) return null;
        String name;
        if (FileUtils.isFile(uri)) {
            File file = new File(uri.getPath());
            name = file.getName();
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor == null) return null;
            try {
                if (!cursor.moveToFirst()) return null;

                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            } finally {
                cursor.close();
            }
        }
        return name;
    }
}
