/*
 * Builds the dependency graph for FastAssignmentActivity. The Builder collects modules and an
 * ApplicationComponent, and build() checks them and constructs the component, whose constructor
 * wires one Provider per dependency in initialize(). Application-wide services come from the
 * ApplicationComponent on each request: the event buses, thread manager, data providers, real-time
 * controllers, resource manager and chat reconnection manager. The view, presenter and adapter
 * come from FastAssignmentViewModule and are cached per component. inject() then hands the cached
 * presenter and adapter to the activity through its members injector.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideAssignCustomerFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideGetAssignmentsListFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.FastAssignmentViewModule;
import com.ixneria.android.common.di.modules.views.FastAssignmentViewModule_ProvideAssignmentsAdapterFactory;
import com.ixneria.android.common.di.modules.views.FastAssignmentViewModule_ProvideFastAssignmentPresenterFactory;
import com.ixneria.android.common.di.modules.views.FastAssignmentViewModule_ProvideFastAssignmentViewFactory;
import com.ixneria.android.core.interactors.assignments.AssignCustomer;
import com.ixneria.android.core.interactors.assignments.GetAssignmentsList;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.fastassignment.presenter.FastAssignmentPresenter;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentActivity;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentActivity_MembersInjector;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerFastAssignmentViewComponent implements FastAssignmentViewComponent {
  private Provider<SectionedRecyclerViewAdapter> provideAssignmentsAdapterProvider;

  /**
   * Interactor bus and model bus share the EventBus type; they are told apart only by which
   * ApplicationComponent getter their provider calls.
   */
  private Provider<EventBus> getInteractorBusProvider;

  /**
   * Not wrapped in DoubleCheck, so no Router is cached here; each get() goes back to
   * PresentationModule.
   */
  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<FastAssignmentView> provideFastAssignmentViewProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<AssignmentProvider> getAssignmentProvider;

  /**
   * Like AssignCustomer and GetUserMe, this interactor provider is not memoized; it is built from
   * the buses, the thread manager and a data provider taken from the application component.
   */
  private Provider<GetAssignmentsList> provideGetAssignmentsListProvider;

  private Provider<AssignCustomer> provideAssignCustomerProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<UserAssignedRealTimeController> getUserAssignedRealTimeControllerProvider;

  private Provider<UserRemovedFromAssignmentsRealTimeController>
      getUserRemovedFromAssignmentsRealTimeControllerProvider;

  private Provider<UserAddedToAssignmentsRealTimeController>
      getUserAddedToAssignmentsRealTimeControllerProvider;

  private Provider<FastAssignmentPresenter> provideFastAssignmentPresenterProvider;

  private MembersInjector<FastAssignmentActivity> fastAssignmentActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(). That method has already rejected missing
   * required modules and filled in defaults, so initialize() reads the builder fields without null
   * checks.
   */
  private DaggerFastAssignmentViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create call receives the Provider objects currently held
   * in the fields, so a provider must be assigned before any factory that takes it; otherwise that
   * factory would be handed null. For example, provideGetAssignmentsListProvider is created only
   * after the two buses, the thread manager and the assignment provider exist. Likewise, the
   * presenter provider comes after all eleven providers it takes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Copies the component reference when the provider is built, so later changes to the
          // builder do not affect it. get() asks the ApplicationComponent every time and keeps
          // nothing.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            // A null from the application component becomes a NullPointerException with this
            // message rather than flowing into the presenter or an interactor. Every anonymous
            // Factory in this method repeats this pattern.
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // DoubleCheck makes the view lazy and memoized. The module is asked once, on the first get(),
    // and that same instance is returned for the rest of this component's life.
    this.provideFastAssignmentViewProvider =
        DoubleCheck.provider(
            FastAssignmentViewModule_ProvideFastAssignmentViewFactory.create(
                builder.fastAssignmentViewModule));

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

    this.getAssignmentProvider =
        new Factory<AssignmentProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AssignmentProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getAssignmentProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideGetAssignmentsListProvider =
        AssignmentModule_ProvideGetAssignmentsListFactory.create(
            builder.assignmentModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getAssignmentProvider);

    this.provideAssignCustomerProvider =
        AssignmentModule_ProvideAssignCustomerFactory.create(
            builder.assignmentModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getAssignmentProvider);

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

    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getUserAssignedRealTimeControllerProvider =
        new Factory<UserAssignedRealTimeController>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserAssignedRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserAssignedRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserRemovedFromAssignmentsRealTimeControllerProvider =
        new Factory<UserRemovedFromAssignmentsRealTimeController>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserRemovedFromAssignmentsRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserRemovedFromAssignmentsRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserAddedToAssignmentsRealTimeControllerProvider =
        new Factory<UserAddedToAssignmentsRealTimeController>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserAddedToAssignmentsRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserAddedToAssignmentsRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoized, so repeated inject() calls on one component hand out the same presenter. Its view
    // input is the memoized view, while the interactor, router and application-component inputs
    // are not cached here.
    this.provideFastAssignmentPresenterProvider =
        DoubleCheck.provider(
            FastAssignmentViewModule_ProvideFastAssignmentPresenterFactory.create(
                builder.fastAssignmentViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideFastAssignmentViewProvider,
                provideGetAssignmentsListProvider,
                provideAssignCustomerProvider,
                provideGetUserMeProvider,
                getUserAssignedRealTimeControllerProvider,
                getUserRemovedFromAssignmentsRealTimeControllerProvider,
                getUserAddedToAssignmentsRealTimeControllerProvider));

    // Does not depend on the presenter, so placing it after the presenter is harmless. It only has
    // to be assigned before the members injector below receives it.
    this.provideAssignmentsAdapterProvider =
        DoubleCheck.provider(
            FastAssignmentViewModule_ProvideAssignmentsAdapterFactory.create(
                builder.fastAssignmentViewModule));

    // Receives the two memoized providers, so every activity injected by this component gets the
    // same presenter and adapter.
    this.fastAssignmentActivityMembersInjector =
        FastAssignmentActivity_MembersInjector.create(
            provideFastAssignmentPresenterProvider,
            provideAssignmentsAdapterProvider);
  }

  /**
   * Fills the activity's injected members. Nothing module-provided is created before the first
   * call, since the cached providers build their instance on the first get().
   */
  @Override
  public void inject(FastAssignmentActivity activity) {
    fastAssignmentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters may be called in any order and more than once; the last value is kept.
   */
  public static final class Builder {
    private UserModule userModule;

    private PresentationModule presentationModule;

    private AssignmentModule assignmentModule;

    private ApplicationComponent applicationComponent;

    private FastAssignmentViewModule fastAssignmentViewModule;

    private Builder() {}

    /**
     * Checks run in a fixed order: PresentationModule, then FastAssignmentViewModule, then
     * ApplicationComponent. When several are missing, the exception names the first of these.
     * AssignmentModule and UserModule are optional, and when unset a default is stored in the
     * builder itself. A second build() from the same builder therefore reuses those module
     * objects, but gets a new component with its own cached view, presenter and adapter.
     */
    public FastAssignmentViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (fastAssignmentViewModule == null) {
        throw new IllegalStateException(
            FastAssignmentViewModule.class.getCanonicalName() + " must be set");
      }
      if (assignmentModule == null) {
        this.assignmentModule = new AssignmentModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFastAssignmentViewComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so a bad argument fails here rather than in
     * build(). The other setters do the same.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder assignmentModule(AssignmentModule assignmentModule) {
      this.assignmentModule = Preconditions.checkNotNull(assignmentModule);
      return this;
    }

    public Builder fastAssignmentViewModule(
        FastAssignmentViewModule fastAssignmentViewModule) {
      this.fastAssignmentViewModule = Preconditions.checkNotNull(fastAssignmentViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
