/*
 * Configures and launches an image picker flow. A caller fills a Builder with transitions, colors,
 * column counts, labels and crop options. Then build opens the albums screen, or buildCrop opens
 * the crop viewer directly. Creating a PickerConfig starts navigation at once with
 * PICKER_REQUEST_CODE, and the builder's settings travel to the launched screen in a Bundle keyed
 * by the EXTRA_ constants. The application context and the all-images album name are kept in
 * static fields.
 */
package com.velrevio.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.velrevio.imagepicker.activities.PickerAlbumsActivity;
import com.velrevio.imagepicker.activities.PickerImageCropViewer;
import com.velrevio.imagepicker.utils.NavigationUtils;
import com.velrevio.imagepicker.utils.PicsUtils;

import java.io.File;

public class PickerConfig {

    public static final int PICKER_REQUEST_CODE = 201;
    public static final int PICKER_ALBUM_REQUEST_CODE = 143;
    public static final int PICKER_MEDIA_REQUEST_CODE = 192;
    public static final int PICKER_INVALID_PERMISSIONS_RESULT_CODE = 122;

    public static final String TAG = "IMAGE_PICKER";
    public static final int PICKER_REQUEST_PERMISSIONS_REQUEST_CODE = 113;

    /**
     * Static and overwritten by every PickerConfig construction, so it holds the context given for
     * the most recent launch, which may be null.
     */
    public static Context appContext;
    /**
     * Written only by Builder.setAllImagesAlbumName and never put in the bundle. It keeps its
     * value across later launches until it is set again.
     */
    public static String allImagesAlbumName;

    public static final String EXTRA_BUNDLE = "extras_bundle";
    public static final String EXTRA_IN_TRANSITION = "in_transition";
    public static final String EXTRA_OUT_TRANSITION = "out_transition";
    public static final String EXTRA_ALBUMS_TITLE = "albums_title";
    public static final String EXTRA_BUTTON_BACK_TEXT = "button_back_text";
    public static final String EXTRA_BUTTON_SEND_TEXT = "button_sent_text";
    public static final String EXTRA_TOOLBAR_COLOR = "toolbar_color";
    public static final String EXTRA_STATUS_COLOR = "status_color";
    public static final String EXTRA_ALBUMS_COLUMNS = "albums_columns";
    public static final String EXTRA_MEDIAS_COLUMNS = "medias_columns";

    public static final String EXTRA_IS_CROP_ENABLED = "is_crop_enabled";
    public static final String EXTRA_CROP_FRAME_COLOR = "crop_frame_color";
    public static final String EXTRA_CROP_IMAGE_PATH = "crop_image_path";
    public static final String EXTRA_CROP_IMAGE_BITMAP = "crop_image_bitmap";
    public static final String EXTRA_CROP_IS_SQUARE = "is_crop_square";
    public static final String EXTRA_TOOLBAR_BACK_ENABLED = "enable_back_toolbar";

    private Builder builder;

    private PickerConfig(Context context, Activity activity, Builder builder) {
        this(context, activity, builder, false);
    }

    private PickerConfig(Context context, Activity activity, Builder builder, boolean crop) {
        // Assigned before navigation starts, so the value is already in place when the launch
        // happens.
        appContext = context;
        this.builder = builder;
        // The flag picks only the destination screen. Both paths send the same bundle and request
        // code.
        if (crop) {
            startCrop(activity);
        } else {
            startPicker(activity);
        }
    }

    private void startPicker(Activity activity) {
        // The in-transition animates this launch, and both transitions are also put in the bundle
        // for the launched screen.
        NavigationUtils.navigate(activity, PickerAlbumsActivity.class, builder.inTransition, getBundle(), PICKER_REQUEST_CODE);
    }

    private void startCrop(Activity activity) {
        NavigationUtils.navigate(activity, PickerImageCropViewer.class, builder.inTransition, getBundle(), PICKER_REQUEST_CODE);
    }

