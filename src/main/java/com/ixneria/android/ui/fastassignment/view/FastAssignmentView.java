package com.ixneria.android.ui.fastassignment.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;
import com.ixneria.android.ui.fastassignment.adapter.AssignmentViewModel;

import java.util.List;

/**
 * Fast Assignment view contract
 */
public interface FastAssignmentView extends BaseView {

    /**
     * Set the assignments list
     *
     * @param assignments assignments list
     */
    void setAssignments(List<AssignmentViewModel> assignments);

    /**
     * Add an assignment
     *
     * @param assignment the assignment to add
     */
    void addAssignment(AssignmentViewModel assignment);

    /**
     * Remove all assignments
     */
    void removeAllAssignments();

    /**
     * Remove assignment from assignments list
     *
     * @param assignmentId assignment id
     */
    void removeAssignment(String assignmentId);

    /**
     * Show empty list placeholder
     */
    void showEmptyList();

    /**
     * User already assigned error
     *
     * @param user error message to show
     */
    void showUserAlreadyAssignedError(String user);

    /**
     * Mark the assignment with the given id as assigned
     *
     * @param userId id to mark as assigned
     */
    void setUserAssigned(String userId);

}
