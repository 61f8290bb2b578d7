/*
 * Shows therapy pauses in a RecyclerView, one row per entity, each with a UTC date range and a
 * delete button. setPauses swaps in the whole list and redraws it. A tap on a row's delete button
 * maps the holder's adapter position back into that list and passes the pause id to the listener
 * given to setOnClickListener. Only pauses marked cancelable show the button and use the body
 * color; the others are drawn in grey.
 */
package com.ixneria.android.ui.therapypauses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;
import com.ixneria.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * <p>
 * Adapter that renders TherapyPauseEntity in RecyclerViews
 * </p>
 */
public class PausesAdapter extends RecyclerView.Adapter<PausesAdapter.PausesViewHolder> {

    /**
     * Holds the list reference given to setPauses, so rows reflect that same list object.
     */
    private List<TherapyPauseEntity> pauses;
    private Context context;
    private boolean pastPausesMode;
    private OnDeleteClickListener onClickListener;

    public PausesAdapter(Context context) {
        this.context = context;
        this.pauses = new ArrayList<>();
    }

    @Override
    public PausesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_pause, parent, false);
        return new PausesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PausesViewHolder holder, int position) {
        TherapyPauseEntity pause = pauses.get(position);
        // GONE removes both the button and its space for pauses that cannot be cancelled.
        holder.deletPauseButton.setVisibility(pause.isCancelable() ? View.VISIBLE : View.GONE);
        // Start and end are stored in seconds and multiplied by 1000 for milliseconds, then
        // formatted in UTC so the shown day does not shift with the device time zone; for example
        // a start of 86400 becomes 86400000 ms. The result reads "start - end".
        String pauseDescription = DateUtils
                .getDate(context, pause.getStartDate() * 1000L, TimeZone.getTimeZone("UTC")) + " - " +
                DateUtils.getDate(context, pause.getEndDate() * 1000L, TimeZone.getTimeZone("UTC"));
        holder.description.setText(pauseDescription);
        holder.description.setTextColor(pause.isCancelable() ? context.getResources().getColor(R.color.body)
                : context.getResources().getColor(R.color.grey_text));

    }


    @Override
    public int getItemCount() {
        return pauses.size();
    }

    public void setPauses(List<TherapyPauseEntity> pauses) {
        // The list is assigned directly, not copied, and every row is rebound.
        this.pauses = pauses;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnDeleteClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPastPausesMode(boolean pastPausesMode) {
        this.pastPausesMode = pastPausesMode;
    }

    class PausesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.deletePause)
        ImageButton deletPauseButton;

        public PausesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.deletePause)
        public void onClickDelete(){
            // The position is NO_POSITION when the holder is no longer tied to an item, for
            // example while it is being removed; returning early avoids indexing the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            TherapyPauseEntity pause = pauses.get(position);
            // onClickListener must be set before any delete tap reaches here, since it is called
            // without a null check.
            onClickListener.onDeletePauseClicked(pause.getId());

        }
    }

    /**
     * Receives the id of the pause whose delete button was tapped.
     */
    public interface OnDeleteClickListener {
        void onDeletePauseClicked(String pauseId);
    }

}
