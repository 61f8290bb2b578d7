/*
 * Supplies one section of a sectioned RecyclerView: a header row with the section title, then one
 * row per TargetViewModel. Each row shows a title, progress text and a progress bar whose drawable
 * depends on the target's status. The list starts empty and is replaced as a whole by
 * setTargetsList. The item count and row binding both read that same list.
 */
package com.ixneria.android.ui.settings.account.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.ui.settings.account.viewmodel.TargetViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class TargetsSection extends StatelessSection {

    private String sectionTitle;
    private List<TargetViewModel> targets;

    private Context context;

    public TargetsSection(Context context, String sectionTitle) {
        // Item rows inflate item_target and the header inflates section_header_target; the two
        // ViewHolder factories below must match these layouts.
        super(new SectionParameters.Builder(R.layout.item_target)
                .headerResourceId(R.layout.section_header_target)
                .build());
        this.context = context;
        this.sectionTitle = sectionTitle;
        // Starting with an empty list makes getContentItemsTotal return 0 before any list is set.
        targets = new ArrayList<>();
    }

    @Override
    public int getContentItemsTotal() {
        return targets.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new TargetItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TargetItemViewHolder itemViewHolder = (TargetItemViewHolder) holder;
        // position counts only this section's content rows, so it indexes targets directly.
        final TargetViewModel target = targets.get(position);
        itemViewHolder.title.setText(target.getTitle());
        itemViewHolder.progressText.setText(target.getProgressText());

        setProgressDrawable(itemViewHolder, target);

        itemViewHolder.progressBar.setProgress(target.getProgress());
    }

    private void setProgressDrawable(TargetItemViewHolder itemViewHolder, TargetViewModel target) {
        Drawable drawable;
        // COMPLETED and FORWARD each get their own drawable; any other status, including null,
        // falls through to progress_danger.
        if (target.getStatus() == TargetViewModel.Status.COMPLETED)
            drawable = context.getResources().getDrawable(R.drawable.progress_completed);
        else if (target.getStatus() == TargetViewModel.Status.FORWARD)
            drawable = context.getResources().getDrawable(R.drawable.progress_ok);
        else
            drawable = context.getResources().getDrawable(R.drawable.progress_danger);
        itemViewHolder.progressBar.setProgressDrawable(drawable);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.sectionTitle.setText(sectionTitle);
            // Hides the divider when this header is the list's very first row, where there is
            // nothing above it to separate.
            if (headerHolder.getAdapterPosition() == 0)
                headerHolder.divider.setVisibility(View.GONE);
        }
    }

    public void setTargetsList(List<TargetViewModel> targets) {
        // Keeps the caller's list reference itself, so later changes to that list appear on the
        // next bind.
        this.targets = targets;
    }

}
