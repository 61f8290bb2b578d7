/*
 * Row holder for one assignment. ButterKnife binds its views, AssignmentsSection fills them and
 * sets id and clickedListener, and a tap on the assign button reports id to that listener.
 */
package com.ixneria.android.ui.fastassignment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneria.android.R;

public class AssignmentItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.assignButton)
    ImageView assignButton;
    @BindView(R.id.areaValue)
    TextView area;
    @BindView(R.id.availabilityValue)
    TextView availability;
    @BindView(R.id.genderPreferenceValue)
    TextView genderPreference;
    @BindView(R.id.elapsedTime)
    TextView elapsedTime;
    /**
     * Set on every bind from the view model; a null or empty value makes taps do nothing.
     */
    String id;


    AssignmentClickedListener clickedListener;

    public AssignmentItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }


    @OnClick(R.id.assignButton)
    public void onClick() {
        // The tap is dropped when no listener or id is set. The button is disabled only on this
        // view; the next bind re-enables it unless the view model was marked assigned.
        if (clickedListener != null && id != null && !id.isEmpty()) {
            clickedListener.onAssignmentClicked(id);
            assignButton.setEnabled(false);
        }
    }
}
