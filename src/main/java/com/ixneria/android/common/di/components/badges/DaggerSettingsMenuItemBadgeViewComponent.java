/*
 * Wires the objects a settings menu item badge needs and gives the badge its presenter. The
 * Builder gathers six modules and an ApplicationComponent, and initialize builds a chain of
 * Provider objects once. Buses, thread manager, resource manager, model providers, the real-time
 * message dispatcher and two questionnaire real-time controllers come from the
 * ApplicationComponent on each get(). Three interactors, a storage parser, contract storage and
 * two contract real-time controllers are created through module factories. Only the badge view and
 * the presenter are cached per component, and since the presenter draws on every other provider,
 * initialize assigns it last and the members injector after it.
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
import com.ixneria.android.common.di.modules.views.badges.SettingsMenuItemBadgeViewModule;
import com.ixneria.android.common.di.modules.views.badges.SettingsMenuItemBadgeViewModule_ProvideBadgeViewFactory;
import com.ixneria.android.common.di.modules.views.badges.SettingsMenuItemBadgeViewModule_ProvidePresenterFactory;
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
import com.ixneria.android.ui.chat.badge.presenter.SettingsMenuItemBadgePresenter;
import com.ixneria.android.ui.chat.badge.view.SettingsMenuItemBadge;
import com.ixneria.android.ui.chat.badge.view.SettingsMenuItemBadge_MembersInjector;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"rawtypes", "unused"})
public final class DaggerSettingsMenuItemBadgeViewComponent implements SettingsMenuItemBadgeViewComponent {
  private Provider<KeychainProvider> getKeychainProvider;
  private Provider<UserProvider> getUserProvider;
  private Provider<NewQuestionnaireRealTimeController> getNewQuestionnaireRealTimeControllerProvider;
  private Provider<AnsweredQuestionnaireRealTimeController> getAnsweredQuestionnaireRealTimeControllerProvider;

  private Provider<EventBus> getInteractorBusProvider;
  private Provider<ResourceManager> getResourceManagerProvider;
  private Provider<NotificationBadgeView> provideBadgeViewProvider;
  private Provider<EventBus> getModelBusProvider;
  private Provider<ThreadManager> getThreadManagerProvider;
  private Provider<SendedQuestionnaireProvider> getSendedQuestionnaireProvider;
  private Provider<GetSendedQuestionnaires> provideGetSendedQuestionnairesProvider;
  private Provider<ContractProvider> getContractProvider;
  private Provider<GetContractList> provideGetContractListProvider;
  private Provider<GetUserMe> provideGetUserMeProvider;
  private Provider<RealTimeMessageDispatcher> getRealTimeMessageDispatcherProvider;
  private Provider<StorageParser> provideStorageParserProvider;
  private Provider<ContractStorageProvider> provideContractStorageProvider;
  private Provider<ContractsSignedRealTimeController> provideContractsRealTimeControllerProvider;
  private Provider<ContractsSentRealTimeController> provideContractsSentRealTimeControllerProvider;
  private Provider<SettingsMenuItemBadgePresenter> providePresenterProvider;
  private MembersInjector<SettingsMenuItemBadge> settingsMenuItemBadgeMembersInjector;

  // Private so that instances come only from Builder.build(), which has already rejected a missing
  // view module or ApplicationComponent and filled every defaultable module; initialize therefore
  // reads the builder fields without further checks.
  private DaggerSettingsMenuItemBadgeViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        // Calls through to the ApplicationComponent on every get(), with no caching here. A null
        // return fails at once with a NullPointerException carrying this message, instead of
        // reaching the presenter.
        return Preconditions.checkNotNull(applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getResourceManagerProvider = new Factory<ResourceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNull(applicationComponent.getResourceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck keeps the first view the module returns, so the presenter and any later lookup
    // in this component share that one badge view.
    this.provideBadgeViewProvider = DoubleCheck.provider(SettingsMenuItemBadgeViewModule_ProvideBadgeViewFactory.create(builder.settingsMenuItemBadgeViewModule));

    this.getModelBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(applicationComponent.getModelBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getThreadManagerProvider = new Factory<ThreadManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ThreadManager get() {
        return Preconditions.checkNotNull(applicationComponent.getThreadManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getSendedQuestionnaireProvider = new Factory<SendedQuestionnaireProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SendedQuestionnaireProvider get() {
        return Preconditions.checkNotNull(applicationComponent.getSendedQuestionnaireProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Not wrapped in DoubleCheck, so each get() goes back through the module factory. Its bus,
    // thread manager and model-provider inputs are providers, so they are resolved only when the
    // interactor is requested.
    this.provideGetSendedQuestionnairesProvider = QuestionnaireModule_ProvideGetSendedQuestionnairesFactory.create(
            builder.questionnaireModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSendedQuestionnaireProvider);

    // The ContractProvider is consumed only by the contract list factory below, which is why it is
    // assigned just ahead of it.
    this.getContractProvider = new Factory<ContractProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ContractProvider get() {
        return Preconditions.checkNotNull(applicationComponent.getContractProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built the same way as the questionnaire interactor: it reuses the interactor bus, model bus
    // and thread manager providers from above and adds the ContractProvider. It is not cached in
    // this component.
    this.provideGetContractListProvider = ContractModule_ProvideGetContractListFactory.create(
            builder.contractModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getContractProvider);

    this.getKeychainProvider = new Factory<KeychainProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public KeychainProvider get() {
        return Preconditions.checkNotNull(applicationComponent.getKeychainProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getUserProvider = new Factory<UserProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserProvider get() {
        return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Also uncached. It reuses the bus and thread manager providers already assigned and adds the
    // keychain and user providers created just above.
    this.provideGetUserMeProvider = UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Both questionnaire real-time controllers are fetched from the ApplicationComponent on each
    // get(), so that component's instance policy applies unchanged.
    this.getNewQuestionnaireRealTimeControllerProvider = new Factory<NewQuestionnaireRealTimeController>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public NewQuestionnaireRealTimeController get() {
        return Preconditions.checkNotNull(applicationComponent.getNewQuestionnaireRealTimeController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getAnsweredQuestionnaireRealTimeControllerProvider = new Factory<AnsweredQuestionnaireRealTimeController>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AnsweredQuestionnaireRealTimeController get() {
        return Preconditions.checkNotNull(applicationComponent.getAnsweredQuestionnaireRealTimeController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The dispatcher is consumed by both contract real-time controller factories below; each of
    // them asks the ApplicationComponent for it again whenever it is resolved.
    this.getRealTimeMessageDispatcherProvider = new Factory<RealTimeMessageDispatcher>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RealTimeMessageDispatcher get() {
        return Preconditions.checkNotNull(applicationComponent.getRealTimeMessageDispatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Neither the parser factory nor the contract storage factory is wrapped in DoubleCheck. Each
    // contract storage lookup can therefore request a parser from the module again; nothing in
    // this component holds on to either object.
    this.provideStorageParserProvider = StorageModule_ProvideStorageParserFactory.create(builder.storageModule);

    this.provideContractStorageProvider = StorageModule_ProvideContractStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);

    // Takes the same dispatcher and contract storage providers as the sent-contracts controller
    // below. Because neither provider caches, the two controllers get separate lookups of contract
    // storage rather than one value stored here.
    this.provideContractsRealTimeControllerProvider = ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory.create(
            builder.contractsRealTimeControllerModule,
            getRealTimeMessageDispatcherProvider,
            provideContractStorageProvider);

    // Uses inputs identical to the controller above but goes through the module's sent-contracts
    // factory; it is also left uncached.
    this.provideContractsSentRealTimeControllerProvider = ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory.create(
            builder.contractsRealTimeControllerModule,
            getRealTimeMessageDispatcherProvider,
            provideContractStorageProvider);

    // Cached with DoubleCheck: the first get() resolves all eleven inputs, including the cached
    // view, three interactors and four real-time controllers, and builds the presenter. Every
    // later get() on this component returns that same presenter, so the uncached inputs are
    // resolved only once through this path.
    this.providePresenterProvider = DoubleCheck.provider(
            SettingsMenuItemBadgeViewModule_ProvidePresenterFactory.create(
                    builder.settingsMenuItemBadgeViewModule,
                    getInteractorBusProvider,
                    getResourceManagerProvider,
                    provideBadgeViewProvider,
                    provideGetSendedQuestionnairesProvider,
                    provideGetContractListProvider,
                    provideGetUserMeProvider,
                    getNewQuestionnaireRealTimeControllerProvider,
                    getAnsweredQuestionnaireRealTimeControllerProvider,
                    provideContractsRealTimeControllerProvider,
                    provideContractsSentRealTimeControllerProvider));

    // Assigned last because it needs the presenter provider. Since that provider is cached, every
    // badge injected through this component shares one presenter.
    this.settingsMenuItemBadgeMembersInjector = SettingsMenuItemBadge_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SettingsMenuItemBadge settingsMenuItemBadge) {
    settingsMenuItemBadgeMembersInjector.injectMembers(settingsMenuItemBadge);
  }

  // build() passes the Builder itself to the component, whose initialize reads its fields once;
  // setters called after build() do not change a component already built.
  public static final class Builder {
    private SettingsMenuItemBadgeViewModule settingsMenuItemBadgeViewModule;
    private QuestionnaireModule questionnaireModule;
    private ContractModule contractModule;
    private UserModule userModule;
    private ContractsRealTimeControllerModule contractsRealTimeControllerModule;
    private StorageModule storageModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The view module is checked first, then four modules fall back to new instances, and the
     * ApplicationComponent is checked last. With both required inputs missing, only the
     * view-module exception is thrown.
     * builder().settingsMenuItemBadgeViewModule(m).applicationComponent(app).build() succeeds with
     * fresh questionnaire, contract, user, storage and contracts-real-time modules.
     */
    public SettingsMenuItemBadgeViewComponent build() {
      if (settingsMenuItemBadgeViewModule == null) {
        throw new IllegalStateException(SettingsMenuItemBadgeViewModule.class.getCanonicalName() + " must be set");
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
      return new DaggerSettingsMenuItemBadgeViewComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so a null never falls through
     * to a default module. A second call to the same setter replaces the first value, and each
     * setter returns the Builder for chaining.
     */
    public Builder settingsMenuItemBadgeViewModule(SettingsMenuItemBadgeViewModule settingsMenuItemBadgeViewModule) {
      this.settingsMenuItemBadgeViewModule = Preconditions.checkNotNull(settingsMenuItemBadgeViewModule);
      return this;
    }

    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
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

    public Builder contractsRealTimeControllerModule(ContractsRealTimeControllerModule contractsRealTimeControllerModule) {
      this.contractsRealTimeControllerModule = Preconditions.checkNotNull(contractsRealTimeControllerModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
