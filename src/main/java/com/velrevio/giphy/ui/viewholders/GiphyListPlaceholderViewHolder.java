/*
 * Shows a text message in a list row. The row's text view is stretched to the screen width minus
 * three gaps between GIFs. That width is computed once and cached in a static field shared by
 * every placeholder holder.
 */
package com.velrevio.giphy.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevio.giphy.R;

public class GiphyListPlaceholderViewHolder extends RecyclerView.ViewHolder {

    private TextView tvPlaceholder;
    private static int deviceWidth;

    public GiphyListPlaceholderViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View view) {

        // Computed only while the cache is still zero. For example, a 1080px screen with an 8px
        // separation gives 1080 - 24 = 1056.
        if (deviceWidth == 0 && view != null && view.getContext() != null) {
            deviceWidth = (int) (view.getContext().getResources().getDisplayMetrics().widthPixels - (3 * (view.getContext().getResources().getDimension(R.dimen.separation_between_gifs))));
        }

        tvPlaceholder = view.findViewById(R.id.tv_giphy_list_placeholder);

        // A result of zero or less, on a screen narrower than three gaps, leaves the width set by
        // the layout.
        if (deviceWidth > 0) {
            ViewGroup.LayoutParams layoutParams = tvPlaceholder.getLayoutParams();
            layoutParams.width = deviceWidth;
        }
    }

    public void setView(String message) {
        tvPlaceholder.setText(message);
    }
}
