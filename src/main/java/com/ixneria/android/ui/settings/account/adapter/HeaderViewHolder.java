/*
 * Holds a section header row's title text and divider view, which ButterKnife fills from the row
 * layout when the holder is constructed.
 */
package com.ixneria.android.ui.settings.account.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.headerSectionTitle)
    TextView sectionTitle;
    @BindView(R.id.vwSpace)
    View divider;

    public HeaderViewHolder(View view) {
        super(view);
        // Runs after super(view) so the id lookups search inside this row's own view.
        ButterKnife.bind(this, view);
    }

}
