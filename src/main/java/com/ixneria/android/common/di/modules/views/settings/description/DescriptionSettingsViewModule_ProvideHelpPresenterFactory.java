/*
 * Builds DescriptionSettingsPresenter instances by calling
 * DescriptionSettingsViewModule.provideHelpPresenter with seven values pulled from injected
 * providers. The module and providers are recorded once, through the constructor or create. Every
 * later get resolves all seven providers again, calls the module once and throws when the module
 * returns null. No presenter is kept between calls.
 */
package com.ixneria.android.common.di.modules.views.settings.description;

import com.ixneria.android.core.interactors.user.ChangeUserDescription;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.description.presenter.DescriptionSettingsPresenter;
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DescriptionSettingsViewModule_ProvideHelpPresenterFactory implements Factory<DescriptionSettingsPresenter> {
  private final DescriptionSettingsViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<DescriptionSettingsView> viewProvider;

  /**
   * Supplies the GetUserMe interactor, passed to the module as its sixth argument, right after the
   * view.
   */
  private final Provider<GetUserMe> userProvider;

  /**
   * Supplies the ChangeUserDescription interactor, which is the last argument of
   * provideHelpPresenter.
   */
  private final Provider<ChangeUserDescription> changeUserDescriptionProvider;

  /**
   * Assigns the fields and nothing more; none of the providers is consulted until get.
   */
  public DescriptionSettingsViewModule_ProvideHelpPresenterFactory(DescriptionSettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<DescriptionSettingsView> viewProvider, Provider<GetUserMe> userProvider, Provider<ChangeUserDescription> changeUserDescriptionProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.userProvider = userProvider;
    this.changeUserDescriptionProvider = changeUserDescriptionProvider;
  }

  @Override
  public DescriptionSettingsPresenter get() {
    // Provider calls run in argument order, from the event bus to ChangeUserDescription. A null
    // from provideHelpPresenter makes Preconditions.checkNotNull throw a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideHelpPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), userProvider.get(), changeUserDescriptionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same eight arguments in the same order.
   */
  public static Factory<DescriptionSettingsPresenter> create(DescriptionSettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<DescriptionSettingsView> viewProvider, Provider<GetUserMe> userProvider, Provider<ChangeUserDescription> changeUserDescriptionProvider) {
    return new DescriptionSettingsViewModule_ProvideHelpPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, userProvider, changeUserDescriptionProvider);
  }
}
