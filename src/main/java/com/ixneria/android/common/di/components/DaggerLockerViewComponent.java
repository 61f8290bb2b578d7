/*
 * Builds the dependency graph for LockActivity. The Builder must receive a LockerViewModule, a
 * PresentationModule and an ApplicationComponent before build() will construct the component,
 * whose constructor wires providers in initialize(). The lock view and lock presenter come from
 * LockerViewModule and are cached per component. The interactor bus and the chat reconnection,
 * resource, locker and thread managers are fetched from the ApplicationComponent on every get(),
 * and the router comes from PresentationModule. inject() hands only the cached presenter to the
 * activity.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.views.LockerViewModule;
import com.ixneria.android.common.di.modules.views.LockerViewModule_ProvideLockPresenterFactory;
import com.ixneria.android.common.di.modules.views.LockerViewModule_ProvideLockViewFactory;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.locker.presenter.LockPresenter;
import com.ixneria.android.ui.locker.view.LockActivity;
import com.ixneria.android.ui.locker.view.LockActivity_MembersInjector;
import com.ixneria.android.ui.locker.view.LockView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerLockerViewComponent implements LockerViewComponent {
  /**
   * Memoized through DoubleCheck, so the presenter factory always receives the same view from this
   * component.
   */
  private Provider<LockView> provideLockViewProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<LockPresenter> provideLockPresenterProvider;

  private Provider<LockerManager> getLockerManagerProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private MembersInjector<LockActivity> lockActivityMembersInjector;

  private DaggerLockerViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider passed to the presenter factory must be assigned before that call, because it
   * receives the fields' current values. Moving the presenter setup above the locker or thread
   * manager providers would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideLockViewProvider =
        DoubleCheck.provider(
            LockerViewModule_ProvideLockViewFactory.create(builder.lockerViewModule));

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Captured once from the builder. Each get() calls the ApplicationComponent again and
          // turns a null result into a NullPointerException with the message below; the other
          // anonymous factories here behave the same.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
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

    this.getLockerManagerProvider =
        new Factory<LockerManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public LockerManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getLockerManager(),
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

    // DoubleCheck creates the presenter on the first get() and then returns that instance for
    // every later inject() on this component.
    this.provideLockPresenterProvider =
        DoubleCheck.provider(
            LockerViewModule_ProvideLockPresenterFactory.create(
                builder.lockerViewModule,
                provideLockViewProvider,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                getLockerManagerProvider,
                getThreadManagerProvider));

    // Takes only the presenter provider; the lock view is not passed to the activity's injector.
    this.lockActivityMembersInjector =
        LockActivity_MembersInjector.create(provideLockPresenterProvider);
  }

  @Override
  public void inject(LockActivity activity) {
    lockActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LockerViewModule lockerViewModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * No module has a default here. All three parts must be set, they are checked in this order,
     * and the first missing one is named in the IllegalStateException.
     */
    public LockerViewComponent build() {
      if (lockerViewModule == null) {
        throw new IllegalStateException(LockerViewModule.class.getCanonicalName() + " must be set");
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLockerViewComponent(this);
    }

    /**
     * Null arguments fail at once with NullPointerException. Calling a setter again replaces the
     * earlier value.
     */
    public Builder lockerViewModule(LockerViewModule lockerViewModule) {
      this.lockerViewModule = Preconditions.checkNotNull(lockerViewModule);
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
