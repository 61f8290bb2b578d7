/*
 * Holder for the section header row: ButterKnife binds its title TextView on construction, and
 * AssignmentsSection fills that view with the section title.
 */
package com.ixneria.android.ui.fastassignment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.headerSectionTitle)
    TextView sectionTitle;

    public HeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
