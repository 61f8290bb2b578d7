/*
 * Wires the objects the therapy pauses screen needs and injects them into a TherapyPausesActivity.
 * The Builder collects the modules and the ApplicationComponent, and build() checks them before
 * the private constructor runs initialize once. initialize chains providers in three layers:
 * app-wide services are read from ApplicationComponent through small Factory wrappers, module
 * factories combine them into a GetUser interactor and a presenter, and two list-fragment
 * providers are added. inject then hands the presenter and both fragments to the activity's
 * members injector. Providers wrapped in DoubleCheck hand out one cached instance for the life of
 * this component; the rest call through to their module or component on every get().
 */
package com.ixneria.android.common.di.components.therapypauses;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesViewModule;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesViewModule_ProvideActivePausesListFragmentFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesViewModule_ProvidePastPausesListFragmentFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesViewModule_ProvidePresenterFactory;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesViewModule_ProvideTherapyPausesViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.presenter.TherapyPausesPresenter;
import com.ixneria.android.ui.therapypauses.view.PausesListFragment;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesActivity;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesActivity_MembersInjector;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class DaggerTherapyPausesViewComponent implements TherapyPausesViewComponent {
  /**
   * Not wrapped in DoubleCheck, so every get() runs the presentation module's router method again.
   */
  private Provider<Router> provideRouterProvider;

  /**
   * Two EventBus providers exist, told apart only by the ApplicationComponent method they call;
   * passing one where the other is expected would compile but send events on the wrong bus.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Cached by DoubleCheck, so the presenter and anything else asking for the view within this
   * component receive the same object.
   */
  private Provider<TherapyPausesView> provideTherapyPausesViewProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetUser> provideGetUserProvider;

  /**
   * Cached by DoubleCheck, so the first get() builds the presenter and later calls return that
   * same instance.
   */
  private Provider<TherapyPausesPresenter> providePresenterProvider;

  private Provider<PausesListFragment> provideActivePausesListFragmentProvider;

  private Provider<PausesListFragment> providePastPausesListFragmentProvider;

  /**
   * Built from providers rather than instances, so nothing in the graph is created until inject is
   * called.
   */
  private MembersInjector<TherapyPausesActivity> therapyPausesActivityMembersInjector;

  /**
   * Only Builder.build() reaches this, after its null checks, so initialize can rely on the three
   * modules and the ApplicationComponent being set.
   */
  private DaggerTherapyPausesViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Copied from the builder when the wrapper is made, so the wrapper keeps this component
          // even if the builder is reused later.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // A null from the application component fails here with a NullPointerException
            // carrying this message, at the moment get() is called rather than when build() runs.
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

    this.getChatReconnectionManagerProvider =
        new Factory<ChatReconnectionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatReconnectionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChatReconnectionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the first get() call the module's view method and returns that cached
    // result on every later call.
    this.provideTherapyPausesViewProvider =
        DoubleCheck.provider(
            TherapyPausesViewModule_ProvideTherapyPausesViewFactory.create(
                builder.therapyPausesViewModule));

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

    // Unscoped: each get() runs the user module's factory again with the four providers above.
    this.provideGetUserProvider =
        UserModule_ProvideGetUserFactory.create(
            builder.userModule,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Arguments follow the parameter order of the presenter factory's create method; the two
    // EventBus providers must not be swapped.
    this.providePresenterProvider =
        DoubleCheck.provider(
            TherapyPausesViewModule_ProvidePresenterFactory.create(
                builder.therapyPausesViewModule,
                provideRouterProvider,
                getInteractorBusProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideTherapyPausesViewProvider,
                provideGetUserProvider));

    // The active and past fragment providers have the same type and differ only by module method;
    // each keeps its own cached instance.
    this.provideActivePausesListFragmentProvider =
        DoubleCheck.provider(
            TherapyPausesViewModule_ProvideActivePausesListFragmentFactory.create(
                builder.therapyPausesViewModule));

    this.providePastPausesListFragmentProvider =
        DoubleCheck.provider(
            TherapyPausesViewModule_ProvidePastPausesListFragmentFactory.create(
                builder.therapyPausesViewModule));

    // Assigned last because it needs the presenter and both fragment providers to be set already.
    this.therapyPausesActivityMembersInjector =
        TherapyPausesActivity_MembersInjector.create(
            providePresenterProvider,
            provideActivePausesListFragmentProvider,
            providePastPausesListFragmentProvider);
  }

  @Override
  public void inject(TherapyPausesActivity therapyPausesActivity) {
    // Scoped providers are per component instance, so two activities injected through the same
    // component would share one presenter and one pair of fragments.
    therapyPausesActivityMembersInjector.injectMembers(therapyPausesActivity);
  }

  public static final class Builder {
    private PresentationModule presentationModule;

    private TherapyPausesViewModule therapyPausesViewModule;

    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * userModule is the only dependency with a default, a fresh UserModule. For example, setting
     * presentationModule, therapyPausesViewModule and applicationComponent is enough; leaving out
     * presentationModule throws IllegalStateException naming that class.
     */
    public TherapyPausesViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (therapyPausesViewModule == null) {
        throw new IllegalStateException(
            TherapyPausesViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTherapyPausesViewComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException, replace any earlier value, and return
     * this for chaining.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder therapyPausesViewModule(TherapyPausesViewModule therapyPausesViewModule) {
      this.therapyPausesViewModule = Preconditions.checkNotNull(therapyPausesViewModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
