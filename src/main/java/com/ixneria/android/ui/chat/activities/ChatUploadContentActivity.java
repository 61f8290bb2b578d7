/*
 * Obtains one piece of chat content (a gallery pick, a camera photo or a recorded voice message)
 * and passes its Uri to the presenter. Gallery and camera first go through a runtime permission
 * check; when the check is pending, onRequestPermissionsResult resumes the same path or shows a
 * toast and cancels. Camera photos are written to a temp file whose path survives activity
 * recreation through the saved state. onActivityResult turns the returned request and result codes
 * into a Uri, or null, for the presenter. The view callbacks finishOK and finishKO set the result
 * returned to the caller and close the screen.
 */
package com.ixneria.android.ui.chat.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.velrevio.imagepicker.PickerConfig;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.chat.uploadcontent.DaggerChatUploadContentComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentInterceptorsModule;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentModule;
import com.ixneria.android.ui.chat.presenters.chats.ChatUploadContentPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatUploadContentView;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.dialogs.LoadingDialog;
import com.ixneria.android.ui.common.helpers.DialogsHelper;
import com.ixneria.android.utils.PermissionsUtils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class ChatUploadContentActivity extends BaseActivity implements ChatUploadContentView {
    /**
     * Filled by the Dagger component built in setupComponent. destroy sets it to null, so no
     * upload call may run after that.
     */
    @Inject
    ChatUploadContentPresenter presenter;

    // Constants
    private final int CAPTURE_IMAGE_REQUEST = 2523;
    /**
     * Permission request codes; onRequestPermissionsResult switches on them to resume the gallery
     * or camera flow.
     */
    private static final int READ_IMAGES_PERMISSIONS_REQUEST = 1;
    private static final int CAMERA_PERMISSIONS_REQUEST = 4;
    // Request and result codes used by the image picker
    private static final int PICKER_REQUEST_CODE = 201;
    /**
     * A picker result with this code is treated like a permission denial: a toast, then finishKO.
     */
    private static final int PICKER_RESULT_PERMISSION_REFUSED = 122;

    // Variables
    private File captureTmpFile;
    /**
     * Non-null only while a loading dialog is on screen; showLoading and hideLoading use it as the
     * flag that keeps at most one dialog open.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_chat_upload_content;
    }

    /**
     * Drops the temp photo file and presenter references and dismisses any open loading dialog
     * before teardown.
     */
    @Override
    public void destroy() {
        captureTmpFile = null;
        presenter = null;
        hideLoading();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void setDataToPresenter(Intent extras) {
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Builds the screen's Dagger component from the app-wide one and injects the presenter field;
     * getPresenter returns null until this has run.
     */
    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerChatUploadContentComponent.builder()
                .applicationComponent(applicationComponent)
                .chatUploadContentModule(new ChatUploadContentModule(this))
                .chatUploadContentInterceptorsModule(new ChatUploadContentInterceptorsModule())
                .presentationModule(new PresentationModule(this))
                .build()
                .inject(this);
    }

    /**
     * Tells the user a permission was denied, then cancels the screen with RESULT_CANCELED. Used
     * for gallery and camera denials and for the picker's refused code.
     */
    private void showPermissionsInfoDialog() {
        Toast toast = Toast.makeText(this, R.string.chat_client_media_picker_gallery_permission_denied_description, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

        finishKO();
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external files directory for the camera
     * to write into; createTempFile inserts random characters between the JPEG_<millis>_ prefix
     * and the suffix. Returns null if creation throws IOException, and the camera flow turns that
     * into finishKO.
     */
    private File createImageFile() {
        String imageFileName = "JPEG_" + System.currentTimeMillis() + "_";

        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(null));
        } catch (IOException e) { }

        return image;
    }

    /**
     * Configures the image picker with slide transitions and free-aspect cropping (crop on, square
     * crop off); picker results are read in onActivityResult under PICKER_REQUEST_CODE.
     */
    private void uploadImageFromGalleryWithPermission() {
        new PickerConfig.Builder(this, this)
                .setInTransition(R.anim.right_to_left_in)
                .setOutTransition(R.anim.left_to_right_out)
                .setCropEnabled(true)
                .setCropSquare(false)
                .build();
    }

    @Override
    public void finishKO() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * A null bundle still yields RESULT_OK, with an intent carrying no extras.
     */
    @Override
    public void finishOK(Bundle bundle) {
        Intent resultIntent = new Intent();

        if (bundle != null)
            resultIntent.putExtras(bundle);

        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Proceeds at once when requestPermissions returns true; otherwise the camera flow resumes
     * from onRequestPermissionsResult under CAMERA_PERMISSIONS_REQUEST.
     */
    @Override
    public void uploadImageFromCamera() {
        if (PermissionsUtils.requestPermissions(this, CAMERA_PERMISSIONS_REQUEST, Manifest.permission.CAMERA))
            uploadFromCameraWithPermissions();
    }

    /**
     * Starts the camera only if some app handles ACTION_IMAGE_CAPTURE; if none does, nothing
     * happens and the screen stays open.
     */
    private void uploadFromCameraWithPermissions() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            captureTmpFile = createImageFile();

            if (captureTmpFile != null) {
                // The temp file is shared through the FileProvider as a content Uri, and
                // EXTRA_OUTPUT tells the camera app to write the full photo there.
                // onActivityResult later builds a file Uri from the same file.
                final Uri uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), captureTmpFile);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                // On Lollipop and older, the grant flags reach the output Uri only when it is also
                // set as clip data, so this gives the camera app read and write access.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    intent.setClipData(ClipData.newRawUri("", uri));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                startActivityForResult(intent, CAPTURE_IMAGE_REQUEST);
            } else {
                // Without a temp file the photo has nowhere to go, so the screen cancels.
                finishKO();
            }
        }
    }

    /**
     * Saved-state key for the temp photo path, needed because the activity can be recreated while
     * the camera app is in front.
     */
    private static final String STATE_CAPTURE_TMP_FILE = "captureTmpFile";

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Without the saved path, a recreated activity would have captureTmpFile null, and the
        // camera result would reach the presenter as a null Uri.
        if (captureTmpFile != null)
            outState.putString(STATE_CAPTURE_TMP_FILE, captureTmpFile.getAbsolutePath());
        // A recreated activity hands the saved state, not the intent, to the presenter's onCreate,
        // so the chat id goes there too.
        outState.putString(ChatUploadContentPresenter.BUNDLE_KEY_CHAT_ID, getIntent().getStringExtra(ChatUploadContentPresenter.BUNDLE_KEY_CHAT_ID));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // An absent key gives null, leaving captureTmpFile unset.
        String path = savedInstanceState.getString(STATE_CAPTURE_TMP_FILE);
        if (path != null)
            captureTmpFile = new File(path);
    }

    @Override
    public void uploadImageFromGallery() {
        // Same pattern as the camera: runs immediately when requestPermissions returns true, else
        // resumes in onRequestPermissionsResult under READ_IMAGES_PERMISSIONS_REQUEST.
        if (PermissionsUtils.requestPermissions(this, READ_IMAGES_PERMISSIONS_REQUEST, Manifest.permission.READ_EXTERNAL_STORAGE))
            uploadImageFromGalleryWithPermission();
    }

    @Override
    public void uploadVoicemessage(File voicemessage) {
        presenter.uploadContent(Uri.fromFile(voicemessage));
    }

    @Override
    public void showLoading() {
        // Repeated calls while a dialog is up do nothing, so one hideLoading closes it.
        if (loadingDialog == null) {
            loadingDialog = DialogsHelper.createLoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Denial of either permission shows the toast and cancels the screen; other request codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case READ_IMAGES_PERMISSIONS_REQUEST:
                if (isPermissionGranted(grantResults))
                    uploadImageFromGalleryWithPermission();
                else
                    showPermissionsInfoDialog();
                break;

            case CAMERA_PERMISSIONS_REQUEST:
                if (isPermissionGranted(grantResults))
                    uploadFromCameraWithPermissions();
                else
                    showPermissionsInfoDialog();
                break;
        }
    }

    /**
     * Looks only at the first result, since each request here asks for a single permission. An
     * empty array, as when the request is interrupted, counts as denied.
     */
    private boolean isPermissionGranted(@NonNull int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker-specific outcomes end here. A cancel closes the screen with a slide-out
        // animation, and the picker's refused code is handled as a permission denial.
        if (requestCode == PICKER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finishKO();
                // Called right after finish so the slide-out replaces the default exit animation.
                overridePendingTransition(0, R.anim.left_to_right_out);
                return;

            } else if (resultCode == PICKER_RESULT_PERMISSION_REFUSED) {
                showPermissionsInfoDialog();
                return;
            }
        }

        // Stays null unless the result is RESULT_OK with a known request code. For example, a
        // camera cancel (CAPTURE_IMAGE_REQUEST, RESULT_CANCELED) still reaches the presenter, but
        // with null.
        Uri contentUri = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICKER_REQUEST_CODE:
                    // A picker result without data also yields null.
                    if (data != null)
                        contentUri = data.getData();
                    break;

                case CAPTURE_IMAGE_REQUEST:
                    contentUri = (captureTmpFile != null) ? Uri.fromFile(captureTmpFile) : null;
                    // Cleared after use so a later result cannot pick up the same photo file.
                    captureTmpFile = null;
                    break;
            }
        }

        // Every result not handled above reaches the presenter, null Uri included.
        presenter.uploadContent(contentUri);
    }
}
