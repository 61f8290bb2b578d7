/*
 * Holds one target row's progress bar, title and progress text, which ButterKnife fills from the
 * row layout when the holder is built.
 */
package com.ixneria.android.ui.settings.account.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;

public class TargetItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * This id comes from ButterKnife's R class, not the app's, so the row layout's title view must
     * carry that id.
     */
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.progressText)
    TextView progressText;

    public TargetItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
