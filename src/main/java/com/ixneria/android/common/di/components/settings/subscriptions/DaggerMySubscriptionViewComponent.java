/*
 * Builds the dependency graph for the subscription settings screen and fills a
 * MySubscriptionActivity with its presenter. The Builder collects three modules and the parent
 * ApplicationComponent, and build() checks them before the private constructor runs initialize
 * once. initialize wires a chain of Provider objects: app-level services are fetched from the
 * parent through anonymous factories, SubscriptionModule factories turn those into interactors,
 * and the view and presenter are cached with DoubleCheck. inject then hands the presenter from
 * that chain to the activity through a members injector.
 */
package com.ixneria.android.common.di.components.settings.subscriptions;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.PaymentModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideDeleteSubscriptionFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetPlanFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetPlansFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetSubscriptionFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideSubscribeToPlanFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideUpdateSubscriptionStatusFactory;
import com.ixneria.android.common.di.modules.views.settings.subscription.MySubscriptionViewModule;
import com.ixneria.android.common.di.modules.views.settings.subscription.MySubscriptionViewModule_ProvideMySubscriptionPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.subscription.MySubscriptionViewModule_ProvideMySubscriptionViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.subscription.presenter.MySubscriptionPresenter;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionActivity;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionActivity_MembersInjector;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Instances come only from Builder.build(), so every provider field below is assigned by
 * initialize before inject can be called.
 */
@SuppressWarnings("unused")
public final class DaggerMySubscriptionViewComponent implements MySubscriptionViewComponent {

  /**
   * Wrapped in DoubleCheck, so one view instance is shared by every consumer of this component.
   */
  private Provider<MySubscriptionView> provideMySubscriptionViewProvider;

  /**
   * Backed by a plain Factory, so each get() asks the parent component again and nothing is cached
   * here.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<SubscriptionProvider> getSubscriptionProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does no caching of GetSubscription instances.
   */
  private Provider<GetSubscription> provideGetSubscriptionProvider;

  private Provider<SubscriptionPlanProvider> getSubscriptionPlanProvider;

  private Provider<GetPlan> provideGetPlanProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<DeleteSubscription> provideDeleteSubscriptionProvider;

  private Provider<UpdateSubscriptionStatus> provideUpdateSubscriptionStatusProvider;

  private Provider<SubscribeToPlan> provideSubscribeToPlanProvider;

  private Provider<GetPlans> provideGetPlansProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Cached with DoubleCheck, so repeated injections from one component receive the same presenter.
   */
  private Provider<MySubscriptionPresenter> provideMySubscriptionPresenterProvider;

  private MembersInjector<MySubscriptionActivity> mySubscriptionActivityMembersInjector;

  /**
   * Private so that callers must go through Builder, whose build() has already rejected missing
   * required modules.
   */
  private DaggerMySubscriptionViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the provider fields it is given,
   * so a provider used before its assignment would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the view factory run at most once per component, on the first get().
    this.provideMySubscriptionViewProvider =
        DoubleCheck.provider(
            MySubscriptionViewModule_ProvideMySubscriptionViewFactory.create(
                builder.mySubscriptionViewModule));

    // The parent component is copied from the builder into a field when initialize runs;
    // checkNotNull turns a null from the parent into a NullPointerException at get() time, not at
    // build().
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

    this.getSubscriptionProvider =
        new Factory<SubscriptionProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SubscriptionProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getSubscriptionProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public KeychainProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getKeychainProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // GetSubscription takes both buses, the thread manager, the subscription provider and the
    // keychain; DeleteSubscription and SubscribeToPlan below take the same five.
    this.provideGetSubscriptionProvider =
        SubscriptionModule_ProvideGetSubscriptionFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionProvider,
            getKeychainProvider);

    // Only GetPlan and GetPlans consume this plan provider.
    this.getSubscriptionPlanProvider =
        new Factory<SubscriptionPlanProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SubscriptionPlanProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getSubscriptionPlanProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideGetPlanProvider =
        SubscriptionModule_ProvideGetPlanFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionPlanProvider);

    // PresentationModule is required by build(), so this create never receives a null module.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    // Used only by the presenter, as is the chat reconnection manager below.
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

    this.provideDeleteSubscriptionProvider =
        SubscriptionModule_ProvideDeleteSubscriptionFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionProvider,
            getKeychainProvider);

    // Unlike its sibling interactors, UpdateSubscriptionStatus receives no keychain provider.
    this.provideUpdateSubscriptionStatusProvider =
        SubscriptionModule_ProvideUpdateSubscriptionStatusFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionProvider);

    this.provideSubscribeToPlanProvider =
        SubscriptionModule_ProvideSubscribeToPlanFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionProvider,
            getKeychainProvider);

    this.provideGetPlansProvider =
        SubscriptionModule_ProvideGetPlansFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionPlanProvider);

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

    // Twelve providers are passed, and their order must match the factory's parameters; the model
    // bus is not among them and reaches the presenter only through the interactors.
    this.provideMySubscriptionPresenterProvider =
        DoubleCheck.provider(
            MySubscriptionViewModule_ProvideMySubscriptionPresenterFactory.create(
                builder.mySubscriptionViewModule,
                provideMySubscriptionViewProvider,
                getInteractorBusProvider,
                provideGetSubscriptionProvider,
                getKeychainProvider,
                provideGetPlanProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                provideDeleteSubscriptionProvider,
                provideUpdateSubscriptionStatusProvider,
                provideSubscribeToPlanProvider,
                provideGetPlansProvider,
                getChatReconnectionManagerProvider));

    // Binds the cached presenter provider to the activity's injected members.
    this.mySubscriptionActivityMembersInjector =
        MySubscriptionActivity_MembersInjector.create(provideMySubscriptionPresenterProvider);
  }

  /**
   * Safe to call more than once on the same component, and each call supplies the same presenter
   * instance because of DoubleCheck.
   */
  @Override
  public void inject(MySubscriptionActivity mySubscriptionActivity) {
    mySubscriptionActivityMembersInjector.injectMembers(mySubscriptionActivity);
  }

  /**
   * Setters reject null immediately with checkNotNull and return this for chaining; a second call
   * to a setter replaces the earlier value.
   */
  public static final class Builder {
    private MySubscriptionViewModule mySubscriptionViewModule;

    private SubscriptionModule subscriptionModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in order, so builder().applicationComponent(app).presentationModule(p).build()
     * fails with an IllegalStateException naming MySubscriptionViewModule first.
     */
    public MySubscriptionViewComponent build() {
      if (mySubscriptionViewModule == null) {
        throw new IllegalStateException(
            MySubscriptionViewModule.class.getCanonicalName() + " must be set");
      }
      // SubscriptionModule is the only module with a default, created with its no-arg constructor
      // when none was set.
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
      return new DaggerMySubscriptionViewComponent(this);
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
      this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     *     Please remove this call.
     */
    @Deprecated
    public Builder paymentModule(PaymentModule paymentModule) {
      Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder mySubscriptionViewModule(MySubscriptionViewModule mySubscriptionViewModule) {
      this.mySubscriptionViewModule = Preconditions.checkNotNull(mySubscriptionViewModule);
      return this;
    }

    /**
     * This parent component is the source of every app-level service the anonymous factories
     * fetch.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
