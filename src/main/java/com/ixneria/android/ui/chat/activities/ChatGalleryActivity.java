/*
 * Full-screen viewer for one chat image or GIF. setDataToPresenter reads the intent extras and
 * gives the presenter either a GIF id or a thumbnail and full image URL. The presenter then calls
 * back setGifImageView or setGalleryImageView to fill the shared ImageView. A PhotoViewAttacher on
 * that ImageView adds zoom and pan gestures.
 */
package com.ixneria.android.ui.chat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.giphy.GiphyHelper;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.chat.DaggerChatGalleryComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.ChatGalleryModule;
import com.ixneria.android.ui.chat.presenters.chats.ChatGalleryPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatGalleryView;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.helpers.ImageHelper;

import javax.inject.Inject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ChatGalleryActivity extends BaseActivity implements ChatGalleryView {

    @BindView(R.id.iv_chat_gallery)
    protected ImageView ivGallery;
    @BindView(R.id.pb_chat_gallery)
    protected ProgressBar pbGallery;
    @BindView(R.id.giphyLogo)
    ImageView giphyLogo;

    @Inject
    protected ChatGalleryPresenter presenter;

    private PhotoViewAttacher attacher;

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_chat_gallery;
    }

    @Override
    protected void initViews() {
        // Views must be bound before the attacher is created, because the attacher wraps
        // ivGallery.
        ButterKnife.bind(this);

        attacher = new PhotoViewAttacher(ivGallery);

        setTitle("");
        setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void destroy() {
        // Releases the presenter, views and attacher.
        presenter = null;
        ivGallery = null;
        pbGallery = null;
        attacher = null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerChatGalleryComponent.builder()
                .applicationComponent(applicationComponent)
                .chatGalleryModule(new ChatGalleryModule(this))
                .presentationModule(new PresentationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setGalleryImageView(String imageURI, String trumbURI, String replace) {
        // The thumbnail URI is passed ahead of the full image URI; after the drawable changes, the
        // attacher is updated so its zoom state matches the new image.
        ImageHelper.displayImage(ivGallery, trumbURI, imageURI, replace);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setGifImageView(String gifId) {
        // GIFs go through GiphyHelper with the progress bar, and the attacher is not updated here.
        GiphyHelper.displayMedium(ivGallery, pbGallery, gifId);
    }

    @Override
    public void showGiphyWatermark() {
        giphyLogo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setDataToPresenter(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String gifId = bundle.getString("CHAT_GIF_ID_KEY", null);
            // An empty GIF id counts as absent; for example, a bundle with "CHAT_GIF_ID_KEY" set
            // to "" takes the image branch, and missing URL keys reach the presenter as null.
            if (!TextUtils.isEmpty(gifId)) {
                presenter.setGifId(gifId);
            } else {
                String thumbUrl = bundle.getString("CHAT_IMAGE_THUMBNAIL_KEY", null);
                String imageUrl = bundle.getString("CHAT_IMAGE_URL_KEY", null);

                presenter.setImageUrls(thumbUrl, imageUrl);
            }
        }
    }
}
