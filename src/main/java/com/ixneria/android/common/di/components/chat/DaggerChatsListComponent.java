/*
 * Assembles the dependencies of a ChatsListFragment: a chats list adapter, a presenter, and the
 * services that presenter needs, most of them fetched from a parent ApplicationComponent. The
 * Builder gathers modules and the parent component and checks them in build(). The constructor
 * then wires providers in initialize(), and inject() passes the presenter and adapter into the
 * fragment. Both the adapter and the presenter providers are memoized per component, so the
 * adapter the fragment receives is the same instance that was handed to the presenter. The fast
 * assignment read and update interactors and the parent-component lookups are not cached in this
 * class.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.chat.ChatAdaptersModule;
import com.ixneria.android.common.di.modules.chat.ChatAdaptersModule_ProvideChatsListAdapterFactory;
import com.ixneria.android.common.di.modules.chat.ChatsModule;
import com.ixneria.android.common.di.modules.chat.ChatsModule_ProvideChatsListPresenterFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideReadFastAssignmentFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideUpdateFastAssignmentFactory;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.adapters.ChatsListAdapter;
import com.ixneria.android.ui.chat.fragments.ChatsListFragment;
import com.ixneria.android.ui.chat.fragments.ChatsListFragment_MembersInjector;
import com.ixneria.android.ui.chat.presenters.chats.ChatsListPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerChatsListComponent implements ChatsListComponent {
  /**
   * Memoized with DoubleCheck and passed both to the presenter factory and to the fragment
   * injector, so within one component the adapter is a single instance shared between them.
   */
  private Provider<ChatsListAdapter> provideChatsListAdapterProvider;

  private Provider<ChatInterceptor> getChatInterceptorProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<FastAssignmentProvider> getFastAssignmentProvider;

  /**
   * The read and update interactors share the same four inputs: the interactor bus, the model bus,
   * the thread manager and the fast assignment provider, each taken from the parent component.
   */
  private Provider<ReadFastAssignment> provideReadFastAssignmentProvider;

  private Provider<UpdateFastAssignment> provideUpdateFastAssignmentProvider;

  private Provider<ChatsListPresenter> provideChatsListPresenterProvider;

  private MembersInjector<ChatsListFragment> chatsListFragmentMembersInjector;

  private DaggerChatsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned so that each exists before it is passed into a factory, because
   * create(...) receives the field's current value. Reordering would hand a factory null, for
   * instance by putting getFastAssignmentProvider after the two assignment factories.
   */
  private void initialize(final Builder builder) {
    // Assigned first because both the presenter provider and the fragment injector below depend on
    // this one memoized instance.
    this.provideChatsListAdapterProvider =
        DoubleCheck.provider(
            ChatAdaptersModule_ProvideChatsListAdapterFactory.create(builder.chatAdaptersModule));
    this.getChatInterceptorProvider =
        new Factory<ChatInterceptor>() {
          // Reads the parent component from the builder once, when this factory is created; later
          // changes to a reused Builder do not reach components already built.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatInterceptor get() {
            // Every get() calls back into the parent component. A null return fails fast with
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                applicationComponent.getChatInterceptor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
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
    this.getFastAssignmentProvider =
        new Factory<FastAssignmentProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public FastAssignmentProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getFastAssignmentProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not memoized, so this provider does not cache the interactor between get() calls; the
    // presenter provider that consumes it is itself memoized.
    this.provideReadFastAssignmentProvider =
        AssignmentModule_ProvideReadFastAssignmentFactory.create(
            builder.assignmentModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getFastAssignmentProvider);
    this.provideUpdateFastAssignmentProvider =
        AssignmentModule_ProvideUpdateFastAssignmentFactory.create(
            builder.assignmentModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getFastAssignmentProvider);
    // The presenter is memoized, so it is built once per component from all eight dependencies.
    // Later inject() calls on this component reuse that presenter, while a new component builds a
    // new one.
    this.provideChatsListPresenterProvider =
        DoubleCheck.provider(
            ChatsModule_ProvideChatsListPresenterFactory.create(
                builder.chatsModule,
                provideChatsListAdapterProvider,
                getChatInterceptorProvider,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideReadFastAssignmentProvider,
                provideUpdateFastAssignmentProvider));
    // Built last because it needs the already-assigned presenter and adapter providers.
    this.chatsListFragmentMembersInjector =
        ChatsListFragment_MembersInjector.create(
            provideChatsListPresenterProvider, provideChatsListAdapterProvider);
  }

  /**
   * Fills the fragment's injected fields with the shared presenter and adapter; the fragment must
   * already exist. Injecting two fragments from one component gives both the same presenter and
   * adapter.
   */
  @Override
  public void inject(ChatsListFragment chatListFragment) {
    chatsListFragmentMembersInjector.injectMembers(chatListFragment);
  }

  /**
   * Holds the four modules and the parent component until build(). Setters reject null with
   * NullPointerException and return the builder for chaining.
   */
  public static final class Builder {
    private ChatsModule chatsModule;

    private ChatAdaptersModule chatAdaptersModule;

    private PresentationModule presentationModule;

    private AssignmentModule assignmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ChatsListComponent build() {
      // ChatAdaptersModule and AssignmentModule fall back to new instances when unset, whereas
      // PresentationModule, ChatsModule and ApplicationComponent must be supplied. For example,
      // setting only chatsModule and applicationComponent makes build() throw
      // IllegalStateException naming PresentationModule, the first required check reached.
      if (chatAdaptersModule == null) {
        this.chatAdaptersModule = new ChatAdaptersModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (assignmentModule == null) {
        this.assignmentModule = new AssignmentModule();
      }
      if (chatsModule == null) {
        throw new IllegalStateException(ChatsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only after every check passes, so each builder field the constructor reads is
      // non-null.
      return new DaggerChatsListComponent(this);
    }

    public Builder chatsModule(ChatsModule chatsModule) {
      this.chatsModule = Preconditions.checkNotNull(chatsModule);
      return this;
    }

    public Builder chatAdaptersModule(ChatAdaptersModule chatAdaptersModule) {
      this.chatAdaptersModule = Preconditions.checkNotNull(chatAdaptersModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder assignmentModule(AssignmentModule assignmentModule) {
      this.assignmentModule = Preconditions.checkNotNull(assignmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
