/*
 * Builds the object graph that supplies a ContractsActivity with its presenter and adapter, using
 * Dagger's Provider, Factory, DoubleCheck and MembersInjector types. A Builder gathers the modules
 * and the ApplicationComponent. Its build() rejects missing required pieces, fills in defaults for
 * the rest, and hands itself to the private constructor. initialize then wires providers in
 * dependency order, from ApplicationComponent-backed and module factories, through contract, user
 * and real-time controller factories, up to the presenter. inject(ContractsActivity) runs the
 * members injector over that graph, so initialize must have finished first, which the constructor
 * guarantees.
 */
package com.ixneria.android.common.di.components.contracts;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.StorageModule_ProvideContractStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideStorageParserFactory;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule_ProvideCreatePendingContractsFactory;
import com.ixneria.android.common.di.modules.interactors.ContractModule_ProvideGetContractListFactory;
import com.ixneria.android.common.di.modules.interactors.ContractModule_ProvideSignAllContractsFactory;
import com.ixneria.android.common.di.modules.interactors.ContractModule_ProvideSignContractFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.views.ContractViewModule;
import com.ixneria.android.common.di.modules.views.ContractViewModule_ProvideContractsAdapterFactory;
import com.ixneria.android.common.di.modules.views.ContractViewModule_ProvideContractsPresenterFactory;
import com.ixneria.android.common.di.modules.views.ContractViewModule_ProvideContractsViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.contracts.SignAllContracts;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.contracts.adapter.ContractsAdapter;
import com.ixneria.android.ui.contracts.presenter.ContractsPresenter;
import com.ixneria.android.ui.contracts.view.ContractsActivity;
import com.ixneria.android.ui.contracts.view.ContractsActivity_MembersInjector;
import com.ixneria.android.ui.contracts.view.ContractsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ContractsViewComponent. Every provider field is assigned once inside initialize and
 * is never reassigned afterwards, so the graph is fixed for the lifetime of a component instance.
 */
public final class DaggerContractsViewComponent implements ContractsViewComponent {
  /**
   * The interactor bus and the model bus are both EventBus providers. Factory parameters are
   * positional, so swapping the two in a create(...) call still compiles but hands each consumer
   * the wrong bus.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Wrapped in DoubleCheck below, so the presenter and anything else asking this component for the
   * view get the same ContractsView instance.
   */
  private Provider<ContractsView> provideContractsViewProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<ContractProvider> getContractProvider;

  private Provider<GetContractList> provideGetContractListProvider;

  private Provider<CreatePendingContracts> provideCreatePendingContractsProvider;

  private Provider<SignContract> provideSignContractProvider;

  private Provider<SignAllContracts> provideSignAllContractsProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<RealTimeMessageDispatcher> getRealTimeMessageDispatcherProvider;

  private Provider<StorageParser> provideStorageParserProvider;

  private Provider<ContractStorageProvider> provideContractStorageProvider;

  private Provider<ContractsSentRealTimeController> provideContractsSentRealTimeControllerProvider;

  /**
   * The field name says contracts real-time controller, but the type it holds is
   * ContractsSignedRealTimeController. It is the counterpart of the sent controller above.
   */
  private Provider<ContractsSignedRealTimeController> provideContractsRealTimeControllerProvider;

  /**
   * Scoped with DoubleCheck, so repeated inject calls on one component share a single presenter.
   */
  private Provider<ContractsPresenter> provideContractsPresenterProvider;

  private Provider<ContractsAdapter> provideContractsAdapterProvider;

