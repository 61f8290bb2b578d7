/*
 * Builds the subscription-cancelation screen's object graph with Dagger's runtime classes. build()
 * validates a Builder holding three modules and an ApplicationComponent, and the constructor's
 * single initialize() call links the providers. ApplicationComponent getters are wrapped in
 * Factory objects, and SubscriptionModule turns those into GetSubscription, GetPlan and
 * DeleteSubscription interactors. CancelSubscriptionViewModule supplies the view, a maintenance
 * bottom sheet fragment and the presenter, all three cached per component with DoubleCheck.
 * inject() sets both the fragment and the presenter on a SubscriptionCancelationActivity.
 */
package com.ixneria.android.common.di.components.susbcriptions;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideDeleteSubscriptionFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetPlanFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetSubscriptionFactory;
import com.ixneria.android.common.di.modules.views.settings.subscription.CancelSubscriptionViewModule;
import com.ixneria.android.common.di.modules.views.settings.subscription.CancelSubscriptionViewModule_ProvideMaintenanceBottomSheetDialogFragmentFactory;
import com.ixneria.android.common.di.modules.views.settings.subscription.CancelSubscriptionViewModule_ProvideMySubscriptionViewFactory;
import com.ixneria.android.common.di.modules.views.settings.subscription.CancelSubscriptionViewModule_ProvideSubscriptionCancelationPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.cancelation.presenter.SubscriptionCancelationPresenter;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceBottomSheetDialogFragment;
import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationActivity;
import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationActivity_MembersInjector;
import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance is its own graph. Its DoubleCheck caches, and so its fragment, view and presenter,
 * are not shared with other component instances.
 */
public final class DaggerCancelSubscriptionViewComponent implements CancelSubscriptionViewComponent {
  /**
   * Cached per component and passed straight to the activity's members injector rather than to the
   * presenter.
   */
  private Provider<MaintenanceBottomSheetDialogFragment> provideMaintenanceBottomSheetDialogFragmentProvider;

  /**
   * Holds the view cached for this component; only the presenter factory reads it.
   */
  private Provider<SubscriptionCancelationView> provideMySubscriptionViewProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  /**
   * SubscriptionProvider and KeychainProvider both feed GetSubscription and DeleteSubscription,
   * while GetPlan uses SubscriptionPlanProvider instead.
   */
  private Provider<SubscriptionProvider> getSubscriptionProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<GetSubscription> provideGetSubscriptionProvider;

  private Provider<SubscriptionPlanProvider> getSubscriptionPlanProvider;

  private Provider<GetPlan> provideGetPlanProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<DeleteSubscription> provideDeleteSubscriptionProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<SubscriptionCancelationPresenter> provideSubscriptionCancelationPresenterProvider;

  /**
   * Created last, from the fragment provider and the presenter provider, in that argument order.
   */
  private MembersInjector<SubscriptionCancelationActivity> subscriptionCancelationActivityMembersInjector;

  /**
   * Reached only from Builder.build(), after the required inputs have been checked.
   */
  private DaggerCancelSubscriptionViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines are ordered so that every provider field is assigned before a later create(...) receives
   * it; a field passed any earlier would still be null. The presenter, for instance, depends on
   * eight providers set above it, plus the module.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck runs the module method on the first get() only and returns that object
    // afterwards, so the activity receives one fragment per component.
    this.provideMaintenanceBottomSheetDialogFragmentProvider =
        DoubleCheck.provider(
            CancelSubscriptionViewModule_ProvideMaintenanceBottomSheetDialogFragmentFactory.create(
                builder.cancelSubscriptionViewModule));

    this.provideMySubscriptionViewProvider =
        DoubleCheck.provider(
            CancelSubscriptionViewModule_ProvideMySubscriptionViewFactory.create(
                builder.cancelSubscriptionViewModule));

