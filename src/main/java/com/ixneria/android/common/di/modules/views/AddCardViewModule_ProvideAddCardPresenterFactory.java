/*
 * Builds an AddCardPresenter on request from the module and ten providers, one per constructor
 * argument of provideAddCardPresenter. The constructor and create only store the module and
 * providers; nothing is resolved until get. Each get pulls a fresh value from every provider in
 * parameter order, calls the module method and rejects a null presenter with an exception. The
 * factory keeps no instance of its own, so the single-instance behaviour asked for by @PerActivity
 * on the module method has to come from whatever wraps this factory.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.payments.AddCard;
import com.ixneria.android.core.interactors.payments.CreateCardSetupIntentionInteractor;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.payments.StripeManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.addcard.presenter.AddCardPresenter;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddCardViewModule_ProvideAddCardPresenterFactory implements Factory<AddCardPresenter> {
  private final AddCardViewModule module;

  private final Provider<AddCardView> addCardViewProvider;

  private final Provider<AddCard> addCardProvider;

  /**
   * Holds a plain EventBus provider; the "interactorBus" name used in the module is applied when
   * this provider is chosen, so it is not visible here.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<StripeManager> stripeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<CreateCardSetupIntentionInteractor> createCardSetupIntentionProvider;

  private final Provider<ChangeUserEmail> changeUserEmailProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  /**
   * Parameters appear in the same order as the module method's, which is also the order get reads
   * them; each is stored without a null check.
   */
  public AddCardViewModule_ProvideAddCardPresenterFactory(AddCardViewModule module,
      Provider<AddCardView> addCardViewProvider, Provider<AddCard> addCardProvider,
      Provider<EventBus> interactorBusProvider, Provider<StripeManager> stripeManagerProvider,
      Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<CreateCardSetupIntentionInteractor> createCardSetupIntentionProvider,
      Provider<ChangeUserEmail> changeUserEmailProvider,
      Provider<GetUserMe> getUserMeProvider) {
    this.module = module;
    this.addCardViewProvider = addCardViewProvider;
    this.addCardProvider = addCardProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.stripeManagerProvider = stripeManagerProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.createCardSetupIntentionProvider = createCardSetupIntentionProvider;
    this.changeUserEmailProvider = changeUserEmailProvider;
    this.getUserMeProvider = getUserMeProvider;
  }

  /**
   * All ten providers are queried on each call, even if some values are unchanged, and their
   * values are passed positionally: view, AddCard, bus, StripeManager, Router, ResourceManager,
   * ChatReconnectionManager, setup-intention interactor, ChangeUserEmail, GetUserMe. A null from
   * the module triggers a NullPointerException with the quoted message.
   */
  @Override
  public AddCardPresenter get() {
    return Preconditions.checkNotNull(module.provideAddCardPresenter(addCardViewProvider.get(), addCardProvider.get(), interactorBusProvider.get(), stripeManagerProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), createCardSetupIntentionProvider.get(), changeUserEmailProvider.get(), getUserMeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor, returning the factory as Factory<AddCardPresenter>.
   */
  public static Factory<AddCardPresenter> create(AddCardViewModule module,
      Provider<AddCardView> addCardViewProvider, Provider<AddCard> addCardProvider,
      Provider<EventBus> interactorBusProvider, Provider<StripeManager> stripeManagerProvider,
      Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<CreateCardSetupIntentionInteractor> createCardSetupIntentionProvider,
      Provider<ChangeUserEmail> changeUserEmailProvider,
      Provider<GetUserMe> getUserMeProvider) {
    return new AddCardViewModule_ProvideAddCardPresenterFactory(module, addCardViewProvider, addCardProvider, interactorBusProvider, stripeManagerProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, createCardSetupIntentionProvider, changeUserEmailProvider, getUserMeProvider);
  }
}
