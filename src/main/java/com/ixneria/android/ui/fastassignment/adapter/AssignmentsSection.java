/*
 * One titled section of a sectioned RecyclerView adapter that lists assignments. It owns the list
 * of AssignmentViewModel rows and creates header and row holders. It binds each row's text,
 * elapsed-time label, avatar and assign button state from its view model. The owner changes the
 * list through add, setAssigned, removeAssignment and removeAllAssignments; these return section
 * positions but do not notify the adapter.
 */
package com.ixneria.android.ui.fastassignment.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.common.utils.TimeUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class AssignmentsSection extends StatelessSection {

    private Context context;
    private String sectionTitle;
    /**
     * Starts as an empty list; setAssignments replaces it by reference, so later add and remove
     * calls change the caller's list.
     */
    private List<AssignmentViewModel> assignments;
    /**
     * May be null; rows then keep whatever listener they already had.
     */
    private AssignmentClickedListener assignmentClickedListener;

    public AssignmentsSection(Context context, String sectionTitle) {
        super(new SectionParameters.Builder(R.layout.item_assignment)
                .headerResourceId(R.layout.section_header_assignments)
                .build());
        this.context = context;
        this.sectionTitle = sectionTitle;

        assignments = new ArrayList<>();

    }

    @Override
    public int getContentItemsTotal() {
        return assignments.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new AssignmentItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssignmentItemViewHolder itemHolder = (AssignmentItemViewHolder) holder;
        AssignmentViewModel assignment = assignments.get(position);
        itemHolder.userName.setText(assignment.getUserName());
        itemHolder.area.setText(assignment.getArea());
        itemHolder.availability.setText(assignment.getAvailability());

        itemHolder.elapsedTime.setText(getElapsedTimeText(assignment.getElapsedTime()));
        itemHolder.genderPreference.setText(assignment.getGenderPreference());
        itemHolder.id = assignment.getId();
        // A null listener leaves a recycled holder's previous listener in place.
        if (assignmentClickedListener != null)
        {
            itemHolder.clickedListener = assignmentClickedListener;
        }
        // Re-enables the button for rows not yet marked assigned, which undoes the holder's own
        // disable on a recycled view.
        itemHolder.assignButton.setEnabled(!assignment.isAssigned());
        itemHolder.avatar.setImageResource(getAvatarResourceId(assignment));
    }

    /**
     * Tries the coarsest unit first, as judged by TimeUtils: over 24 hours gives days and hours,
     * over 60 minutes gives hours and minutes, and anything else gives minutes alone.
     */
    private String getElapsedTimeText(long elapsedTimeMillis) {
        String time;
        if (TimeUtils.isMoreThan24Hours(elapsedTimeMillis)) {
            time = getDaysAndHours(elapsedTimeMillis);
        } else if (TimeUtils.isMoreThan60Minutes(elapsedTimeMillis)) {
            time = getHoursAndMinutes(elapsedTimeMillis);
        } else {
            time = getMinutes(elapsedTimeMillis);
        }
        return time;
    }

    private String getMinutes(long millis) {
        long mins = TimeUtils.convertTime(millis, TimeUtils.MILLISECOND, TimeUtils.MINUTE);
        String minutesLabel = context.getString(R.string.mins_ago);
        // For 7 minutes this gives "7 " followed by the mins_ago string.
        return mins + " " + minutesLabel;
    }

    private String getHoursAndMinutes(long millis) {
        long hours = TimeUtils.convertTime(millis, TimeUtils.MILLISECOND, TimeUtils.HOUR);
        // mins is what is left past the whole hours: with 125 total minutes and 2 hours it is 125
        // - 120 = 5, giving the 2 hours_ago label, then ", 5 " and mins_ago. Exactly one hour uses
        // the hour_ago string with no number, and a remainder of zero drops the minutes part.
        long mins = TimeUtils.convertTime(millis, TimeUtils.MILLISECOND, TimeUtils.MINUTE) -
                TimeUtils.convertTime(hours, TimeUtils.HOUR, TimeUtils.MINUTE);
        String hoursLabel = hours == 1 ? context.getString(R.string.hour_ago) : hours + " " + context.getString(R.string.hours_ago);
        String minutesLabel = mins > 0 ? ", " + mins + " " + context.getString(R.string.mins_ago) : "";
        return hoursLabel + minutesLabel;
    }

    private String getDaysAndHours(long millis) {
        long days = TimeUtils.convertTime(millis, TimeUtils.MILLISECOND, TimeUtils.DAY);
        // hours is what is left past the whole days: 50 total hours and 2 days give 50 - 48 = 2.
        // One day uses day_ago with no number, a single leftover hour uses hour_ago lowercased,
        // and zero leftover hours adds nothing.
        long hours = TimeUtils.convertTime(millis, TimeUtils.MILLISECOND, TimeUtils.HOUR) -
                TimeUtils.convertTime(days, TimeUtils.DAY, TimeUtils.HOUR);

        String daysLabel = days == 1 ? context.getString(R.string.day_ago) : days + " " + context.getString(R.string.days_ago);
        String hoursLabel = hours > 0 ? ", " + (hours == 1 ? context.getString(R.string.hour_ago).toLowerCase() : hours + " " + context.getString(R.string.hours_ago)) : "";
        return daysLabel + hoursLabel;
    }

    /**
     * Maps MALE and FEMALE to their avatars and any other gender value to user_undefined; a null
     * gender makes the switch throw NullPointerException.
     */
    private int getAvatarResourceId(AssignmentViewModel assignmentViewModel) {
        int avatarResourceId;
        switch (assignmentViewModel.getGender()) {
            case MALE:
                avatarResourceId = R.drawable.user_male;
                break;
            case FEMALE:
                avatarResourceId = R.drawable.user_woman;
                break;
            default:
                avatarResourceId = R.drawable.user_undefined;
                break;
        }
        return avatarResourceId;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // Holders of any other type are left untouched.
        if (holder instanceof HeaderViewHolder) {
            String title = sectionTitle;
            ((HeaderViewHolder) holder).sectionTitle.setText(title);
        }
    }

    public void setAssignments(List<AssignmentViewModel> assignments) {
        this.assignments = assignments;
    }

    public void setAssignmentClickedListener(AssignmentClickedListener assignmentClickedListener) {
        this.assignmentClickedListener = assignmentClickedListener;
    }

    public void add(AssignmentViewModel assignment) {
        assignments.add(assignment);
    }

    /**
     * Marks the first row whose id equals id and returns its position in this section, or -1 when
     * none matches; a null id throws NullPointerException.
     */
    public int setAssigned(String id) {
        int assignmentPosition = -1;
        for (int i = 0; i < assignments.size(); i++) {
            AssignmentViewModel assignment = assignments.get(i);
            if (id.equals(assignment.getId())) {
                assignment.setAssigned(true);
                assignmentPosition = i;
                break;
            }
        }
        return assignmentPosition;
    }

    /**
     * Removes only the first match and returns the position it held before removal; -1 means
     * nothing was removed, and a null id throws NullPointerException.
     */
    public int removeAssignment(String id) {
        int assignmentPosition = -1;
        for (int i = 0; i < assignments.size(); i++) {
            if (id.equals(assignments.get(i).getId())) {
                assignments.remove(i);
                assignmentPosition = i;
                break;
            }
        }

        return assignmentPosition;
    }

    public String getTitle() {
        return sectionTitle;
    }


    public void removeAllAssignments() {
        assignments.clear();
    }
}
