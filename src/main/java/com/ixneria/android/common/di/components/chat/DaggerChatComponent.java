/*
 * Builds the chat screen's object graph and injects it into a ChatFragment. A Builder collects
 * module instances and a parent ApplicationComponent, and build checks or defaults them before the
 * constructor runs initialize once. initialize creates a chain of Provider objects: some delegate
 * each call to the ApplicationComponent, and others call a module factory, with some of those
 * wrapped in DoubleCheck so that one instance is kept per component. The chain ends in a members
 * injector that inject uses to fill a fragment with the presenter and the adapter. Because the
 * view, adapter, status behaviour, rating view, rating helper and presenter are cached per
 * component, every fragment injected by the same component instance shares them.
 */
package com.ixneria.android.common.di.components.chat;

import android.content.Context;

import com.ixneria.android.chat.behaviours.ChatStatusBehaviour;
import com.ixneria.android.chat.di.modules.ConnectivityModule;
import com.ixneria.android.chat.di.modules.ConnectivityModule_ProvideConnectivityFactory;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.AppRatingModule;
import com.ixneria.android.common.di.modules.AppRatingModule_ProvideRatingManagerFactory;
import com.ixneria.android.common.di.modules.AppRatingModule_ProvideReadAppRatingFactory;
import com.ixneria.android.common.di.modules.AppRatingModule_ProvideUpdateAppRatingFactory;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.chat.ChatAdaptersModule;
import com.ixneria.android.common.di.modules.chat.ChatAdaptersModule_ProvideChatAdapterFactory;
import com.ixneria.android.common.di.modules.chat.ChatBehaviourModule;
import com.ixneria.android.common.di.modules.chat.ChatBehaviourModule_ProvideChatStatusBehaviourFactory;
import com.ixneria.android.common.di.modules.chat.ChatModule;
import com.ixneria.android.common.di.modules.chat.ChatModule_ProvideAppRatingHelperFactory;
import com.ixneria.android.common.di.modules.chat.ChatModule_ProvideAppRatingViewFactory;
import com.ixneria.android.common.di.modules.chat.ChatModule_ProvideChatPresenterFactory;
import com.ixneria.android.common.di.modules.chat.ChatModule_ProvideChatViewFactory;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule_ProvideCreatePendingContractsFactory;
import com.ixneria.android.common.di.modules.interactors.FlexoModule;
import com.ixneria.android.common.di.modules.interactors.FlexoModule_ProvideGetFlexoStatusFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule;
import com.ixneria.android.core.interactors.apprating.ReadAppRating;
import com.ixneria.android.core.interactors.apprating.UpdateAppRating;
import com.ixneria.android.core.interactors.common.managers.apprating.RatingManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoStatusProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.adapters.ChatAdapter;
import com.ixneria.android.ui.chat.fragments.ChatFragment;
import com.ixneria.android.ui.chat.fragments.ChatFragment_MembersInjector;
import com.ixneria.android.ui.chat.presenters.chats.AppRatingHelper;
import com.ixneria.android.ui.chat.presenters.chats.ChatPresenter;
import com.ixneria.android.ui.chat.views.chats.AppRatingView;
import com.ixneria.android.ui.chat.views.chats.ChatView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The component holds its providers in fields, so each DoubleCheck cache lives exactly as long as
 * this component object. Building a new component gives a fresh presenter, adapter and helper,
 * while reusing one component shares them.
 */
public final class DaggerChatComponent implements ChatComponent {
  private Provider<ChatView> provideChatViewProvider;

  /**
   * Shared by the adapter, GetUserMe and RatingManager factories. It holds no instance itself:
   * each get asks the ApplicationComponent again.
   */
  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<ChatAdapter> provideChatAdapterProvider;

  private Provider<ChatStatusBehaviour> provideChatStatusBehaviourProvider;

  private Provider<ChatInterceptor> getChatInterceptorProvider;

