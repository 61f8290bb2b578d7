/*
 * Names the badge's view role while adding nothing beyond NotificationBadgeView.
 */
package com.ixneria.android.ui.settings.main.view;

import com.ixneria.android.ui.components.badges.NotificationBadgeView;

public interface PendingQuestionnaresBadgeView extends NotificationBadgeView {
}
