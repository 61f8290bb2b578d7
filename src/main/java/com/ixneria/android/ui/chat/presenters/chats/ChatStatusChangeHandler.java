/*
 * Maps a client chat's state onto the chat screen's settings warning and card button;
 * ChatPresenter creates one on each chat emission and calls handleChatActions.
 */
package com.ixneria.android.ui.chat.presenters.chats;

import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.ui.chat.views.chats.ChatView;

public class ChatStatusChangeHandler {

    private ChatView view;

    public ChatStatusChangeHandler(ChatView view) {
        this.view = view;
    }

    /**
     * Non-client chats leave the view untouched.
     */
    public void handleChatActions(Chat chat) {
        if (chat.isClient()) {
            handleChatActionsAsClient(chat);
        }
    }

    private void handleChatActionsAsClient(Chat chat) {
        // A null state changes nothing. unassigned also leaves the view as is, and any unlisted
        // state only hides the warning.
        if (chat.getState() != null) {
            switch (chat.getState()) {
                case "unassigned":
                    break;
                case "assigned":
                case "inactive":
                    view.hideSettingsWarning();
                    break;
                case "transfer_pending":
                case "active":
                case "change_requested":
                    view.hideSettingsWarning();
                    view.hideCardButton();
                    break;
                // renewal_pending is the only state that shows the settings warning.
                case "renewal_pending":
                    view.showSettingsWarning();
                    break;
                case "subscription_finished":
                case "deleted":
                    view.hideSettingsWarning();
                    view.showCardButton();
                    break;
                default:
                    view.hideSettingsWarning();
                    break;
            }
        }
    }
}
