/*
 * Declares what a single chat screen implements for its presenter. It groups scrolling the message
 * list to the bottom or to a position, either at once or animated; choosing the composer, whether
 * disabled, text-based for a chat id, or the one shown by showFlexoComposerView; video-call menu
 * state and the permission request; participant toolbars built from a Chat for client or therapist
 * users; emoji keyboard and more-actions state; the settings menu and warning; and banner setup
 * keyed by a customer id.
 */
package com.ixneria.android.ui.chat.views.chats;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface ChatView extends BaseView {

    void setChatID(String chatId);

    void scrollToBottom();

    void smoothScrollToBottom();

    void scrollToPosition(int position);

    void smoothScroolToPosition(int position);

    boolean isLastPositionVisible();

    void collapsedMoreActions();

    void setChatDisabledComposerView();

    void setChatTextComposerView(String chatID);

    void setChatParticipantsView(Bundle bundle);

    void showFlexoComposerView();

    void showCardButton();

    void hideCardButton();

    void disableVideoCallMenuItem();

    void hideVideoCallMenuItem();

    void enableVideoCallButton();

    void showVideoCallMenuItem();

    void requestVideoCallPermissions();

    Fragment getFragment(String fragmentTag);

    boolean isMoreActionsExpanded();

    void backChat();

    void showClientToolbarChatParticipant(Chat chat);

    void showTherapistToolbarChatParticipant(Chat chat);

    void hideToolbarChatParticipant();

    void hideEmojisKeyboard();

    boolean isEmojisKeyboardVisible();

    void notifyDataSetChanged();

    void hideSettingsMenu();

    void showSettingsWarning();

    void hideSettingsWarning();
    void initBanners(String customerId);


}
