/*
 * Builds the presenter graph for a BlurDialogActivity with Dagger providers. Builder requires a
 * PresentationModule, a BlurDialogViewModule and an ApplicationComponent, and build() passes them
 * to initialize(). initialize() creates three providers that read from the ApplicationComponent on
 * each get(), an unscoped Router provider, and memoized view and presenter providers. inject()
 * sets the activity's presenter through the members injector.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.views.BlurDialogViewModule;
import com.ixneria.android.common.di.modules.views.BlurDialogViewModule_ProvideBlurDialogPresenterFactory;
import com.ixneria.android.common.di.modules.views.BlurDialogViewModule_ProvideBlurDialogViewFactory;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.forcesignout.presenter.BlurDialogPresenter;
import com.ixneria.android.ui.forcesignout.view.BlurDialogActivity;
import com.ixneria.android.ui.forcesignout.view.BlurDialogActivity_MembersInjector;
import com.ixneria.android.ui.forcesignout.view.BlurDialogView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerBlurDialogViewComponent implements BlurDialogViewComponent {
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<BlurDialogView> provideBlurDialogViewProvider;

  private Provider<BlurDialogPresenter> provideBlurDialogPresenterProvider;

  private MembersInjector<BlurDialogActivity> blurDialogActivityMembersInjector;

  private DaggerBlurDialogViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: the presenter factory receives the current values of the five
   * providers and the module, so each must be set before it is created.
   */
  private void initialize(final Builder builder) {

    // Captures the ApplicationComponent at construction. Each get() calls it again and throws
    // NullPointerException with the message if it returns null.
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped: every get() asks the module for a Router.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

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

    // DoubleCheck makes the view lazy and single per component, so the presenter always receives
    // this one instance.
    this.provideBlurDialogViewProvider =
        DoubleCheck.provider(
            BlurDialogViewModule_ProvideBlurDialogViewFactory.create(
                builder.blurDialogViewModule));

    // The presenter is memoized too: it is built on the first get() from the bus, router, resource
    // manager, reconnection manager and view providers, in that parameter order.
    this.provideBlurDialogPresenterProvider =
        DoubleCheck.provider(
            BlurDialogViewModule_ProvideBlurDialogPresenterFactory.create(
                builder.blurDialogViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideBlurDialogViewProvider));

    this.blurDialogActivityMembersInjector =
        BlurDialogActivity_MembersInjector.create(provideBlurDialogPresenterProvider);
  }

  @Override
  public void inject(BlurDialogActivity activity) {
    // The first injection creates the presenter and its view. Any later activity injected through
    // this same component gets the identical presenter.
    blurDialogActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BlurDialogViewModule blurDialogViewModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks, in order: PresentationModule, then BlurDialogViewModule, then ApplicationComponent.
     * There are no defaults, so any unset input throws IllegalStateException naming the missing
     * class.
     */
    public BlurDialogViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (blurDialogViewModule == null) {
        throw new IllegalStateException(
            BlurDialogViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlurDialogViewComponent(this);
    }

    /**
     * Setters throw NullPointerException on null. A repeat call overwrites the previous value.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder blurDialogViewModule(BlurDialogViewModule blurDialogViewModule) {
      this.blurDialogViewModule = Preconditions.checkNotNull(blurDialogViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
