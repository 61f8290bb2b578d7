/*
 * Assembles the dependencies of the therapist settings screen and injects them into its fragment.
 * The Builder collects the module instances and the application-level component, and build()
 * checks that the required ones are set. The constructor then wires a chain of providers that ends
 * in the presenter. Application services are fetched through small factories that ask the
 * application component on each get() and reject a null result. The view and presenter are
 * memoized per component instance, while the delete-user and update-notifications interactors are
 * not cached here.
 */
package com.ixneria.android.common.di.components.settings.main;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideDeleteLoggedUserFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideUpdateNotificationsFactory;
import com.ixneria.android.common.di.modules.views.settings.main.TherapistSettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.main.TherapistSettingsViewModule_ProvideSettingsPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.main.TherapistSettingsViewModule_ProvideSettingsViewFactory;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.main.presenter.TherapistSettingsPresenter;
import com.ixneria.android.ui.settings.main.view.TherapistSettingsFragment;
import com.ixneria.android.ui.settings.main.view.TherapistSettingsFragment_MembersInjector;
import com.ixneria.android.ui.settings.main.view.TherapistSettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance owns its own provider graph, so two components built from separate builders
 * produce separate views and presenters.
 */
public final class DaggerTherapistSettingsViewComponent implements TherapistSettingsViewComponent {
  /**
   * Used by both user interactors and by the presenter, so all three share whatever bus the
   * application component returns.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<TherapistSettingsView> provideSettingsViewProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  /**
   * Same EventBus type as the interactor bus but backed by getModelBus(); swapping the two in a
   * factory call would still compile while routing events to the wrong bus.
   */
  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<DeleteLoggedUser> provideDeleteLoggedUserProvider;

  private Provider<ChatManager> getChatManagerProvider;

  private Provider<UpdateNotifications> provideUpdateNotificationsProvider;

  private Provider<PackageManager> getPackageManagerProvider;

  private Provider<LockerManager> getLockerManagerProvider;

  private Provider<TherapistSettingsPresenter> provideSettingsPresenterProvider;

  /**
   * Built last because it needs the finished presenter provider; inject() relies on it being set
   * by the constructor.
   */
  private MembersInjector<TherapistSettingsFragment> therapistSettingsFragmentMembersInjector;

  private DaggerTherapistSettingsViewComponent(Builder builder) {
    // The graph is fully wired here, before builder() callers can reach inject(), so no field is
    // ever read while still null through the public API.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create() call receives the current field values, so any
   * provider used as an argument must be assigned above its consumer, or the factory would be
   * handed null.
   */
  private void initialize(final Builder builder) {

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Reads the builder's component once, when this factory is created; changing the builder
          // afterwards does not affect an already built component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // Asks the application component on every call with no caching here; a null result
            // throws NullPointerException with this message instead of letting null reach the
            // presenter.
            return Preconditions.checkNotNull(applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Router comes from the caller-supplied PresentationModule; build() guarantees that module
    // is non-null.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    this.getResourceManagerProvider =
        new Factory<ResourceManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ResourceManager get() {
            return Preconditions.checkNotNull(applicationComponent.getResourceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getChatReconnectionManagerProvider =
        new Factory<ChatReconnectionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatReconnectionManager get() {
            return Preconditions.checkNotNull(applicationComponent.getChatReconnectionManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the first get() call the module and later calls return that same view, so
    // the presenter and any other consumer see one view per component.
    this.provideSettingsViewProvider =
        DoubleCheck.provider(
            TherapistSettingsViewModule_ProvideSettingsViewFactory.create(
                builder.therapistSettingsViewModule));

    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public KeychainProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getKeychainProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserProvider =
        new Factory<UserProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getModelBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(applicationComponent.getModelBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getThreadManagerProvider =
        new Factory<ThreadManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ThreadManager get() {
            return Preconditions.checkNotNull(applicationComponent.getThreadManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the same five providers as the update-notifications interactor; the argument order
    // must match the factory's parameters, especially for the two EventBus providers.
    this.provideDeleteLoggedUserProvider =
        UserModule_ProvideDeleteLoggedUserFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getChatManagerProvider =
        new Factory<ChatManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatManager get() {
            return Preconditions.checkNotNull(applicationComponent.getChatManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in DoubleCheck, so each get() may yield a fresh interactor; in practice it is
    // requested when the memoized presenter is first created.
    this.provideUpdateNotificationsProvider =
        UserModule_ProvideUpdateNotificationsFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getPackageManagerProvider =
        new Factory<PackageManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PackageManager get() {
            return Preconditions.checkNotNull(applicationComponent.getPackageManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getLockerManagerProvider =
        new Factory<LockerManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public LockerManager get() {
            return Preconditions.checkNotNull(applicationComponent.getLockerManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs eleven providers plus the module, every one of which is assigned above; memoized, so
    // the first inject() creates the presenter and later ones reuse it.
    this.provideSettingsPresenterProvider =
        DoubleCheck.provider(
            TherapistSettingsViewModule_ProvideSettingsPresenterFactory.create(
                builder.therapistSettingsViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideSettingsViewProvider,
                provideDeleteLoggedUserProvider,
                getChatManagerProvider,
                getKeychainProvider,
                provideUpdateNotificationsProvider,
                getPackageManagerProvider,
                getLockerManagerProvider));

    this.therapistSettingsFragmentMembersInjector =
        TherapistSettingsFragment_MembersInjector.create(provideSettingsPresenterProvider);
  }

  @Override
  public void inject(TherapistSettingsFragment fragment) {
    // Because the presenter provider is memoized, injecting a second fragment with the same
    // component gives it the presenter created for the first, still bound to the first view.
    therapistSettingsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Setters may be called in any order and reject null at once; the required-module checks happen
   * only in build().
   */
  public static final class Builder {
    private UserModule userModule;

    private PresentationModule presentationModule;

    private TherapistSettingsViewModule therapistSettingsViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in this order, so if several modules are missing the exception names the
     * PresentationModule first; only UserModule is optional.
     */
    public TherapistSettingsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (therapistSettingsViewModule == null) {
        throw new IllegalStateException(TherapistSettingsViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        // Falls back to a UserModule made with its no-argument constructor when the caller
        // supplied none.
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        // The application component is mandatory because every service factory above reads from
        // it.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTherapistSettingsViewComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // A null argument fails here with NullPointerException rather than later in build().
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder therapistSettingsViewModule(TherapistSettingsViewModule therapistSettingsViewModule) {
      this.therapistSettingsViewModule = Preconditions.checkNotNull(therapistSettingsViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
