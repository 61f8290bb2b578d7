/*
 * Builds the object graph for the Flexo input screen and fills a FlexoInputFragment with its
 * presenter and answer options adapter. A Builder collects four modules and an
 * ApplicationComponent, and build checks them. The private constructor then runs initialize, which
 * wires one Provider per dependency, each later provider taking earlier ones as arguments.
 * Application-wide objects such as the event buses, thread manager, model providers, real-time
 * controllers and context are fetched from the ApplicationComponent on every get. The view,
 * adapter and presenter are wrapped in DoubleCheck, so each is made once per component instance.
 */
package com.ixneria.android.common.di.components.flexo;

import android.content.Context;

import com.ixneria.android.chat.di.modules.ConnectivityModule;
import com.ixneria.android.chat.di.modules.ConnectivityModule_ProvideConnectivityFactory;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.FlexoModule;
import com.ixneria.android.common.di.modules.interactors.FlexoModule_ProvideAnswerToFlexoQuestionFactory;
import com.ixneria.android.common.di.modules.interactors.FlexoModule_ProvideGetFlexoQuestionFactory;
import com.ixneria.android.common.di.modules.interactors.FlexoModule_ProvideGetFlexoStatusFactory;
import com.ixneria.android.common.di.modules.views.flexo.FlexoInputViewModule;
import com.ixneria.android.common.di.modules.views.flexo.FlexoInputViewModule_ProvideAnswerOptionsAdapterFactory;
import com.ixneria.android.common.di.modules.views.flexo.FlexoInputViewModule_ProvideFlexoInputPresenterFactory;
import com.ixneria.android.common.di.modules.views.flexo.FlexoInputViewModule_ProvideFlexoInputViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoAnswerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoQuestionProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoStatusProvider;
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion;
import com.ixneria.android.core.interactors.flexo.GetFlexoQuestion;
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus;
import com.ixneria.android.core.realtime.controller.FlexoQuestionRealTimeController;
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.flexo.adapter.AnswerOptionsAdapter;
import com.ixneria.android.ui.flexo.presenter.FlexoInputPresenter;
import com.ixneria.android.ui.flexo.view.FlexoInputFragment;
import com.ixneria.android.ui.flexo.view.FlexoInputFragment_MembersInjector;
import com.ixneria.android.ui.flexo.view.FlexoInputView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance is one independent graph: the cached view, adapter and presenter live as long as
 * this object, so building a fresh component yields fresh ones of each.
 */
public final class DaggerFlexoInputViewComponent implements FlexoInputViewComponent {
  private Provider<Router> provideRouterProvider;

