/*
 * Builds the object graph for the therapist profile screen and injects it into a
 * TherapistProfileActivity. Builder.build checks the required modules, and initialize then assigns
 * providers in dependency order. Application-level buses, the thread manager, the keychain and the
 * model providers feed the GetUser, SetRating and GetRatings interactors. Those interactors, the
 * view, the router, the resource manager and the chat reconnection manager feed the presenter
 * provider. The view and presenter providers are memoized, so one component instance hands out a
 * single view and a single presenter; the other bindings run their factory on every request.
 */
package com.ixneria.android.common.di.components.user;

import android.widget.ImageView;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideImageLoaderFactory;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.RatingsModule;
import com.ixneria.android.common.di.modules.interactors.RatingsModule_ProvideGetRatingsFactory;
import com.ixneria.android.common.di.modules.interactors.RatingsModule_ProvideSetRatingFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserFactory;
import com.ixneria.android.common.di.modules.views.TherapistProfileViewModule;
import com.ixneria.android.common.di.modules.views.TherapistProfileViewModule_ProvideTherapistProfilePresenterFactory;
import com.ixneria.android.common.di.modules.views.TherapistProfileViewModule_ProvideTherapistProfileViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.ratings.GetRatings;
import com.ixneria.android.core.interactors.ratings.SetRating;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.userprofile.presenter.TherapistProfilePresenter;
import com.ixneria.android.ui.userprofile.view.TherapistProfileActivity;
import com.ixneria.android.ui.userprofile.view.TherapistProfileActivity_MembersInjector;
import com.ixneria.android.ui.userprofile.view.TherapistProfileView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerTherapistProfileViewComponent implements TherapistProfileViewComponent {
  /**
   * Wrapped in DoubleCheck, so the presenter and any other consumer in this component receive the
   * same view instance.
   */
  private Provider<TherapistProfileView> provideTherapistProfileViewProvider;

  /**
   * Both EventBus fields share a type and differ only in which application component method they
   * read: the interactor bus here, the model bus in getModelBusProvider.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetUser> provideGetUserProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<RatingProvider> getRatingProvider;

  private Provider<SetRating> provideSetRatingProvider;

  private Provider<GetRatings> provideGetRatingsProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<TherapistProfilePresenter> provideTherapistProfilePresenterProvider;

  private Provider<ImageLoader<ImageView>> provideImageLoaderProvider;

  /**
   * Assigned last in initialize and used only by inject; it holds the presenter and image loader
   * providers.
   */
  private MembersInjector<TherapistProfileActivity> therapistProfileActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, after the required modules have been
   * checked.
   */
  private DaggerTherapistProfileViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value the module factory returns, and later get calls return
    // that same object.
    this.provideTherapistProfileViewProvider =
        DoubleCheck.provider(
            TherapistProfileViewModule_ProvideTherapistProfileViewFactory.create(
                builder.therapistProfileViewModule));

    // Each anonymous Factory keeps the builder's application component and calls it on every get.
    // If that call returns null, checkNotNull throws NullPointerException with the given message,
    // so a missing application-level object fails at injection time.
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

    // Must come after the four providers it receives, because their current field values are
    // passed in here. It is not memoized, so each get asks UserModule's factory again.
    this.provideGetUserProvider =
        UserModule_ProvideGetUserFactory.create(
            builder.userModule,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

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

    this.getRatingProvider =
        new Factory<RatingProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RatingProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRatingProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // SetRating and GetRatings take the same five upstream providers, in the same order, and
    // neither is cached at this level.
    this.provideSetRatingProvider =
        RatingsModule_ProvideSetRatingFactory.create(
            builder.ratingsModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getKeychainProvider,
            getRatingProvider);

    this.provideGetRatingsProvider =
        RatingsModule_ProvideGetRatingsFactory.create(
            builder.ratingsModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getKeychainProvider,
            getRatingProvider);

    // The router and the image loader come from the builder's PresentationModule alone and take no
    // other providers.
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

    // Assigned after every provider it takes, since the fields are read at this point; placing it
    // earlier would pass providers that are still null. DoubleCheck makes every later request in
    // this component return one presenter.
    this.provideTherapistProfilePresenterProvider =
        DoubleCheck.provider(
            TherapistProfileViewModule_ProvideTherapistProfilePresenterFactory.create(
                builder.therapistProfileViewModule,
                provideTherapistProfileViewProvider,
                getInteractorBusProvider,
                provideGetUserProvider,
                provideSetRatingProvider,
                provideGetRatingsProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider));

    this.provideImageLoaderProvider =
        PresentationModule_ProvideImageLoaderFactory.create(builder.presentationModule);

    // Combines the memoized presenter with the uncached image loader provider for use by inject.
    this.therapistProfileActivityMembersInjector =
        TherapistProfileActivity_MembersInjector.create(
            provideTherapistProfilePresenterProvider, provideImageLoaderProvider);
  }

  @Override
  public void inject(TherapistProfileActivity activity) {
    // Calling inject twice on the same activity reuses the cached presenter, because the presenter
    // provider is memoized.
    therapistProfileActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects modules and the application component; setters may be called in any order, and a
   * later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private UserModule userModule;

    private RatingsModule ratingsModule;

    private PresentationModule presentationModule;

    private TherapistProfileViewModule therapistProfileViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public TherapistProfileViewComponent build() {
      // The view module, presentation module and application component are mandatory, and build
      // throws IllegalStateException naming the first one found missing. For example,
      // builder().therapistProfileViewModule(v).applicationComponent(a).build() fails on
      // PresentationModule.
      if (therapistProfileViewModule == null) {
        throw new IllegalStateException(
            TherapistProfileViewModule.class.getCanonicalName() + " must be set");
      }
      // User and ratings modules are optional and fall back to no-argument instances, so
      // builder().therapistProfileViewModule(v).presentationModule(p).applicationComponent(a).build()
      // succeeds.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (ratingsModule == null) {
        this.ratingsModule = new RatingsModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTherapistProfileViewComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // A null argument is rejected here, at set time, rather than later in build.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder ratingsModule(RatingsModule ratingsModule) {
      this.ratingsModule = Preconditions.checkNotNull(ratingsModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder therapistProfileViewModule(
        TherapistProfileViewModule therapistProfileViewModule) {
      this.therapistProfileViewModule = Preconditions.checkNotNull(therapistProfileViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
