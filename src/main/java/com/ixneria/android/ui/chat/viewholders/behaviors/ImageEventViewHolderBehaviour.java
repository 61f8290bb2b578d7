/*
 * Shows an image chat event. It loads the picture with its thumbnail and the chat token from the
 * keychain provider, then sizes the image's container from the device width and the event's aspect
 * ratio. inject must run first to bind the image view.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.ui.common.helpers.ImageHelper;
import com.ixneria.android.utils.UiUtils;

public class ImageEventViewHolderBehaviour implements BaseChatViewHolderBehaviour {

    /**
     * The image box takes 60% of the device width.
     */
    private static final float IMAGE_WIDTH_RATIO = 0.6f;

    @BindView(R.id.iv_chat_bubble_image)
    ImageView ivBubble;

    /**
     * Read on every setImage call, so the token in use is always the one current at bind time, not
     * at construction.
     */
    private KeychainProvider keychainProvider;

    public ImageEventViewHolderBehaviour(KeychainProvider keychainProvider) {
        this.keychainProvider = keychainProvider;
    }

    private void setImage(String thumbnail, String url) {
        if (ivBubble == null) return;
        // The chat token is passed along with the URL and the thumbnail.
        ImageHelper.displayImage(ivBubble, url, thumbnail, keychainProvider.getChatToken());
    }

    private void setImageSize(float aspectRatio) {
        if (ivBubble == null || ivBubble.getParent() == null) return;
        // The cast assumes the image sits in a RelativeLayout whose parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((RelativeLayout) ivBubble.getParent()).getLayoutParams();
        float newWidth = UiUtils.getDeviceWidth(ivBubble.getContext()) * IMAGE_WIDTH_RATIO;
        layoutParams.width = (int) newWidth;
        // Landscape images keep their ratio, so 648 px wide with a ratio of 1.5 gives 432 high;
        // portrait images, with a ratio below 1, are shown as a 648 by 648 square.
        layoutParams.height = (int) (aspectRatio >= 1 ? newWidth / aspectRatio : newWidth);
    }

    @Override
    public void inject(View containerView) {
        ButterKnife.bind(this, containerView);
    }

    @Override
    public void setView(ChatEvent chatEvent) {
        if (chatEvent == null) return;
        // Here the load starts before the resize, which is the reverse of the GIF behaviour.
        setImage(chatEvent.getThumbnail(), chatEvent.getUrl());
        setImageSize(chatEvent.getAspectRation());
    }
}
