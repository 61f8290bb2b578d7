/*
 * Produces JPEG bytes and base64 data-URI thumbnails for images and videos on disk, and tells
 * whether a Uri or path is an image. Image scaling reads the EXIF orientation and subsamples while
 * decoding. It then rotates and scales with one matrix so the longer side fits maxSize. Videos use
 * the platform's mini thumbnail, caught failures yield null, and bitmaps are recycled after
 * compression.
 */
package com.ixneria.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class PicsUtils {
    public static final String IMAGE_CONTENT_TYPE = "image/jpeg";
    public static final String VIDEO_CONTENT_TYPE = "video/mp4";

    public static final String BASE_64_SCHEMA_PREFIX = "data:image/jpg;base64,";

    public static final int SNAPSHOT_SIZE = 140;
    public static final int SNAPSHOT_QUALITY = 70;

    public static boolean isImage(Context context, Uri data) {
        if (context == null) return false;
        if (data == null) return false;
        if (FileUtils.isFile(data)) return FileUtils.isImageFile(data.getPath());
        String mime = context.getContentResolver().getType(data);
        return mime != null && mime.contains("image");
    }


    public static String getContentType(String path) {
        // Anything not recognised as an image, including a null path, is reported as video/mp4.
        return FileUtils.isImageFile(path) ? IMAGE_CONTENT_TYPE : VIDEO_CONTENT_TYPE;
    }

    public static ByteArrayOutputStream generateBitmap(String path, int maxSize, int quality) {
        if (path == null) return null;
        Bitmap bitmap = null;
        Bitmap resized = null;
        ByteArrayOutputStream stream = null;
        try {
            Matrix matrix = new Matrix();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Only the 90, 180 and 270 rotations are applied; any other orientation value leaves
            // the matrix unrotated.
            int orientation = PicsUtils.getContentOrientation(path);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }

            // A bounds-only decode reads the size without loading pixels. The integer division
            // happens before ceil, so a width of 3000 with maxSize 140 gives 21 and a width of 150
            // gives 1. Height is tested only when the width is within maxSize.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            if (options.outWidth > maxSize) {
                sampleSize = (int) Math.ceil(options.outWidth / maxSize);
            } else if (options.outHeight > maxSize) {
                sampleSize = (int) Math.ceil(options.outHeight / maxSize);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(path, options);
            float height = bitmap.getHeight();
            float width = bitmap.getWidth();
            // When a decoded side exceeds maxSize, the longer side is set to maxSize and the other
            // side follows the aspect ratio, so 400x200 (ratio 2) becomes 140x70 and 200x400
            // becomes 70x140.
            double ratio = height != 0 ? width / height : 1;
            float nWidth = width;
            float nHeight = height;
            // A bitmap within maxSize on both sides keeps a scale of 1, so small images are never
            // enlarged.
            if (height > maxSize || width > maxSize) {
                if (ratio > 1) {
                    nWidth = maxSize;
                    nHeight = (float) (nWidth / ratio);
                } else {
                    nHeight = maxSize;
                    nWidth = (float) (nHeight * ratio);
                }
            }

            float scaleWidth = (nWidth / width);
            float scaleHeight = (nHeight / height);
            matrix.postScale(scaleWidth, scaleHeight);

            // Rotation and scaling come from the one matrix applied to the full decoded bitmap. A
            // null decode fails at getHeight above and ends in the catch, which returns null.
            resized = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
            resized.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            stream = bytes;
        } catch (Exception ignored) {
        }
        // Both bitmaps are released once the JPEG bytes hold the image, and this also happens
        // after a caught failure.
        if (resized != null) resized.recycle();
        if (bitmap != null) bitmap.recycle();
        return stream;
    }

    /**
     * Images go through generateBitmap at 140 px and quality 70, and anything else through the
     * video thumbnail at quality 70. The bytes are base64-encoded without line breaks behind the
     * data:image/jpg prefix, and a failed generation gives null.
     */
    public static String getBase64Thumbnail(String path, boolean isImage) {
        ByteArrayOutputStream imageBytes = isImage ? generateBitmap(path, PicsUtils.SNAPSHOT_SIZE, PicsUtils.SNAPSHOT_QUALITY) : generateThumbnail(path, PicsUtils.SNAPSHOT_QUALITY);
        return imageBytes != null ? BASE_64_SCHEMA_PREFIX + android.util.Base64.encodeToString(imageBytes.toByteArray(), Base64.NO_WRAP) : null;
    }

    private static ByteArrayOutputStream generateThumbnail(String path, int quality) {
        Bitmap bitmap = null;
        ByteArrayOutputStream stream = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // createVideoThumbnail can return null for an unreadable video; compress then throws,
            // and the catch leaves the result null.
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);

            stream = bytes;
        } catch (Exception ignored) {
        }
        if (bitmap != null) bitmap.recycle();
        return stream;
    }

    /**
     * A file that cannot be read, or one with no orientation tag, counts as ORIENTATION_NORMAL.
     */
    public static int getContentOrientation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
