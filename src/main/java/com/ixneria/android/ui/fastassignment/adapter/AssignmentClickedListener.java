/*
 * Callback through which an assignment row reports the id of the entry whose assign button was
 * tapped.
 */
package com.ixneria.android.ui.fastassignment.adapter;

public interface AssignmentClickedListener {
    void onAssignmentClicked(String id);
}
