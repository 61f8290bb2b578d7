/*
 * Declares the contract for a chats list screen: refreshing every row, or one row given its
 * position and previous sub type; exposing its ChatsListAdapter; an empty-list state; fast
 * assignment status; and the video-call and settings menu items.
 */
package com.ixneria.android.ui.chat.views.chats;

import com.ixneria.android.ui.chat.adapters.ChatsListAdapter;
import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface ChatsListView extends BaseView {

    void notifyDataSetChanged();

    void notifyItemChanged(int position, String previousSubType);

    ChatsListAdapter getAdapter();

    void showEmptyList();

    void hideEmptyList();

    void showFastAssignmentActivated();

    void showFastAssignmentDeactivated();

    void showVideoCallMenuItem();

    void hideVideoCallMenuItem();

    void showSettingsMenu();
}
