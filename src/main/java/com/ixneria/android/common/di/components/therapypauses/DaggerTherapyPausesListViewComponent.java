/*
 * Assembles the object graph for the therapy pause list screen and injects it into a
 * PausesListFragment. The Builder validates its inputs and fills default interactor modules.
 * initialize then connects ApplicationComponent-backed providers to module factories for the
 * router, the GetTherapyPauses, GetCustomer and DeleteTherapyPause interactors, the list
 * presenter, its view and the pauses adapter. The presenter, view and adapter are each cached per
 * component instance. inject copies the presenter and adapter into the fragment.
 */
package com.ixneria.android.common.di.components.therapypauses;

import android.content.Context;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule_ProvideDeleteTherapyPauseFactory;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule_ProvideGetTherapyPausesFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetCustomerFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesListViewModule;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesListViewModule_ProvidePausesAdapterFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesListViewModule_ProvidePausesViewFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesListViewModule_ProvidePresenterFactory;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.TherapyPauses.DeleteTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.adapter.PausesAdapter;
import com.ixneria.android.ui.therapypauses.presenter.PausesListPresenter;
import com.ixneria.android.ui.therapypauses.view.PausesListFragment;
import com.ixneria.android.ui.therapypauses.view.PausesListFragment_MembersInjector;
import com.ixneria.android.ui.therapypauses.view.PausesListView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerTherapyPausesListViewComponent implements TherapyPausesListViewComponent {
  /**
   * Only the pauses adapter consumes the Context provider, which is why it is assigned near the
   * end of initialize.
   */
  private Provider<Context> getContextProvider;

  private Provider<DateUtils> getDateUtilsProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<CustomerProvider> getCustomerProvider;

  private Provider<TherapyPauseProvider> getTherapyPauseProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<GetCustomer> provideGetCustomerProvider;

  private Provider<GetTherapyPauses> provideGetTherapyPausesProvider;

  private Provider<DeleteTherapyPause> provideDeleteTherapyPauseProvider;

  /**
   * DoubleCheck-wrapped, so one presenter is created lazily on first request and reused for the
   * life of this component.
   */
  private Provider<PausesListPresenter> providePresenterProvider;

  private Provider<PausesListView> providePausesViewProvider;

  private Provider<PausesAdapter> providePausesAdapterProvider;

  /**
   * Needs only two providers, presenter and adapter, and is created after both are set.
   */
  private MembersInjector<PausesListFragment> pausesListFragmentMembersInjector;

  /**
   * Reachable only through Builder.build(), so the builder's required fields are known to be
   * non-null here.
   */
  private DaggerTherapyPausesListViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create(...) call captures the provider fields by value. Every provider passed to a
   * factory must therefore be assigned earlier in this method. For example,
   * getTherapyPauseProvider and the two buses are set before the GetTherapyPauses and
   * DeleteTherapyPause factories receive them.
   */
  private void initialize(final Builder builder) {
    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
    // Holds its own final copy of builder.applicationComponent and forwards every get() to it. A
    // null result from the component becomes a NullPointerException with the stated message.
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

    // One cached view instance, shared by every presenter request on this component.
    this.providePausesViewProvider = DoubleCheck.provider(TherapyPausesListViewModule_ProvidePausesViewFactory.create(builder.therapyPausesListViewModule));
    this.getTherapyPauseProvider = new Factory<TherapyPauseProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public TherapyPauseProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getTherapyPauseProvider(),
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

    // GetTherapyPauses and DeleteTherapyPause take the same four providers, so both read from the
    // same TherapyPauseProvider, buses and thread manager.
    this.provideGetTherapyPausesProvider = TherapyPausesModule_ProvideGetTherapyPausesFactory.create(builder.therapyPausesModule, getTherapyPauseProvider, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider);
    this.getCustomerProvider = new Factory<CustomerProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CustomerProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getCustomerProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideGetCustomerProvider = UserModule_ProvideGetCustomerFactory.create(builder.userModule, getCustomerProvider, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider);
    // Not cached here, so each presenter construction asks the module factory for its own
    // DeleteTherapyPause. Reuse, if any, is up to the module method.
    this.provideDeleteTherapyPauseProvider = TherapyPausesModule_ProvideDeleteTherapyPauseFactory.create(builder.therapyPausesModule, getTherapyPauseProvider, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider);
    this.getDateUtilsProvider = new Factory<DateUtils>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DateUtils get() {
        return Preconditions.checkNotNull(
            applicationComponent.getDateUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter factory takes nine providers and only calls them when DoubleCheck first asks
    // for the presenter. After that, the same presenter is returned without touching them again.
    this.providePresenterProvider = DoubleCheck.provider(TherapyPausesListViewModule_ProvidePresenterFactory.create(builder.therapyPausesListViewModule, provideRouterProvider, getInteractorBusProvider, getResourceManagerProvider, getChatReconnectionManagerProvider, providePausesViewProvider, provideGetTherapyPausesProvider, provideGetCustomerProvider, provideDeleteTherapyPauseProvider, getDateUtilsProvider));
    this.getContextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The adapter is cached, and the Context provider is reached only on the first adapter
    // request.
    this.providePausesAdapterProvider = DoubleCheck.provider(TherapyPausesListViewModule_ProvidePausesAdapterFactory.create(builder.therapyPausesListViewModule, getContextProvider));
    this.pausesListFragmentMembersInjector = PausesListFragment_MembersInjector.create(providePresenterProvider, providePausesAdapterProvider);
  }

  /**
   * Fills the fragment's presenter and adapter fields. A second fragment injected through the same
   * component receives the same cached presenter and adapter, not new ones.
   */
  @Override
  public void inject(PausesListFragment pausesListFragments) {
    pausesListFragmentMembersInjector.injectMembers(pausesListFragments);
  }

  /**
   * Collects inputs for build(). Setters overwrite earlier values, and null is rejected
   * immediately.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private TherapyPausesModule therapyPausesModule;

    private UserModule userModule;

    private TherapyPausesListViewModule therapyPausesListViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The presentation module and list view module are checked before the defaults are applied,
     * and the application component is checked after. With several inputs missing, the first
     * failing check decides the message.
     */
    public TherapyPausesListViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (therapyPausesListViewModule == null) {
        throw new IllegalStateException(TherapyPausesListViewModule.class.getCanonicalName() + " must be set");
      }
      // A missing TherapyPausesModule or UserModule is not an error: a new default instance is
      // created.
      if (therapyPausesModule == null) {
       this.therapyPausesModule = new TherapyPausesModule();
      }
      if (userModule == null) {
       this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTherapyPausesListViewComponent(this);
    }

    /**
     * checkNotNull throws on a null argument, so an explicit null can never reach build(). The
     * builder itself is returned for chaining.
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

    public Builder therapyPausesListViewModule(TherapyPausesListViewModule therapyPausesListViewModule) {
      this.therapyPausesListViewModule = Preconditions.checkNotNull(therapyPausesListViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
