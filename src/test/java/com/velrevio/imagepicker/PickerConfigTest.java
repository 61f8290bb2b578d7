/*
 * Drives the image picker end to end under Robolectric with a plain Application. A test content
 * provider registered under the MediaStore authority serves image rows that point at two JPEG
 * files written to the files directory. PickerConfig's builder starts the albums screen for a
 * result. The test then opens an album, picks its image, sends it from the crop viewer and hands
 * the crop viewer's result back to the albums screen, checking what each step shows or returns.
 * The rows must be set before the provider is registered and queried.
 */
package com.velrevio.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevio.imagepicker.activities.PickerAlbumsActivity;
import com.velrevio.imagepicker.activities.PickerImageCropViewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerConfigTest {

    /** The device's images: one photo in "Camera", one in "Downloads". */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every query answers all of these
         * rows.
         */
        static String[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row must give its values in this column order: bucket id, image id, bucket
            // name, file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATA});
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The provider only serves reads: the other operations change nothing and answer null or
         * 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picksAnImageFromAnAlbumAndCropsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "beach.jpg");
        // A 400 by 300 image, so the size check after cropping can tell whether the crop changed
        // the width.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        File other = new File(app.getFilesDir(), "ticket.jpg");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg", other);
        // Two buckets, "Camera" and "Downloads", so the album list holds three entries: "All
        // photos" first, then one per bucket.
        MediaStoreProvider.rows = new String[][]{{"1", "10", "Camera", photo.getPath()}, {"2", "11", "Downloads", other.getPath()}};
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        new PickerConfig.Builder(host, host).setCropEnabled(true).setCropSquare(false).build();
        // build() started the albums screen for a result, with PICKER_REQUEST_CODE as its request
        // code.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PickerConfig.PICKER_REQUEST_CODE, picker.requestCode);
        PickerAlbumsActivity albums = Robolectric.buildActivity(PickerAlbumsActivity.class, picker.intent).setup().get();
        RecyclerView list = albums.findViewById(R.id.picker_list);
        // Runs the main looper's queued work so the list holds the albums before they are counted.
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("All photos", ((TextView) list.getChildAt(0).findViewById(R.id.tv_album)).getText().toString());
        assertEquals("Camera", ((TextView) list.getChildAt(1).findViewById(R.id.tv_album)).getText().toString());
        // Opening "Camera" leaves one entry in the list: that bucket's only photo.
        list.getChildAt(1).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        // Picking the photo started the crop viewer for a result from the albums screen.
        ShadowActivity.IntentForResult cropping = shadowOf(albums).getNextStartedActivityForResult();
        PickerImageCropViewer crop = Robolectric.buildActivity(PickerImageCropViewer.class, cropping.intent).setup().get();
        idle();
        crop.findViewById(R.id.picker_crop_send).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent cropped = shadowOf(crop).getResultIntent();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Decodes only the bounds, so the written file's size is read without loading its pixels.
        BitmapFactory.decodeFile(cropped.getData().getPath(), size);
        // A width below 400 shows the crop was applied; the height may stay at the full 300
        // because the crop is not square.
        assertTrue(size.outWidth > 0 && size.outWidth < 400 && size.outHeight > 0 && size.outHeight <= 300);

        // Hands the crop viewer's result to the albums screen as the system would. The albums
        // screen must then finish with RESULT_OK and pass on the same Uri.
        shadowOf(albums).receiveResult(cropping.intent, Activity.RESULT_OK, cropped);
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        assertEquals(cropped.getData(), shadowOf(albums).getResultIntent().getData());
    }

    /**
     * Runs every task queued on the main looper, once.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