    // Captures builder.applicationComponent into a final field now, then calls getInteractorBus()
    // on every get(). If that returns null, it throws NullPointerException with this message. The
    // other get-prefixed wrappers below follow the same pattern.
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // A second Provider<EventBus>, separated from the interactor bus only by the getter it calls.
    // Swapping the two in an argument list would still type-check.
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

    this.getSubscriptionProvider =
        new Factory<SubscriptionProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SubscriptionProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getSubscriptionProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public KeychainProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getKeychainProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not cached: each get() asks the module for a new GetSubscription. Its arguments come in the
    // order bus, bus, thread manager, subscription provider, keychain.
    this.provideGetSubscriptionProvider =
        SubscriptionModule_ProvideGetSubscriptionFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionProvider,
            getKeychainProvider);

    this.getSubscriptionPlanProvider =
        new Factory<SubscriptionPlanProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SubscriptionPlanProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getSubscriptionPlanProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // GetPlan takes four providers: both buses, the thread manager and SubscriptionPlanProvider,
    // with no keychain.
    this.provideGetPlanProvider =
        SubscriptionModule_ProvideGetPlanFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionPlanProvider);

    // Each get() calls PresentationModule again. build() demands that module because it has no
    // default.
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

    // DeleteSubscription takes exactly the same five providers, in the same order, as
    // GetSubscription.
    this.provideDeleteSubscriptionProvider =
        SubscriptionModule_ProvideDeleteSubscriptionFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionProvider,
            getKeychainProvider);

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

    // Cached with DoubleCheck, so the module's presenter method runs at most once per component,
    // on this provider's first get().
    this.provideSubscriptionCancelationPresenterProvider =
        DoubleCheck.provider(
            CancelSubscriptionViewModule_ProvideSubscriptionCancelationPresenterFactory.create(
                builder.cancelSubscriptionViewModule,
                provideMySubscriptionViewProvider,
                getInteractorBusProvider,
                provideGetSubscriptionProvider,
                provideGetPlanProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                provideDeleteSubscriptionProvider,
                getChatReconnectionManagerProvider));

    // Both arguments are DoubleCheck providers, so injecting two activities with one component
    // gives them the same fragment and the same presenter.
    this.subscriptionCancelationActivityMembersInjector =
        SubscriptionCancelationActivity_MembersInjector.create(
            provideMaintenanceBottomSheetDialogFragmentProvider,
            provideSubscriptionCancelationPresenterProvider);
  }

  @Override
  public void inject(SubscriptionCancelationActivity view) {
    subscriptionCancelationActivityMembersInjector.injectMembers(view);
  }

  /**
   * Holds the inputs for build(). Each setter rejects null with NullPointerException and returns
   * this builder for chaining.
   */
  public static final class Builder {
    private SubscriptionModule subscriptionModule;

    private PresentationModule presentationModule;

    private CancelSubscriptionViewModule cancelSubscriptionViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in this order: the view module first, then SubscriptionModule (a new instance if
     * unset), then PresentationModule and ApplicationComponent. A missing required input throws
     * IllegalStateException naming its class, so an empty builder fails on
     * CancelSubscriptionViewModule.
     */
    public CancelSubscriptionViewComponent build() {
      if (cancelSubscriptionViewModule == null) {
        throw new IllegalStateException(
            CancelSubscriptionViewModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored in the builder, so a second build() reuses the same
      // SubscriptionModule.
      if (subscriptionModule == null) {
        this.subscriptionModule = new SubscriptionModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCancelSubscriptionViewComponent(this);
    }

    public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
      this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder cancelSubscriptionViewModule(
        CancelSubscriptionViewModule cancelSubscriptionViewModule) {
      this.cancelSubscriptionViewModule =
          Preconditions.checkNotNull(cancelSubscriptionViewModule);
      return this;
    }

    /**
     * Source of every get-prefixed provider. The reference is copied into each wrapper during
     * initialize(), so setting a different one after build() does not affect an existing
     * component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
