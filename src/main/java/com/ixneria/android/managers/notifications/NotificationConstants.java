/*
 * Fixed notification IDs, distinct from the ID 0 used for chat and missed-call notifications.
 */
package com.ixneria.android.managers.notifications;

public class NotificationConstants {
    public static final int INCOMING_CALL_NOTIFICATION_ID = 1;
    public static final int IN_PROGRESS_CALL_NOTIFICATION_ID = 2;
    public static final int ASSIGNMENTS_NOTIFICATION_ID = 3;
}
