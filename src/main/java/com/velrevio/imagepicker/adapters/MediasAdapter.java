/*
 * Shows an album's media as a grid of thumbnails and reports the tapped Media to a listener. It
 * works like the album adapter. Each cell's height is one column's share of the screen width,
 * images are loaded through UiUtils.showImage, and a tap is mapped from the holder's adapter
 * position back to the Media at that index. The list shown is the one the album returns from
 * getMedias at construction time.
 */
package com.velrevio.imagepicker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevio.imagepicker.R;
import com.velrevio.imagepicker.models.Album;
import com.velrevio.imagepicker.models.Media;
import com.velrevio.imagepicker.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MediasAdapter extends RecyclerView.Adapter<MediasAdapter.BaseMediaViewHolder> {

    private List<Media> medias;
    private OnMediaClicked onMediaClicked;
    private int cardHeight;

    public MediasAdapter(Context context, int numCols, Album album) {
        cardHeight = (int) (context.getResources().getDisplayMetrics().widthPixels / numCols);
        // A null album gives an empty list, so the grid simply shows no items.
        if(album != null) {
            this.medias = album.getMedias();
        } else {
            this.medias = new ArrayList<>();
        }
    }

    public void setOnMediaClicked(OnMediaClicked listener) {
        this.onMediaClicked = listener;
    }

    @Override
    public BaseMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_medias_item, parent, false);
        BaseMediaViewHolder vh = new BaseMediaViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return medias != null ? medias.size() : 0;
    }

    @Override
    public void onBindViewHolder(BaseMediaViewHolder holder, int position) {
        if(holder == null || medias == null) {
            return;
        }
        if(position < medias.size()) { // MEDIA
            // Reapplied on each bind because recycled holders keep their old layout parameters;
            // e.g. a 1080 px screen with 4 columns gives 270 px.
            holder.container.getLayoutParams().height = cardHeight;
            Media media = medias.get(position);
            // The media's file path is handed to the image loader, which shows an error drawable
            // when the path is null.
            UiUtils.showImage(holder.ivMedia, media.getPath());
        }
    }

    public class BaseMediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardView container;
        public ImageView ivMedia;

        public BaseMediaViewHolder(View v) {
            super(v);
            container = (CardView) v.findViewById(R.id.cv_media);
            ivMedia = (ImageView) v.findViewById(R.id.iv_media);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onMediaClicked == null) {
                return;
            }
            // The position is -1 while the holder is unbound, and out of range if the list
            // changed, so such taps are dropped.
            int position = this.getAdapterPosition();
            if(position < 0 || position >= medias.size()) {
                return;
            }
            onMediaClicked.onClicked(medias.get(position));
        }

    }

    public interface OnMediaClicked {
        public void onClicked(Media media);
    }

}
