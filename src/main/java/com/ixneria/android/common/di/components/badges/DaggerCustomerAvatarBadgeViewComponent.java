/*
 * Builds the dependency graph that gives a CustomerAvatarBadge its presenter, drawing shared
 * services from a parent ApplicationComponent and badge-specific objects from a set of modules.
 * Callers must go through builder(), set at least the badge view module and the application
 * component, then call build(). The private constructor then runs initialize, which creates the
 * providers in dependency order, each later provider holding the earlier ones it needs. After
 * that, inject hands a badge to a members injector that reads the cached presenter provider.
 */
package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.StorageModule_ProvideContractStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideStorageParserFactory;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule_ProvideGetContractListFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetSendedQuestionnairesFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.views.badges.CustomerAvatarBadgeViewModule;
import com.ixneria.android.common.di.modules.views.badges.CustomerAvatarBadgeViewModule_ProvideBadgeViewFactory;
import com.ixneria.android.common.di.modules.views.badges.CustomerAvatarBadgeViewModule_ProvidePresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.ui.chat.badge.presenter.CustomerAvatarBadgePresenter;
import com.ixneria.android.ui.chat.badge.view.CustomerAvatarBadge;
import com.ixneria.android.ui.chat.badge.view.CustomerAvatarBadge_MembersInjector;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each provider field is assigned exactly once, in initialize, during construction, and is only
 * read afterwards.
 */
