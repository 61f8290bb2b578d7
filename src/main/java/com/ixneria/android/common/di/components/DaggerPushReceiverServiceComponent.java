/*
 * Injects a FirebaseNotifiactionsService with a VideoCallSignalingManager and an
 * InAppNotificationManager, both taken from an ApplicationComponent. The Builder demands the
 * parent component, and the constructor runs initialize() once. inject() then hands the service to
 * a members injector built from the two forwarding providers.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.managers.notifications.FirebaseNotifiactionsService;
import com.ixneria.android.managers.notifications.FirebaseNotifiactionsService_MembersInjector;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushReceiverServiceComponent implements PushReceiverServiceComponent {
  private Provider<VideoCallSignalingManager> getCallEventsManagerReceiverProvider;

  private Provider<InAppNotificationManager> getInAppNotificationManagerProvider;

  private MembersInjector<FirebaseNotifiactionsService>
  firebaseNotifiactionsServiceMembersInjector;

  private DaggerPushReceiverServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This provider reads builder.applicationComponent once, at creation, and calls
    // getCallEventsManagerReceiver() on every get() with no caching in this component. A null from
    // the parent becomes a NullPointerException with the message below.
    this.getCallEventsManagerReceiverProvider = new Factory<VideoCallSignalingManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public VideoCallSignalingManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getCallEventsManagerReceiver(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getInAppNotificationManagerProvider = new Factory<InAppNotificationManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public InAppNotificationManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getInAppNotificationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Both providers above must already be assigned, because create() takes their current values.
    this.firebaseNotifiactionsServiceMembersInjector =
        FirebaseNotifiactionsService_MembersInjector.create(
            getCallEventsManagerReceiverProvider, getInAppNotificationManagerProvider);
  }

  @Override
  public void inject(FirebaseNotifiactionsService service) {
    firebaseNotifiactionsServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The only input is ApplicationComponent, and build() throws IllegalStateException if it was
     * never set.
     */
    public PushReceiverServiceComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPushReceiverServiceComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected at once with NullPointerException, not later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
