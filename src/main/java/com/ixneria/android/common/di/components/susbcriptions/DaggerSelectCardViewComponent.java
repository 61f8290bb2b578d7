/*
 * Assembles the objects that SelectCardActivity needs and hands them to it. The Builder collects
 * three modules and the application component, build() checks that the required ones are present,
 * and the private constructor wires every provider once in initialize(). Services from the
 * application level are reached through small Factory adapters that ask ApplicationComponent on
 * each get() and reject a null answer. The view, presenter and cards adapter are wrapped in
 * DoubleCheck, so each is made once per component instance, while the payment interactors and
 * router are not cached here. inject() then fills the activity from the presenter and adapter
 * providers.
 */
package com.ixneria.android.common.di.components.susbcriptions;

import android.content.Context;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.PaymentModule;
import com.ixneria.android.common.di.modules.interactors.PaymentModule_ProvideDeletePaymentMethodFactory;
import com.ixneria.android.common.di.modules.interactors.PaymentModule_ProvideGetPaymentMethodsFactory;
import com.ixneria.android.common.di.modules.interactors.PaymentModule_ProvideSetDefaultPaymentMethodFactory;
import com.ixneria.android.common.di.modules.views.SelectCardViewModule;
import com.ixneria.android.common.di.modules.views.SelectCardViewModule_ProvideCardsAdapterFactory;
import com.ixneria.android.common.di.modules.views.SelectCardViewModule_ProvideSelectCardPresenterFactory;
import com.ixneria.android.common.di.modules.views.SelectCardViewModule_ProvideSelectCardViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.payments.DeletePaymentMethod;
import com.ixneria.android.core.interactors.payments.GetPaymentMethods;
import com.ixneria.android.core.interactors.payments.SetDefaultPaymentMethod;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.selectcard.adapter.CardsAdapter;
import com.ixneria.android.ui.subscriptions.selectcard.presenter.SelectCardPresenter;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardActivity;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardActivity_MembersInjector;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerSelectCardViewComponent implements SelectCardViewComponent {
  private Provider<Router> provideRouterProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<PaymentMethodProvider> getPaymentMethodProvider;

  private Provider<GetPaymentMethods> provideGetPaymentMethodsProvider;

  private Provider<SetDefaultPaymentMethod> provideSetDefaultPaymentMethodProvider;

  private Provider<Context> getContextProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<DeletePaymentMethod> provideDeletePaymentMethodProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<SelectCardPresenter> provideSelectCardPresenterProvider;

  private Provider<SelectCardView> provideSelectCardViewProvider;

  private Provider<CardsAdapter> provideCardsAdapterProvider;

  private MembersInjector<SelectCardActivity> selectCardActivityMembersInjector;

  /**
   * Private so that a component exists only through Builder.build(), after its null checks have
   * passed.
   */
  private DaggerSelectCardViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory stores the Provider references it is given at create time, so
   * every provider field must be assigned before it is passed on, or the factory would hold null.
   */
  private void initialize(final Builder builder) {

    // Made first and cached with DoubleCheck, so the presenter built below always receives this
    // single view instance.
    this.provideSelectCardViewProvider =
        DoubleCheck.provider(
            SelectCardViewModule_ProvideSelectCardViewFactory.create(
                builder.selectCardViewModule));

    // Captures the application component once and calls it on every get() without caching; a null
    // return throws NullPointerException with the message shown.
    this.getPaymentMethodProvider = new Factory<PaymentMethodProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PaymentMethodProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getPaymentMethodProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getInteractorBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getModelBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getModelBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getThreadManagerProvider = new Factory<ThreadManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ThreadManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getThreadManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built from the payment method provider, both event buses and the thread manager, all of
    // which are assigned above; the argument order must match the factory's create signature.
    this.provideSetDefaultPaymentMethodProvider =
        PaymentModule_ProvideSetDefaultPaymentMethodFactory.create(
            builder.paymentModule,
            getPaymentMethodProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getKeychainProvider = new Factory<KeychainProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public KeychainProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getKeychainProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unlike the interactor above, this one also needs the keychain provider, so
    // getKeychainProvider has to be set before this line.
    this.provideGetPaymentMethodsProvider =
        PaymentModule_ProvideGetPaymentMethodsFactory.create(
            builder.paymentModule,
            getKeychainProvider,
            getPaymentMethodProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Taken from the caller-supplied PresentationModule and not wrapped in DoubleCheck, so this
    // component does not cache it.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    this.getResourceManagerProvider = new Factory<ResourceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getResourceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs the same inputs as SetDefaultPaymentMethod plus the keychain, which here comes last.
    this.provideDeletePaymentMethodProvider =
        PaymentModule_ProvideDeletePaymentMethodFactory.create(
            builder.paymentModule,
            getPaymentMethodProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getKeychainProvider);

    this.getChatReconnectionManagerProvider = new Factory<ChatReconnectionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatReconnectionManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getChatReconnectionManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Cached with DoubleCheck, so repeated inject calls on one component share one presenter; it
    // draws on the cached view, three payment interactors, the interactor bus, router, resources
    // and chat reconnection manager.
    this.provideSelectCardPresenterProvider =
        DoubleCheck.provider(
            SelectCardViewModule_ProvideSelectCardPresenterFactory.create(
                builder.selectCardViewModule,
                provideSelectCardViewProvider,
                provideSetDefaultPaymentMethodProvider,
                provideGetPaymentMethodsProvider,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                provideDeletePaymentMethodProvider,
                getChatReconnectionManagerProvider));

    // The context adapter is used only by the cards adapter below.
    this.getContextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideCardsAdapterProvider =
        DoubleCheck.provider(
            SelectCardViewModule_ProvideCardsAdapterFactory.create(
                builder.selectCardViewModule,
                getContextProvider,
                getResourceManagerProvider));

    // Combines the two cached providers; inject() relies on this field, which stays null until
    // initialize() has run.
    this.selectCardActivityMembersInjector =
        SelectCardActivity_MembersInjector.create(
            provideSelectCardPresenterProvider, provideCardsAdapterProvider);
  }

  /**
   * Sets the activity's presenter and adapter; calling it twice with the same component gives both
   * calls the same presenter and adapter instances.
   */
  @Override
  public void inject(SelectCardActivity selectCardActivity) {
    selectCardActivityMembersInjector.injectMembers(selectCardActivity);
  }

  /**
   * All four fields start null and are filled only through the setters below; a later call to the
   * same setter replaces the earlier value.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private PaymentModule paymentModule;

    private SelectCardViewModule selectCardViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in this order, so with several values missing the exception names
     * SelectCardViewModule first. Only PaymentModule has a default, made with its no-argument
     * constructor. Each call returns a new component built from the same module instances.
     */
    public SelectCardViewComponent build() {
      if (selectCardViewModule == null) {
        throw new IllegalStateException(
            SelectCardViewModule.class.getCanonicalName() + " must be set");
      }
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCardViewComponent(this);
    }

    /**
     * Each setter rejects null at once with NullPointerException rather than waiting for build(),
     * and returns this so calls can be chained.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder selectCardViewModule(SelectCardViewModule selectCardViewModule) {
      this.selectCardViewModule = Preconditions.checkNotNull(selectCardViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
