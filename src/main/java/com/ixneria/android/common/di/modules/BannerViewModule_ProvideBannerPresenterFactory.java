/*
 * Dagger factory that supplies a BannerPresenter. It holds BannerViewModule and eleven providers,
 * one for each parameter of provideBannerPresenter, and on each get resolves them all and passes
 * the results to that module method. Nothing is cached here, so each get yields whatever the
 * module builds from fresh lookups; any reuse has to come from whoever wraps this factory.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.banners.presenter.BannerPresenter;
import com.ixneria.android.ui.banners.view.BannerView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BannerViewModule_ProvideBannerPresenterFactory
    implements Factory<BannerPresenter> {
  private final BannerViewModule module;

  /**
   * The only EventBus here; the module method receives it under the interactorBus name.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Listed before the chat reconnection manager to match provideBannerPresenter's parameter order,
   * which differs from the order in which BannerPresenter's constructor takes them.
   */
  private final Provider<BannerView> bannerViewProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<GetSubscription> getSubscriptionProvider;

  private final Provider<UpdateNotifications> updateNotificationsProvider;

  private final Provider<GetTherapyPauses> getTherapyPausesProvider;

  private final Provider<GetCustomer> getCustomerProvider;

  /**
   * Stores the providers without checking them; a null one is noticed only when get calls it.
   */
  public BannerViewModule_ProvideBannerPresenterFactory(
      BannerViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BannerView> bannerViewProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<GetUser> getUserProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<GetTherapyPauses> getTherapyPausesProvider,
      Provider<GetCustomer> getCustomerProvider) {
    // The module is kept so that every get calls the same BannerViewModule instance, and so works
    // on the fragment that module was built with.
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.bannerViewProvider = bannerViewProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.getUserProvider = getUserProvider;
    this.getSubscriptionProvider = getSubscriptionProvider;
    this.updateNotificationsProvider = updateNotificationsProvider;
    this.getTherapyPausesProvider = getTherapyPausesProvider;
    this.getCustomerProvider = getCustomerProvider;
  }

  /**
   * A null from provideBannerPresenter is turned into a NullPointerException with the message
   * below rather than returned.
   */
  @Override
  public BannerPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order; a provider
    // that throws stops the rest from being asked, and no presenter is built.
    return Preconditions.checkNotNull(
        module.provideBannerPresenter(
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            bannerViewProvider.get(),
            chatReconnectionManagerProvider.get(),
            getUserMeProvider.get(),
            getUserProvider.get(),
            getSubscriptionProvider.get(),
            updateNotificationsProvider.get(),
            getTherapyPausesProvider.get(),
            getCustomerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same twelve arguments in the same order as the constructor; every provider has a
   * different type, so a swapped pair fails to compile.
   */
  public static Factory<BannerPresenter> create(
      BannerViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BannerView> bannerViewProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<GetUser> getUserProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<GetTherapyPauses> getTherapyPausesProvider,
      Provider<GetCustomer> getCustomerProvider) {
    // Only forwards its arguments; the null check happens per call in get, on the module's result.
    return new BannerViewModule_ProvideBannerPresenterFactory(
        module,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        bannerViewProvider,
        chatReconnectionManagerProvider,
        getUserMeProvider,
        getUserProvider,
        getSubscriptionProvider,
        updateNotificationsProvider,
        getTherapyPausesProvider,
        getCustomerProvider);
  }
}
