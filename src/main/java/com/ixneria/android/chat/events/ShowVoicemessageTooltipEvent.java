/*
 * Holds no data; only its type is carried when it is posted.
 */
package com.ixneria.android.chat.events;

public class ShowVoicemessageTooltipEvent {
}
