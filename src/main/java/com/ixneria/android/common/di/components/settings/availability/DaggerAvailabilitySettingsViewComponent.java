/*
 * Connects an AvailabilitySettingsActivity to its presenter. initialize builds a graph of
 * providers once, and inject hands the activity to a members injector built from that graph.
 * Shared services come from the ApplicationComponent on each request: the interactor and model
 * event buses, the thread manager, the resource manager, the chat reconnection manager and the
 * fast-assignment and therapists providers. The router and the two interactors come from module
 * factories, while the view and presenter are cached for the life of each component. Callers must
 * get a Builder, supply the required modules and the application component, and call build before
 * inject.
 */
package com.ixneria.android.common.di.components.settings.availability;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideReadFastAssignmentFactory;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule_ProvideUpdateTherapistAvailabilityFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.availability.AvailabilitySettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.availability.AvailabilitySettingsViewModule_ProvidePresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.availability.AvailabilitySettingsViewModule_ProvideViewFactory;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.availability.presenter.AvailabilitySettingsPresenter;
import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsActivity;
import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsActivity_MembersInjector;
import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each component instance keeps its own cached view and presenter, so building a second component
 * yields a second presenter.
 */
@SuppressWarnings("all")
public final class DaggerAvailabilitySettingsViewComponent implements AvailabilitySettingsViewComponent {
  /**
   * These fields hold providers rather than instances; only initialize assigns them, once, while
   * the object is being constructed.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Memoized through DoubleCheck, so every consumer inside this component receives the same view
   * object.
   */
  private Provider<AvailabilitySettingsView> provideViewProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<FastAssignmentProvider> getFastAssignmentProvider;

  private Provider<ReadFastAssignment> provideReadFastAssignmentProvider;

  private Provider<TherapistsProvider> getTherapistsProvider;

  private Provider<UpdateTherapistsAvailability> provideUpdateTherapistAvailabilityProvider;

  private MembersInjector<AvailabilitySettingsActivity> availabilitySettingsActivityMembersInjector;

  /**
   * Memoized: the first get() runs the module's presenter method, and every later call returns
   * that same presenter while this component lives.
   */
  private Provider<AvailabilitySettingsPresenter> providePresenterProvider;

  /**
   * Private, so an instance can only come from Builder.build, which has already rejected missing
   * required inputs before initialize reads them.
   */
  private DaggerAvailabilitySettingsViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters because each factory captures the provider fields passed to it
   * when it is created. A provider must therefore be assigned before any factory that takes it;
   * moving the presenter block above provideReadFastAssignmentProvider, for example, would hand it
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // The component reference is copied from the builder when this factory is constructed,
          // so later changes to the builder do not reach it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            // The component is asked again on every get(). A null result raises
            // NullPointerException with this message instead of passing null on.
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
    // DoubleCheck makes the module's view method run at most once, and that single view is the one
    // passed into the presenter factory below.
    this.provideViewProvider =
        DoubleCheck.provider(
            AvailabilitySettingsViewModule_ProvideViewFactory.create(
                builder.availabilitySettingsViewModule));
    // A second EventBus; it differs from the interactor bus only in which component method
    // supplies it.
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
    this.getFastAssignmentProvider =
        new Factory<FastAssignmentProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public FastAssignmentProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getFastAssignmentProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck, so this component keeps no cached instance. It shares the bus
    // and thread-manager providers with the availability interactor below.
    this.provideReadFastAssignmentProvider =
        AssignmentModule_ProvideReadFastAssignmentFactory.create(
            builder.assignmentModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getFastAssignmentProvider);
    this.getTherapistsProvider =
        new Factory<TherapistsProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public TherapistsProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getTherapistsProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideUpdateTherapistAvailabilityProvider =
        TherapistsModule_ProvideUpdateTherapistAvailabilityFactory.create(
            builder.therapistsModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getTherapistsProvider);
    // This depends on every provider assigned above, which is why it comes last among them. The
    // DoubleCheck wrapper limits the presenter to one instance per component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AvailabilitySettingsViewModule_ProvidePresenterFactory.create(
                builder.availabilitySettingsViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideViewProvider,
                provideReadFastAssignmentProvider,
                provideUpdateTherapistAvailabilityProvider));
    // Created after the presenter provider because it needs that finished provider.
    this.availabilitySettingsActivityMembersInjector =
        AvailabilitySettingsActivity_MembersInjector.create(providePresenterProvider);
  }

  /**
   * Injecting two activities through the same component gives both the same presenter, since the
   * presenter provider is memoized.
   */
  @Override
  public void inject(AvailabilitySettingsActivity activity) {
    availabilitySettingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the modules and the parent component. Each field stays null until it is set, which is
   * how build tells a supplied input from a missing one.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private AvailabilitySettingsViewModule availabilitySettingsViewModule;

    private AssignmentModule assignmentModule;

    private TherapistsModule therapistsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Required inputs are checked in the order presentation module, view module, then application
     * component, so the exception names the first one missing. With only presentationModule set,
     * for example, the message names AvailabilitySettingsViewModule. AssignmentModule and
     * TherapistsModule are optional and default to new instances.
     */
    public AvailabilitySettingsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (availabilitySettingsViewModule == null) {
        throw new IllegalStateException(
            AvailabilitySettingsViewModule.class.getCanonicalName() + " must be set");
      }
      if (assignmentModule == null) {
        this.assignmentModule = new AssignmentModule();
      }
      if (therapistsModule == null) {
        this.therapistsModule = new TherapistsModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAvailabilitySettingsViewComponent(this);
    }

    /**
     * Rejects null but stores nothing; this module plays no part in the graph built here.
     */
    @Deprecated
    public Builder userModule(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Each setter rejects null at once, so a null argument fails here rather than in build;
     * calling a setter twice keeps the last value.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder availabilitySettingsViewModule(
        AvailabilitySettingsViewModule availabilitySettingsViewModule) {
      this.availabilitySettingsViewModule =
          Preconditions.checkNotNull(availabilitySettingsViewModule);
      return this;
    }

    public Builder assignmentModule(AssignmentModule assignmentModule) {
      this.assignmentModule = Preconditions.checkNotNull(assignmentModule);
      return this;
    }

    public Builder therapistsModule(TherapistsModule therapistsModule) {
      this.therapistsModule = Preconditions.checkNotNull(therapistsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
