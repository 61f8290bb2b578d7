/*
 * Builds the object graph for the change-phone screen with Dagger and injects a
 * ChangePhonePresenter into ChangePhoneActivity. The Builder validates its inputs, then initialize
 * wires providers so that each one is assigned before any factory that takes it. Small Factory
 * adapters forward to the ApplicationComponent for app-wide services, UserModule turns those into
 * three interactors (ChangeUserPhone, GetCustomer and GetUserMe), and the presenter receives the
 * view, all three interactors, the interactor bus, resources, router and chat reconnection
 * manager. The view and presenter are memoized per component, while the interactors are requested
 * from UserModule on each get().
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideChangeUserPhoneFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetCustomerFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePhoneViewModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePhoneViewModule_ProvideChangePasswordViewFactory;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePhoneViewModule_ProvideChangePhonePresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserPhone;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangePhonePresenter;
import com.ixneria.android.ui.settings.account.view.ChangePhoneActivity;
import com.ixneria.android.ui.settings.account.view.ChangePhoneActivity_MembersInjector;
import com.ixneria.android.ui.settings.account.view.ChangePhoneView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerChangePhoneViewComponent implements ChangePhoneViewComponent {
  /**
   * Holds the ChangePhoneView from ChangePhoneViewModule, memoized in initialize so the presenter
   * always sees the same view within this component.
   */
  private Provider<ChangePhoneView> provideChangePasswordViewProvider;

  /**
   * Shared by the ChangeUserPhone and GetCustomer interactors; GetUserMe takes the keychain and
   * user providers instead.
   */
  private Provider<CustomerProvider> getCustomerProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<ChangeUserPhone> provideChangeUserPhoneProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<GetCustomer> provideGetCustomerProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  /**
   * Memoized by DoubleCheck, so one presenter per component instance is built on the first get()
   * and reused by later injections.
   */
  private Provider<ChangePhonePresenter> provideChangePhonePresenterProvider;

  /**
   * Assigned last, since it needs the finished presenter provider; inject only delegates to it.
   */
  private MembersInjector<ChangePhoneActivity> changePhoneActivityMembersInjector;

  /**
   * Private so construction always goes through Builder.build(), which guarantees the required
   * modules and the ApplicationComponent are non-null before initialize reads them.
   */
  private DaggerChangePhoneViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Uses the module's view factory under DoubleCheck, so repeated get() calls from the presenter
    // factory return one view instance.
    this.provideChangePasswordViewProvider =
        DoubleCheck.provider(
            ChangePhoneViewModule_ProvideChangePasswordViewFactory.create(
                builder.changePhoneViewModule));

    // Each anonymous Factory in this method keeps its own copy of builder.applicationComponent and
    // calls the matching getter on every get() without caching; a null result throws
    // NullPointerException with the message shown rather than reaching an interactor.
    this.getCustomerProvider =
        new Factory<CustomerProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CustomerProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getCustomerProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getModelBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getModelBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getThreadManagerProvider =
        new Factory<ThreadManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getThreadManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped: each get() asks UserModule for the interactor again. Its four providers are
    // assigned just above; reordering so that this line ran first would pass null fields into the
    // factory.
    this.provideChangeUserPhoneProvider =
        UserModule_ProvideChangeUserPhoneFactory.create(
            builder.userModule,
            getCustomerProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getResourceManagerProvider =
        new Factory<ResourceManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ResourceManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getResourceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplied by PresentationModule rather than the ApplicationComponent, which is why build()
    // rejects a missing PresentationModule.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    this.getChatReconnectionManagerProvider =
        new Factory<ChatReconnectionManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatReconnectionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChatReconnectionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from the same four providers as ChangeUserPhone, so both interactors read the customer
    // provider, buses and thread manager through the same ApplicationComponent getters.
    this.provideGetCustomerProvider =
        UserModule_ProvideGetCustomerFactory.create(
            builder.userModule,
            getCustomerProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Assigned only here, after the presenter's other dependencies, because GetUserMe is the sole
    // consumer of the keychain and user providers.
    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public KeychainProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getKeychainProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserProvider =
        new Factory<UserProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped like the other two interactors; needs the keychain and user providers from the two
    // adapters just above plus the shared buses and thread manager.
    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Consumes eight providers, every one assigned earlier in this method. Because DoubleCheck
    // wraps the factory, the interactor providers are queried only when the single presenter is
    // first built.
    this.provideChangePhonePresenterProvider =
        DoubleCheck.provider(
            ChangePhoneViewModule_ProvideChangePhonePresenterFactory.create(
                builder.changePhoneViewModule,
                provideChangePasswordViewProvider,
                provideChangeUserPhoneProvider,
                getInteractorBusProvider,
                getResourceManagerProvider,
                provideRouterProvider,
                getChatReconnectionManagerProvider,
                provideGetCustomerProvider,
                provideGetUserMeProvider));

    // The injector keeps the memoized presenter provider, so two activities injected through one
    // component share one presenter.
    this.changePhoneActivityMembersInjector =
        ChangePhoneActivity_MembersInjector.create(provideChangePhonePresenterProvider);
  }

  /**
   * Sets the activity's injected members from the presenter provider; pass an already created
   * activity instance.
   */
  @Override
  public void inject(ChangePhoneActivity changePhoneActivity) {
    changePhoneActivityMembersInjector.injectMembers(changePhoneActivity);
  }

  /**
   * Gathers the four inputs for one component; each setter rejects null immediately via
   * Preconditions.checkNotNull and returns this for chaining.
   */
  public static final class Builder {
    private ChangePhoneViewModule changePhoneViewModule;

    private UserModule userModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class if the view module, PresentationModule
     * or ApplicationComponent is unset; only UserModule is filled in with a default.
     */
    public ChangePhoneViewComponent build() {
      if (changePhoneViewModule == null) {
        throw new IllegalStateException(
            ChangePhoneViewModule.class.getCanonicalName() + " must be set");
      }
      // UserModule has a no-argument constructor, so callers may skip it and a fresh one is used.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePhoneViewComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder changePhoneViewModule(ChangePhoneViewModule changePhoneViewModule) {
      this.changePhoneViewModule = Preconditions.checkNotNull(changePhoneViewModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
