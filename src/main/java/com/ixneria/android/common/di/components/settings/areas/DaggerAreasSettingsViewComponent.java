/*
 * Wires the areas settings screen with Dagger. A Builder gathers the modules and an
 * ApplicationComponent, initialize chains them into providers, and inject gives an
 * AreasSettingsActivity its presenter and list adapter. The event buses, thread manager, resource
 * manager and the fast assignment and therapists providers are read from the ApplicationComponent
 * on each request. The presenter combines them with a router, the screen view and two interactors:
 * one reads the fast assignment and one updates therapist areas. The adapter is built from the
 * activity supplied by the view module and from the resource manager.
 */
package com.ixneria.android.common.di.components.settings.areas;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideReadFastAssignmentFactory;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule_ProvideUpdateTherapistAreasFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.areas.AreasSettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.areas.AreasSettingsViewModule_ProvideAreasSettingsActivityFactory;
import com.ixneria.android.common.di.modules.views.settings.areas.AreasSettingsViewModule_ProvideAreasSettingsAdapterFactory;
import com.ixneria.android.common.di.modules.views.settings.areas.AreasSettingsViewModule_ProvideAreasSettingsPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.areas.AreasSettingsViewModule_ProvideAreasSettingsViewFactory;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.areas.adapter.AreasSettingsAdapter;
import com.ixneria.android.ui.settings.areas.presenter.AreasSettingsPresenter;
import com.ixneria.android.ui.settings.areas.view.AreasSettingsActivity;
import com.ixneria.android.ui.settings.areas.view.AreasSettingsActivity_MembersInjector;
import com.ixneria.android.ui.settings.areas.view.AreasSettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The view, presenter, activity and adapter providers are cached per instance. One component
 * therefore hands the same presenter and adapter to every activity it injects.
 */
public final class DaggerAreasSettingsViewComponent implements AreasSettingsViewComponent {
  private DaggerAreasSettingsViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The interactor and model buses share the EventBus type but come from separate
   * ApplicationComponent getters. The factories below take them by position, so their order must
   * not be swapped.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<AreasSettingsView> provideAreasSettingsViewProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<FastAssignmentProvider> getFastAssignmentProvider;

  private Provider<ReadFastAssignment> provideReadFastAssignmentProvider;

  private Provider<TherapistsProvider> getTherapistsProvider;

  private Provider<UpdateTherapistsAreas> provideUpdateTherapistAreasProvider;

  private Provider<AreasSettingsPresenter> provideAreasSettingsPresenterProvider;

  private Provider<AreasSettingsActivity> provideAreasSettingsActivityProvider;

  private Provider<AreasSettingsAdapter> provideAreasSettingsAdapterProvider;

  private MembersInjector<AreasSettingsActivity> areasSettingsActivityMembersInjector;

  /**
   * Order matters because each create call receives the field values current at that moment. For
   * example, provideAreasSettingsActivityProvider is assigned before the adapter provider that
   * takes it; reversing the two would give the adapter factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Keeps the ApplicationComponent from the builder and asks it on every get(). A null result
    // throws NullPointerException with the message below; the same holds for each such factory in
    // this method.
    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getInteractorBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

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

    // DoubleCheck makes the first get() call the view module and return that same view afterwards,
    // even when first requested from several threads.
    this.provideAreasSettingsViewProvider =
        DoubleCheck.provider(
            AreasSettingsViewModule_ProvideAreasSettingsViewFactory.create(
                builder.areasSettingsViewModule));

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

    // Not cached. Since only the cached presenter consumes it here, its module method normally
    // runs once per component.
    this.provideReadFastAssignmentProvider =
        AssignmentModule_ProvideReadFastAssignmentFactory.create(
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

    // Uses the TherapistsModule from the builder, which build sets to a new instance when none was
    // supplied. The bus, thread and provider inputs follow the same order as ReadFastAssignment,
    // with the therapists provider last.
    this.provideUpdateTherapistAreasProvider =
        TherapistsModule_ProvideUpdateTherapistAreasFactory.create(
            builder.therapistsModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getTherapistsProvider);

    // Cached, so its seven inputs are resolved on the first injection only, and later injections
    // reuse the result.
    this.provideAreasSettingsPresenterProvider =
        DoubleCheck.provider(
            AreasSettingsViewModule_ProvideAreasSettingsPresenterFactory.create(
                builder.areasSettingsViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideAreasSettingsViewProvider,
                provideReadFastAssignmentProvider,
                provideUpdateTherapistAreasProvider));

    // This activity object comes from the view module, not from the activity passed to inject. It
    // is cached, so the adapter and any later request see the same object.
    this.provideAreasSettingsActivityProvider =
        DoubleCheck.provider(
            AreasSettingsViewModule_ProvideAreasSettingsActivityFactory.create(
                builder.areasSettingsViewModule));

    // Cached and built from the cached activity and the resource manager. Because the adapter is
    // cached, the resource manager is fetched only when the adapter is first created.
    this.provideAreasSettingsAdapterProvider =
        DoubleCheck.provider(
            AreasSettingsViewModule_ProvideAreasSettingsAdapterFactory.create(
                builder.areasSettingsViewModule,
                provideAreasSettingsActivityProvider,
                getResourceManagerProvider));

    // Holds the provider objects; the presenter and adapter are fetched only when inject runs.
    this.areasSettingsActivityMembersInjector =
        AreasSettingsActivity_MembersInjector.create(
            provideAreasSettingsPresenterProvider, provideAreasSettingsAdapterProvider);
  }

  @Override
  public void inject(AreasSettingsActivity activity) {
    // Sets the activity's presenter and adapter. Repeated calls on one component hand over the
    // same two cached instances.
    areasSettingsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PresentationModule presentationModule;

    private AreasSettingsViewModule areasSettingsViewModule;

    private AssignmentModule assignmentModule;

    private TherapistsModule therapistsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * PresentationModule, AreasSettingsViewModule and ApplicationComponent are required; a missing
     * one throws IllegalStateException with its canonical class name. AssignmentModule and
     * TherapistsModule default to new instances. For example, setting only the three required
     * values yields a component that uses two freshly built default modules.
     */
    public AreasSettingsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (areasSettingsViewModule == null) {
        throw new IllegalStateException(
            AreasSettingsViewModule.class.getCanonicalName() + " must be set");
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
      // initialize runs inside the constructor and reads the module fields then, so later changes
      // to this builder do not reach the returned component.
      return new DaggerAreasSettingsViewComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is no-op.
     */
    @Deprecated
    public Builder userModule(UserModule userModule) {
      // The null check still runs, so passing null throws NullPointerException even though the
      // module is discarded.
      Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder areasSettingsViewModule(
        AreasSettingsViewModule areasSettingsViewModule) {
      this.areasSettingsViewModule = Preconditions.checkNotNull(areasSettingsViewModule);
      return this;
    }

    public Builder assignmentModule(AssignmentModule assignmentModule) {
      this.assignmentModule = Preconditions.checkNotNull(assignmentModule);
      return this;
    }

    /**
     * Optional; it replaces the TherapistsModule that build would otherwise create for the
     * update-areas interactor.
     */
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
