/*
 * Declares the toolbar contract for a chat participant: an image or text icon, an offline date,
 * online and composing states, a message badge set from a string count, and hiding the status.
 */
package com.ixneria.android.ui.chat.views.chats;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface ChatToolbarLayoutView extends BaseView {
    void setParticipantImageIcon(String participantImageIcon);

    void showParticipantTextIcon(String participantName);

    void setParticipantOfflineDate(String dateAndHour);

    void setParticipantOnline();

    void setParticipantOffline();

    void setParticipantComposing();

    void enableBadge(String numMessages);

    void disableBadge();
    void hideStatus();

}
