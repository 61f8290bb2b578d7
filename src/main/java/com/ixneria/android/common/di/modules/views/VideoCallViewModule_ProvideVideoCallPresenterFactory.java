/*
 * Creates VideoCallPresenter instances by resolving eleven dependencies from their providers and
 * passing them to VideoCallViewModule.provideVideoCallPresenter. The constructor and the static
 * create method only keep references to the module and providers. Each get queries every provider
 * again and builds a new result through the module. That result is then checked for null before it
 * is returned.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallConnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.videocall.presenter.VideoCallPresenter;
import com.ixneria.android.ui.videocall.view.VideoCallView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Factory<VideoCallPresenter>; nothing here caches the presenter, so each get builds
 * through the module again.
 */
public final class VideoCallViewModule_ProvideVideoCallPresenterFactory
    implements Factory<VideoCallPresenter> {
  /**
   * Module whose provideVideoCallPresenter does the construction; its stored activity reaches the
   * presenter only through viewProvider.
   */
  private final VideoCallViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Supplies the view argument, placed fifth in both the constructor and the module call.
   */
  private final Provider<VideoCallView> viewProvider;

  /**
   * Supplies the connection manager passed to the presenter; the UI manager binding casts a
   * VideoCallConnectionManager it receives to obtain its VideoCallUiManager.
   */
  private final Provider<VideoCallConnectionManager> videoCallConnectionManagerProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<CreateVideoCallToken> createVideoCallTokenProvider;

  private final Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider;

  private final Provider<ChatInterceptor> chatInterceptorProvider;

  /**
   * Stores all twelve references without calling any provider, so creating the factory cannot fail
   * on dependency construction. A null provider is detected only when get dereferences it.
   */
  public VideoCallViewModule_ProvideVideoCallPresenterFactory(VideoCallViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<VideoCallView> viewProvider,
      Provider<VideoCallConnectionManager> videoCallConnectionManagerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<GetUser> getUserProvider,
      Provider<CreateVideoCallToken> createVideoCallTokenProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider,
      Provider<ChatInterceptor> chatInterceptorProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.videoCallConnectionManagerProvider = videoCallConnectionManagerProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.getUserProvider = getUserProvider;
    this.createVideoCallTokenProvider = createVideoCallTokenProvider;
    this.videoCallSignalingManagerProvider = videoCallSignalingManagerProvider;
    this.chatInterceptorProvider = chatInterceptorProvider;
  }

  @Override
  public VideoCallPresenter get() {
    // Arguments are evaluated left to right, so interactorBusProvider is queried first and
    // chatInterceptorProvider last. The sequence must match provideVideoCallPresenter's
    // parameters, and an exception from an earlier provider means later ones are never queried.
    return
        Preconditions.checkNotNull(
            module.provideVideoCallPresenter(
                interactorBusProvider.get(),
                routerProvider.get(),
                resourceManagerProvider.get(),
                chatReconnectionManagerProvider.get(),
                viewProvider.get(),
                videoCallConnectionManagerProvider.get(),
                getUserMeProvider.get(),
                getUserProvider.get(),
                createVideoCallTokenProvider.get(),
                videoCallSignalingManagerProvider.get(),
                chatInterceptorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same parameters in the same order as the constructor; each call returns a new factory.
   */
  public static Factory<VideoCallPresenter> create(VideoCallViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<VideoCallView> viewProvider,
      Provider<VideoCallConnectionManager> videoCallConnectionManagerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<GetUser> getUserProvider,
      Provider<CreateVideoCallToken> createVideoCallTokenProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider,
      Provider<ChatInterceptor> chatInterceptorProvider) {
    return new VideoCallViewModule_ProvideVideoCallPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, videoCallConnectionManagerProvider, getUserMeProvider, getUserProvider, createVideoCallTokenProvider, videoCallSignalingManagerProvider, chatInterceptorProvider);
  }
}
