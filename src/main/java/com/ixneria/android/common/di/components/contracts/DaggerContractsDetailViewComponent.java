/*
 * Implements ContractsDetailViewComponent by wiring a fixed chain of providers that ends in a
 * members injector for ContractDetailActivity. Builder collects the modules and the
 * ApplicationComponent, and build() validates them before the constructor runs initialize() once.
 * The provider fields form the component's shared state. The view and presenter providers are
 * wrapped in DoubleCheck, so each returns one instance per component. The remaining providers
 * produce a value on every get(). inject() only delegates to the members injector, so every
 * provider must already be assigned when it is called.
 */
package com.ixneria.android.common.di.components.contracts;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule_ProvideGetContractFactory;
import com.ixneria.android.common.di.modules.interactors.ContractModule_ProvideSignContractFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.ContractDetailViewModule;
import com.ixneria.android.common.di.modules.views.ContractDetailViewModule_ProvideContractsPresenterFactory;
import com.ixneria.android.common.di.modules.views.ContractDetailViewModule_ProvideContractsViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.contracts.GetContract;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.contracts.presenter.ContractDetailPresenter;
import com.ixneria.android.ui.contracts.view.ContractDetailActivity;
import com.ixneria.android.ui.contracts.view.ContractDetailActivity_MembersInjector;
import com.ixneria.android.ui.contracts.view.ContractDetailView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerContractsDetailViewComponent implements ContractsDetailViewComponent {
  /**
   * One event bus provider is handed to GetContract, GetUserMe, SignContract and the presenter, so
   * all of them read the same ApplicationComponent bus.
   */
  private Provider<EventBus> getInteractorBusProvider;

  /**
   * Assigned inline inside the members-injector call at the end of initialize(), not in its own
   * statement.
   */
  private Provider<ContractDetailPresenter> provideContractsPresenterProvider;

  private MembersInjector<ContractDetailActivity> contractDetailActivityMembersInjector;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Memoized, so the presenter and anything else resolving the view within this component share
   * one instance.
   */
  private Provider<ContractDetailView> provideContractsViewProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<ContractProvider> getContractProvider;

  private Provider<GetContract> provideGetContractProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<SignContract> provideSignContractProvider;

  /**
   * Only Builder.build() calls this, after its null checks, so initialize() may read builder
   * fields without checking them.
   */
  private DaggerContractsDetailViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they stand at create() time. A
   * field passed before it is assigned would be captured as null, so every provider is assigned
   * before any consumer that takes it.
   */
  private void initialize(final Builder builder) {

    // Adapts an ApplicationComponent accessor into a Provider. Each get() asks the application
    // component again. A null result raises a NullPointerException with the given message instead
    // of reaching a consumer.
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

    // Not wrapped in DoubleCheck, so each get() calls the presentation module's router method
    // again.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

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

    // DoubleCheck caches the first view returned by the detail-view module for the life of this
    // component.
    this.provideContractsViewProvider =
        DoubleCheck.provider(
            ContractDetailViewModule_ProvideContractsViewFactory.create(
                builder.contractDetailViewModule));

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

    this.getContractProvider =
        new Factory<ContractProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ContractProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContractProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // GetContract and SignContract receive the same four dependencies: both buses, the thread
    // manager and the contract provider.
    this.provideGetContractProvider =
        ContractModule_ProvideGetContractFactory.create(
            builder.contractModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getContractProvider);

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

    // GetUserMe additionally needs the keychain and user providers; the shared bus and thread
    // manager providers are reused rather than recreated.
    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.provideSignContractProvider =
        ContractModule_ProvideSignContractFactory.create(
            builder.contractModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getContractProvider);

    // The presenter provider is built and stored in its field inside the argument list, so the
    // field and the injector hold the same DoubleCheck. The presenter therefore exists once per
    // component and is created lazily on the first injection.
    this.contractDetailActivityMembersInjector =
        ContractDetailActivity_MembersInjector.create(
            provideContractsPresenterProvider =
                DoubleCheck.provider(
                    ContractDetailViewModule_ProvideContractsPresenterFactory.create(
                        builder.contractDetailViewModule,
                        getInteractorBusProvider,
                        provideRouterProvider,
                        getResourceManagerProvider,
                        getChatReconnectionManagerProvider,
                        provideContractsViewProvider,
                        provideGetContractProvider,
                        provideGetUserMeProvider,
                        provideSignContractProvider)));
  }

  @Override
  public void inject(ContractDetailActivity activity) {
    // Injecting a second activity with the same component reuses the cached presenter and view.
    contractDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects inputs for build(). presentationModule, contractDetailViewModule and
   * applicationComponent are required. contractModule and userModule fall back to no-argument
   * instances.
   */
  public static final class Builder {
    private UserModule userModule;

    private ContractModule contractModule;

    private PresentationModule presentationModule;

    private ContractDetailViewModule contractDetailViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ContractsDetailViewComponent build() {
      // Checks run in this order and the first missing input is the one reported. Example:
      // omitting both presentationModule and applicationComponent throws only for
      // PresentationModule.
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (contractDetailViewModule == null) {
        throw new IllegalStateException(ContractDetailViewModule.class.getCanonicalName() + " must be set");
      }
      // Example:
      // builder().presentationModule(p).contractDetailViewModule(v).applicationComponent(a).build()
      // succeeds and creates a new ContractModule and UserModule itself.
      if (contractModule == null) {
        this.contractModule = new ContractModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // Checked after the optional modules are defaulted, so a failure here still leaves those
      // defaults set on the builder.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContractsDetailViewComponent(this);
    }

    /**
     * Each setter rejects null at once via checkNotNull, so a setter cannot clear a value. A
     * second call replaces the earlier module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder contractModule(ContractModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder contractDetailViewModule(ContractDetailViewModule contractDetailViewModule) {
      this.contractDetailViewModule = Preconditions.checkNotNull(contractDetailViewModule);
      return this;
    }

    /**
     * Every ApplicationComponent-backed provider in initialize() reads the value stored here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
