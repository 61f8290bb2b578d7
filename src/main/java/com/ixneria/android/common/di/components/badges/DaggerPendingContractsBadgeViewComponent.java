/*
 * Assembles the object graph that injects a presenter into a PendingContractsBadge. The Builder
 * collects modules and the required ApplicationComponent. build() fills in default modules and
 * hands the builder to the constructor, whose initialize() turns each dependency into a Provider
 * field. Each field is wired from provider fields assigned before it. Dependencies owned by the
 * application component are read through it on every get(), while the badge view and the presenter
 * are memoized, so one component yields one of each. inject() is the only runtime entry point and
 * takes the presenter from that memoized provider.
 */
package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.StorageModule_ProvideContractStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideStorageParserFactory;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule_ProvideGetContractListFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.views.badges.PendingContractsBadgeViewModule;
import com.ixneria.android.common.di.modules.views.badges.PendingContractsBadgeViewModule_ProvideBadgeViewFactory;
import com.ixneria.android.common.di.modules.views.badges.PendingContractsBadgeViewModule_ProvidePresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;
import com.ixneria.android.ui.contracts.presenter.PendingContractsBadgePresenter;
import com.ixneria.android.ui.contracts.view.PendingContractsBadge;
import com.ixneria.android.ui.contracts.view.PendingContractsBadge_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerPendingContractsBadgeViewComponent implements PendingContractsBadgeViewComponent {
  /**
   * Interactor bus read from the application component; the same provider feeds GetContractList,
   * GetUserMe and the presenter.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  /**
   * Memoized in initialize(), so the view is created once per component and is the same instance
   * the presenter receives.
   */
  private Provider<NotificationBadgeView> provideBadgeViewProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<ContractProvider> getContractProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache what it returns; the module
   * factory is asked again on every get().
   */
  private Provider<GetContractList> provideGetContractListProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<RealTimeMessageDispatcher> getRealTimeMessageDispatcherProvider;

  private Provider<StorageParser> provideStorageParserProvider;

  private Provider<ContractStorageProvider> provideContractStorageProvider;

  /**
   * The signed and sent controllers share the dispatcher and contract-storage providers, and
   * neither result is cached by this component.
   */
  private Provider<ContractsSignedRealTimeController> provideContractsRealTimeControllerProvider;

  private Provider<ContractsSentRealTimeController>
      provideContractsSentRealTimeControllerProvider;

  /**
   * Memoized, so every PendingContractsBadge injected through one instance of this component
   * receives the same presenter.
   */
  private Provider<PendingContractsBadgePresenter> providePresenterProvider;

  private MembersInjector<PendingContractsBadge> pendingContractsBadgeMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already validated the modules
   * and filled in defaults.
   */
  private DaggerPendingContractsBadgeViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory is created with the provider fields it depends
   * on, and a field read before its own assignment would pass null into that factory. For example,
   * the GetContractList provider needs the interactor bus, model bus, thread manager and contract
   * provider fields to be set first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Read once, when the anonymous factory is created, so setters called on the builder
          // afterwards do not change which application component this factory uses.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // Asks the application component again on every get() instead of caching the result,
            // and turns a null return into a NullPointerException carrying the message below.
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // The module factory is wrapped so that the first get() creates the view and later calls
    // return that same instance, with double-checked locking for concurrent callers.
    this.provideBadgeViewProvider =
        DoubleCheck.provider(
            PendingContractsBadgeViewModule_ProvideBadgeViewFactory.create(
                builder.pendingContractsBadgeViewModule));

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

    this.getContractProvider =
        new Factory<ContractProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ContractProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContractProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideGetContractListProvider =
        ContractModule_ProvideGetContractListFactory.create(
            builder.contractModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getContractProvider);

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

    // GetUserMe draws on the keychain and user providers plus the same buses and thread manager
    // handed to GetContractList.
    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getRealTimeMessageDispatcherProvider =
        new Factory<RealTimeMessageDispatcher>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RealTimeMessageDispatcher get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRealTimeMessageDispatcher(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Parser and contract storage both come from storageModule; the storage factory takes the
    // parser provider, so the parser field must be assigned first.
    this.provideStorageParserProvider =
        StorageModule_ProvideStorageParserFactory.create(builder.storageModule);

    this.provideContractStorageProvider =
        StorageModule_ProvideContractStorageProviderFactory.create(
            builder.storageModule, provideStorageParserProvider);

    // The signed and sent controllers come from two separate module methods but are given
    // identical dispatcher and storage providers.
    this.provideContractsRealTimeControllerProvider =
        ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory.create(
            builder.contractsRealTimeControllerModule,
            getRealTimeMessageDispatcherProvider,
            provideContractStorageProvider);

    this.provideContractsSentRealTimeControllerProvider =
        ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory.create(
            builder.contractsRealTimeControllerModule,
            getRealTimeMessageDispatcherProvider,
            provideContractStorageProvider);

    // Seven providers feed the presenter besides the module. Because the result is memoized, those
    // unscoped providers are asked for values only on the first get(), and later gets return the
    // stored presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PendingContractsBadgeViewModule_ProvidePresenterFactory.create(
                builder.pendingContractsBadgeViewModule,
                getInteractorBusProvider,
                getResourceManagerProvider,
                provideBadgeViewProvider,
                provideGetContractListProvider,
                provideGetUserMeProvider,
                provideContractsRealTimeControllerProvider,
                provideContractsSentRealTimeControllerProvider));

    // The members injector holds the memoized presenter provider and sets the badge's injected
    // member from it each time it runs.
    this.pendingContractsBadgeMembersInjector =
        PendingContractsBadge_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PendingContractsBadge pendingContractsBadge) {
    pendingContractsBadgeMembersInjector.injectMembers(pendingContractsBadge);
  }

  /**
   * Collects modules before build(). Setters reject null at once and return the builder for
   * chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private PendingContractsBadgeViewModule pendingContractsBadgeViewModule;

    private ContractModule contractModule;

    private UserModule userModule;

    private ContractsRealTimeControllerModule contractsRealTimeControllerModule;

    private StorageModule storageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Two inputs are required and four fall back to fresh instances. For example, setting only the
     * view module and the application component yields new ContractModule, UserModule,
     * StorageModule and ContractsRealTimeControllerModule instances. The checks run in order, so
     * with both required inputs missing the error names the view module. If only the application
     * component is missing, the defaults are already stored on the builder when the exception is
     * thrown.
     */
    public PendingContractsBadgeViewComponent build() {
      if (pendingContractsBadgeViewModule == null) {
        throw new IllegalStateException(
            PendingContractsBadgeViewModule.class.getCanonicalName() + " must be set");
      }
      if (contractModule == null) {
        this.contractModule = new ContractModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (contractsRealTimeControllerModule == null) {
        this.contractsRealTimeControllerModule = new ContractsRealTimeControllerModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPendingContractsBadgeViewComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull, so build() finds this field null only when the setter
     * was never called.
     */
    public Builder pendingContractsBadgeViewModule(
        PendingContractsBadgeViewModule pendingContractsBadgeViewModule) {
      this.pendingContractsBadgeViewModule =
          Preconditions.checkNotNull(pendingContractsBadgeViewModule);
      return this;
    }

    public Builder contractModule(ContractModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder contractsRealTimeControllerModule(
        ContractsRealTimeControllerModule contractsRealTimeControllerModule) {
      this.contractsRealTimeControllerModule =
          Preconditions.checkNotNull(contractsRealTimeControllerModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Required by build(); every application-level dependency in this component is read through
     * the value stored here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
