package com.ixneria.android.ui.forcesignout.presenter;

import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.forcesignout.view.BlurDialogView;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the forced sign-out dialog when the view resumes and it is not already showing. The user
 * then either reconnects and leaves, or goes to sign-in.
 */
public class BlurDialogPresenter extends BaseViewPresenter implements BasePresenter{
    private BlurDialogView blurDialogView;
    private boolean dialogShowing;

    public BlurDialogPresenter(EventBus eventBus, Router router, ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager, BlurDialogView blurDialogView) {
        super(eventBus, router, resourceManager, chatReconnectionManager, blurDialogView);
        this.blurDialogView = blurDialogView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // This runs on every resume, but the dialog is only shown when it is not already showing.
        if (!dialogShowing) {
            dialogShowing = true;
            showDialog();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    private void showDialog() {
        blurDialogView.showForceSignOutDialog(resourceManager.getConnectedFromOtherLocationsTitle(), resourceManager.getConnectedFromOtherLocationsDescription(), resourceManager.getDefaultAffirmativeDialogButton());
    }

    /**
     * The reconnect is requested before leaving, so it is started even though this screen then
     * closes.
     */
    public void onConfirm() {
        dialogShowing = false;
        chatReconnectionManager.reconnect();
        router.goBack();
    }

    /**
     * Goes to sign-in without asking for a reconnect.
     */
    public void onDismmised() {
        dialogShowing = false;
        router.openSignIn();
    }
}
