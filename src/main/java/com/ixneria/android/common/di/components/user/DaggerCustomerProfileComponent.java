/*
 * Builds the object graph for the customer profile screen and injects it into a
 * CustomerProfileActivity. The Builder takes the modules and ApplicationComponent, and build()
 * checks them before the private constructor runs initialize. initialize reads buses, a thread
 * manager and data providers from ApplicationComponent through Factory wrappers, feeds them into
 * four interactors (user, plan, subscription and customer), and passes those, the router and UI
 * services into one cached presenter. inject only sets the presenter, so every other provider is
 * reached through it. Only the view and the presenter are cached; other providers call through on
 * each get().
 */
package com.ixneria.android.common.di.components.user;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetPlanFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetSubscriptionFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetCustomerFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserFactory;
import com.ixneria.android.common.di.modules.views.CustomerProfileViewModule;
import com.ixneria.android.common.di.modules.views.CustomerProfileViewModule_ProvideCustomerProfilePresenterFactory;
import com.ixneria.android.common.di.modules.views.CustomerProfileViewModule_ProvideCustomerProfileViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.userprofile.presenter.CustomerProfilePresenter;
import com.ixneria.android.ui.userprofile.view.CustomerProfileActivity;
import com.ixneria.android.ui.userprofile.view.CustomerProfileActivity_MembersInjector;
import com.ixneria.android.ui.userprofile.view.CustomerProfileView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class DaggerCustomerProfileComponent implements CustomerProfileComponent {
  /**
   * Cached by DoubleCheck so the presenter and any other users within this component share one
   * view.
   */
  private Provider<CustomerProfileView> provideCustomerProfileViewProvider;

  /**
   * The interactor bus is shared by all four interactor factories and the presenter; the model bus
   * goes only to the interactors.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetUser> provideGetUserProvider;

  private Provider<SubscriptionPlanProvider> getSubscriptionPlanProvider;

  private Provider<GetPlan> provideGetPlanProvider;

  private Provider<SubscriptionProvider> getSubscriptionProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<GetSubscription> provideGetSubscriptionProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<ClipboardManager> getClipboardManagerProvider;

  private Provider<CustomerProvider> getCustomerProvider;

  private Provider<GetCustomer> provideGetCustomerProvider;

  private Provider<CustomerProfilePresenter> provideCustomerProfilePresenterProvider;

  private MembersInjector<CustomerProfileActivity> customerProfileActivityMembersInjector;

  /**
   * Only reachable from Builder.build(), which guarantees every module field and the
   * ApplicationComponent are non-null.
   */
  private DaggerCustomerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideCustomerProfileViewProvider =
        DoubleCheck.provider(
            CustomerProfileViewModule_ProvideCustomerProfileViewFactory.create(
                builder.customerProfileViewModule));

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Read from the builder once when the wrapper is made; later changes to the builder do
          // not reach it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // A null from ApplicationComponent throws NullPointerException with this message when
            // get() runs, not when build() runs.
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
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

    // Unscoped: each get() runs the user module's factory again with the user provider, both buses
    // and the thread manager.
    this.provideGetUserProvider =
        UserModule_ProvideGetUserFactory.create(
            builder.userModule,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getSubscriptionPlanProvider =
        new Factory<SubscriptionPlanProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SubscriptionPlanProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getSubscriptionPlanProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order differs from the user factories: both buses and the thread manager come first
    // and the plan provider last, matching the plan factory's parameters.
    this.provideGetPlanProvider =
        SubscriptionModule_ProvideGetPlanFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionPlanProvider);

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

    // Used only by the subscription interactor below.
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

    // The subscription interactor is the only one of the four that also takes the keychain
    // provider.
    this.provideGetSubscriptionProvider =
        SubscriptionModule_ProvideGetSubscriptionFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionProvider,
            getKeychainProvider);

    // Not cached: each get() calls the presentation module's router method again.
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

    this.getClipboardManagerProvider =
        new Factory<ClipboardManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ClipboardManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getClipboardManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Uses the same module instance as provideGetUserProvider but a different ApplicationComponent
    // source, the customer provider.
    this.provideGetCustomerProvider =
        UserModule_ProvideGetCustomerFactory.create(
            builder.userModule,
            getCustomerProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Cached by DoubleCheck, so the first get() builds the presenter and later ones reuse it.
    // Eleven arguments follow the factory's parameter order: the module, the view, the interactor
    // bus, the four interactors split around others, router, resource manager, chat reconnection
    // manager and clipboard manager.
    this.provideCustomerProfilePresenterProvider =
        DoubleCheck.provider(
            CustomerProfileViewModule_ProvideCustomerProfilePresenterFactory.create(
                builder.customerProfileViewModule,
                provideCustomerProfileViewProvider,
                getInteractorBusProvider,
                provideGetUserProvider,
                provideGetPlanProvider,
                provideGetSubscriptionProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                getClipboardManagerProvider,
                provideGetCustomerProvider));

    // Needs only the presenter provider; the activity reaches every other service through the
    // presenter.
    this.customerProfileActivityMembersInjector =
        CustomerProfileActivity_MembersInjector.create(provideCustomerProfilePresenterProvider);
  }

  @Override
  public void inject(CustomerProfileActivity customerProfileActivity) {
    // The cached presenter belongs to this component instance, so injecting two activities with
    // the same component gives both the same presenter.
    customerProfileActivityMembersInjector.injectMembers(customerProfileActivity);
  }

  public static final class Builder {
    private PresentationModule presentationModule;

    private UserModule userModule;

    private SubscriptionModule subscriptionModule;

    private CustomerProfileViewModule customerProfileViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * userModule and subscriptionModule fall back to fresh instances; a missing
     * customerProfileViewModule, presentationModule or applicationComponent throws
     * IllegalStateException naming that class, checked in that order.
     */
    public CustomerProfileComponent build() {
      if (customerProfileViewModule == null) {
        throw new IllegalStateException(
            CustomerProfileViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (subscriptionModule == null) {
        this.subscriptionModule = new SubscriptionModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerProfileComponent(this);
    }

    /**
     * Every setter rejects null at once with NullPointerException, overwrites any earlier value
     * and returns this for chaining.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
      this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
      return this;
    }

    public Builder customerProfileViewModule(CustomerProfileViewModule customerProfileViewModule) {
      this.customerProfileViewModule = Preconditions.checkNotNull(customerProfileViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
