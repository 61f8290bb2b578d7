/*
 * Binds a list of Album objects into grid cards and reports which album the user taps. Each card's
 * height is set to one column's share of the screen width. The thumbnail, name and media count are
 * filled in on bind. A tap goes through the view holder, which maps its adapter position back to
 * an Album and hands it to the listener registered with setOnAlbumClicked. The list passed to the
 * constructor is the one the adapter reads from; it is not replaced later.
 */
package com.velrevio.imagepicker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevio.imagepicker.R;
import com.velrevio.imagepicker.models.Album;
import com.velrevio.imagepicker.utils.UiUtils;

import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.BaseAlbumViewHolder> {

    private List<Album> albums;
    private OnAlbumClicked onAlbumClicked;
    private int cardHeight;

    public AlbumsAdapter(Context context, int numCols, List<Album> albums) {
        // Integer share of the screen width per column, e.g. 1080 px across 3 columns gives 360
        // px; a numCols of 0 would throw ArithmeticException here.
        cardHeight = (int) (context.getResources().getDisplayMetrics().widthPixels / numCols);
        this.albums = albums;
    }

    public void setOnAlbumClicked(OnAlbumClicked listener) {
        this.onAlbumClicked = listener;
    }

    @Override
    public BaseAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_albums_item, parent, false);
        BaseAlbumViewHolder vh = new BaseAlbumViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid rather than failing.
        return albums != null ? albums.size() : 0;
    }

    @Override
    public void onBindViewHolder(BaseAlbumViewHolder holder, int position) {
        if(holder == null || albums == null) {
            return;
        }
        if(position < albums.size()) { // ALBUM
            // Set on every bind because recycled holders arrive with whatever height their layout
            // parameters already hold.
            holder.container.getLayoutParams().height = cardHeight;
            Album album = albums.get(position);
            holder.tvAlbum.setText(album.getName());
            // The media count is passed as the format argument of the picker_album_num_medias
            // string resource.
            holder.tvNumMedias.setText(holder.tvNumMedias.getContext()
                    .getString(R.string.picker_album_num_medias, album.getNumMedias()));
            UiUtils.showImage(holder.ivAlbum, album.getUrl());
        }
    }

    public class BaseAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardView container;
        public TextView tvAlbum;
        public TextView tvNumMedias;
        public ImageView ivAlbum;

        public BaseAlbumViewHolder(View v) {
            super(v);
            container = (CardView) v.findViewById(R.id.cv_album);
            tvAlbum = (TextView) v.findViewById(R.id.tv_album);
            tvNumMedias = (TextView) v.findViewById(R.id.tv_num_medias);
            ivAlbum = (ImageView) v.findViewById(R.id.iv_album);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if(onAlbumClicked == null) {
                return;
            }
            // getAdapterPosition is -1 while the holder has no bound position, and it can pass the
            // list size if the list shrank, so both cases are skipped below.
            int position = this.getAdapterPosition();
            if(position < 0 || position >= albums.size()) {
                return;
            }
            onAlbumClicked.onClicked(albums.get(position));
        }

    }

    public interface OnAlbumClicked {
        public void onClicked(Album album);
    }

}
