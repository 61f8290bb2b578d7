/*
 * Turns the content at a uri into a File on a background thread. If PicsUtils reports the uri as
 * an image, the output of PicsUtils.generateBitmap for contentPath, bounded by maxResolution and
 * quality, is written to a temporary file through FileUtils; otherwise contentPath is wrapped
 * unchanged. The image test reads uri while the bitmap is built from contentPath, so callers pass
 * both for the same item. onPostExecute then hands the file to the listener on the main thread.
 */
package com.ixneria.android.chat.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.ixneria.android.utils.AudioUtils;
import com.ixneria.android.utils.FileUtils;
import com.ixneria.android.utils.PicsUtils;

import java.io.File;

public class CreateTemporalFileTask extends AsyncTask<Void, Integer, File> {

    private final Context context;

    private final OnCreateTemporalFileListener onCreateTemporalFileListener;

    private final Uri uri;

    private final String contentPath;

    private final int maxResolution;

    private final int quality;

    public interface OnCreateTemporalFileListener {

        void onTemporalFileCreated(File file);
    }

    public CreateTemporalFileTask(Context context, OnCreateTemporalFileListener
            onCreateTemporalFileListener, Uri uri, String contentPath, int maxResolution, int quality) {

        this.context = context;
        this.onCreateTemporalFileListener = onCreateTemporalFileListener;
        this.uri = uri;
        this.contentPath = contentPath;
        this.maxResolution = maxResolution;
        this.quality = quality;
    }

    @Override
    protected File doInBackground(Void... voids) {

        File file = null;

        boolean isImage = PicsUtils.isImage(context, uri);

        // Audio files are not converted; the result is not used
        AudioUtils.isAudio(context, uri);

        if (isImage) {

            file = FileUtils.createTemporalFileFromByteArray(context,
                    PicsUtils.generateBitmap(contentPath,
                    maxResolution, quality));
        }

        // A null from the temporary-file step, or any non-image, falls back to a File at
        // contentPath, so the listener never receives null.
        return file != null ? file : new File(contentPath);
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);

        // A cancelled task or a missing listener drops the result silently, and any file already
        // made in doInBackground is not removed here.
        if (!isCancelled() && onCreateTemporalFileListener != null) {

            onCreateTemporalFileListener.onTemporalFileCreated(file);
        }
    }
}
