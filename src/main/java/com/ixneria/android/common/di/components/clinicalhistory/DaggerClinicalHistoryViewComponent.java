/*
 * Assembles the clinical history screen's dependencies for ClinicalHistoryActivity. Builder
 * gathers the presentation, view and interactor modules plus ApplicationComponent; build() checks
 * them and the constructor runs initialize once. Application getters supply two buses, a thread
 * manager and a ClinicalHistoryProvider to the get and update interactor factories, which join the
 * router, resource manager, reconnection manager and a cached view in the presenter provider.
 * inject passes the activity to a members injector fed only by that presenter provider; the view
 * and presenter are cached per component object, while the two interactor providers are not
 * cached.
 */
package com.ixneria.android.common.di.components.clinicalhistory;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.ClinicalHistoryModule;
import com.ixneria.android.common.di.modules.interactors.ClinicalHistoryModule_ProvidesGetClinicalHistoryFactory;
import com.ixneria.android.common.di.modules.interactors.ClinicalHistoryModule_ProvidesUpdateClinicalHistoryFactory;
import com.ixneria.android.common.di.modules.views.ClinicalHistoryViewModule;
import com.ixneria.android.common.di.modules.views.ClinicalHistoryViewModule_ProvideClinicHistoryViewFactory;
import com.ixneria.android.common.di.modules.views.ClinicalHistoryViewModule_ProvideClinicalHistoryPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider;
import com.ixneria.android.core.interactors.user.GetClinicalHistory;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.clinicalhistory.presenter.ClinicalHistoryPresenter;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryActivity;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryActivity_MembersInjector;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerClinicalHistoryViewComponent implements ClinicalHistoryViewComponent {
  /**
   * Reads the ClinicalHistoryProvider from ApplicationComponent on every get; both interactor
   * factories share it.
   */
  private Provider<ClinicalHistoryProvider> getClinicalHistoryProvider;

  /**
   * Interactor and model buses share the EventBus type, so only the field names and the
   * ApplicationComponent getter behind each keep them apart; swapping them in a create call would
   * still compile.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<EventBus> getModelBusProvider;

  /**
   * Not cached: each get calls the module's provides method again with the buses, thread manager
   * and history provider.
   */
  private Provider<GetClinicalHistory> providesGetClinicalHistoryProvider;

  private Provider<UpdateClinicalHistory> providesUpdateClinicalHistoryProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Cached view obtained from the view module alone.
   */
  private Provider<ClinicalHistoryView> provideClinicHistoryViewProvider;

  /**
   * Cached presenter; repeated inject calls on one component receive the same instance.
   */
  private Provider<ClinicalHistoryPresenter> provideClinicalHistoryPresenterProvider;

  private MembersInjector<ClinicalHistoryActivity> clinicalHistoryActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build(), after its null checks.
   */
  private DaggerClinicalHistoryViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order here differs from declaration order; what matters is that the four
   * application providers exist before the two interactor factories, and those plus the view
   * provider before the presenter factory, since each create captures the field's current value
   * and a later assignment would leave it holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Captures the component once, so later Builder changes do not reach this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            // A null interactor bus from ApplicationComponent throws NullPointerException with
            // this message.
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getModelBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            // getModelBus is a separate getter from getInteractorBus; a null here fails the same
            // way.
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

    this.getClinicalHistoryProvider =
        new Factory<ClinicalHistoryProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ClinicalHistoryProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getClinicalHistoryProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both interactor factories receive identical inputs in the same order: interactor bus, model
    // bus, thread manager, history provider.
    this.providesGetClinicalHistoryProvider =
        ClinicalHistoryModule_ProvidesGetClinicalHistoryFactory.create(
            builder.clinicalHistoryModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getClinicalHistoryProvider);

    this.providesUpdateClinicalHistoryProvider =
        ClinicalHistoryModule_ProvidesUpdateClinicalHistoryFactory.create(
            builder.clinicalHistoryModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getClinicalHistoryProvider);

    // Router is requested from the presentation module on every get, with no caching.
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

    // Built once on first request and reused, so the presenter always sees the same view for this
    // component.
    this.provideClinicHistoryViewProvider =
        DoubleCheck.provider(
            ClinicalHistoryViewModule_ProvideClinicHistoryViewFactory.create(
                builder.clinicalHistoryViewModule));

    // Takes eight arguments whose order must match the module factory's create signature; the two
    // interactor providers follow the interactor bus and precede the router.
    this.provideClinicalHistoryPresenterProvider =
        DoubleCheck.provider(
            ClinicalHistoryViewModule_ProvideClinicalHistoryPresenterFactory.create(
                builder.clinicalHistoryViewModule,
                getInteractorBusProvider,
                providesGetClinicalHistoryProvider,
                providesUpdateClinicalHistoryProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideClinicHistoryViewProvider));

    // The injector receives only the cached presenter provider.
    this.clinicalHistoryActivityMembersInjector =
        ClinicalHistoryActivity_MembersInjector.create(provideClinicalHistoryPresenterProvider);
  }

  @Override
  public void inject(ClinicalHistoryActivity clinicalHistoryActivity) {
    // Fills the activity's injected fields in place; call before the activity touches its
    // presenter.
    clinicalHistoryActivityMembersInjector.injectMembers(clinicalHistoryActivity);
  }

  /**
   * Holds module instances and the parent component until build().
   */
  public static final class Builder {
    private ClinicalHistoryModule clinicalHistoryModule;

    private PresentationModule presentationModule;

    private ClinicalHistoryViewModule clinicalHistoryViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The interactor module is defaulted through its no-argument constructor; presentation module,
     * view module and ApplicationComponent are checked in that order and the first missing one
     * raises IllegalStateException with its canonical name. For example, a Builder given only
     * clinicalHistoryViewModule and applicationComponent fails on PresentationModule.
     */
    public ClinicalHistoryViewComponent build() {
      if (clinicalHistoryModule == null) {
        this.clinicalHistoryModule = new ClinicalHistoryModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (clinicalHistoryViewModule == null) {
        throw new IllegalStateException(
            ClinicalHistoryViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClinicalHistoryViewComponent(this);
    }

    /**
     * Null arguments throw NullPointerException immediately; a repeated call replaces the earlier
     * module.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder clinicalHistoryViewModule(
        ClinicalHistoryViewModule clinicalHistoryViewModule) {
      this.clinicalHistoryViewModule = Preconditions.checkNotNull(clinicalHistoryViewModule);
      return this;
    }

    /**
     * Optional: an explicit module overrides the default build() would create.
     */
    public Builder clinicalHistoryModule(ClinicalHistoryModule clinicalHistoryModule) {
      this.clinicalHistoryModule = Preconditions.checkNotNull(clinicalHistoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
