/*
 * Adapts ChatTextComposerModule.provideChatComposerPresenter to the Factory interface. The
 * constructor and create only store the module and six providers. Get resolves them in the order
 * the module method declares its parameters and passes the results straight through, so the
 * composer view comes from the module, not from a provider. Each get call repeats both the
 * resolution and the construction.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.behaviours.ChatTextComposerBehaviour;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatComposerPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatTextComposerModule_ProvideChatComposerPresenterFactory implements Factory<ChatComposerPresenter> {
  private final ChatTextComposerModule module;

  private final Provider<ChatTextComposerBehaviour> chatTextComposerBehaviourProvider;

  /**
   * Supplies the EventBus that the module expects qualified as "interactorBus".
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider;

  public ChatTextComposerModule_ProvideChatComposerPresenterFactory(ChatTextComposerModule module,
      Provider<ChatTextComposerBehaviour> chatTextComposerBehaviourProvider,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider) {
    this.module = module;
    this.chatTextComposerBehaviourProvider = chatTextComposerBehaviourProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.videoCallSignalingManagerProvider = videoCallSignalingManagerProvider;
  }

  /**
   * All six providers are asked, left to right, before the module method runs; a failure in any of
   * them leaves no presenter built. If the module returns null, checkNotNull throws a
   * NullPointerException with the message below.
   */
  @Override
  public ChatComposerPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatComposerPresenter(
            chatTextComposerBehaviourProvider.get(),
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get(),
            videoCallSignalingManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the factory typed as
   * Factory<ChatComposerPresenter>.
   */
  public static Factory<ChatComposerPresenter> create(ChatTextComposerModule module,
      Provider<ChatTextComposerBehaviour> chatTextComposerBehaviourProvider,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider) {
    return new ChatTextComposerModule_ProvideChatComposerPresenterFactory(module, chatTextComposerBehaviourProvider, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, videoCallSignalingManagerProvider);
  }
}
