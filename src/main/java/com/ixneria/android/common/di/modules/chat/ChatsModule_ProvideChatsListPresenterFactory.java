/*
 * Wraps ChatsModule.provideChatsListPresenter as an injectable Factory. It holds the module and
 * one Provider for each presenter dependency. Each get() call pulls a value from every provider
 * and passes them, in a fixed order, to the module method. The result is checked for null before
 * it is returned. The class stores no presenter itself, so every get() call runs the module method
 * again.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.adapters.ChatsListAdapter;
import com.ixneria.android.ui.chat.presenters.chats.ChatsListPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatsModule_ProvideChatsListPresenterFactory implements Factory<ChatsListPresenter> {
  /**
   * Module whose provideChatsListPresenter builds the presenter; get() delegates the actual
   * construction to it.
   */
  private final ChatsModule module;

  /**
   * Supplies the ChatsListAdapter, which is always passed as the first argument to the module
   * method.
   */
  private final Provider<ChatsListAdapter> controllerProvider;

  private final Provider<ChatInterceptor> chatInterceptorProvider;

  /**
   * Supplies the EventBus, which is passed as the third argument, between the interceptor and the
   * router.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<ReadFastAssignment> readFastAssignmentProvider;

  private final Provider<UpdateFastAssignment> updateFastAssignmentProvider;

  /**
   * Only stores the module and providers without calling any of them, so no dependency is built
   * until get() runs.
   */
  public ChatsModule_ProvideChatsListPresenterFactory(
      ChatsModule module,
      Provider<ChatsListAdapter> controllerProvider,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<UpdateFastAssignment> updateFastAssignmentProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.chatInterceptorProvider = chatInterceptorProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.readFastAssignmentProvider = readFastAssignmentProvider;
    this.updateFastAssignmentProvider = updateFastAssignmentProvider;
  }

  @Override
  public ChatsListPresenter get() {
    // Each provider's get() is called once per invocation, in argument order: adapter,
    // interceptor, bus, router, resource manager, reconnection manager, then the read and update
    // interactors. This order must match the module method's parameter list. A null result throws
    // a NullPointerException with the given message instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideChatsListPresenter(controllerProvider.get(), chatInterceptorProvider.get(), interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), readFastAssignmentProvider.get(), updateFastAssignmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor that returns the instance typed as Factory; like the
   * constructor, it does not touch the providers.
   */
  public static Factory<ChatsListPresenter> create(
      ChatsModule module,
      Provider<ChatsListAdapter> controllerProvider,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<UpdateFastAssignment> updateFastAssignmentProvider) {
    return new ChatsModule_ProvideChatsListPresenterFactory(module, controllerProvider, chatInterceptorProvider, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, readFastAssignmentProvider, updateFastAssignmentProvider);
  }
}
