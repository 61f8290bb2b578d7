/*
 * Declares what a main chat screen accepts: switching among the list, disconnected and single-chat
 * content, toggling the plans button and payment error, and closing.
 */
package com.ixneria.android.ui.chat.views;

import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;

public interface ChatMainView extends ToolBarView {
        void showChatList();

        void showChatDisconnected();

        void showChat(String chatId);

        void finishFragments();

        void showPlansButton();

        void hidePlansButton();

        void showPaymentError();

        void hidePaymentError();

        void finishView();

}
