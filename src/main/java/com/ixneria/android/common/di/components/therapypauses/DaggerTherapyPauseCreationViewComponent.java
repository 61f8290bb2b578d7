/*
 * Assembles the object graph for the therapy pause creation screen and injects it into a
 * TherapyPauseCreationActivity. The Builder collects the modules and the ApplicationComponent and
 * checks them. The constructor then wires providers in initialize. Shared services are read
 * through the ApplicationComponent, and interactors come from TherapyPausesModule and UserModule.
 * The presenter, view and the three drop-down adapters are each cached once per component. inject
 * hands the activity to a members injector that fills its presenter and adapter fields from those
 * cached providers.
 */
package com.ixneria.android.common.di.components.therapypauses;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule_ProvideCreateTherapyPauseFactory;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule_ProvideGetTherapyPauseReasonsFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetCustomerFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPauseCreationViewModule;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPauseCreationViewModule_ProvideEndDateDropDownDateAdapterFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPauseCreationViewModule_ProvidePresenterFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPauseCreationViewModule_ProvideReasonsDropDownDateAdapterFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPauseCreationViewModule_ProvideStartDateDropDownDateAdapterFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPauseCreationViewModule_ProvideTherapyPausesViewFactory;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauseReasons;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.adapter.DropDownDateAdapter;
import com.ixneria.android.ui.therapypauses.adapter.DropDownReasonsAdapter;
import com.ixneria.android.ui.therapypauses.presenter.TherapyPauseCreationPresenter;
import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationActivity;
import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationActivity_MembersInjector;
import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerTherapyPauseCreationViewComponent implements TherapyPauseCreationViewComponent {
  /**
   * Fields whose names start with get read from the ApplicationComponent each time get() is
   * called. Fields whose names start with provide come from module factory classes.
   */
  private Provider<DateUtils> getDateUtilsProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<CustomerProvider> getCustomerProvider;

  private Provider<TherapyPauseProvider> getTherapyPauseProvider;

  private Provider<TherapyPauseReasonProvider> getTherapyPauseReasonProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<GetCustomer> provideGetCustomerProvider;

  private Provider<GetTherapyPauseReasons> provideGetTherapyPauseReasonsProvider;

  private Provider<CreateTherapyPause> provideCreateTherapyPauseProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the first get() builds the presenter and every later
   * get() on this component returns that same instance.
   */
  private Provider<TherapyPauseCreationPresenter> providePresenterProvider;

  private Provider<TherapyPauseCreationView> provideTherapyPausesViewProvider;

  /**
   * The start-date and end-date adapters share a type but have separate DoubleCheck providers, so
   * each keeps its own cached instance.
   */
  private Provider<DropDownDateAdapter> provideStartDateDropDownDateAdapterProvider;

  private Provider<DropDownDateAdapter> provideEndDateDropDownDateAdapterProvider;

  private Provider<DropDownReasonsAdapter> provideReasonsDropDownDateAdapterProvider;

  /**
   * Built last in initialize, because it needs the presenter provider and all three adapter
   * providers to be assigned first.
   */
  private MembersInjector<TherapyPauseCreationActivity> therapyPauseCreationActivityMembersInjector;

  /**
   * Private, so the only path is Builder.build(), which has already rejected a missing required
   * module or component.
   */
  private DaggerTherapyPauseCreationViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create(...) receives the provider fields as they stand at that
   * moment. A field still unassigned there would be passed as null. For example,
   * getTherapyPauseReasonProvider, getInteractorBusProvider, getModelBusProvider and
   * getThreadManagerProvider are all set before they are handed to the GetTherapyPauseReasons
   * factory.
   */
  private void initialize(final Builder builder) {
    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
    // Copies builder.applicationComponent into its own final field when the factory is created,
    // and asks the component again on every get(). If the component returns null, checkNotNull
    // throws a NullPointerException carrying the given message.
    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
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

    this.getChatReconnectionManagerProvider = new Factory<ChatReconnectionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatReconnectionManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getChatReconnectionManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Cached so that the presenter, and any other consumer of this component, receives one shared
    // view instance.
    this.provideTherapyPausesViewProvider = DoubleCheck.provider(TherapyPauseCreationViewModule_ProvideTherapyPausesViewFactory.create(builder.therapyPauseCreationViewModule));
    this.getTherapyPauseReasonProvider = new Factory<TherapyPauseReasonProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public TherapyPauseReasonProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getTherapyPauseReasonProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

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

    // Receives providers rather than values, so the reason provider, buses and thread manager are
    // resolved only when an interactor is actually requested. Without DoubleCheck, whether
    // repeated requests reuse an instance depends on the module method.
    this.provideGetTherapyPauseReasonsProvider = TherapyPausesModule_ProvideGetTherapyPauseReasonsFactory.create(builder.therapyPausesModule, getTherapyPauseReasonProvider, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider);
    this.getTherapyPauseProvider = new Factory<TherapyPauseProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public TherapyPauseProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getTherapyPauseProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same wiring as the reasons interactor, but backed by the TherapyPauseProvider instead of the
    // reason provider.
    this.provideCreateTherapyPauseProvider = TherapyPausesModule_ProvideCreateTherapyPauseFactory.create(builder.therapyPausesModule, getTherapyPauseProvider, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider);
    this.getCustomerProvider = new Factory<CustomerProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CustomerProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getCustomerProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Uses builder.userModule, which build() has filled with a new UserModule when none was set.
    this.provideGetCustomerProvider = UserModule_ProvideGetCustomerFactory.create(builder.userModule, getCustomerProvider, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider);
    this.getDateUtilsProvider = new Factory<DateUtils>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DateUtils get() {
        return Preconditions.checkNotNull(
            applicationComponent.getDateUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Nine providers feed the presenter module method: router, interactor bus, resource manager,
    // chat reconnection manager, view, both therapy pause interactors, GetCustomer and DateUtils.
    // DoubleCheck means they are consulted only on the first presenter request.
    this.providePresenterProvider = DoubleCheck.provider(TherapyPauseCreationViewModule_ProvidePresenterFactory.create(builder.therapyPauseCreationViewModule, provideRouterProvider, getInteractorBusProvider, getResourceManagerProvider, getChatReconnectionManagerProvider, provideTherapyPausesViewProvider, provideGetTherapyPauseReasonsProvider, provideCreateTherapyPauseProvider, provideGetCustomerProvider, getDateUtilsProvider));
    this.provideStartDateDropDownDateAdapterProvider = DoubleCheck.provider(TherapyPauseCreationViewModule_ProvideStartDateDropDownDateAdapterFactory.create(builder.therapyPauseCreationViewModule));
    this.provideEndDateDropDownDateAdapterProvider = DoubleCheck.provider(TherapyPauseCreationViewModule_ProvideEndDateDropDownDateAdapterFactory.create(builder.therapyPauseCreationViewModule));
    // Unlike the two date adapters, the reasons adapter also needs the ResourceManager provider.
    this.provideReasonsDropDownDateAdapterProvider = DoubleCheck.provider(TherapyPauseCreationViewModule_ProvideReasonsDropDownDateAdapterFactory.create(builder.therapyPauseCreationViewModule, getResourceManagerProvider));
    this.therapyPauseCreationActivityMembersInjector = TherapyPauseCreationActivity_MembersInjector.create(providePresenterProvider, provideStartDateDropDownDateAdapterProvider, provideEndDateDropDownDateAdapterProvider, provideReasonsDropDownDateAdapterProvider);
  }

  /**
   * Delegates to the members injector, which sets the activity's presenter and adapter fields.
   * Because those providers are cached, injecting twice through one component gives both
   * activities the same presenter and adapters.
   */
  @Override
  public void inject(TherapyPauseCreationActivity therapyPauseCreationActivitys) {
    therapyPauseCreationActivityMembersInjector.injectMembers(therapyPauseCreationActivitys);
  }

  /**
   * Holds the modules and ApplicationComponent until build(). A setter called again simply
   * replaces the earlier value.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private TherapyPausesModule therapyPausesModule;

    private UserModule userModule;

    private TherapyPauseCreationViewModule therapyPauseCreationViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in a fixed order: presentation module, view module, optional defaults, then
     * application component. If both the presentation module and the application component are
     * missing, only the presentation module is reported.
     */
    public TherapyPauseCreationViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (therapyPauseCreationViewModule == null) {
        throw new IllegalStateException(TherapyPauseCreationViewModule.class.getCanonicalName() + " must be set");
      }
      // TherapyPausesModule and UserModule are optional: when unset, a fresh instance is created
      // here instead of failing.
      if (therapyPausesModule == null) {
       this.therapyPausesModule = new TherapyPausesModule();
      }
      if (userModule == null) {
       this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTherapyPauseCreationViewComponent(this);
    }

    /**
     * Rejects null with a NullPointerException at call time rather than deferring the failure to
     * build(). Returns this so that calls can be chained.
     */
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

    public Builder therapyPauseCreationViewModule(TherapyPauseCreationViewModule therapyPauseCreationViewModule) {
      this.therapyPauseCreationViewModule = Preconditions.checkNotNull(therapyPauseCreationViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