  /**
   * Built last in initialize, because it captures the presenter and adapter providers that must
   * already be assigned.
   */
  private MembersInjector<ContractsActivity> contractsActivityMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which has already checked or defaulted
   * every module that initialize reads.
   */
  private DaggerContractsViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: each create(...) call captures the current value of the
   * provider fields passed to it. Moving an assignment below its first use would capture null, and
   * the failure would only show when get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent into its own final field at
    // creation, so later changes to the builder do not reach the graph. get() asks the
    // ApplicationComponent again on every call.
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // A null from the ApplicationComponent is turned into a NullPointerException carrying
            // this message, rather than being passed into a presenter or interactor.
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck, so this component does not cache the Router at this level.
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
    // DoubleCheck.provider creates the view lazily on the first get() and returns that same
    // instance on later calls from this component.
    this.provideContractsViewProvider =
        DoubleCheck.provider(ContractViewModule_ProvideContractsViewFactory.create(builder.contractViewModule));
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
    // The four contract interactors below take the same five inputs in the same order: module,
    // interactor bus, model bus, thread manager and contract provider. None of them is scoped
    // here.
    this.provideGetContractListProvider =
        ContractModule_ProvideGetContractListFactory.create(
            builder.contractModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getContractProvider);
    this.provideCreatePendingContractsProvider =
        ContractModule_ProvideCreatePendingContractsFactory.create(
            builder.contractModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getContractProvider);
    this.provideSignContractProvider =
        ContractModule_ProvideSignContractFactory.create(
            builder.contractModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getContractProvider);
    this.provideSignAllContractsProvider =
        ContractModule_ProvideSignAllContractsFactory.create(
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
    // Argument order differs from the contract interactors: the keychain and user providers come
    // before the two buses and the thread manager. Keep it matched to the factory's create
    // signature.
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
    // The storage parser is created first because the contract storage provider below depends on
    // it.
    this.provideStorageParserProvider =
        StorageModule_ProvideStorageParserFactory.create(builder.storageModule);
    // Both real-time controllers below receive this same provider, so they read from one storage
    // source definition.
    this.provideContractStorageProvider =
        StorageModule_ProvideContractStorageProviderFactory.create(
            builder.storageModule, provideStorageParserProvider);
    // The sent and signed controllers share both the dispatcher provider and the contract storage
    // provider. They differ only in the module method that builds them.
    this.provideContractsSentRealTimeControllerProvider =
        ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory.create(
            builder.contractsRealTimeControllerModule,
            getRealTimeMessageDispatcherProvider,
            provideContractStorageProvider);
    // Despite its name, this provider yields the ContractsSignedRealTimeController that the
    // presenter receives as its last argument.
    this.provideContractsRealTimeControllerProvider =
        ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory.create(
            builder.contractsRealTimeControllerModule,
            getRealTimeMessageDispatcherProvider,
            provideContractStorageProvider);
    // The presenter factory takes thirteen arguments in a fixed order. Several have related types,
    // such as the two real-time controllers, so a mis-ordering can still compile. Only the
    // presenter is memoized. The interactors it receives are unscoped providers.
    this.provideContractsPresenterProvider =
        DoubleCheck.provider(ContractViewModule_ProvideContractsPresenterFactory.create(
            builder.contractViewModule,
            getInteractorBusProvider,
            provideRouterProvider,
            getResourceManagerProvider,
            getChatReconnectionManagerProvider,
            provideContractsViewProvider,
            provideGetContractListProvider,
            provideCreatePendingContractsProvider,
            provideSignContractProvider,
            provideSignAllContractsProvider,
            provideGetUserMeProvider,
            provideContractsSentRealTimeControllerProvider,
            provideContractsRealTimeControllerProvider));
    // The adapter needs only the view module and is memoized, so the injector always hands out one
    // adapter per component.
    this.provideContractsAdapterProvider =
        DoubleCheck.provider(ContractViewModule_ProvideContractsAdapterFactory.create(builder.contractViewModule));
    // Ties the scoped presenter and adapter providers to ContractsActivity's injectable members.
    this.contractsActivityMembersInjector =
        ContractsActivity_MembersInjector.create(
            provideContractsPresenterProvider, provideContractsAdapterProvider);
  }

  @Override
  public void inject(ContractsActivity activity) {
    // Fills the activity's injected members from the scoped providers. A second activity injected
    // through the same component receives the same presenter and adapter instances.
    contractsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects modules through chained setters. Each setter returns this, so calls can be written in
   * any order before build().
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private ContractModule contractModule;

    private UserModule userModule;

    private StorageModule storageModule;

    private ContractsRealTimeControllerModule contractsRealTimeControllerModule;

    private ContractViewModule contractViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Three inputs are required, and the other four fall back to fresh no-argument instances. The
     * checks run in a fixed order. For example, if both presentationModule and
     * applicationComponent are unset, only the PresentationModule message is thrown, because that
     * check comes first.
     */
    public ContractsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (contractViewModule == null) {
        throw new IllegalStateException(ContractViewModule.class.getCanonicalName() + " must be set");
      }
      // These defaults mean callers only need to pass contract, user, storage or real-time modules
      // when they want non-default instances.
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
      // Checked after the defaults are filled, so a missing ApplicationComponent is reported only
      // once the two required modules are present.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Hands the fully populated builder to the constructor, which reads every module field
      // during initialize.
      return new DaggerContractsViewComponent(this);
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      // Null is rejected here with a NullPointerException. Passing null therefore never falls back
      // to the default instance that build() would otherwise create.
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    /**
     * This module is optional. Leaving it unset makes build() use new ContractModule(), while
     * passing null fails immediately.
     */
    public Builder contractModule(ContractModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder contractsRealTimeControllerModule(
        ContractsRealTimeControllerModule contractsRealTimeControllerModule) {
      this.contractsRealTimeControllerModule =
          Preconditions.checkNotNull(contractsRealTimeControllerModule);
      return this;
    }

    public Builder contractViewModule(ContractViewModule contractViewModule) {
      this.contractViewModule = Preconditions.checkNotNull(contractViewModule);
      return this;
    }

    /**
     * Required. It backs every anonymous Factory in initialize, and build() throws
     * IllegalStateException if it was never set.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
