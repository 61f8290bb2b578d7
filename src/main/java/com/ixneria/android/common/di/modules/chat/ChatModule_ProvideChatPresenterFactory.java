/*
 * Builds a ChatPresenter on request by taking one value from each of fifteen providers and handing
 * them, in a fixed order, to ChatModule.provideChatPresenter. The constructor and the static
 * create method only store the module and the providers, so no dependency is resolved until get is
 * called. Each get call resolves every provider again and calls the module method again. Whether
 * two calls return the same presenter therefore depends on the module or on whatever wraps this
 * factory, not on this class.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.behaviours.ChatStatusBehaviour;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.adapters.ChatAdapter;
import com.ixneria.android.ui.chat.presenters.chats.AppRatingHelper;
import com.ixneria.android.ui.chat.presenters.chats.ChatPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatModule_ProvideChatPresenterFactory implements Factory<ChatPresenter> {
  /**
   * The module whose provideChatPresenter method builds the presenter; it is only stored here and
   * is first called from get, so it must be ready before the first get call.
   */
  private final ChatModule module;

  private final Provider<ChatView> viewProvider;

  /**
   * Supplies the ChatAdapter passed as the second argument to provideChatPresenter; the field name
   * says controller, but its type is ChatAdapter.
   */
  private final Provider<ChatAdapter> controllerProvider;

  private final Provider<ChatStatusBehaviour> chatStatusBehaviourProvider;

  private final Provider<ChatInterceptor> chatInterceptorProvider;

  /**
   * Supplies the EventBus passed fifth; the other chat modules take this bus under the
   * "interactorBus" qualifier.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<CreatePendingContracts> createPendingContractsProvider;

  private final Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider;

  private final Provider<GetFlexoStatus> getFlexoStatusProvider;

  private final Provider<FlexoStatusRealTimeController> flexoStatusRTControllerProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<AppRatingHelper> appRatingHelperProvider;

  /**
   * Stores each provider without calling it, so creating this factory never triggers construction
   * of any of the presenter's dependencies.
   */
  public ChatModule_ProvideChatPresenterFactory(ChatModule module,
      Provider<ChatView> viewProvider,
      Provider<ChatAdapter> controllerProvider,
      Provider<ChatStatusBehaviour> chatStatusBehaviourProvider,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<CreatePendingContracts> createPendingContractsProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider,
      Provider<GetFlexoStatus> getFlexoStatusProvider,
      Provider<FlexoStatusRealTimeController> flexoStatusRTControllerProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<AppRatingHelper> appRatingHelperProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.controllerProvider = controllerProvider;
    this.chatStatusBehaviourProvider = chatStatusBehaviourProvider;
    this.chatInterceptorProvider = chatInterceptorProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.createPendingContractsProvider = createPendingContractsProvider;
    this.videoCallSignalingManagerProvider = videoCallSignalingManagerProvider;
    this.getFlexoStatusProvider = getFlexoStatusProvider;
    this.flexoStatusRTControllerProvider = flexoStatusRTControllerProvider;
    this.connectivityProvider = connectivityProvider;
    this.appRatingHelperProvider = appRatingHelperProvider;
  }

  /**
   * Java evaluates the arguments left to right, in the order of provideChatPresenter's parameters,
   * and all of them are resolved before the module method runs. If one provider throws, the later
   * providers are not asked and no presenter is built. If the module returns null, checkNotNull
   * throws a NullPointerException with the message below instead of passing null to the caller.
   */
  @Override
  public ChatPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatPresenter(
            viewProvider.get(),
            controllerProvider.get(),
            chatStatusBehaviourProvider.get(),
            chatInterceptorProvider.get(),
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            getUserMeProvider.get(),
            chatReconnectionManagerProvider.get(),
            createPendingContractsProvider.get(),
            videoCallSignalingManagerProvider.get(),
            getFlexoStatusProvider.get(),
            flexoStatusRTControllerProvider.get(),
            connectivityProvider.get(),
            appRatingHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the factory typed only as
   * Factory<ChatPresenter>, so callers depend on the interface alone.
   */
  public static Factory<ChatPresenter> create(ChatModule module,
      Provider<ChatView> viewProvider,
      Provider<ChatAdapter> controllerProvider,
      Provider<ChatStatusBehaviour> chatStatusBehaviourProvider,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<CreatePendingContracts> createPendingContractsProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider,
      Provider<GetFlexoStatus> getFlexoStatusProvider,
      Provider<FlexoStatusRealTimeController> flexoStatusRTControllerProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<AppRatingHelper> appRatingHelperProvider) {
    return new ChatModule_ProvideChatPresenterFactory(module, viewProvider, controllerProvider, chatStatusBehaviourProvider, chatInterceptorProvider, interactorBusProvider, routerProvider, resourceManagerProvider, getUserMeProvider, chatReconnectionManagerProvider, createPendingContractsProvider, videoCallSignalingManagerProvider, getFlexoStatusProvider, flexoStatusRTControllerProvider, connectivityProvider, appRatingHelperProvider);
  }
}
