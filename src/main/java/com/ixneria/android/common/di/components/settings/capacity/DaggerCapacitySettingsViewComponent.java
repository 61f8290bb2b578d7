/*
 * Assembles the objects behind the capacity settings screen and fills the injected member of a
 * CapacitySettingsActivity. Builder collects modules and a parent ApplicationComponent, and
 * build() checks them. The constructor then runs initialize, which turns each dependency into a
 * Provider: shared services are read through the parent component, the router and two interactors
 * come from module factories, and the view and presenter are wrapped so each is made once per
 * component. inject then hands the presenter provider's value to the activity, so repeated inject
 * calls on one component share one presenter and one view.
 */
package com.ixneria.android.common.di.components.settings.capacity;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideReadFastAssignmentFactory;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule_ProvideUpdateTherapistCapacityFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.capacity.CapacitySettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.capacity.CapacitySettingsViewModule_ProvideHelpPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.capacity.CapacitySettingsViewModule_ProvideViewFactory;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.capacity.presenter.CapacitySettingsPresenter;
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsActivity;
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsActivity_MembersInjector;
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerCapacitySettingsViewComponent implements CapacitySettingsViewComponent {
  /**
   * This bus provider has three consumers: the read and update interactor factories and the
   * presenter factory.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<CapacitySettingsView> provideViewProvider;

  /**
   * Passed to both interactor factories right after the interactor bus, so the two EventBus
   * providers must not be swapped.
   */
  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<FastAssignmentProvider> getFastAssignmentProvider;

  private Provider<ReadFastAssignment> provideReadFastAssignmentProvider;

  private Provider<TherapistsProvider> getTherapistsProvider;

  private Provider<UpdateTherapistsCapacity> provideUpdateTherapistCapacityProvider;

  private Provider<CapacitySettingsPresenter> provideHelpPresenterProvider;

  /**
   * Assigned last in initialize from the presenter provider, and stays null until the constructor
   * has run initialize.
   */
  private MembersInjector<CapacitySettingsActivity> capacitySettingsActivityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build after its checks.
   */
  private DaggerCapacitySettingsViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each module factory receives the Provider fields as arguments when it is
   * created, so every field must be assigned on an earlier line than any factory that takes it.
   * Moving the presenter factory above provideReadFastAssignmentProvider, for example, would pass
   * it null. The parent-backed wrappers only keep a reference, so nothing on the parent is called
   * until some get().
   */
  private void initialize(final Builder builder) {
    // Each get() asks the parent component again and keeps nothing. A null from the parent throws
    // NullPointerException with the message below instead of reaching a consumer.
    this.getInteractorBusProvider = new Factory<EventBus>() {
      // The builder's component is read once, when the wrapper is created; build() has already
      // ensured it is non-null.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getInteractorBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Not wrapped in DoubleCheck, so each get() calls the module's router method again.
    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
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
    // DoubleCheck keeps the first view returned and gives that same object on every later get()
    // for the life of this component.
    this.provideViewProvider = DoubleCheck.provider(CapacitySettingsViewModule_ProvideViewFactory.create(builder.capacitySettingsViewModule));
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
    this.getFastAssignmentProvider = new Factory<FastAssignmentProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public FastAssignmentProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getFastAssignmentProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unscoped, so every get() calls the module again with fresh values from the four providers.
    // Because the presenter below is cached, this runs when the presenter is first made through
    // this component.
    this.provideReadFastAssignmentProvider = AssignmentModule_ProvideReadFastAssignmentFactory.create(
        builder.assignmentModule,
        getInteractorBusProvider,
        getModelBusProvider,
        getThreadManagerProvider,
        getFastAssignmentProvider);
    this.getTherapistsProvider = new Factory<TherapistsProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public TherapistsProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getTherapistsProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideUpdateTherapistCapacityProvider = TherapistsModule_ProvideUpdateTherapistCapacityFactory.create(
        builder.therapistsModule,
        getInteractorBusProvider,
        getModelBusProvider,
        getThreadManagerProvider,
        getTherapistsProvider);
    // The seven providers follow the module method's order: interactor bus, router, resources,
    // chat reconnection, view, read interactor, update interactor. DoubleCheck means the first
    // inject fixes the presenter that later inject calls reuse.
    this.provideHelpPresenterProvider = DoubleCheck.provider(CapacitySettingsViewModule_ProvideHelpPresenterFactory.create(
        builder.capacitySettingsViewModule,
        getInteractorBusProvider,
        provideRouterProvider,
        getResourceManagerProvider,
        getChatReconnectionManagerProvider,
        provideViewProvider,
        provideReadFastAssignmentProvider,
        provideUpdateTherapistCapacityProvider));
    // The presenter provider is the only source this injector gets, so it is the sole value placed
    // on the activity.
    this.capacitySettingsActivityMembersInjector = CapacitySettingsActivity_MembersInjector.create(provideHelpPresenterProvider);
  }

  /**
   * Calling this for two activities, or twice for one, supplies the same cached presenter
   * instance.
   */
  @Override
  public void inject(CapacitySettingsActivity activity) {
    capacitySettingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The fields start null, and each setter rejects null with NullPointerException, so a null seen
   * in build() means that setter was never called.
   */
  public static final class Builder {
    private CapacitySettingsViewModule capacitySettingsViewModule;

    private AssignmentModule assignmentModule;

    private TherapistsModule therapistsModule;

    private ApplicationComponent applicationComponent;

    private PresentationModule presentationModule;

    private Builder() {
    }

    /**
     * The checks run in this order, so when several required parts are absent the first one
     * checked is reported. For example, with both PresentationModule and ApplicationComponent
     * unset, the exception names PresentationModule. AssignmentModule and TherapistsModule are
     * optional and get a new default when unset. That default is stored in the builder, so a
     * second build() reuses the same module objects.
     */
    public CapacitySettingsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (capacitySettingsViewModule == null) {
        throw new IllegalStateException(CapacitySettingsViewModule.class.getCanonicalName() + " must be set");
      }
      if (assignmentModule == null) {
        this.assignmentModule = new AssignmentModule();
      }
      if (therapistsModule == null) {
        this.therapistsModule = new TherapistsModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCapacitySettingsViewComponent(this);
    }

    @Deprecated
    public Builder userModule(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder capacitySettingsViewModule(CapacitySettingsViewModule capacitySettingsViewModule) {
      this.capacitySettingsViewModule = Preconditions.checkNotNull(capacitySettingsViewModule);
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
