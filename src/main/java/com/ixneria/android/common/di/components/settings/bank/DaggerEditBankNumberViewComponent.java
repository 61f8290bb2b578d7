/*
 * Builds the object graph for an EditBankNumberActivity and injects its presenter. A Builder
 * collects the modules and parent ApplicationComponent, build validates them, and the private
 * constructor runs initialize, which links provider objects in dependency order. Application-wide
 * services are fetched through the parent component on each request. The router, the
 * read-fast-assignment interactor and the bank-number interactor come from module factories. The
 * view and presenter are memoized, so one component hands the same presenter to every activity it
 * injects.
 */
package com.ixneria.android.common.di.components.settings.bank;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideReadFastAssignmentFactory;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule_ProvideUpdateTherapistBankNumberFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.bank.EditBankNumberViewModule;
import com.ixneria.android.common.di.modules.views.settings.bank.EditBankNumberViewModule_ProvideHelpPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.bank.EditBankNumberViewModule_ProvideHelpViewFactory;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.bank.presenter.EditBankNumberPresenter;
import com.ixneria.android.ui.settings.bank.view.EditBankNumberActivity;
import com.ixneria.android.ui.settings.bank.view.EditBankNumberActivity_MembersInjector;
import com.ixneria.android.ui.settings.bank.view.EditBankNumberView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance owns one cached view and one cached presenter; creating another component produces
 * fresh ones.
 */
@SuppressWarnings("all")
public final class DaggerEditBankNumberViewComponent implements EditBankNumberViewComponent {
  /**
   * Each provider field is assigned exactly once, inside initialize, during construction.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Cached through DoubleCheck, so the view is created at most once per component and shared with
   * the presenter factory.
   */
  private Provider<EditBankNumberView> provideHelpViewProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<FastAssignmentProvider> getFastAssignmentProvider;

  private Provider<ReadFastAssignment> provideReadFastAssignmentProvider;

  private Provider<TherapistsProvider> getTherapistsProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing here caches the interactor it supplies.
   */
  private Provider<UpdateTherapistsBankNumber> provideUpdateTherapistBankNumberProvider;

  private MembersInjector<EditBankNumberActivity> editBankNumberActivityMembersInjector;

  /**
   * Memoized: the module's presenter method runs on the first get(), and later calls return the
   * same object.
   */
  private Provider<EditBankNumberPresenter> provideHelpPresenterProvider;

  /**
   * Reachable only from Builder.build, so initialize always receives a builder whose required
   * fields are non-null.
   */
  private DaggerEditBankNumberViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories take provider references at creation, not lazily, so every provider must be assigned
   * before a factory that uses it. The presenter block relies on all earlier assignments, and the
   * members injector relies on the presenter provider, so reordering them would pass null into a
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // The parent component is captured from the builder at construction time, so the factory
          // keeps working regardless of later builder changes.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            // Each get() calls the component method again; a null result fails with
            // NullPointerException and this message rather than flowing into the graph.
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
    // DoubleCheck ensures the module's view method runs once; later get() calls reuse that result.
    this.provideHelpViewProvider =
        DoubleCheck.provider(
            EditBankNumberViewModule_ProvideHelpViewFactory.create(
                builder.editBankNumberViewModule));
    // Also an EventBus, told apart from the interactor bus only by the component method that
    // returns it.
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
    // Shares the interactor bus, model bus and thread-manager providers with the bank-number
    // interactor below; only the last argument differs between the two.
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
    this.provideUpdateTherapistBankNumberProvider =
        TherapistsModule_ProvideUpdateTherapistBankNumberFactory.create(
            builder.therapistsModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getTherapistsProvider);
    // Needs all seven providers listed, which is why it is assigned after them. The DoubleCheck
    // wrapper keeps a single presenter per component.
    this.provideHelpPresenterProvider =
        DoubleCheck.provider(
            EditBankNumberViewModule_ProvideHelpPresenterFactory.create(
                builder.editBankNumberViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideHelpViewProvider,
                provideReadFastAssignmentProvider,
                provideUpdateTherapistBankNumberProvider));
    // Created last because it wraps the finished presenter provider.
    this.editBankNumberActivityMembersInjector =
        EditBankNumberActivity_MembersInjector.create(provideHelpPresenterProvider);
  }

  /**
   * Two activities injected by one component receive the same presenter instance, because the
   * presenter provider is memoized.
   */
  @Override
  public void inject(EditBankNumberActivity activity) {
    editBankNumberActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the inputs for build; a field left null marks an input that was never supplied.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private EditBankNumberViewModule editBankNumberViewModule;

    private AssignmentModule assignmentModule;

    private TherapistsModule therapistsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The presentation module is checked first, then the bank view module, then the application
     * component, and the first missing one is named. With nothing set, the message names
     * PresentationModule. Missing AssignmentModule and TherapistsModule are replaced with new
     * instances instead of failing.
     */
    public EditBankNumberViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (editBankNumberViewModule == null) {
        throw new IllegalStateException(
            EditBankNumberViewModule.class.getCanonicalName() + " must be set");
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
      return new DaggerEditBankNumberViewComponent(this);
    }

    /**
     * Accepts a non-null module only to discard it; nothing in this graph reads it.
     */
    @Deprecated
    public Builder userModule(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Setters throw at once on null, so a null argument fails here rather than in build; the last
     * value set wins.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder editBankNumberViewModule(EditBankNumberViewModule editBankNumberViewModule) {
      this.editBankNumberViewModule = Preconditions.checkNotNull(editBankNumberViewModule);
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
