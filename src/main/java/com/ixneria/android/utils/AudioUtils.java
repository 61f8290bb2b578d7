package com.ixneria.android.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.net.URLConnection;

public class AudioUtils {
    public static final String CONTENT_TYPE = "audio/mp4";

    public static boolean isAudio(Context context, Uri data) {
        if (context == null) return false;
        if (data == null) return false;
        if (FileUtils.isFile(data)) return isAudioFile(data.getPath());
        String mime = context.getContentResolver().getType(data);
        // Content Uris match when the reported type contains "audio" anywhere, while paths must
        // yield a type that starts with it.
        return mime != null && mime.contains("audio");
    }

    public static boolean isAudioFile(File file) {
        if (file == null) return false;
        return isAudioFile(file.getPath());
    }

    public static boolean isAudioFile(String path) {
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
        return mime != null && mime.indexOf("audio") == 0;
    }
}
