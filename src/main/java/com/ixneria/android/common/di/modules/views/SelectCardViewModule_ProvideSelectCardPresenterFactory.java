/*
 * Supplies a SelectCardPresenter. The eight providers captured at construction are each queried
 * when get() runs, and their results go to the module's provideSelectCardPresenter, which builds
 * the presenter around the activity-backed view. The factory keeps no instance, so each get()
 * returns whatever the module produces for that call, and a null return is turned into a
 * NullPointerException.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.payments.DeletePaymentMethod;
import com.ixneria.android.core.interactors.payments.GetPaymentMethods;
import com.ixneria.android.core.interactors.payments.SetDefaultPaymentMethod;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.selectcard.presenter.SelectCardPresenter;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * This class has no scope annotation and stores no result, so by itself it gives no per-activity
 * reuse.
 */
public final class SelectCardViewModule_ProvideSelectCardPresenterFactory implements Factory<SelectCardPresenter> {
  private final SelectCardViewModule module;

  private final Provider<SelectCardView> selectCardViewProvider;

  private final Provider<SetDefaultPaymentMethod> setDefaultPaymentMethodProvider;

  private final Provider<GetPaymentMethods> getPaymentMethodsProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DeletePaymentMethod> deletePaymentMethodProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Stores the module and providers without checking them; a null provider fails only later, when
   * get() calls it.
   */
  public SelectCardViewModule_ProvideSelectCardPresenterFactory(SelectCardViewModule module,
      Provider<SelectCardView> selectCardViewProvider,
      Provider<SetDefaultPaymentMethod> setDefaultPaymentMethodProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DeletePaymentMethod> deletePaymentMethodProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.selectCardViewProvider = selectCardViewProvider;
    this.setDefaultPaymentMethodProvider = setDefaultPaymentMethodProvider;
    this.getPaymentMethodsProvider = getPaymentMethodsProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.deletePaymentMethodProvider = deletePaymentMethodProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public SelectCardPresenter get() {
    // The arguments follow the module method's parameter order, with the bus fourth, not the
    // presenter constructor's order, where the bus comes first; the module does the reordering.
    // Java evaluates them left to right, so the view provider is asked first and the chat
    // reconnection manager provider last.
    return Preconditions.checkNotNull(
        module.provideSelectCardPresenter(
            selectCardViewProvider.get(),
            setDefaultPaymentMethodProvider.get(),
            getPaymentMethodsProvider.get(),
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            deletePaymentMethodProvider.get(),
            chatReconnectionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor that returns the Factory interface type and passes
   * every argument through unchanged and in the same order.
   */
  public static Factory<SelectCardPresenter> create(SelectCardViewModule module,
      Provider<SelectCardView> selectCardViewProvider,
      Provider<SetDefaultPaymentMethod> setDefaultPaymentMethodProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DeletePaymentMethod> deletePaymentMethodProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new SelectCardViewModule_ProvideSelectCardPresenterFactory(
        module,
        selectCardViewProvider,
        setDefaultPaymentMethodProvider,
        getPaymentMethodsProvider,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        deletePaymentMethodProvider,
        chatReconnectionManagerProvider);
  }
}
