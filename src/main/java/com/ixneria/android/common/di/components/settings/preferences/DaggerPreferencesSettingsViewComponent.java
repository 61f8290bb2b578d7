/*
 * Assembles the dependencies of the preferences settings screen and injects them into its
 * activity. The Builder collects a presentation module, a view module and the application-level
 * component, and build() refuses to proceed if any is missing. The constructor wires the providers
 * into a memoized presenter that receives the interactor bus, router, resource manager, chat
 * reconnection manager and view. The application services are looked up lazily through factories
 * that ask the application component on each get() and reject a null result.
 */
package com.ixneria.android.common.di.components.settings.preferences;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.preferences.PreferencesSettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.preferences.PreferencesSettingsViewModule_ProvidePresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.preferences.PreferencesSettingsViewModule_ProvideViewFactory;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.preferences.presenter.PreferencesSettingsPresenter;
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsActivity;
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsActivity_MembersInjector;
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance keeps its own providers, so separate components yield separate views and
 * presenters.
 */
public final class DaggerPreferencesSettingsViewComponent implements PreferencesSettingsViewComponent {
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Memoized so the presenter receives the same view instance for the lifetime of this component.
   */
  private Provider<PreferencesSettingsView> provideViewProvider;

  private Provider<PreferencesSettingsPresenter> providePresenterProvider;

  private MembersInjector<PreferencesSettingsActivity> preferencesSettingsActivityMembersInjector;

  private DaggerPreferencesSettingsViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the presenter factory receives them, because create()
   * captures the field values at call time; reordering would pass null.
   */
  private void initialize(final Builder builder) {

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Captures the builder's component during initialize(), so later builder changes do not
          // reach this factory.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // Queries the application component on every call; a null result raises
            // NullPointerException with this message.
            return Preconditions.checkNotNull(applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.provideViewProvider =
        DoubleCheck.provider(
            PreferencesSettingsViewModule_ProvideViewFactory.create(
                builder.preferencesSettingsViewModule));

    // The first get() builds the presenter from the five providers above; later get() calls return
    // that same instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PreferencesSettingsViewModule_ProvidePresenterFactory.create(
                builder.preferencesSettingsViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideViewProvider));

    this.preferencesSettingsActivityMembersInjector =
        PreferencesSettingsActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PreferencesSettingsActivity activity) {
    // Repeated calls with the same component hand every activity the single memoized presenter,
    // still bound to the view created on first use.
    preferencesSettingsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PresentationModule presentationModule;

    private PreferencesSettingsViewModule preferencesSettingsViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * All three inputs are mandatory here with no defaults; the checks run in this order, so a
     * builder missing everything reports the PresentationModule first.
     */
    public PreferencesSettingsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (preferencesSettingsViewModule == null) {
        throw new IllegalStateException(PreferencesSettingsViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreferencesSettingsViewComponent(this);
    }

    /**
     * @deprecated this component does not use {@link UserModule}; this method is a no-op.
     */
    @Deprecated
    public Builder userModule(UserModule userModule) {
      // The argument is still null-checked, so passing null throws NullPointerException even
      // though the module is discarded.
      Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      // Null is rejected at call time, before build() runs its own check for an unset module.
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder preferencesSettingsViewModule(PreferencesSettingsViewModule preferencesSettingsViewModule) {
      this.preferencesSettingsViewModule = Preconditions.checkNotNull(preferencesSettingsViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
