/*
 * Holds the footer row's view and adds nothing beyond the RecyclerView base holder.
 */
package com.velrevio.giphy.ui.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GiphyListFooterViewHolder extends RecyclerView.ViewHolder {

    public GiphyListFooterViewHolder(View itemView) {
        super(itemView);
    }

}
