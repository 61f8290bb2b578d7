/*
 * Wires the add-card screen's object graph by hand with Dagger's runtime classes. The Builder
 * collects modules and an ApplicationComponent, build() checks them, and the constructor runs
 * initialize() once to chain the providers. App-wide objects come from ApplicationComponent
 * through small Factory wrappers, interactors are made from those by module factories, and the
 * view, Stripe manager and presenter are cached per component with DoubleCheck. inject() then
 * hands the cached presenter to an AddCardActivity. Every provider field is assigned only in
 * initialize() and is not changed afterwards.
 */
package com.ixneria.android.common.di.components.susbcriptions;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.PaymentModule;
import com.ixneria.android.common.di.modules.interactors.PaymentModule_ProvideAddCardFactory;
import com.ixneria.android.common.di.modules.interactors.PaymentModule_ProvideCreateCardSetupIntentionInteractorFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideChangeUserEmailFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.AddCardViewModule;
import com.ixneria.android.common.di.modules.views.AddCardViewModule_ProvideAddCardPresenterFactory;
import com.ixneria.android.common.di.modules.views.AddCardViewModule_ProvideAddCardViewFactory;
import com.ixneria.android.common.di.modules.views.AddCardViewModule_ProvideStripeManagerFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.payments.AddCard;
import com.ixneria.android.core.interactors.payments.CreateCardSetupIntentionInteractor;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.payments.StripeManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.addcard.presenter.AddCardPresenter;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardActivity;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardActivity_MembersInjector;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance is a separate graph. Two components built from two builders hold separate
 * DoubleCheck caches, and so separate presenters, even when they wrap the same
 * ApplicationComponent.
 */
public final class DaggerAddCardViewComponent implements AddCardViewComponent {
  /**
   * Providers prefixed get forward to the matching ApplicationComponent method on every get();
   * those prefixed provide come from module factories.
   */
  private Provider<UserProvider> getUserProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<PaymentMethodProvider> getPaymentMethodProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the view from AddCardViewModule is created at most once per
   * component and the presenter receives that same instance.
   */
  private Provider<AddCardView> provideAddCardViewProvider;

  private Provider<AddCard> provideAddCardProvider;

  private Provider<StripeManager> provideStripeManagerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<CreateCardSetupIntentionInteractor> provideCreateCardSetupIntentionInteractorProvider;

  private Provider<ChangeUserEmail> provideChangeUserEmailProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<AddCardPresenter> provideAddCardPresenterProvider;

  /**
   * Built last in initialize(). It holds the presenter provider and is the only path inject() uses
   * to fill an activity.
   */
  private MembersInjector<AddCardActivity> addCardActivityMembersInjector;

  /**
   * Private, so components are made only through Builder.build(), which has already checked that
   * the required modules and ApplicationComponent are present.
   */
  private DaggerAddCardViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create(...) call receives the current value of the provider
   * fields passed to it, so a field must be assigned before any line that passes it on, or null is
   * passed instead. For example, the presenter factory takes eleven arguments, all assigned above
   * it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck runs the module's view method on the first get() only; later calls return the
    // cached object.
    this.provideAddCardViewProvider =
        DoubleCheck.provider(
            AddCardViewModule_ProvideAddCardViewFactory.create(builder.addCardViewModule));

    // Each wrapper of this kind copies builder.applicationComponent into a final field when it is
    // created here. It then calls the component's getter anew on every get(), with no caching. A
    // null result throws NullPointerException with the message below instead of letting null reach
    // a consumer.
    this.getUserProvider =
        new Factory<UserProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserProvider(),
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

    // Two EventBus providers exist. They share a type and differ only in which
    // ApplicationComponent getter they call, so swapping them in a create(...) argument list would
    // still type-check.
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

    this.getPaymentMethodProvider =
        new Factory<PaymentMethodProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PaymentMethodProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getPaymentMethodProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in DoubleCheck, so each get() asks PaymentModule for a fresh AddCard. In this
    // component its only consumer is the presenter factory, whose result is cached.
    this.provideAddCardProvider =
        PaymentModule_ProvideAddCardFactory.create(
            builder.paymentModule,
            getPaymentMethodProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Cached per component, so the presenter gets a single StripeManager per component.
    this.provideStripeManagerProvider =
        DoubleCheck.provider(
            AddCardViewModule_ProvideStripeManagerFactory.create(builder.addCardViewModule));

    // Router is not cached: each get() calls PresentationModule again. build() requires that
    // module because it has no default.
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

    // Takes the same four providers, in the same order, as the AddCard factory above.
    this.provideCreateCardSetupIntentionInteractorProvider =
        PaymentModule_ProvideCreateCardSetupIntentionInteractorFactory.create(
            builder.paymentModule,
            getPaymentMethodProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // ChangeUserEmail and GetUserMe receive identical argument lists: keychain, user provider,
    // both buses and the thread manager.
    this.provideChangeUserEmailProvider =
        UserModule_ProvideChangeUserEmailFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // The presenter is cached, so a second inject() on the same component hands the same presenter
    // instance to the new activity. The module's presenter method runs only on this provider's
    // first get().
    this.provideAddCardPresenterProvider =
        DoubleCheck.provider(
            AddCardViewModule_ProvideAddCardPresenterFactory.create(
                builder.addCardViewModule,
                provideAddCardViewProvider,
                provideAddCardProvider,
                getInteractorBusProvider,
                provideStripeManagerProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideCreateCardSetupIntentionInteractorProvider,
                provideChangeUserEmailProvider,
                provideGetUserMeProvider));

    // Receives the presenter provider rather than a presenter. DoubleCheck creates nothing until
    // its first get().
    this.addCardActivityMembersInjector =
        AddCardActivity_MembersInjector.create(provideAddCardPresenterProvider);
  }

  @Override
  public void inject(AddCardActivity view) {
    addCardActivityMembersInjector.injectMembers(view);
  }

  /**
   * Collects the modules and ApplicationComponent. Setters return the builder for chaining and
   * reject null with NullPointerException, so a module can be missing only if its setter was never
   * called.
   */
  public static final class Builder {
    private UserModule userModule;

    private PresentationModule presentationModule;

    private PaymentModule paymentModule;

    private AddCardViewModule addCardViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order, and the first missing piece names the error: with only
     * applicationComponent set, the message names AddCardViewModule. PaymentModule and UserModule
     * get default instances when unset, while the other three must be supplied. The defaults are
     * written back into the builder, so building twice shares one PaymentModule and one UserModule
     * between the two components.
     */
    public AddCardViewComponent build() {
      if (addCardViewModule == null) {
        throw new IllegalStateException(AddCardViewModule.class.getCanonicalName() + " must be set");
      }
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddCardViewComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder addCardViewModule(AddCardViewModule addCardViewModule) {
      this.addCardViewModule = Preconditions.checkNotNull(addCardViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