  /**
   * One of two EventBus providers: this one reads getInteractorBus and getModelBusProvider reads
   * getModelBus. Because both have the same type, passing one where the other belongs would still
   * compile, so keep their positions in the factory calls below straight.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<FlexoInputView> provideFlexoInputViewProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<FlexoStatusProvider> getFlexoStatusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetFlexoStatus> provideGetFlexoStatusProvider;

  private Provider<FlexoQuestionProvider> getFlexoQuestionProvider;

  private Provider<GetFlexoQuestion> provideGetFlexoQuestionProvider;

  private Provider<FlexoAnswerProvider> getFlexoAnswerProvider;

  private Provider<AnswerToFlexoQuestion> provideAnswerToFlexoQuestionProvider;

  private Provider<AnswerOptionsAdapter> provideAnswerOptionsAdapterProvider;

  private Provider<FlexoStatusRealTimeController> getFlexoStatusRealTimeControllerProvider;

  private Provider<FlexoQuestionRealTimeController> getFlexoQuestionRealTimeControllerProvider;

  private Provider<Context> getContextProvider;

  private Provider<Connectivity> provideConnectivityProvider;

  private Provider<FlexoInputPresenter> provideFlexoInputPresenterProvider;

  private MembersInjector<FlexoInputFragment> flexoInputFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, so the required modules and the ApplicationComponent
   * have been checked for null before initialize reads them.
   */
  private DaggerFlexoInputViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory's create receives the current field values. Every provider
   * must therefore be assigned before any later create that takes it. If a field were used above
   * its assignment, a null provider would be captured, and the failure would only show on the
   * first get.
   */
  private void initialize(final Builder builder) {

    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    // The anonymous Factory copies builder.applicationComponent into a final field when it is
    // built, so it does not read back through the builder. Each get asks the component again with
    // no caching. A null result throws NullPointerException with the message below, instead of
    // handing null to the presenter.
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

    // DoubleCheck caches the result: the first get calls the module's view method, and every later
    // get returns that same view, with locking so concurrent first calls still produce one
    // instance.
    this.provideFlexoInputViewProvider =
        DoubleCheck.provider(FlexoInputViewModule_ProvideFlexoInputViewFactory.create(builder.flexoInputViewModule));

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

    // Pass-through to the application-level status provider, consumed only by the GetFlexoStatus
    // factory below.
    this.getFlexoStatusProvider =
        new Factory<FlexoStatusProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public FlexoStatusProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getFlexoStatusProvider(),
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

    // Unscoped: each get calls the FlexoModule method again, fetching the status provider, both
    // buses and the thread manager afresh. Its only consumer here is the presenter factory, which
    // is cached, so in practice one GetFlexoStatus is made per component.
    this.provideGetFlexoStatusProvider =
        FlexoModule_ProvideGetFlexoStatusFactory.create(
            builder.flexoModule,
            getFlexoStatusProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getFlexoQuestionProvider =
        new Factory<FlexoQuestionProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public FlexoQuestionProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getFlexoQuestionProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same shape as GetFlexoStatus: same two buses and thread manager, with the question provider
    // as its model source.
    this.provideGetFlexoQuestionProvider =
        FlexoModule_ProvideGetFlexoQuestionFactory.create(
            builder.flexoModule,
            getFlexoQuestionProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getFlexoAnswerProvider =
        new Factory<FlexoAnswerProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public FlexoAnswerProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getFlexoAnswerProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same shape again, with the answer provider as its source; built with the same pair of buses
    // in the same order as the two interactors above.
    this.provideAnswerToFlexoQuestionProvider =
        FlexoModule_ProvideAnswerToFlexoQuestionFactory.create(
            builder.flexoModule,
            getFlexoAnswerProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Cached because the adapter goes both to the presenter factory and to the fragment's members
    // injector. Both therefore hold the same AnswerOptionsAdapter instance, and the data the
    // presenter gives it is what the fragment shows.
    this.provideAnswerOptionsAdapterProvider =
        DoubleCheck.provider(FlexoInputViewModule_ProvideAnswerOptionsAdapterFactory.create(builder.flexoInputViewModule));

    this.getFlexoStatusRealTimeControllerProvider =
        new Factory<FlexoStatusRealTimeController>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public FlexoStatusRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getFlexoStatusRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getFlexoQuestionRealTimeControllerProvider =
        new Factory<FlexoQuestionRealTimeController>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public FlexoQuestionRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getFlexoQuestionRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Context comes from the ApplicationComponent and is used only to build Connectivity
    // below.
    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped, but it is read only by the cached presenter factory, so one Connectivity is made
    // per presenter.
    this.provideConnectivityProvider =
        ConnectivityModule_ProvideConnectivityFactory.create(builder.connectivityModule, getContextProvider);

    // The presenter is the top of the graph and pulls every provider above. The argument order
    // must match the factory's create parameters. DoubleCheck makes the first get build the
    // presenter, and any later get or second inject on the same component returns that same
    // presenter.
    this.provideFlexoInputPresenterProvider =
        DoubleCheck.provider(FlexoInputViewModule_ProvideFlexoInputPresenterFactory.create(
            builder.flexoInputViewModule,
            provideRouterProvider,
            getInteractorBusProvider,
            getResourceManagerProvider,
            provideFlexoInputViewProvider,
            getChatReconnectionManagerProvider,
            provideGetFlexoStatusProvider,
            provideGetFlexoQuestionProvider,
            provideAnswerToFlexoQuestionProvider,
            provideAnswerOptionsAdapterProvider,
            getFlexoStatusRealTimeControllerProvider,
            getFlexoQuestionRealTimeControllerProvider,
            provideConnectivityProvider));

    // Built last because it needs the finished presenter and adapter providers. It assigns the
    // fragment's injected members from them.
    this.flexoInputFragmentMembersInjector =
        FlexoInputFragment_MembersInjector.create(
            provideFlexoInputPresenterProvider, provideAnswerOptionsAdapterProvider);
  }

  @Override
  public void inject(FlexoInputFragment fragment) {
    flexoInputFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the modules before construction. Three inputs are required, and the two modules with
   * no-argument constructors are optional.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private FlexoModule flexoModule;

    private FlexoInputViewModule flexoInputViewModule;

    private ConnectivityModule connectivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in this order. For example, builder().applicationComponent(app).build() throws
     * IllegalStateException naming PresentationModule, because that check comes first. FlexoModule
     * and ConnectivityModule are created with their no-argument constructors when unset, so
     * callers only pass them to override.
     */
    public FlexoInputViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (flexoInputViewModule == null) {
        throw new IllegalStateException(FlexoInputViewModule.class.getCanonicalName() + " must be set");
      }
      if (flexoModule == null) {
        this.flexoModule = new FlexoModule();
      }
      if (connectivityModule == null) {
        this.connectivityModule = new ConnectivityModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFlexoInputViewComponent(this);
    }

    /**
     * Each setter rejects null right away with NullPointerException, so a bad argument surfaces at
     * the call rather than at build. A second call replaces the first value, and the builder is
     * returned for chaining.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder flexoModule(FlexoModule flexoModule) {
      this.flexoModule = Preconditions.checkNotNull(flexoModule);
      return this;
    }

    public Builder flexoInputViewModule(FlexoInputViewModule flexoInputViewModule) {
      this.flexoInputViewModule = Preconditions.checkNotNull(flexoInputViewModule);
      return this;
    }

    public Builder connectivityModule(ConnectivityModule connectivityModule) {
      this.connectivityModule = Preconditions.checkNotNull(connectivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
