package com.ixneria.android.ui.chat.presenters;

import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.views.ChatDisconnectedView;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the screen shown after the chat was closed because the user connected elsewhere:
 * its only action starts the chat again.
 */
public class ChatDisconnectedPresenter extends BaseViewPresenter<ChatDisconnectedView> {

    public ChatDisconnectedPresenter(EventBus interactorBus, Router router, ResourceManager resourceManager,
                                     ChatReconnectionManager chatReconnectionManager, ChatDisconnectedView view) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    public void onReconnectClicked() {
        chatReconnectionManager.reconnect();
    }
}
