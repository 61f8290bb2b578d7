/*
 * Shows a GIF chat event. It sizes the GIF's container from the device width and the event's
 * aspect ratio, then asks GiphyHelper to load the small version of that GIF. The GIF view and its
 * progress view come from inject, which must be called first.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.giphy.GiphyHelper;
import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.utils.UiUtils;

public class GifEventViewHolderBehaviour implements BaseChatViewHolderBehaviour {

    /**
     * The GIF box takes 60% of the device width.
     */
    private static final float GIF_WIDTH_RATIO = 0.6f;

    @BindView(R.id.iv_chat_gif)
    ImageView ivGif;
    @BindView(R.id.pb_chat_gif)
    View pbGif;

    @Override
    public void inject(View containerView) {
        ButterKnife.bind(this, containerView);
    }

    public void setView(ChatEvent chatEvent) {
        if (chatEvent == null) return;
        // Size is set before loading, so the container has its final dimensions when the GIF
        // arrives.
        setImageSize(chatEvent.getAspectRation());
        GiphyHelper.displaySmall(ivGif, pbGif, chatEvent.getGifId());
    }

    private void setImageSize(float aspectRatio) {
        if (ivGif == null || ivGif.getParent() == null) return;
        // Assumes the GIF view sits in a RelativeLayout that is itself a child of a LinearLayout;
        // its layout params are changed in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((RelativeLayout) ivGif.getParent()).getLayoutParams();
        float newWidth = UiUtils.getDeviceWidth(ivGif.getContext()) * GIF_WIDTH_RATIO;
        layoutParams.width = (int) newWidth;
        // On a 1080 px wide device the width is 648; a ratio of 2 gives a height of 324, while a
        // ratio of 0.5, or anything below 1, gives a square 648 by 648 box.
        layoutParams.height = (int) (aspectRatio >= 1 ? newWidth / aspectRatio : newWidth);
    }
}