    /**
     * Transitions, column counts and the square-crop flag are always written. Colors, texts and
     * crop options are added only when set, so unset values show up as missing keys.
     */
    private Bundle getBundle() {

        final Bundle bundle = new Bundle();

        bundle.putInt(EXTRA_OUT_TRANSITION, builder.outTransition);
        bundle.putInt(EXTRA_IN_TRANSITION, builder.inTransition);
        bundle.putInt(EXTRA_ALBUMS_COLUMNS, builder.albumsColumns);
        bundle.putInt(EXTRA_MEDIAS_COLUMNS, builder.mediasColumns);
        bundle.putBoolean(EXTRA_CROP_IS_SQUARE, builder.isCropSquare);

        // A color of 0 counts as not set and is left out. The same rule applies to the status bar
        // and crop frame colors.
        if (builder.toolbarColor != 0) {
            bundle.putInt(EXTRA_TOOLBAR_COLOR, builder.toolbarColor);
        }

        if (builder.statusBarColor != 0) {
            bundle.putInt(EXTRA_STATUS_COLOR, builder.statusBarColor);
        }

        if (builder.albumsTitle != null) {
            bundle.putString(EXTRA_ALBUMS_TITLE, builder.albumsTitle);
        }

        if (builder.btBackText != null) {
            bundle.putString(EXTRA_BUTTON_BACK_TEXT, builder.btBackText);
        }

        if (builder.btSendText != null) {
            bundle.putString(EXTRA_BUTTON_SEND_TEXT, builder.btSendText);
        }

        // Only true is written, so a missing key means crop is off.
        if (builder.isCropEnabled) {
            bundle.putBoolean(EXTRA_IS_CROP_ENABLED, true);
        }

        // Runs for both build and buildCrop. The bitmap is turned into a file by PicsUtils, and
        // only that file's path travels in the bundle. If no file comes back, the crop path key is
        // left out.
        if (builder.bitmapToCrop != null) {
            File file = PicsUtils.createFileFromBitmap(builder.bitmapToCrop);

            if (file != null) {
                // Uri.fromFile followed by getPath gives the file's absolute path as a plain
                // string.
                Uri uri = Uri.fromFile(file);
                if (uri != null) {
                    bundle.putString(EXTRA_CROP_IMAGE_PATH, uri.getPath());
                }
            }
        }

        if (builder.cropFrameColor != 0) {
            bundle.putInt(EXTRA_CROP_FRAME_COLOR, builder.cropFrameColor);
        }

        return bundle;
    }

    // Builder class for the picker configuration
    public static class Builder {

        /**
         * Defaults apply when a setter is not called: slide transitions, 2 album columns, 3 media
         * columns and a square crop. Colors default to 0 and are therefore left out of the bundle.
         */
        private int inTransition = R.anim.right_to_left_in;
        private int outTransition = R.anim.left_to_right_out;
        private int albumsColumns = 2;
        private int mediasColumns = 3;
        private String albumsTitle;
        private String btBackText;
        private String btSendText;
        private int toolbarColor;
        private int statusBarColor;
        private boolean isCropEnabled;
        private boolean isCropSquare = true;
        private int cropFrameColor;
        private Bitmap bitmapToCrop;

        private Context context;
        private Activity activity;

        public Builder(Context context, Activity activity) {
            this.context = context;

            // Navigation starts from the activity, so it is required. A null context is accepted
            // and stored as is.
            if (activity == null) {
                throw new IllegalArgumentException("Can't provide a null activity");
            }

            this.activity = activity;
        }

        public Builder setInTransition(int transition) {
            this.inTransition = transition;
            return this;
        }

        public Builder setOutTransition(int transition) {
            this.outTransition = transition;
            return this;
        }

        public Builder setToolbarColor(int color) {
            this.toolbarColor = color;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public Builder setAlbumsColumns(int columns) {
            this.albumsColumns = columns;
            return this;
        }

        public Builder setMediasColumns(int columns) {
            this.mediasColumns = columns;
            return this;
        }

        public Builder setAlbumsTitle(String title) {
            this.albumsTitle = title;
            return this;
        }

        public Builder setButtonSendText(String btText) {
            this.btSendText = btText;
            return this;
        }

        public Builder setButtonCancelText(String btText) {
            this.btBackText = btText;
            return this;
        }

        /**
         * Unlike the other setters, this writes a static field of PickerConfig at once, so it
         * takes effect even if build is never called.
         */
        public Builder setAllImagesAlbumName(String allImagesAlbumName) {
            PickerConfig.allImagesAlbumName = allImagesAlbumName;
            return this;
        }

        public Builder setCropEnabled(boolean enabled) {
            this.isCropEnabled = enabled;
            return this;
        }

        public Builder setCropFrameColor(int color) {
            this.cropFrameColor = color;
            return this;
        }

        public Builder setBitmapToCrop(Bitmap bitmap) {
            this.bitmapToCrop = bitmap;
            return this;
        }

        public Builder setCropSquare(boolean isSquare) {
            this.isCropSquare = isSquare;
            return this;
        }

        /**
         * Opens the albums screen as a side effect. The returned object keeps only the builder.
         */
        public PickerConfig build() {
            return new PickerConfig(context, activity, this);
        }

        /**
         * Opens the crop viewer instead. Without setBitmapToCrop, or if the file cannot be
         * created, the bundle carries no crop path.
         */
        public PickerConfig buildCrop() {
            return new PickerConfig(context, activity, this, true);
        }
    }
}
