/*
 * Builds a small object graph for the chat gallery and injects its presenter into a
 * ChatGalleryActivity. A Builder takes a ChatGalleryModule, a PresentationModule and an
 * ApplicationComponent, and all three are required. initialize wires five providers into a cached
 * presenter provider, then wraps that provider in a members injector that inject uses.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.chat.ChatGalleryModule;
import com.ixneria.android.common.di.modules.chat.ChatGalleryModule_ProvideChatGalleryPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.activities.ChatGalleryActivity;
import com.ixneria.android.ui.chat.activities.ChatGalleryActivity_MembersInjector;
import com.ixneria.android.ui.chat.presenters.chats.ChatGalleryPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The component object owns the cached presenter, so one gallery presenter exists per component
 * instance.
 */
public final class DaggerChatGalleryComponent implements ChatGalleryComponent {
  private Provider<ChatGalleryPresenter> provideChatGalleryPresenterProvider;

  private MembersInjector<ChatGalleryActivity> chatGalleryActivityMembersInjector;

  private DaggerChatGalleryComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Runs once from the constructor. Each dependency provider is assigned before the presenter
   * factory that takes it, since create captures the field values present at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Forwards each get to the parent component without caching. A null result throws a
    // NullPointerException with the message shown. The three other anonymous factories here work
    // the same way.
    this.getKeychainProvider = new Factory<KeychainProvider>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public KeychainProvider get() {  
          return Preconditions.checkNotNull(applicationComponent.getKeychainProvider(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.getInteractorBusProvider = new Factory<EventBus>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public EventBus get() {  
          return Preconditions.checkNotNull(applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Not cached, so every get goes back to the PresentationModule passed to the builder.
    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
    this.getResourceManagerProvider = new Factory<ResourceManager>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public ResourceManager get() {  
          return Preconditions.checkNotNull(applicationComponent.getResourceManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.getChatReconnectionManagerProvider = new Factory<ChatReconnectionManager>(){
        private final ApplicationComponent applicationComponent = builder.applicationComponent;
        
        @Override
        public ChatReconnectionManager get() {  
          return Preconditions.checkNotNull(applicationComponent.getChatReconnectionManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The presenter factory takes the keychain, interactor bus, router, resource manager and
    // reconnection manager providers, in the order its create signature expects. DoubleCheck keeps
    // the first presenter built for reuse.
    this.provideChatGalleryPresenterProvider = DoubleCheck.provider(ChatGalleryModule_ProvideChatGalleryPresenterFactory.create(builder.chatGalleryModule, getKeychainProvider, getInteractorBusProvider, provideRouterProvider, getResourceManagerProvider, getChatReconnectionManagerProvider));
    this.chatGalleryActivityMembersInjector = ChatGalleryActivity_MembersInjector.create(provideChatGalleryPresenterProvider);
  }

  /**
   * These fields are declared after initialize but are still assigned there. Java allows field use
   * anywhere in the class body regardless of declaration order.
   */
  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Each call writes the presenter into the activity's injected members, and repeated calls on one
   * component hand over the same presenter.
   */
  @Override
  public void inject(ChatGalleryActivity activity) {  
    chatGalleryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChatGalleryModule chatGalleryModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * No input has a default here. Checks run in order: PresentationModule, ChatGalleryModule,
     * then ApplicationComponent. A builder with nothing set throws for PresentationModule first.
     */
    public ChatGalleryComponent build() {  
      if (presentationModule == null) {  
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (chatGalleryModule == null) {  
        throw new IllegalStateException(ChatGalleryModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {  
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatGalleryComponent(this);
    }
  
    /**
     * A null argument is rejected immediately by checkNotNull, so a later build failure always
     * means the setter was never called.
     */
    public Builder chatGalleryModule(ChatGalleryModule chatGalleryModule) {  
      this.chatGalleryModule = Preconditions.checkNotNull(chatGalleryModule);
      return this;
    }
  
    public Builder presentationModule(PresentationModule presentationModule) {  
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
