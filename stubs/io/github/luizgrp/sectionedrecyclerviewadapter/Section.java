// Stands in for io.github.luizgrp.sectionedrecyclerviewadapter.Section (SectionedRecyclerViewAdapter library): an optional header plus items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {

    final SectionParameters parameters;
    private boolean hasHeader;
    private boolean visible = true;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
        hasHeader = parameters.headerResourceId != 0;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    boolean hasHeader() {
        return hasHeader;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Rows this section takes in the adapter: the header, if any, and its items. */
    int getSectionItemsTotal() {
        // No footer row is counted, unlike the library's Section, which adds one when a footer
        // layout is set.
        return (hasHeader ? 1 : 0) + getContentItemsTotal();
    }
}
