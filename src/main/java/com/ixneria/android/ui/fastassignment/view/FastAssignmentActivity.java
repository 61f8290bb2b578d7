/*
 * Screen that lists assignments in a sectioned RecyclerView, one section per formatted date, where
 * tapping an item asks the presenter to assign a user. The presenter and adapter are injected in
 * setupComponent and the list and placeholder are bound views. All of them must be in place before
 * initViews, which uses each one. The presenter drives the FastAssignmentView methods to add,
 * remove and mark items, and each change is followed by an adapter notification so the list
 * redraws. The assignments notification is cancelled on setup, resume and pause.
 */
package com.ixneria.android.ui.fastassignment.view;

import android.app.NotificationManager;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.DaggerFastAssignmentViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.FastAssignmentViewModule;
import com.ixneria.android.managers.notifications.NotificationConstants;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.fastassignment.adapter.AssignmentViewModel;
import com.ixneria.android.ui.fastassignment.adapter.AssignmentsSection;
import com.ixneria.android.ui.fastassignment.presenter.FastAssignmentPresenter;
import com.ixneria.android.utils.DateUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * FastAssignmentActivity view shows the available assignments grouped by date
 */
public class FastAssignmentActivity extends BaseActivity implements FastAssignmentView {

    @Inject
    FastAssignmentPresenter presenter;

    @Inject
    SectionedRecyclerViewAdapter assignmentsAdapter;

    @BindView(R.id.assignmentsList)
    RecyclerView assignmentsList;

    @BindView(R.id.emptyListPlaceHolder)
    Group emptyListPlaceholder;

    @Override
    public void destroy() {
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fast_assignment;
    }

    @Override
    protected void initViews() {
        setDisplayHomeAsUpEnabled(true);
        setupRecyclerView();
        hideFastAssignmentNotifications();
        // The placeholder starts hidden. showEmptyList reveals it and addAssignment hides it
        // again.
        emptyListPlaceholder.setVisibility(View.GONE);
    }

    private void hideFastAssignmentNotifications() {
        // getSystemService may return null, hence the check. Cancelling an id that has no posted
        // notification does nothing.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(NotificationConstants.ASSIGNMENTS_NOTIFICATION_ID);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        assignmentsList.setLayoutManager(layoutManager);
        assignmentsList.setAdapter(assignmentsAdapter);
    }

    @Override
    public void setAssignments(List<AssignmentViewModel> assignments) {
        // Every section, including hidden ones, is cleared and the adapter notified before the new
        // items go in one by one. For example, three assignments on two dates end up as two
        // sections.
        removeAllAssignments();
        assignmentsAdapter.notifyDataSetChanged();
        for (AssignmentViewModel assignment : assignments) {
            addAssignment(assignment);
        }
    }

    @Override
    public void addAssignment(AssignmentViewModel assignment) {
        if (assignment != null) {
            emptyListPlaceholder.setVisibility(View.GONE);
            AssignmentsSection section;
            // The formatted date is the adapter key for the section, so assignments whose dates
            // format to the same string share one section.
            String beautifulDate = DateUtils.getBeautifulDate(this, assignment.getDate());
            if (assignmentsAdapter.getSection(beautifulDate) == null) {
                section = new AssignmentsSection(this, beautifulDate);
                section.setHasHeader(true);
                assignmentsAdapter.addSection(beautifulDate, section);
                assignmentsAdapter.notifyHeaderInsertedInSection(section);
                // The click listener is set only when a section is created; a reused section keeps
                // the listener it got then.
                section.setAssignmentClickedListener(
                        replacementId -> presenter.assignUser(replacementId)
                );
            } else {
                section = (AssignmentsSection) assignmentsAdapter.getSection(beautifulDate);
                // A section hidden by removeAssignment after it emptied is made visible again and
                // its header reinserted, instead of a second section being added under the same
                // key.
                if (!section.isVisible()) {
                    section.setVisible(true);
                    assignmentsAdapter.notifyHeaderInsertedInSection(section);
                }
            }
            section.add(assignment);
            // The new item is last in its section, so its index is the content count minus one. A
            // section that held 2 items now holds 3, and the insert is reported at 2.
            assignmentsAdapter.notifyItemInsertedInSection(section, section.getContentItemsTotal() - 1);
        }
    }

    @Override
    public void setUserAssigned(String userId) {
        for (Section section : assignmentsAdapter.getSectionsMap().values()) {
            // Every section is asked. Only a returned position of zero or more is redrawn, so
            // sections that give a negative value are left untouched.
            int assignedPosition = ((AssignmentsSection) section).setAssigned(userId);
            if (assignedPosition >= 0) {
                assignmentsAdapter.notifyItemChangedInSection(section, assignedPosition);
            }
        }
    }

    @Override
    public void removeAllAssignments() {
        assignmentsAdapter.removeAllSections();
    }

    @Override
    public void removeAssignment(String assignmentId) {
        // Sections emptied by the removal are hidden rather than removed, which keeps their keys
        // for addAssignment to reuse.
        for (Section section : assignmentsAdapter.getSectionsMap().values()) {
            ((AssignmentsSection) section).removeAssignment(assignmentId);
            if (section.getContentItemsTotal() <= 0) {
                section.setVisible(false);
            }
        }
        // One full refresh covers every removal and visibility change. If nothing is left to
        // display, the placeholder is shown.
        assignmentsAdapter.notifyDataSetChanged();
        if (assignmentsAdapter.getItemCount() <= 0) {
            showEmptyList();
        }
    }

    @Override
    public void showEmptyList() {
        // The guard means a call made while items are listed leaves the placeholder hidden.
        if (assignmentsAdapter.getItemCount() <= 0) {
            emptyListPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserAlreadyAssignedError(String user) {
        // The passed string is itself the message. It is anchored to the list, with the accent
        // background and a text size taken from resources.
        Snackbar snackbar = Snackbar.make(assignmentsList, user, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // The Material library's snackbar_text id reaches the message TextView inside the
        // snackbar.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_textsize));
        snackbar.show();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // inject fills the presenter and adapter fields. The view and presentation modules both
        // receive this activity.
        DaggerFastAssignmentViewComponent.builder()
                .applicationComponent(applicationComponent)
                .userModule(new UserModule())
                .assignmentModule(new AssignmentModule())
                .fastAssignmentViewModule(new FastAssignmentViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build().inject(this);
    }

    @Override
    protected void onResume() {
        // The notification is cancelled again on resume and pause, so one posted while the screen
        // was away is cleared when the user returns or leaves.
        hideFastAssignmentNotifications();
        super.onResume();
    }

    @Override
    protected void onPause() {
        hideFastAssignmentNotifications();
        super.onPause();
    }

}
