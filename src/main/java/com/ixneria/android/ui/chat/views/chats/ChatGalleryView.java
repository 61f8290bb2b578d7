/*
 * Declares the view contract for showing a chat gallery item, either by image URLs and id or as a
 * gif, plus a watermark.
 */
package com.ixneria.android.ui.chat.views.chats;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface ChatGalleryView extends BaseView {
    void setGalleryImageView(String galleryItemUrl, String galleryItemThumbUrl, String galleryItemId);

    void setGifImageView(String galleryItemId);

    void showGiphyWatermark();
}
