/*
 * Shows a grid of the device's albums, swaps the same RecyclerView to a grid of one album's images
 * when an album is tapped, and goes back to the albums on back press; the album field tells which
 * grid is on screen. Options come from a bundle extra read once in onCreate and reused for titles,
 * column counts, colors, crop and the exit transition. Albums appear only when requestPermissions
 * returns true or the read-external-storage permission is granted afterwards; a refusal ends the
 * activity with a dedicated result code. onDestroy resets PickerData's albums.
 */
package com.velrevio.imagepicker.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevio.imagepicker.PickerConfig;
import com.velrevio.imagepicker.R;
import com.velrevio.imagepicker.adapters.AlbumsAdapter;
import com.velrevio.imagepicker.adapters.MediasAdapter;
import com.velrevio.imagepicker.data.PickerData;
import com.velrevio.imagepicker.decorators.GridDecorator;
import com.velrevio.imagepicker.models.Album;
import com.velrevio.imagepicker.models.Media;
import com.velrevio.imagepicker.utils.NavigationUtils;
import com.velrevio.imagepicker.utils.PermissionsUtils;
import com.velrevio.imagepicker.utils.UiUtils;

import java.io.File;

/**
 * The picker: the albums of the device, then the images of the album chosen. An image is returned
 * as the result's data Uri, through the crop screen when crop is enabled.
 */
public class PickerAlbumsActivity extends AppCompatActivity {

    /**
     * Never null after onCreate: a missing bundle extra becomes an empty bundle, so every option
     * falls back to its default.
     */
    private Bundle extras;
    private RecyclerView list;
    private Toolbar toolbar;
    /**
     * Null while the album grid shows and set while one album's images show; onBackPressed uses it
     * to choose between going back to the albums and leaving.
     */
    private Album album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_albums);
        extras = getIntent().getBundleExtra(PickerConfig.EXTRA_BUNDLE);
        if (extras == null) {
            extras = new Bundle();
        }
        toolbar = findViewById(R.id.picker_toolbar);
        list = findViewById(R.id.picker_list);
        if (extras.containsKey(PickerConfig.EXTRA_TOOLBAR_COLOR)) {
            toolbar.setBackgroundColor(extras.getInt(PickerConfig.EXTRA_TOOLBAR_COLOR));
        }
        if (extras.containsKey(PickerConfig.EXTRA_STATUS_COLOR)) {
            UiUtils.changeStatusBarColor(this, extras.getInt(PickerConfig.EXTRA_STATUS_COLOR));
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // When this returns false, the albums wait for onRequestPermissionsResult.
        if (PermissionsUtils.requestPermissions(this, PickerConfig.PICKER_REQUEST_PERMISSIONS_REQUEST_CODE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showAlbums();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission is requested; an empty
        // result, as from an interrupted request, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            showAlbums();
        } else {
            setResult(PickerConfig.PICKER_INVALID_PERMISSIONS_RESULT_CODE);
            finish();
        }
    }

    private void showAlbums() {
        // Clearing album first makes the next back press leave the picker instead of coming back
        // here.
        album = null;
        toolbar.setTitle(extras.getString(PickerConfig.EXTRA_ALBUMS_TITLE, getString(R.string.picker_albums_title)));
        // Two columns for albums and three for images unless the bundle gives other counts.
        int columns = extras.getInt(PickerConfig.EXTRA_ALBUMS_COLUMNS, 2);
        AlbumsAdapter adapter = new AlbumsAdapter(this, columns, PickerData.getAlbums(this));
        adapter.setOnAlbumClicked(this::showMedias);
        setGrid(columns, adapter);
    }

    private void showMedias(Album album) {
        this.album = album;
        toolbar.setTitle(album.getName());
        int columns = extras.getInt(PickerConfig.EXTRA_MEDIAS_COLUMNS, 3);
        MediasAdapter adapter = new MediasAdapter(this, columns, album);
        adapter.setOnMediaClicked(this::onMediaClicked);
        setGrid(columns, adapter);
    }

    private void setGrid(int columns, RecyclerView.Adapter<?> adapter) {
        // All decorations are removed before one is added, since each GridDecorator is built for
        // one column and item count and would otherwise pile up on every grid switch.
        while (list.getItemDecorationCount() > 0) {
            list.removeItemDecorationAt(0);
        }
        list.setLayoutManager(new GridLayoutManager(this, columns));
        // The spacing is 2dp in pixels: at density 3.0 it is 6 px. The item count is read once,
        // when the decorator is built.
        list.addItemDecoration(new GridDecorator(2 * getResources().getDisplayMetrics().density, columns,
                adapter.getItemCount()));
        list.setAdapter(adapter);
    }

    private void onMediaClicked(Media media) {
        if (extras.getBoolean(PickerConfig.EXTRA_IS_CROP_ENABLED)) {
            // Copying the extras passes every picker option on to the crop screen and adds the
            // image path to the copy only, leaving extras unchanged.
            Bundle bundle = new Bundle(extras);
            bundle.putString(PickerConfig.EXTRA_CROP_IMAGE_PATH, media.getPath());
            NavigationUtils.navigate(this, PickerImageCropViewer.class, bundle, PickerConfig.PICKER_MEDIA_REQUEST_CODE);
        } else {
            // Without crop, the result data is a file Uri built from the media path.
            finishWith(new Intent().setData(Uri.fromFile(new File(media.getPath()))));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed crop does nothing here, so the picker stays open on the current
        // image grid.
        if (requestCode == PickerConfig.PICKER_MEDIA_REQUEST_CODE && resultCode == RESULT_OK) {
            finishWith(data);
        }
    }

    private void finishWith(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (album != null) {
            showAlbums();
            return;
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including a recreation after a configuration change, not only
        // after a result.
        PickerData.resetAlbums();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit path here goes through finish(): the screen returning to view uses the stay
        // animation while this one leaves with the bundle's transition, and 0 means no animation.
        overridePendingTransition(R.anim.stay, extras.getInt(PickerConfig.EXTRA_OUT_TRANSITION, 0));
    }
}
