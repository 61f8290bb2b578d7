/*
 * Builds the object graph that gives a HelpActivity its presenter. Builder collects three required
 * inputs, and build() rejects any that is missing. initialize() then assigns each provider before
 * any provider that takes it. Values owned by the ApplicationComponent are fetched through it on
 * every request. The help view and presenter are wrapped in DoubleCheck, so one component hands
 * out a single instance of each. inject() fills the activity's fields from these providers.
 */
package com.ixneria.android.common.di.components.help;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.help.HelpViewModule;
import com.ixneria.android.common.di.modules.views.help.HelpViewModule_ProvideHelpPresenterFactory;
import com.ixneria.android.common.di.modules.views.help.HelpViewModule_ProvideHelpViewFactory;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.help.presenter.HelpPresenter;
import com.ixneria.android.ui.help.view.HelpActivity;
import com.ixneria.android.ui.help.view.HelpActivity_MembersInjector;
import com.ixneria.android.ui.help.view.HelpView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public final class DaggerHelpViewComponent implements HelpViewComponent {
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<HelpView> provideHelpViewProvider;

  private Provider<HelpPresenter> provideHelpPresenterProvider;

  private MembersInjector<HelpActivity> helpActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that every
   * required input is set.
   */
  private DaggerHelpViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory copies the ApplicationComponent reference once, so setting another one
    // on the builder afterwards does not affect this component. Its get() asks the component on
    // every call and throws NullPointerException with the given message if the component returns
    // null.
    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent =
        builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
          applicationComponent.getInteractorBus(),
          "Cannot return null from a non-@Nullable component method");
      }
    };

    // Not wrapped in DoubleCheck, so every request calls the PresentationModule's router method
    // again.
    this.provideRouterProvider =
      PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    this.getResourceManagerProvider = new Factory<ResourceManager>() {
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

    // DoubleCheck keeps the first result, so the presenter receives the same view object for this
    // component's whole lifetime.
    this.provideHelpViewProvider =
      DoubleCheck.provider(
        HelpViewModule_ProvideHelpViewFactory.create(builder.helpViewModule));

    // Must come after the five providers it takes, because their current field values are captured
    // here; a provider assigned later would be passed as null.
    this.provideHelpPresenterProvider =
        DoubleCheck.provider(
            HelpViewModule_ProvideHelpPresenterFactory.create(
                builder.helpViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideHelpViewProvider));

    this.helpActivityMembersInjector =
        HelpActivity_MembersInjector.create(provideHelpPresenterProvider);
  }

  /**
   * Because the presenter provider is cached, repeated calls on one component set the same
   * presenter instance.
   */
  @Override
  public void inject(HelpActivity activity) {
    helpActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PresentationModule presentationModule;
    private HelpViewModule helpViewModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The checks run in this order, so when several inputs are missing the exception names
     * PresentationModule first. Each call creates a new component that shares the same module
     * objects.
     */
    public HelpViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (helpViewModule == null) {
        throw new IllegalStateException(HelpViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpViewComponent(this);
    }

    /** @deprecated the module is not used by this component; this method only checks for null. */
    @Deprecated
    public Builder userModule(UserModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException, so build() only sees null when this setter
     * was never called.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder helpViewModule(HelpViewModule helpViewModule) {
      this.helpViewModule = Preconditions.checkNotNull(helpViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
