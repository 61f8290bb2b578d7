/*
 * Creates a ChatMainPresenter for Dagger by resolving ten dependencies from their providers and
 * handing them to ChatMainViewModule.provideChatMainPresenter. That method builds the presenter
 * around the activity-backed view. The providers are stored at construction and called only inside
 * get(), so building this factory creates nothing. Each get() call resolves all ten dependencies
 * again and asks the module for a new presenter, throwing a NullPointerException with a fixed
 * message if the module returns null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.presenters.ChatMainPresenter;
import com.ixneria.android.ui.chat.views.ChatMainView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatMainViewModule_ProvideChatMainPresenterFactory implements Factory<ChatMainPresenter> {
  /**
   * This module owns the activity, and its provideChatMainPresenter does the construction, so
   * changes to how the presenter is built belong there.
   */
  private final ChatMainViewModule module;

  private final Provider<ChatMainView> viewProvider;

  private final Provider<ChatInterceptor> chatInterceptorProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<GetSubscription> getSubscriptionProvider;

  /**
   * Despite its name, this field is a Provider wrapping a KeychainProvider; calling get() on it
   * yields the KeychainProvider object the module expects.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<Router> routerProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider;

  /**
   * The parameter order follows the module method's list, but each assignment is by name, so every
   * provider lands in the field of its own type.
   */
  public ChatMainViewModule_ProvideChatMainPresenterFactory(
      ChatMainViewModule module,
      Provider<ChatMainView> viewProvider,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.chatInterceptorProvider = chatInterceptorProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.getSubscriptionProvider = getSubscriptionProvider;
    this.keychainProvider = keychainProvider;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.videoCallSignalingManagerProvider = videoCallSignalingManagerProvider;
  }

  @Override
  public ChatMainPresenter get() {
    // Arguments are evaluated left to right, so the view is fetched first and the video call
    // signaling manager last. Their positions must line up with provideChatMainPresenter(view,
    // chatInterceptor, getUserMe, getSubscription, keychainProvider, router, mbus,
    // resourceManager, chatReconnectionManager, videoCallSignalingManager). The seventh argument
    // comes from interactorBusProvider and fills the module's interactorBus-qualified mbus
    // parameter. If any provider throws, no presenter is built and the exception reaches the
    // caller.
    return
        Preconditions.checkNotNull(
            module.provideChatMainPresenter(
                viewProvider.get(),
                chatInterceptorProvider.get(),
                getUserMeProvider.get(),
                getSubscriptionProvider.get(),
                keychainProvider.get(),
                routerProvider.get(),
                interactorBusProvider.get(),
                resourceManagerProvider.get(),
                chatReconnectionManagerProvider.get(),
                videoCallSignalingManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returned as Factory<ChatMainPresenter> so
   * callers depend only on the interface.
   */
  public static Factory<ChatMainPresenter> create(
      ChatMainViewModule module,
      Provider<ChatMainView> viewProvider,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider) {
    return new ChatMainViewModule_ProvideChatMainPresenterFactory(
        module,
        viewProvider,
        chatInterceptorProvider,
        getUserMeProvider,
        getSubscriptionProvider,
        keychainProvider,
        routerProvider,
        interactorBusProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        videoCallSignalingManagerProvider);
  }
}
