/*
 * Builds the dependency graph that supplies a BannerFragment with its presenter, using Dagger
 * providers. Builder collects the modules and an ApplicationComponent, build() rejects missing
 * required ones and defaults the rest, and the private constructor runs initialize() once to chain
 * every provider together. Shared objects (two EventBus instances, the thread manager, keychain
 * and model providers) are fetched from the ApplicationComponent on each get() and null-checked.
 * Those feed six interactor providers, which feed a presenter provider that, like the view
 * provider, is memoized with DoubleCheck. inject() then hands the fragment its presenter through
 * the members injector.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.modules.BannerViewModule;
import com.ixneria.android.common.di.modules.BannerViewModule_ProvideBannerPresenterFactory;
import com.ixneria.android.common.di.modules.BannerViewModule_ProvideBannerViewFactory;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetSubscriptionFactory;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule_ProvideGetTherapyPausesFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetCustomerFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideUpdateNotificationsFactory;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.banners.presenter.BannerPresenter;
import com.ixneria.android.ui.banners.view.BannerFragment;
import com.ixneria.android.ui.banners.view.BannerFragment_MembersInjector;
import com.ixneria.android.ui.banners.view.BannerView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerBannerViewComponent implements BannerViewComponent {
  /**
   * Separate from getModelBusProvider even though both yield an EventBus. Each factory receives a
   * specific field, so passing one bus where the other is expected would not fail at compile time.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Memoized in initialize(), so the presenter built by this component is always paired with one
   * view instance.
   */
  private Provider<BannerView> provideBannerViewProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<GetUser> provideGetUserProvider;

  private Provider<SubscriptionProvider> getSubscriptionProvider;

  private Provider<GetSubscription> provideGetSubscriptionProvider;

  private Provider<UpdateNotifications> provideUpdateNotificationsProvider;

  private Provider<TherapyPauseProvider> getTherapyPauseProvider;

  private Provider<GetTherapyPauses> provideGetTherapyPausesProvider;

  private Provider<CustomerProvider> getCustomerProvider;

  private Provider<GetCustomer> provideGetCustomerProvider;

  /**
   * Memoized: the first get() builds the presenter and every later get() on this component returns
   * that same object.
   */
  private Provider<BannerPresenter> provideBannerPresenterProvider;

  private MembersInjector<BannerFragment> bannerFragmentMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that the required modules
   * and the ApplicationComponent are set.
   */
  private DaggerBannerViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call receives the current value of a provider field, so
   * every dependency must be assigned before the line that passes it on. A provider passed before
   * its assignment would be handed over as null.
   */
  private void initialize(final Builder builder) {

    // The anonymous Factory copies builder.applicationComponent into its own field when it is
    // created. Calling the builder's setter again after build() therefore does not affect this
    // component.
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // Delegates to the ApplicationComponent on every get() with no caching here. A null
            // result throws NullPointerException carrying this message, instead of passing null
            // into a factory.
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped: each get() asks the PresentationModule for a Router.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    this.getResourceManagerProvider =
        new Factory<ResourceManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ResourceManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getResourceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck wraps the module factory so the view is created lazily, once, on first demand.
    this.provideBannerViewProvider =
        DoubleCheck.provider(
            BannerViewModule_ProvideBannerViewFactory.create(builder.bannerViewModule));

    this.getChatReconnectionManagerProvider =
        new Factory<ChatReconnectionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatReconnectionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChatReconnectionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public KeychainProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getKeychainProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserProvider =
        new Factory<UserProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getModelBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getModelBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getThreadManagerProvider =
        new Factory<ThreadManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ThreadManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getThreadManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on the keychain, user, both buses and thread manager providers, so all five must
    // already be assigned above. It is unscoped, so each get() creates a new GetUserMe.
    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Takes no keychain provider, unlike GetUserMe and UpdateNotifications.
    this.provideGetUserProvider =
        UserModule_ProvideGetUserFactory.create(
            builder.userModule,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getSubscriptionProvider =
        new Factory<SubscriptionProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SubscriptionProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getSubscriptionProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The buses and thread manager come before the subscription and keychain providers here,
    // unlike the user interactors. Arguments must follow this factory's own parameter order.
    this.provideGetSubscriptionProvider =
        SubscriptionModule_ProvideGetSubscriptionFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionProvider,
            getKeychainProvider);

    // Same dependency list and order as GetUserMe.
    this.provideUpdateNotificationsProvider =
        UserModule_ProvideUpdateNotificationsFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getTherapyPauseProvider =
        new Factory<TherapyPauseProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public TherapyPauseProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getTherapyPauseProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The TherapyPauseProvider comes first and is followed by the two buses and the thread
    // manager.
    this.provideGetTherapyPausesProvider =
        TherapyPausesModule_ProvideGetTherapyPausesFactory.create(
            builder.therapyPausesModule,
            getTherapyPauseProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getCustomerProvider =
        new Factory<CustomerProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CustomerProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getCustomerProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The CustomerProvider is assigned just above because this is its only consumer.
    this.provideGetCustomerProvider =
        UserModule_ProvideGetCustomerFactory.create(
            builder.userModule,
            getCustomerProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Combines the module with eleven providers in the factory's parameter order. Only this
    // provider and the view provider are memoized. The interactors are created when the presenter
    // is first built.
    this.provideBannerPresenterProvider =
        DoubleCheck.provider(
            BannerViewModule_ProvideBannerPresenterFactory.create(
                builder.bannerViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                provideBannerViewProvider,
                getChatReconnectionManagerProvider,
                provideGetUserMeProvider,
                provideGetUserProvider,
                provideGetSubscriptionProvider,
                provideUpdateNotificationsProvider,
                provideGetTherapyPausesProvider,
                provideGetCustomerProvider));

    // The injector holds the memoized presenter provider, so every fragment injected by this
    // component receives the same presenter.
    this.bannerFragmentMembersInjector =
        BannerFragment_MembersInjector.create(provideBannerPresenterProvider);
  }

  @Override
  public void inject(BannerFragment fragment) {
    // The first call triggers creation of the presenter, its view and its interactors. Later calls
    // reuse that presenter.
    bannerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Builder instances are only obtainable through builder(). The fields stay null until a setter
   * or build() fills them.
   */
  public static final class Builder {
    private BannerViewModule bannerViewModule;

    private SubscriptionModule subscriptionModule;

    private PresentationModule presentationModule;

    private UserModule userModule;

    private TherapyPausesModule therapyPausesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order: PresentationModule, then BannerViewModule, then defaults, then
     * ApplicationComponent. For example, a builder with only applicationComponent set fails on
     * PresentationModule first. A build that fails on ApplicationComponent has still stored the
     * three default modules in the builder.
     */
    public BannerViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (bannerViewModule == null) {
        throw new IllegalStateException(
            BannerViewModule.class.getCanonicalName() + " must be set");
      }
      // These three modules are created with no-argument constructors when absent. The other two
      // modules and the ApplicationComponent must be supplied.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (subscriptionModule == null) {
        this.subscriptionModule = new SubscriptionModule();
      }
      if (therapyPausesModule == null) {
        this.therapyPausesModule = new TherapyPausesModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBannerViewComponent(this);
    }

    /**
     * Each setter rejects null at once with NullPointerException, so a setter cannot clear a
     * field. A repeat call replaces the earlier value and returns this builder for chaining.
     */
    public Builder bannerViewModule(BannerViewModule bannerViewModule) {
      this.bannerViewModule = Preconditions.checkNotNull(bannerViewModule);
      return this;
    }

    public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
      this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder therapyPausesModule(TherapyPausesModule therapyPausesModule) {
      this.therapyPausesModule = Preconditions.checkNotNull(therapyPausesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
