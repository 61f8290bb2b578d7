package com.ixneria.android.ui.fastassignment.view;

import com.ixneria.android.ui.components.badges.NotificationBadgeView;

/**
 * Assignments badge view
 */
public interface AssignmentsBadgeView extends NotificationBadgeView {
}
