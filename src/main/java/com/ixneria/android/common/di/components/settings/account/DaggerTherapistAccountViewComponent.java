/*
 * Wires the therapist account screen's objects together with Dagger. A Builder collects the
 * modules and an ApplicationComponent. initialize turns them into a chain of Provider objects, and
 * inject gives a TherapistAccountActivity the cached presenter and an image loader.
 * Application-wide services such as the event buses, thread manager, chat and user providers and
 * the clipboard are read through the ApplicationComponent on each request. The presenter factory
 * combines them with the router, the screen view and three user and assignment interactors.
 * Builder.build must succeed before inject can be used, because every provider field is set only
 * inside initialize.
 */
package com.ixneria.android.common.di.components.settings.account;

import android.widget.ImageView;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideImageLoaderFactory;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule_ProvideReadFastAssignmentFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideSignOutFactory;
import com.ixneria.android.common.di.modules.views.settings.account.TherapistAccountViewModule;
import com.ixneria.android.common.di.modules.views.settings.account.TherapistAccountViewModule_ProvideTherapistAccountPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.account.TherapistAccountViewModule_ProvideTherapistAccountViewFactory;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.TherapistAccountPresenter;
import com.ixneria.android.ui.settings.account.view.TherapistAccountActivity;
import com.ixneria.android.ui.settings.account.view.TherapistAccountActivity_MembersInjector;
import com.ixneria.android.ui.settings.account.view.TherapistAccountView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance holds its own cached view and presenter. Two activities injected from one
 * component therefore share a presenter, while a component built per activity gives each activity
 * its own.
 */
public final class DaggerTherapistAccountViewComponent implements TherapistAccountViewComponent {
  /**
   * Comes from PresentationModule without DoubleCheck, so every injection calls the module again
   * instead of reusing a stored loader.
   */
  private Provider<ImageLoader<ImageView>> provideImageLoaderProvider;

  /**
   * Assigned last in initialize from the presenter and image loader providers; inject does nothing
   * but delegate to it.
   */
  private MembersInjector<TherapistAccountActivity> therapistAccountActivityMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which has already checked the required
   * modules.
   */
  private DaggerTherapistAccountViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both the interactor bus and the model bus below are EventBus, but they come from different
   * ApplicationComponent getters. Swapping the two fields would still compile while wiring the
   * wrong bus.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the presenter and anything else in this component see
   * a single view instance.
   */
  private Provider<TherapistAccountView> provideTherapistAccountViewProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  /**
   * Not cached here: each get() calls the UserModule method again with fresh lookups of its five
   * inputs. Because the presenter that consumes it is cached, this normally runs once per
   * component.
   */
  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<SignOut> provideSignOutProvider;

  private Provider<ChatManager> getChatManagerProvider;

  private Provider<FastAssignmentProvider> getFastAssignmentProvider;

  private Provider<ReadFastAssignment> provideReadFastAssignmentProvider;

  private Provider<ClipboardManager> getClipboardManagerProvider;

  private Provider<TherapistAccountPresenter> provideTherapistAccountPresenterProvider;

  /**
   * Assignment order matters here. Each create call receives the current value of the fields it is
   * given, so a provider must be assigned before any factory that takes it, or that factory would
   * hold null. For example, provideGetUserMeProvider is built only after the keychain, user, both
   * bus and thread providers it consumes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Takes the ApplicationComponent from the builder once, then calls getInteractorBus on every
    // get(). A null from the component becomes a NullPointerException with the message below
    // instead of reaching the presenter. The same pattern repeats for every
    // ApplicationComponent-backed provider in this method.
    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getInteractorBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Not scoped, so each request calls the router method on the PresentationModule given to the
    // builder.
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

    // With DoubleCheck, the first get() calls the module and every later call returns that same
    // view. Locking ensures that concurrent first calls still yield one instance.
    this.provideTherapistAccountViewProvider =
        DoubleCheck.provider(
            TherapistAccountViewModule_ProvideTherapistAccountViewFactory.create(
                builder.therapistAccountViewModule));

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

    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Takes the same five inputs as GetUserMe, in the same order. Two of them share the EventBus
    // type, so a swapped position here would not be caught by the compiler.
    this.provideSignOutProvider =
        UserModule_ProvideSignOutFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getChatManagerProvider = new Factory<ChatManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getChatManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getFastAssignmentProvider = new Factory<FastAssignmentProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public FastAssignmentProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getFastAssignmentProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Combines the AssignmentModule chosen in the builder, either supplied or defaulted, with the
    // buses, the thread manager and the fast assignment provider from the ApplicationComponent.
    this.provideReadFastAssignmentProvider =
        AssignmentModule_ProvideReadFastAssignmentFactory.create(
            builder.assignmentModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getFastAssignmentProvider);

    this.getClipboardManagerProvider = new Factory<ClipboardManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ClipboardManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getClipboardManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter is cached, so its ten inputs are resolved once, on its first request. As a
    // result, the module methods behind the unscoped interactors above run for it only at that
    // time.
    this.provideTherapistAccountPresenterProvider =
        DoubleCheck.provider(
            TherapistAccountViewModule_ProvideTherapistAccountPresenterFactory.create(
                builder.therapistAccountViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideTherapistAccountViewProvider,
                provideGetUserMeProvider,
                provideSignOutProvider,
                getChatManagerProvider,
                provideReadFastAssignmentProvider,
                getClipboardManagerProvider));

    this.provideImageLoaderProvider =
        PresentationModule_ProvideImageLoaderFactory.create(builder.presentationModule);

    // The injector keeps the provider objects, not their values. A presenter or image loader is
    // fetched only when inject runs.
    this.therapistAccountActivityMembersInjector =
        TherapistAccountActivity_MembersInjector.create(
            provideTherapistAccountPresenterProvider, provideImageLoaderProvider);
  }

  @Override
  public void inject(TherapistAccountActivity activity) {
    therapistAccountActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once with Preconditions.checkNotNull and returns the builder, so
   * calls can be chained in any order before build.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private TherapistAccountViewModule therapistAccountViewModule;

    private UserModule userModule;

    private AssignmentModule assignmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * PresentationModule, TherapistAccountViewModule and ApplicationComponent are required; a
     * missing one throws IllegalStateException naming its canonical class name. UserModule and
     * AssignmentModule fall back to new instances. Those defaults are stored on the builder before
     * the applicationComponent check, so a build that fails there still leaves them set for a
     * later build.
     */
    public TherapistAccountViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (therapistAccountViewModule == null) {
        throw new IllegalStateException(
            TherapistAccountViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (assignmentModule == null) {
        this.assignmentModule = new AssignmentModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the module fields from this builder inside the constructor, so modules
      // set on the builder afterwards do not affect the returned component.
      return new DaggerTherapistAccountViewComponent(this);
    }

    /**
     * Optional; it replaces the UserModule that build would otherwise create with a no-argument
     * constructor.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder therapistAccountViewModule(
        TherapistAccountViewModule therapistAccountViewModule) {
      this.therapistAccountViewModule = Preconditions.checkNotNull(therapistAccountViewModule);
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