public final class DaggerCustomerAvatarBadgeViewComponent
    implements CustomerAvatarBadgeViewComponent {
  /**
   * Providers whose names start with get forward every get() call to the parent
   * ApplicationComponent. Providers whose names start with provide come from this component's own
   * modules.
   */
  private Provider<EventBus> getInteractorBusProvider;
  private Provider<ResourceManager> getResourceManagerProvider;
  /**
   * Wrapped in DoubleCheck, so the badge view is created once per component instance.
   */
  private Provider<NotificationBadgeView> provideBadgeViewProvider;
  private Provider<EventBus> getModelBusProvider;
  private Provider<ThreadManager> getThreadManagerProvider;
  private Provider<SendedQuestionnaireProvider> getSendedQuestionnaireProvider;
  private Provider<GetSendedQuestionnaires> provideGetSendedQuestionnairesProvider;
  private Provider<ContractProvider> getContractProvider;
  private Provider<GetContractList> provideGetContractListProvider;
  private Provider<KeychainProvider> getKeychainProvider;
  private Provider<UserProvider> getUserProvider;
  private Provider<GetUserMe> provideGetUserMeProvider;
  private Provider<NewQuestionnaireRealTimeController> getNewQuestionnaireRealTimeControllerProvider;
  private Provider<AnsweredQuestionnaireRealTimeController> getAnsweredQuestionnaireRealTimeControllerProvider;
  private Provider<RealTimeMessageDispatcher> getRealTimeMessageDispatcherProvider;
  private Provider<StorageParser> provideStorageParserProvider;
  private Provider<ContractStorageProvider> provideContractStorageProvider;
  private Provider<ContractsSignedRealTimeController> provideContractsRealTimeControllerProvider;
  private Provider<ContractsSentRealTimeController> provideContractsSentRealTimeControllerProvider;
  /**
   * Also wrapped in DoubleCheck, so every inject call on the same component receives the same
   * presenter object.
   */
  private Provider<CustomerAvatarBadgePresenter> providePresenterProvider;
  /**
   * Holds the presenter provider and writes its value into the badge's injectable members.
   */
  private MembersInjector<CustomerAvatarBadge> customerAvatarBadgeMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked that the view module
   * and application component are non-null.
   */
  private DaggerCustomerAvatarBadgeViewComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder. Nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is passed by value into the factories created after it. If a
   * line moved above the assignment it depends on, the factory would capture null and fail only
   * when get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getInteractorBusProvider = new Factory<EventBus>() {
      // Copies the component reference when the factory is created, so later setter calls on the
      // same builder do not affect this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        // Nothing is cached, so each get() asks the parent again. A null result becomes a
        // NullPointerException with this message instead of flowing into the presenter.
        return Preconditions.checkNotNull(
            applicationComponent.getInteractorBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getResourceManagerProvider = new Factory<ResourceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getResourceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck keeps the first value the module factory returns, and every later get() returns
    // that same view.
    this.provideBadgeViewProvider = DoubleCheck.provider(CustomerAvatarBadgeViewModule_ProvideBadgeViewFactory.create(builder.customerAvatarBadgeViewModule));
    this.getModelBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getModelBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getThreadManagerProvider = new Factory<ThreadManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ThreadManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getThreadManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSendedQuestionnaireProvider = new Factory<SendedQuestionnaireProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SendedQuestionnaireProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getSendedQuestionnaireProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Combines the interactor bus, model bus, thread manager and questionnaire provider into the
    // interactor factory. The result is not cached in this component.
    this.provideGetSendedQuestionnairesProvider = QuestionnaireModule_ProvideGetSendedQuestionnairesFactory.create(builder.questionnaireModule, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider, getSendedQuestionnaireProvider);
    this.getContractProvider = new Factory<ContractProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ContractProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getContractProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same shape as the questionnaire interactor, but takes the contract provider as its last
    // input. Argument order follows the factory's parameters, so swapping the two EventBus
    // providers would compile yet cross the buses.
    this.provideGetContractListProvider = ContractModule_ProvideGetContractListFactory.create(builder.contractModule, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider, getContractProvider);
    this.getKeychainProvider = new Factory<KeychainProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public KeychainProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getKeychainProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUserProvider = new Factory<UserProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getUserProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unlike the two interactors above, this one puts the keychain and user providers first, then
    // the buses and thread manager.
    this.provideGetUserMeProvider = UserModule_ProvideGetUserMeFactory.create(builder.userModule, getKeychainProvider, getUserProvider, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider);
    this.getNewQuestionnaireRealTimeControllerProvider = new Factory<NewQuestionnaireRealTimeController>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public NewQuestionnaireRealTimeController get() {
        return Preconditions.checkNotNull(
            applicationComponent.getNewQuestionnaireRealTimeController(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getAnsweredQuestionnaireRealTimeControllerProvider = new Factory<AnsweredQuestionnaireRealTimeController>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AnsweredQuestionnaireRealTimeController get() {
        return Preconditions.checkNotNull(
            applicationComponent.getAnsweredQuestionnaireRealTimeController(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getRealTimeMessageDispatcherProvider = new Factory<RealTimeMessageDispatcher>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RealTimeMessageDispatcher get() {
        return Preconditions.checkNotNull(
            applicationComponent.getRealTimeMessageDispatcher(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The storage parser is created from the storage module and fed straight into the contract
    // storage provider.
    this.provideStorageParserProvider = StorageModule_ProvideStorageParserFactory.create(builder.storageModule);
    this.provideContractStorageProvider = StorageModule_ProvideContractStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    // Both realtime controllers share the same dispatcher and contract storage providers. They
    // differ only in the module method behind each factory.
    this.provideContractsRealTimeControllerProvider = ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory.create(builder.contractsRealTimeControllerModule, getRealTimeMessageDispatcherProvider, provideContractStorageProvider);
    this.provideContractsSentRealTimeControllerProvider = ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory.create(builder.contractsRealTimeControllerModule, getRealTimeMessageDispatcherProvider, provideContractStorageProvider);
    // Takes ten providers in the order the presenter factory expects. Because of the DoubleCheck
    // wrapper, the module's presenter method is reached at most once per component, however many
    // badges are injected.
    this.providePresenterProvider = DoubleCheck.provider(CustomerAvatarBadgeViewModule_ProvidePresenterFactory.create(builder.customerAvatarBadgeViewModule, getInteractorBusProvider, getResourceManagerProvider, provideBadgeViewProvider, provideGetSendedQuestionnairesProvider, provideGetContractListProvider, provideGetUserMeProvider, getNewQuestionnaireRealTimeControllerProvider, getAnsweredQuestionnaireRealTimeControllerProvider, provideContractsRealTimeControllerProvider, provideContractsSentRealTimeControllerProvider));
    // Must come after the presenter provider is assigned, since the injector keeps the reference
    // it receives here.
    this.customerAvatarBadgeMembersInjector = CustomerAvatarBadge_MembersInjector.create(providePresenterProvider);
  }

  /**
   * Injecting twice, or into two badges, reuses the one cached presenter and badge view. A fresh
   * pair needs a new component from a new build.
   */
  @Override
  public void inject(CustomerAvatarBadge customerAvatarBadge) {
    customerAvatarBadgeMembersInjector.injectMembers(customerAvatarBadge);
  }

  /**
   * A mutable, single-use-style builder. Fields stay null until set, and build fills the optional
   * ones in place.
   */
  public static final class Builder {
    private CustomerAvatarBadgeViewModule customerAvatarBadgeViewModule;
    private QuestionnaireModule questionnaireModule;
    private ContractModule contractModule;
    private UserModule userModule;
    private ContractsRealTimeControllerModule contractsRealTimeControllerModule;
    private StorageModule storageModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The view module is checked first, so if both required inputs are missing, the exception
     * names CustomerAvatarBadgeViewModule. Defaults are written back into the builder before the
     * application component check, so a failed build still leaves those default modules set. For
     * example, builder().customerAvatarBadgeViewModule(m).build() throws IllegalStateException
     * naming ApplicationComponent after creating four default modules. Calling build twice yields
     * two components that share module instances but keep separate cached presenters and views.
     */
    public CustomerAvatarBadgeViewComponent build() {
      if (customerAvatarBadgeViewModule == null) {
        throw new IllegalStateException(CustomerAvatarBadgeViewModule.class.getCanonicalName() + " must be set");
      }
      if (questionnaireModule == null) {
        this.questionnaireModule = new QuestionnaireModule();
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
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerAvatarBadgeViewComponent(this);
    }

    public Builder customerAvatarBadgeViewModule(
        CustomerAvatarBadgeViewModule customerAvatarBadgeViewModule) {
      // A null argument throws NullPointerException here, at the call site, rather than later in
      // build.
      this.customerAvatarBadgeViewModule = Preconditions.checkNotNull(customerAvatarBadgeViewModule);
      return this;
    }

    /**
     * Optional: if never called, build uses a new QuestionnaireModule.
     */
    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    /**
     * Optional: if never called, build uses a new ContractModule.
     */
    public Builder contractModule(ContractModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }

    /**
     * Optional: if never called, build uses a new UserModule.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Optional: if never called, build uses a new ContractsRealTimeControllerModule, which serves
     * both realtime controller factories.
     */
    public Builder contractsRealTimeControllerModule(
        ContractsRealTimeControllerModule contractsRealTimeControllerModule) {
      this.contractsRealTimeControllerModule = Preconditions.checkNotNull(contractsRealTimeControllerModule);
      return this;
    }

    /**
     * Optional: if never called, build uses a new StorageModule, which supplies both the parser
     * and the contract storage provider.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Required: build throws IllegalStateException if this was never called. All get-prefixed
     * providers read from the instance set here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