  /**
   * Handed to the presenter, the rating helper and every interactor factory. It is a separate
   * provider from the model bus below, even though both supply an EventBus, because each reads a
   * different ApplicationComponent method.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<ContractProvider> getContractProvider;

  private Provider<CreatePendingContracts> provideCreatePendingContractsProvider;

  private Provider<VideoCallSignalingManager> getCallEventsManagerReceiverProvider;

  private Provider<FlexoStatusProvider> getFlexoStatusProvider;

  private Provider<GetFlexoStatus> provideGetFlexoStatusProvider;

  private Provider<FlexoStatusRealTimeController> getFlexoStatusRealTimeControllerProvider;

  /**
   * Feeds both the Connectivity and the RatingManager factories, so it must be assigned before
   * either of them.
   */
  private Provider<Context> getContextProvider;

  private Provider<Connectivity> provideConnectivityProvider;

  private Provider<AppRatingView> provideAppRatingViewProvider;

  private Provider<RatingManager> provideRatingManagerProvider;

  private Provider<AppRatingProvider> getAppRatingProvider;

  private Provider<ReadAppRating> provideReadAppRatingProvider;

  private Provider<UpdateAppRating> provideUpdateAppRatingProvider;

  private Provider<AppRatingHelper> provideAppRatingHelperProvider;

  /**
   * It is the root of the graph: its factory takes sixteen of the providers above, so it is
   * assigned near the end of initialize.
   */
  private Provider<ChatPresenter> provideChatPresenterProvider;

