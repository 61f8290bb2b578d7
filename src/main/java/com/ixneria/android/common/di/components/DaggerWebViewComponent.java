/*
 * Assembles a WebViewPresenter for a WebViewActivity from the WebViewModule view, a Router, the
 * interactor EventBus, the resources, the chat reconnection manager and a GetUserMe interactor.
 * WebViewModule, PresentationModule and ApplicationComponent are required, and UserModule falls
 * back to a default. initialize() builds providers bottom-up: module and parent-forwarding
 * factories first, then GetUserMe, then the presenter, then the activity's members injector. The
 * view and presenter providers are wrapped in DoubleCheck, so repeated get() calls on either
 * return one object per component.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.WebViewModule;
import com.ixneria.android.common.di.modules.views.WebViewModule_ProvideWebViewPresenterFactory;
import com.ixneria.android.common.di.modules.views.WebViewModule_ProvideWebViewViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.components.webview.presenter.WebViewPresenter;
import com.ixneria.android.ui.components.webview.view.WebViewActivity;
import com.ixneria.android.ui.components.webview.view.WebViewActivity_MembersInjector;
import com.ixneria.android.ui.components.webview.view.WebViewView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerWebViewComponent implements WebViewComponent {
  /**
   * DoubleCheck memoizes this provider, so each call by the presenter factory receives the same
   * view object.
   */
  private Provider<WebViewView> provideWebViewViewProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<WebViewPresenter> provideWebViewPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private DaggerWebViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value from the WebViewModule factory and locks so that
    // concurrent first calls still yield one instance. This provider has no dependencies, so it
    // can be built first.
    this.provideWebViewViewProvider =
        DoubleCheck.provider(
            WebViewModule_ProvideWebViewViewFactory.create(builder.webViewModule));

    // Like the other anonymous factories below, this one captures builder.applicationComponent at
    // creation and forwards each get() to the parent. A null result becomes a
    // NullPointerException, and none of these factories is cached here.
    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getInteractorBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This provider is not wrapped in DoubleCheck, so this component adds no caching to the
    // Router. Whether each get() yields a new one is up to the PresentationModule factory.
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

    this.getChatReconnectionManagerProvider = new Factory<ChatReconnectionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatReconnectionManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getChatReconnectionManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getKeychainProvider = new Factory<KeychainProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public KeychainProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getKeychainProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getUserProvider = new Factory<UserProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getUserProvider(),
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

    // The keychain, user, interactor bus, model bus and thread manager providers must be assigned
    // above this line. The two EventBus arguments share a type, so their order alone tells the
    // interactor bus from the model bus.
    this.provideGetUserMeProvider = UserModule_ProvideGetUserMeFactory.create(builder.userModule,
        getKeychainProvider,
        getUserProvider,
        getInteractorBusProvider,
        getModelBusProvider,
        getThreadManagerProvider);

    // This must come after every provider it takes, because create() stores the current field
    // values. The DoubleCheck wrapper makes repeated get() calls return the same presenter, which
    // is built once against the memoized view.
    this.provideWebViewPresenterProvider =
        DoubleCheck.provider(
            WebViewModule_ProvideWebViewPresenterFactory.create(
                builder.webViewModule,
                provideWebViewViewProvider,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideGetUserMeProvider));

    // This is built last because it reads provideWebViewPresenterProvider, which is still null at
    // any earlier point.
    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(provideWebViewPresenterProvider);
  }

  @Override
  public void inject(WebViewActivity activity) {
    // Fills the activity's injected fields from the memoized presenter provider. A second inject()
    // with the same component draws from that same provider.
    webViewActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WebViewModule webViewModule;

    private PresentationModule presentationModule;

    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public WebViewComponent build() {
      // The check order decides which message a caller sees. If both WebViewModule and
      // ApplicationComponent are missing, the WebViewModule error is thrown first. Only UserModule
      // is defaulted, with new UserModule().
      if (webViewModule == null) {
        throw new IllegalStateException(WebViewModule.class.getCanonicalName() + " must be set");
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
      return new DaggerWebViewComponent(this);
    }

    public Builder webViewModule(WebViewModule webViewModule) {
      // Each setter rejects null with NullPointerException and returns this, so calls can chain in
      // any order before build().
      this.webViewModule = Preconditions.checkNotNull(webViewModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
