package com.velrevio.imagepicker.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrevio.imagepicker.PickerConfig;
import com.velrevio.imagepicker.R;
import com.velrevio.imagepicker.utils.PicsUtils;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows the image under a fixed frame (square when asked); the user moves and zooms the image, and
 * the part inside the frame is returned as the result's data Uri (a file in the cache).
 */
public class PickerImageCropViewer extends AppCompatActivity {

    private static final float FRAME_RATIO = 0.8f;

    private Bundle extras;
    private Bitmap bitmap;
    private ImageView image;
    private View frame;
    private PhotoViewAttacher attacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getBundleExtra(PickerConfig.EXTRA_BUNDLE);
        String path = extras != null ? extras.getString(PickerConfig.EXTRA_CROP_IMAGE_PATH) : null;
        bitmap = path != null ? rotated(BitmapFactory.decodeFile(path), PicsUtils.getContentOrientation(path)) : null;
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setContentView(R.layout.picker_activity_crop);
        image = findViewById(R.id.picker_crop_image);
        frame = findViewById(R.id.picker_crop_frame);
        Button cancel = findViewById(R.id.picker_crop_cancel);
        Button send = findViewById(R.id.picker_crop_send);
        if (extras.containsKey(PickerConfig.EXTRA_BUTTON_BACK_TEXT)) {
            cancel.setText(extras.getString(PickerConfig.EXTRA_BUTTON_BACK_TEXT));
        }
        if (extras.containsKey(PickerConfig.EXTRA_BUTTON_SEND_TEXT)) {
            send.setText(extras.getString(PickerConfig.EXTRA_BUTTON_SEND_TEXT));
        }
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * getResources().getDisplayMetrics().density),
                extras.getInt(PickerConfig.EXTRA_CROP_FRAME_COLOR, Color.WHITE));
        frame.setBackground(border);
        image.setImageBitmap(bitmap);
        attacher = new PhotoViewAttacher(image);
        image.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeFrame());
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        send.setOnClickListener(v -> send());
    }

    private void placeFrame() {
        int width = (int) (image.getWidth() * FRAME_RATIO);
        int height = (int) (image.getHeight() * FRAME_RATIO);
        if (extras.getBoolean(PickerConfig.EXTRA_CROP_IS_SQUARE, true)) {
            width = height = Math.min(width, height);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            frame.setLayoutParams(params);
        }
    }

    private void send() {
        RectF shown = attacher.getDisplayRect();
        float scale = shown.width() / bitmap.getWidth();
        int left = clamp((frame.getLeft() - image.getLeft() - shown.left) / scale, bitmap.getWidth());
        int top = clamp((frame.getTop() - image.getTop() - shown.top) / scale, bitmap.getHeight());
        int right = clamp((frame.getRight() - image.getLeft() - shown.left) / scale, bitmap.getWidth());
        int bottom = clamp((frame.getBottom() - image.getTop() - shown.top) / scale, bitmap.getHeight());
        File file = right > left && bottom > top
                ? PicsUtils.createFileFromBitmap(Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top))
                : null;
        if (file == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        finish();
    }

    private static int clamp(float value, int max) {
        return Math.max(0, Math.min(max, Math.round(value)));
    }

    private static Bitmap rotated(Bitmap bitmap, int orientation) {
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (attacher != null) {
            attacher.cleanup();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (extras != null) {
            overridePendingTransition(R.anim.stay, extras.getInt(PickerConfig.EXTRA_OUT_TRANSITION, 0));
        }
    }
}
