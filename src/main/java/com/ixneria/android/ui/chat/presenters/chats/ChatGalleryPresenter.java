/*
 * Presents one chat media item in a gallery view: either an image given by preview and full URLs,
 * with the chat token from the keychain passed along, or a GIF id shown with the Giphy watermark.
 * It registers the chat reconnection manager from onStart to onStop.
 */
package com.ixneria.android.ui.chat.presenters.chats;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.views.chats.ChatGalleryView;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import org.greenrobot.eventbus.EventBus;

public class ChatGalleryPresenter extends BaseViewPresenter implements BasePresenter {

    /**
     * Nulled in onDestroy, so the setters must not be called after destroy.
     */
    protected ChatGalleryView view;

    protected KeychainProvider keychainProvider;

    public ChatGalleryPresenter(ChatGalleryView view,
                                KeychainProvider keychainProvider,
                                EventBus interactorBus, Router router, ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.keychainProvider = keychainProvider;
    }

    @Override
    public void onStart() {
        // Reconnection handling is active only while the gallery is visible.
        chatReconnectionManager.register();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        chatReconnectionManager.unregister();
    }

    @Override
    public void onDestroy() {
        // Only the view is dropped; the keychain provider stays.
        view = null;
    }

    /* Utils */

    private void showGalleryImage(String imagePreview, String imageUrl) {
        // The chat token is read at call time, so each image uses the current token.
        view.setGalleryImageView(imagePreview, imageUrl, keychainProvider.getChatToken());
    }

    private void showGifImage(String gifId) {
        view.setGifImageView(gifId);
        view.showGiphyWatermark();
    }

    /* Public API */

    public void setImageUrls(String imagePreviewUrl, String imageUrl) {
        // Shows the image at once; there is no stored state to replay later.
        showGalleryImage(imagePreviewUrl, imageUrl);
    }

    /**
     * GIFs do not use the chat token, and the view also shows the Giphy watermark.
     */
    public void setGifId(String gifId) {
        showGifImage(gifId);
    }
}
