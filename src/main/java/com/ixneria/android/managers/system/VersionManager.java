/*
 * Enforces a minimum app version. On each resumed BaseActivity the cached minimum is compared with
 * the installed version code; if it looks outdated, a tagged network request confirms it, and the
 * response, delivered on the interactor bus, shows or hides a non-cancelable dialog that opens the
 * store listing. The manager subscribes to that bus on every resume and unsubscribes on every
 * pause, so confirmation responses are seen only while an activity is resumed. updateVersionData
 * refreshes version data with an untagged request.
 */
package com.ixneria.android.managers.system;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixneria.android.BuildConfig;
import com.ixneria.android.R;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.version.GetMinVersion;
import com.ixneria.android.core.model.entities.VersionEntity;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.components.dialogs.ModalDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VersionManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Tags the confirmation request so that onInteractorResponse can tell its response apart from
     * other runs of the same interactor.
     */
    private final static int CONFIRMATION_CODE = 2925645;

    private GetMinVersion getMinVersion;
    private ModalDialog forceUpdateDialog;
    /**
     * The last resumed BaseActivity, used to build the dialog and to launch the store.
     */
    private BaseActivity activity;
    /**
     * Tells whether forceUpdateDialog is currently shown, so that hiding dismisses only a dialog
     * this class showed.
     */
    private boolean forceUpdateDialogVisible;
    private EventBus interactorBus;
    private boolean optionalUpdateAdviseAlreadyShown;

    public VersionManager(GetMinVersion getMinVersion, EventBus interactorBus) {
        this.getMinVersion = getMinVersion;
        optionalUpdateAdviseAlreadyShown = false;
        this.interactorBus = interactorBus;
    }

    /**
     * Uses the NetworkThenCacheRequest policy and, unlike confirmUpdateRequired, sets no request
     * code.
     */
    public void updateVersionData() {
        BaseRequest request = new BaseRequest();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        getMinVersion.execute(request);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Registration is repeated on each resume because onActivityPaused unregisters. The
        // isRegistered check avoids registering twice.
        if (!interactorBus.isRegistered(this)) {
            interactorBus.register(this);
        }

        // For other activities only the parameter is set to null, which skips the check below. The
        // activity field keeps the last BaseActivity.
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        } else {
            activity = null;
        }

        if (activity != null) {
            // The cached version gives a quick first answer, and the network is asked to confirm
            // only when that answer already says an update is needed.
            if (isUpdateRequired(getVersion())) {
                confirmUpdateRequired();
            }
        }
    }

    private void confirmUpdateRequired() {
        BaseRequest request = new BaseRequest();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.code = CONFIRMATION_CODE;
        request.multipleSubscribers = true;
        getMinVersion.execute(request);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
        // Only confirmation responses from this interactor count. A fresh minimum that no longer
        // exceeds the installed code hides a dialog shown earlier.
        if (event.getInteractor() == getMinVersion) {
            if (event.code == CONFIRMATION_CODE) { // from confirmation request
                if (isUpdateRequired((VersionEntity) event.getResponse().entity)) {
                    showForceUpdateDialog();
                } else {
                    hideForceUpdateDialog();
                }
            }
        }
    }

    /**
     * Executes the version request using the cache only policy
     * @return current version data in cache
     */
    public VersionEntity getVersion() {
        // The entity is read from response right after execute returns, so this relies on execute
        // filling the response before it returns.
        BaseRequest request = new BaseRequest();
        request.cachePolicyClass = CacheOnlyRequest.class;

        EntityResponse<VersionEntity> response = new EntityResponse<>();
        getMinVersion.execute(request, response);

        return response.entity;
    }

    /**
     * @return true iff updated version exists AND that the currently
     * installed version is lower that that (and thus needs to be updated)
     */
    private boolean isUpdateRequired(VersionEntity version) {
        // A null version or a non-numeric min falls into the catch and yields false. For example,
        // a min above the installed version code requires an update and an equal one does not.
        boolean updateRequired = false;
        try {
            updateRequired = Integer.valueOf(version.getMin()) > BuildConfig.VERSION_CODE;
        } catch (NumberFormatException | NullPointerException ignored) {
            // if versions can't be compared just ignore and no update is required
        }

        return updateRequired;
    }

    private void showForceUpdateDialog() {
        // A dialog already showing on this screen is kept; another screen gets its own.
        if (forceUpdateDialogVisible && forceUpdateDialog.getActivity() == activity) {
            return;
        }
        forceUpdateDialogVisible = true;
        // The dialog is built non-cancelable, and its only button opens the store listing.
        forceUpdateDialog = new ModalDialog.Builder()
                .setCancelable(false)
                .setTitle(activity.getResources().getString(R.string.force_update_title))
                .setMessage(activity.getResources().getString(R.string.force_update_subtitle))
                .setPositiveButton(activity.getString(R.string.button_update), (dialog, which) -> openGooglePlay())
                .build();
        // The dialog is shown through the current activity's fragment manager, so it belongs to
        // that screen.
        forceUpdateDialog.show(activity.getSupportFragmentManager(), null);
    }

    private void hideForceUpdateDialog() {
        if (forceUpdateDialogVisible) {
            forceUpdateDialogVisible = false;
            forceUpdateDialog.dismiss();
        }
    }

    private boolean isUpdateAvailable(VersionEntity version) {

        return version != null &&
                Integer.valueOf(version.getCurrent()).compareTo(BuildConfig.VERSION_CODE) > 0;
    }

    private void showOptionalUpdateDialog() {
        if (!optionalUpdateAdviseAlreadyShown) {
            new ModalDialog.Builder()
                    .setCancelable(true)
                    .setTitle("")
                    .setMessage("")
                    .setPositiveButton("", (dialog, which) -> {
                        openGooglePlay();
                    })
                    .setNegativeButton("", (dialog, which) -> {
                        optionalUpdateAdviseAlreadyShown = true;
                        dialog.dismiss();
                    }).build().show(activity.getSupportFragmentManager(), null);
        }
    }

    private void openGooglePlay() {
        String appPackageName = activity.getPackageName();
        // The market: URI is tried first. When no installed app handles it, startActivity throws
        // ActivityNotFoundException and the https store page is opened instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Because the manager unsubscribes on every pause, responses that arrive between screens
        // are missed, and the next resume repeats the check.
        if (interactorBus.isRegistered(this)) {
            interactorBus.unregister(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
