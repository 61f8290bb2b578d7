/*
 * Wires the walkthrough screen's object graph with Dagger. A Builder collects a
 * PresentationModule, a WalkThroughViewModule and the parent ApplicationComponent, and build hands
 * them to the private constructor, which runs initialize once. initialize turns each dependency
 * into a Provider: the event bus, resource manager and chat reconnection manager come from the
 * parent component, and the router, view, presenter, activity and adapter come from the two
 * modules. The view, presenter, activity and adapter providers are wrapped in DoubleCheck, so each
 * is created at most once per component instance. inject then uses a members injector built from
 * the presenter and adapter providers to fill a WalkThroughActivity.
 */
package com.ixneria.android.common.di.components.walkthrough;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.WalkThroughViewModule;
import com.ixneria.android.common.di.modules.views.WalkThroughViewModule_ProvideWalkThroughActivityFactory;
import com.ixneria.android.common.di.modules.views.WalkThroughViewModule_ProvideWalkThroughAdapterFactory;
import com.ixneria.android.common.di.modules.views.WalkThroughViewModule_ProvideWalkThroughPresenterFactory;
import com.ixneria.android.common.di.modules.views.WalkThroughViewModule_ProvideWalkThroughViewFactory;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.walkthrough.adapter.WalkThroughAdapter;
import com.ixneria.android.ui.walkthrough.presenter.WalkThroughPresenter;
import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity;
import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity_MembersInjector;
import com.ixneria.android.ui.walkthrough.view.WalkThroughView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerWalkThroughViewComponent implements WalkThroughViewComponent {
  /**
   * Not scoped: each get calls the parent component again rather than reusing an earlier result.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<WalkThroughView> provideWalkThroughViewProvider;

  private Provider<WalkThroughPresenter> provideWalkThroughPresenterProvider;

  private Provider<WalkThroughActivity> provideWalkThroughActivityProvider;

  private Provider<WalkThroughAdapter> provideWalkThroughAdapterProvider;

  private MembersInjector<WalkThroughActivity> walkThroughActivityMembersInjector;

  /**
   * Only reached from Builder.build, which has already ensured that all three builder values are
   * non-null.
   */
  private DaggerWalkThroughViewComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Captured once when the factory is created, so later changes to the builder do not
          // affect it; the parent is still queried on every get.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            // A null from the parent component fails here with a NullPointerException carrying
            // this message rather than reaching the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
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
    // DoubleCheck caches the first result, so the presenter and anything else asking for the view
    // within this component share one instance.
    this.provideWalkThroughViewProvider = DoubleCheck.provider(WalkThroughViewModule_ProvideWalkThroughViewFactory.create(builder.walkThroughViewModule));
    // Must follow the five provider assignments it passes in, because create keeps the references
    // as they are at this moment; moved earlier, it would capture nulls.
    this.provideWalkThroughPresenterProvider=DoubleCheck.provider(WalkThroughViewModule_ProvideWalkThroughPresenterFactory.create(builder.walkThroughViewModule,getInteractorBusProvider,provideRouterProvider,getResourceManagerProvider,getChatReconnectionManagerProvider,provideWalkThroughViewProvider));
    this.provideWalkThroughActivityProvider = DoubleCheck.provider(WalkThroughViewModule_ProvideWalkThroughActivityFactory.create(builder.walkThroughViewModule));
    // The adapter is given the cached activity provider, so it sees the same activity instance the
    // module supplied for this component.
    this.provideWalkThroughAdapterProvider = DoubleCheck.provider(WalkThroughViewModule_ProvideWalkThroughAdapterFactory.create(builder.walkThroughViewModule,provideWalkThroughActivityProvider));

    this.walkThroughActivityMembersInjector =
        WalkThroughActivity_MembersInjector.create(provideWalkThroughPresenterProvider,provideWalkThroughAdapterProvider);
  }

  @Override
  public void inject(WalkThroughActivity activity) {
    // Calling this twice on one component gives the activity the same presenter and adapter both
    // times, since both providers are DoubleCheck-cached.
    walkThroughActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PresentationModule presentationModule;

    private WalkThroughViewModule walkThroughViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: calling presentationModule and walkThroughViewModule but not applicationComponent
     * makes build throw IllegalStateException naming ApplicationComponent; the checks run in turn,
     * so only the first missing value is reported.
     */
    public WalkThroughViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (walkThroughViewModule == null) {
        throw new IllegalStateException(WalkThroughViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalkThroughViewComponent(this);
    }

    @Deprecated
    public Builder userModule(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      // A null argument fails here with a NullPointerException, while never calling this setter is
      // caught only later, in build.
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder walkThroughViewModule(WalkThroughViewModule walkThroughViewModule) {
      this.walkThroughViewModule = Preconditions.checkNotNull(walkThroughViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
