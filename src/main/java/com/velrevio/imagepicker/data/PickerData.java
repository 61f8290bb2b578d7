/*
 * Reads every image from the external MediaStore in one query and groups the rows into albums by
 * bucket ID. The result is cached in a static list shared by all callers. A synthetic album
 * holding every image is placed first in that list. getAlbums and getAlbum load the cache lazily
 * through initAlbums, and resetAlbums clears it so the next call queries again.
 */
package com.velrevio.imagepicker.data;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.velrevio.imagepicker.PickerConfig;
import com.velrevio.imagepicker.R;
import com.velrevio.imagepicker.models.Album;
import com.velrevio.imagepicker.models.Media;

import java.util.ArrayList;
import java.util.List;

public class PickerData {

    private static final Uri DEFAULT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String PROJECTION_BUCKET_ID = MediaStore.Images.ImageColumns.BUCKET_ID;
    private static final String PROJECTION_ID = MediaStore.Images.ImageColumns._ID;
    private static final String PROJECTION_DISPLAY_NAME = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME;
    private static final String PROJECTION_DATA = MediaStore.Images.ImageColumns.DATA;
    private static final String[] ALBUMS_PROJECTION = {PROJECTION_BUCKET_ID, PROJECTION_ID, PROJECTION_DISPLAY_NAME, PROJECTION_DATA};
    /**
     * Newest first, so albums appear in the order of their most recent image, and media are added
     * newest first.
     */
    private static final String ORDER_BY = MediaStore.Images.Media.DATE_TAKEN+" DESC";
    /**
     * Id of the synthetic all-images album; getAlbum with this id returns that album.
     */
    private static final int ALL_IMAGES_ALBUM_ID = -13;

    private static List<Album> albums;

    public static void initAlbums(Activity activity) {
        if(activity == null) {
            return;
        }
        // Only a non-empty cache skips the query; an empty cache is reloaded on every call.
        if(albums != null && albums.size() > 0) {
            return;
        }

        // The cache is assigned before querying, so a null cursor leaves an empty list and the
        // next call tries again.
        albums = new ArrayList<>();
        List<Integer> mapAlbums = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(DEFAULT_URI, ALBUMS_PROJECTION, null, null, ORDER_BY);
        if(cursor == null) {
            return;
        }
        Album allImages = null;
        try {
            while(cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndex(PROJECTION_DATA));
                Album album = new Album(cursor.getInt(cursor.getColumnIndex(PROJECTION_BUCKET_ID)),
                        cursor.getString(cursor.getColumnIndex(PROJECTION_DISPLAY_NAME)),
                        data);

                // Built on the first row, so the newest image's path becomes the cover of the
                // all-images album.
                if(allImages == null) {
                    // A name set in PickerConfig takes precedence over the string resource.
                    String allImagesAlbumName = PickerConfig.allImagesAlbumName != null ? PickerConfig.allImagesAlbumName
                            : activity.getString(R.string.picker_all_images_album_name);
                    allImages = new Album(ALL_IMAGES_ALBUM_ID, allImagesAlbumName, data);
                }
                Media media = new Media(cursor.getInt(cursor.getColumnIndex(PROJECTION_ID)), data);
                allImages.addMedia(media);

                // mapAlbums records the bucket IDs already seen; both it and the search below are
                // linear scans.
                if(!mapAlbums.contains(album.getId())) { // album not yet in map
                    album.addMedia(media);
                    albums.add(album);
                    mapAlbums.add(album.getId());
                } else { // already exists in map
                    // For a known bucket, the media is appended to the existing album and the
                    // freshly built Album is discarded.
                    for(int i = 0; i < albums.size(); i++) {
                        if(albums.get(i).getId() == album.getId()) {
                            albums.get(i).addMedia(media);
                            break;
                        }
                    }
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }

        if(allImages != null) {
            // The all-images album goes to index 0 so it comes first; it is absent when the query
            // returned no rows.
            albums.add(0, allImages);
        }
    }

    public static List<Album> getAlbums(Activity activity) {
        initAlbums(activity);
        return albums;
    }

    public static Album getAlbum(Activity activity, int albumId) {
        initAlbums(activity);
        // albums is still null here when activity is null and nothing has been loaded yet.
        if(albums == null) {
            return null;
        }
        for(Album album : albums) {
            if(album.getId() == albumId) {
                return album;
            }
        }
        return null;
    }

    public static void resetAlbums() {
        albums = null;
    }

}
