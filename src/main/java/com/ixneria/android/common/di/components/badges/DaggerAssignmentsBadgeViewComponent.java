/*
 * Wires up the dependencies of an AssignmentsBadge view for one activity-scoped component
 * instance. The Builder collects the modules and the ApplicationComponent, the private constructor
 * runs initialize to chain Providers together, and inject passes the badge to a members injector
 * that pulls the presenter. Application-wide objects such as the buses, thread manager, keychain,
 * user and assignment providers and real-time controllers are fetched from the
 * ApplicationComponent on demand. The badge view and presenter are cached per component through
 * DoubleCheck, while the two interactor providers are not wrapped in DoubleCheck, so this
 * component does not cache them.
 */
package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideGetAssignmentsListFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.badges.AssignmentsBadgeViewModule;
import com.ixneria.android.common.di.modules.views.badges.AssignmentsBadgeViewModule_ProvideBadgeViewFactory;
import com.ixneria.android.common.di.modules.views.badges.AssignmentsBadgeViewModule_ProvidePresenterFactory;
import com.ixneria.android.core.interactors.assignments.GetAssignmentsList;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.fastassignment.presenter.AssignmentsBadgePresenter;
import com.ixneria.android.ui.fastassignment.view.AssignmentsBadge;
import com.ixneria.android.ui.fastassignment.view.AssignmentsBadgeView;
import com.ixneria.android.ui.fastassignment.view.AssignmentsBadge_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Instances can only be obtained through builder().build(), because the constructor is private and
 * build checks the required inputs first.
 */
public final class DaggerAssignmentsBadgeViewComponent implements AssignmentsBadgeViewComponent {
  /**
   * Assigned last in initialize, because it needs the finished presenter provider.
   */
  private MembersInjector<AssignmentsBadge> assignmentsBadgeMembersInjector;

  /**
   * The interactor bus goes to the presenter and to both interactor factories, while the model bus
   * further down goes only to the interactors; both have type EventBus, so only the field and
   * accessor names tell them apart.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  /**
   * Wrapped in DoubleCheck, so every inject call on this component receives the same presenter,
   * created on the first get.
   */
  private Provider<AssignmentsBadgePresenter> providePresenterProvider;

  /**
   * Also wrapped in DoubleCheck, so the presenter and any other consumer within this component
   * share a single badge view instance.
   */
  private Provider<AssignmentsBadgeView> provideBadgeViewProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no single GetUserMe; what each get returns
   * is up to the factory and the module method.
   */
  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<AssignmentProvider> getAssignmentProvider;

  /**
   * Like the GetUserMe provider, this one is left uncached by this component.
   */
  private Provider<GetAssignmentsList> provideGetAssignmentsListProvider;

  private Provider<UserAssignedRealTimeController> getUserAssignedRealTimeControllerProvider;

  private Provider<UserRemovedFromAssignmentsRealTimeController>
      getUserRemovedFromAssignmentsRealTimeControllerProvider;

  private Provider<UserAddedToAssignmentsRealTimeController>
      getUserAddedToAssignmentsRealTimeControllerProvider;

  /**
   * Receives a builder that build has already validated, so initialize can rely on
   * applicationComponent and all modules being non-null.
   */
  private DaggerAssignmentsBadgeViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each provider is passed by reference into a later create
   * call, so it must be assigned first or null would be captured. For example, the badge view,
   * GetUserMe and GetAssignmentsList providers are all set before the presenter factory that takes
   * them. Each anonymous Factory copies builder.applicationComponent into its own field when it is
   * constructed, so a later change to the builder does not affect this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // The null check runs on every get rather than at build time, so a null from the
            // ApplicationComponent surfaces as a NullPointerException only when the bus is first
            // requested.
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

    // Created before the presenter provider because the presenter factory takes it as an argument.
    this.provideBadgeViewProvider =
        DoubleCheck.provider(
            AssignmentsBadgeViewModule_ProvideBadgeViewFactory.create(
                builder.assignmentsBadgeViewModule));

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

    // Depends on the keychain, user provider, both buses and thread manager providers, all of
    // which are assigned above this point.
    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getAssignmentProvider =
        new Factory<AssignmentProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AssignmentProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getAssignmentProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the interactor bus, model bus, thread manager and assignment provider, so
    // getAssignmentProvider must be set just before this call.
    this.provideGetAssignmentsListProvider =
        AssignmentModule_ProvideGetAssignmentsListFactory.create(
            builder.assignmentModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getAssignmentProvider);

    // The three real-time controller providers exist only to feed the presenter factory below.
    this.getUserAssignedRealTimeControllerProvider =
        new Factory<UserAssignedRealTimeController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserAssignedRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserAssignedRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserRemovedFromAssignmentsRealTimeControllerProvider =
        new Factory<UserRemovedFromAssignmentsRealTimeController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserRemovedFromAssignmentsRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserRemovedFromAssignmentsRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserAddedToAssignmentsRealTimeControllerProvider =
        new Factory<UserAddedToAssignmentsRealTimeController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserAddedToAssignmentsRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserAddedToAssignmentsRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The last provider to be built, because its factory takes the view module and eight
    // providers, covering every provider above except the keychain, user provider, model bus,
    // thread manager and assignment providers, which it reaches only through the interactors.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AssignmentsBadgeViewModule_ProvidePresenterFactory.create(
                builder.assignmentsBadgeViewModule,
                getInteractorBusProvider,
                getResourceManagerProvider,
                provideBadgeViewProvider,
                provideGetUserMeProvider,
                provideGetAssignmentsListProvider,
                getUserAssignedRealTimeControllerProvider,
                getUserRemovedFromAssignmentsRealTimeControllerProvider,
                getUserAddedToAssignmentsRealTimeControllerProvider));

    // The members injector gets its presenter from the DoubleCheck provider, so each injected
    // badge receives the component's single cached presenter.
    this.assignmentsBadgeMembersInjector =
        AssignmentsBadge_MembersInjector.create(providePresenterProvider);
  }

  /**
   * Nothing is constructed in build; the first inject triggers creation of the presenter and,
   * through it, the view, interactors and application-level lookups.
   */
  @Override
  public void inject(AssignmentsBadge assignmentsBadge) {
    assignmentsBadgeMembersInjector.injectMembers(assignmentsBadge);
  }

  /**
   * Collects the four inputs; each setter rejects null immediately and returns this, so the calls
   * can be chained in any order, and setting a value twice keeps the last one.
   */
  public static final class Builder {
    private UserModule userModule;

    private AssignmentModule assignmentModule;

    private AssignmentsBadgeViewModule assignmentsBadgeViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * AssignmentsBadgeViewModule and ApplicationComponent are required, while UserModule and
     * AssignmentModule fall back to new default instances. For example,
     * builder().applicationComponent(app).build() throws IllegalStateException naming
     * AssignmentsBadgeViewModule, because the view module check runs first.
     */
    public AssignmentsBadgeViewComponent build() {
      if (assignmentsBadgeViewModule == null) {
        throw new IllegalStateException(
            AssignmentsBadgeViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (assignmentModule == null) {
        this.assignmentModule = new AssignmentModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssignmentsBadgeViewComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than falling back to the default
     * module in build.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder assignmentModule(AssignmentModule assignmentModule) {
      this.assignmentModule = Preconditions.checkNotNull(assignmentModule);
      return this;
    }

    public Builder assignmentsBadgeViewModule(
        AssignmentsBadgeViewModule assignmentsBadgeViewModule) {
      this.assignmentsBadgeViewModule = Preconditions.checkNotNull(assignmentsBadgeViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