  /**
   * Writes the presenter and the adapter into a ChatFragment. It is the only object that inject
   * uses.
   */
  private MembersInjector<ChatFragment> chatFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing ChatModule,
   * PresentationModule or ApplicationComponent and filled in the optional modules. initialize can
   * therefore read every builder field without null checks.
   */
  private DaggerChatComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // DoubleCheck.provider wraps the factory so that the first get calls the module method and
    // later gets return that same ChatView for this component.
    this.provideChatViewProvider = DoubleCheck.provider(ChatModule_ProvideChatViewFactory.create(builder.chatModule));
    // Bridges to the parent component. The applicationComponent field is copied from the builder
    // when this object is built, and get forwards to it on every call without caching. A null
    // result makes Preconditions.checkNotNull throw a NullPointerException carrying the message
    // shown. The other anonymous factories below follow the same pattern for their own parent
    // methods.
    this.getKeychainProvider = new Factory<KeychainProvider>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public KeychainProvider get() {  
          return Preconditions.checkNotNull(applicationComponent.getKeychainProvider(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The adapter is cached, and the same provider goes to both the presenter factory and the
    // fragment injector. The presenter and the fragment therefore end up holding one ChatAdapter.
    this.provideChatAdapterProvider = DoubleCheck.provider(ChatAdaptersModule_ProvideChatAdapterFactory.create(builder.chatAdaptersModule, getKeychainProvider));
    this.provideChatStatusBehaviourProvider = DoubleCheck.provider(ChatBehaviourModule_ProvideChatStatusBehaviourFactory.create(builder.chatBehaviourModule));
    this.getChatInterceptorProvider = new Factory<ChatInterceptor>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public ChatInterceptor get() {  
          return Preconditions.checkNotNull(applicationComponent.getChatInterceptor(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.getInteractorBusProvider = new Factory<EventBus>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public EventBus get() {  
          return Preconditions.checkNotNull(applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The Router is not wrapped in DoubleCheck, so each get goes back to the PresentationModule
    // supplied to the builder.
    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
    this.getResourceManagerProvider = new Factory<ResourceManager>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public ResourceManager get() {  
          return Preconditions.checkNotNull(applicationComponent.getResourceManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.getUserProvider = new Factory<UserProvider>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public UserProvider get() {  
          return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.getModelBusProvider = new Factory<EventBus>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public EventBus get() {  
          return Preconditions.checkNotNull(applicationComponent.getModelBus(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.getThreadManagerProvider = new Factory<ThreadManager>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public ThreadManager get() {  
          return Preconditions.checkNotNull(applicationComponent.getThreadManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // GetUserMe is not cached. It draws on five providers: keychain, user provider, both buses and
    // the thread manager, all of which must already be assigned here.
    this.provideGetUserMeProvider = UserModule_ProvideGetUserMeFactory.create(builder.userModule, getKeychainProvider, getUserProvider, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider);
    this.getChatReconnectionManagerProvider = new Factory<ChatReconnectionManager>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public ChatReconnectionManager get() {  
          return Preconditions.checkNotNull(applicationComponent.getChatReconnectionManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.getContractProvider = new Factory<ContractProvider>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public ContractProvider get() {  
          return Preconditions.checkNotNull(applicationComponent.getContractProvider(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The pending-contracts interactor is built fresh on each get from the two buses, the thread
    // manager and the parent's ContractProvider.
    this.provideCreatePendingContractsProvider = ContractModule_ProvideCreatePendingContractsFactory.create(builder.contractModule, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider, getContractProvider);
    this.getCallEventsManagerReceiverProvider = new Factory<VideoCallSignalingManager>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public VideoCallSignalingManager get() {  
          return Preconditions.checkNotNull(applicationComponent.getCallEventsManagerReceiver(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.getFlexoStatusProvider = new Factory<FlexoStatusProvider>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public FlexoStatusProvider get() {  
          return Preconditions.checkNotNull(applicationComponent.getFlexoStatusProvider(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The flexo status interactor takes the same bus and thread manager providers as the other
    // interactors, plus the parent's FlexoStatusProvider assigned just above.
    this.provideGetFlexoStatusProvider = FlexoModule_ProvideGetFlexoStatusFactory.create(builder.flexoModule, getFlexoStatusProvider, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider);
    this.getFlexoStatusRealTimeControllerProvider = new Factory<FlexoStatusRealTimeController>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public FlexoStatusRealTimeController get() {  
          return Preconditions.checkNotNull(applicationComponent.getFlexoStatusRealTimeController(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.getContextProvider = new Factory<Context>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public Context get() {  
          return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Connectivity depends only on the Context from the parent component and is not cached.
    this.provideConnectivityProvider = ConnectivityModule_ProvideConnectivityFactory.create(builder.connectivityModule, getContextProvider);
    // Cached so that the rating helper built below receives the same AppRatingView on every get
    // within this component.
    this.provideAppRatingViewProvider = DoubleCheck.provider(ChatModule_ProvideAppRatingViewFactory.create(builder.chatModule));
    // The RatingManager is built on each get from the parent's Context and KeychainProvider.
    this.provideRatingManagerProvider = AppRatingModule_ProvideRatingManagerFactory.create(builder.appRatingModule, getContextProvider, getKeychainProvider);
    this.getAppRatingProvider = new Factory<AppRatingProvider>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public AppRatingProvider get() {  
          return Preconditions.checkNotNull(applicationComponent.getAppRatingProvider(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The read and update interactors take the same four providers and differ only in the module
    // factory that builds them.
    this.provideReadAppRatingProvider = AppRatingModule_ProvideReadAppRatingFactory.create(builder.appRatingModule, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider, getAppRatingProvider);
    this.provideUpdateAppRatingProvider = AppRatingModule_ProvideUpdateAppRatingFactory.create(builder.appRatingModule, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider, getAppRatingProvider);
    // The helper combines the cached rating view, the rating manager, both rating interactors and
    // the interactor bus. It is cached so that the presenter receives a single helper.
    this.provideAppRatingHelperProvider = DoubleCheck.provider(ChatModule_ProvideAppRatingHelperFactory.create(builder.chatModule, provideAppRatingViewProvider, provideRatingManagerProvider, provideReadAppRatingProvider, provideUpdateAppRatingProvider, getInteractorBusProvider));
    // Argument order must match the factory's create signature exactly, since several parameters
    // share types. For example, swapping getInteractorBusProvider with a model-bus provider would
    // still compile. The presenter is cached, so repeated injections from this component see one
    // ChatPresenter.
    this.provideChatPresenterProvider = DoubleCheck.provider(ChatModule_ProvideChatPresenterFactory.create(builder.chatModule, provideChatViewProvider, provideChatAdapterProvider, provideChatStatusBehaviourProvider, getChatInterceptorProvider, getInteractorBusProvider, provideRouterProvider, getResourceManagerProvider, provideGetUserMeProvider, getChatReconnectionManagerProvider, provideCreatePendingContractsProvider, getCallEventsManagerReceiverProvider, provideGetFlexoStatusProvider, getFlexoStatusRealTimeControllerProvider, provideConnectivityProvider, provideAppRatingHelperProvider));
    // The injector receives the presenter and adapter providers, not instances, so nothing is
    // created until inject runs.
    this.chatFragmentMembersInjector = ChatFragment_MembersInjector.create(provideChatPresenterProvider, provideChatAdapterProvider);
  }

  /**
   * Fills the fragment's injected members through the members injector. The first call on a
   * component creates the cached presenter and adapter, and later calls reuse them.
   */
  @Override
  public void inject(ChatFragment fragment) {  
    chatFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Module setters are optional in any order, and each rejects null at once through
   * Preconditions.checkNotNull rather than waiting for build.
   */
  public static final class Builder {
    private ChatModule chatModule;

    private ChatAdaptersModule chatAdaptersModule;

    private ChatBehaviourModule chatBehaviourModule;

    private PresentationModule presentationModule;

    private UserModule userModule;

    private ContractModule contractModule;

    private FlexoModule flexoModule;

    private ConnectivityModule connectivityModule;

    private AppRatingModule appRatingModule;

    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Three inputs are required and the rest get a no-argument instance when unset. For example,
     * setting only chatModule and applicationComponent fails at the presentationModule check with
     * an IllegalStateException whose message is PresentationModule's canonical name followed by "
     * must be set". Checks run top to bottom, so a missing chatModule is reported before any
     * default is filled in.
     */
    public ChatComponent build() {  
      if (chatModule == null) {  
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      if (chatAdaptersModule == null) {   
        this.chatAdaptersModule = new ChatAdaptersModule();
      }
      if (chatBehaviourModule == null) {   
        this.chatBehaviourModule = new ChatBehaviourModule();
      }
      if (presentationModule == null) {  
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {   
        this.userModule = new UserModule();
      }
      if (contractModule == null) {   
        this.contractModule = new ContractModule();
      }
      if (flexoModule == null) {   
        this.flexoModule = new FlexoModule();
      }
      if (connectivityModule == null) {   
        this.connectivityModule = new ConnectivityModule();
      }
      if (appRatingModule == null) {   
        this.appRatingModule = new AppRatingModule();
      }
      if (applicationComponent == null) {  
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }
  
    /**
     * Required input: ChatModule supplies the view, rating view, rating helper and presenter
     * bindings, so build has no default for it.
     */
    public Builder chatModule(ChatModule chatModule) {  
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }
  
    public Builder chatAdaptersModule(ChatAdaptersModule chatAdaptersModule) {  
      this.chatAdaptersModule = Preconditions.checkNotNull(chatAdaptersModule);
      return this;
    }
  
    public Builder chatBehaviourModule(ChatBehaviourModule chatBehaviourModule) {  
      this.chatBehaviourModule = Preconditions.checkNotNull(chatBehaviourModule);
      return this;
    }
  
    /**
     * Required input: it backs the Router binding, and build throws if it is never set.
     */
    public Builder presentationModule(PresentationModule presentationModule) {  
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }
  
    public Builder userModule(UserModule userModule) {  
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  
    public Builder contractModule(ContractModule contractModule) {  
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }
  
    @Deprecated
    public Builder storageModule(StorageModule storageModule) {  
      Preconditions.checkNotNull(storageModule);
      return this;
    }
  
    @Deprecated
    public Builder videoCallModule(VideoCallModule videoCallModule) {  
      Preconditions.checkNotNull(videoCallModule);
      return this;
    }
  
    public Builder flexoModule(FlexoModule flexoModule) {  
      this.flexoModule = Preconditions.checkNotNull(flexoModule);
      return this;
    }
  
    public Builder connectivityModule(ConnectivityModule connectivityModule) {  
      this.connectivityModule = Preconditions.checkNotNull(connectivityModule);
      return this;
    }
  
    public Builder appRatingModule(AppRatingModule appRatingModule) {  
      this.appRatingModule = Preconditions.checkNotNull(appRatingModule);
      return this;
    }
  
    /**
     * The parent component is required, and every anonymous factory in initialize copies it. build
     * fails without it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
