/*
 * Binds one GIF to a list row. setItem stores the GIF, sets the image view's width from the small
 * image's aspect ratio, and hands the small image URL to GiphyHelper for display. The whole row
 * forwards clicks to the callback given at construction, passing the GIF most recently set.
 */
package com.velrevio.giphy.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevio.giphy.GiphyHelper;
import com.velrevio.giphy.R;
import com.velrevio.giphy.callbacks.OnGifClickedCallback;
import com.velrevio.giphy.mvp.models.GiphyGif;
import com.velrevio.giphy.mvp.models.GiphyImage;

public class GiphyListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView imageView;
    private OnGifClickedCallback onGifClickedCallback;
    private GiphyGif giphyGif;

    public GiphyListItemViewHolder(View itemView, OnGifClickedCallback callback) {
        super(itemView);
        this.onGifClickedCallback = callback;
        initViews(itemView);
    }

    private void initViews(View view) {
        imageView = view.findViewById(R.id.iv_giphy_list_item);
        view.setOnClickListener(this);
    }

    /**
     * Takes the row height from small_gif_height and derives the width from the aspect ratio. A
     * zero ratio or a null image leaves the current width unchanged.
     */
    private void setupViewSize(GiphyImage image) {
        if (image != null && imageView != null && imageView.getContext() != null && (image.getAspectRatio() != 0)) {
            float targetHeight = imageView.getContext().getResources().getDimension(R.dimen.small_gif_height);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // For example, a 100px height with a ratio of 1.5 gives a width of 150px.
            layoutParams.width = (int) (targetHeight * image.getAspectRatio());
        }
    }

    @Override
    public void onClick(View v) {

        // A holder built without a callback ignores clicks.
        if (onGifClickedCallback == null) {
            return;
        }

        // giphyGif is null if setItem was never called or was given null, and that null is passed
        // on as is.
        onGifClickedCallback.onClick(giphyGif);
    }

    public void setItem(GiphyGif gif) {

        this.giphyGif = gif;

        // The GIF is stored before this check, so a click still reports it even when the view
        // cannot be bound.
        if (this.giphyGif == null || imageView == null || imageView.getContext() == null) {
            return;
        }

        setupViewSize(gif.getSmallImage());
        GiphyHelper.display(imageView, gif.getSmallImageUrl(), R.drawable.ic_gif_placeholder_small);
    }

}
