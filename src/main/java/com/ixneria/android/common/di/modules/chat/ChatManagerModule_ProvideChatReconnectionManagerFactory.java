/*
 * Produces the ChatReconnectionManager from four Providers: the chat manager, the keychain, the
 * interactor bus and the video call signalling manager. get() resolves them in that order and
 * passes them to ChatManagerModule.provideChatReconnectionManager. It throws a
 * NullPointerException if the module returns null. The chat manager is fetched only inside get(),
 * so constructing this factory creates no chat manager.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatManagerModule_ProvideChatReconnectionManagerFactory implements Factory<ChatReconnectionManager> {
  private final ChatManagerModule module;

  /**
   * Despite "Connection" in its name, this yields the ChatManager. It feeds the module parameter
   * that is also named chatConnection.
   */
  private final Provider<ChatManager> chatConnectionManagerProvider;
  private final Provider<KeychainProvider> keychainProvider;
  /**
   * The Provider type does not enforce the qualifier. It must supply the bus the module expects
   * under the name "interactorBus".
   */
  private final Provider<EventBus> interactorBusProvider;
  private final Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider;

  public ChatManagerModule_ProvideChatReconnectionManagerFactory(
      ChatManagerModule module,
      Provider<ChatManager> chatConnectionManagerProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider) {
    this.module = module;
    this.chatConnectionManagerProvider = chatConnectionManagerProvider;
    this.keychainProvider = keychainProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.videoCallSignalingManagerProvider = videoCallSignalingManagerProvider;
  }

  @Override
  public ChatReconnectionManager get() {
    // The four get() calls run left to right, so the chat manager is resolved before the keychain,
    // the bus and the signalling manager.
    return Preconditions.checkNotNull(
        module.provideChatReconnectionManager(chatConnectionManagerProvider.get(), keychainProvider.get(), interactorBusProvider.get(), videoCallSignalingManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, with the module followed by the four Providers in parameter
   * order.
   */
  public static Factory<ChatReconnectionManager> create(
      ChatManagerModule module,
      Provider<ChatManager> chatConnectionManagerProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider) {
    return new ChatManagerModule_ProvideChatReconnectionManagerFactory(module, chatConnectionManagerProvider, keychainProvider, interactorBusProvider, videoCallSignalingManagerProvider);
  }
}
