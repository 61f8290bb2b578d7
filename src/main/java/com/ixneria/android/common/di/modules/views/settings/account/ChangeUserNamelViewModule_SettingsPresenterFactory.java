/*
 * Builds a ChangeUserNamePresenter for Dagger by taking one value from each of six providers and
 * passing them to ChangeUserNamelViewModule.SettingsPresenter, which rearranges them for the
 * presenter's constructor. Everything is fixed at construction. Each get() queries every provider
 * afresh and calls the module once, so sharing one presenter per activity depends on the
 * @PerActivity scope on the module method. The module method constructs a new object each time, so
 * the null check cannot fail with the module as shown.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.core.interactors.user.ChangeUserName;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangeUserNamePresenter;
import com.ixneria.android.ui.settings.account.view.ChangeUserNameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChangeUserNamelViewModule_SettingsPresenterFactory implements Factory<ChangeUserNamePresenter> {
  private final ChangeUserNamelViewModule module;

  /**
   * Resolves to the activity stored in the module through provideSettingsView.
   */
  private final Provider<ChangeUserNameView> viewProvider;

  private final Provider<ChangeUserName> changeUsernameProvider;

  /**
   * Must supply the bus qualified as "interactorBus", matching the qualifier on the module
   * method's third parameter.
   */
  private final Provider<EventBus> interactorBusProvider;

  /**
   * Router comes before ResourceManager here because the module method declares them in that
   * order; the presenter itself receives them the other way round.
   */
  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  public ChangeUserNamelViewModule_SettingsPresenterFactory(ChangeUserNamelViewModule module,
      Provider<ChangeUserNameView> viewProvider,
      Provider<ChangeUserName> changeUsernameProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.changeUsernameProvider = changeUsernameProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public ChangeUserNamePresenter get() {
    // Values are gathered left to right in the module's parameter order, so if any provider
    // throws, the later ones are not asked and the module is not called.
    return Preconditions.checkNotNull(
        module.SettingsPresenter(
            viewProvider.get(),
            changeUsernameProvider.get(),
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it stores the arguments without checks.
   */
  public static Factory<ChangeUserNamePresenter> create(ChangeUserNamelViewModule module,
      Provider<ChangeUserNameView> viewProvider,
      Provider<ChangeUserName> changeUsernameProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new ChangeUserNamelViewModule_SettingsPresenterFactory(
        module,
        viewProvider,
        changeUsernameProvider,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider);
  }
}
