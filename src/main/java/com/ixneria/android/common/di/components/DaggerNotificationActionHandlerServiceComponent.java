/*
 * Supplies NotificationActionHandlerService with a VideoCallSignalingManager. The Builder takes
 * only an ApplicationComponent, and inject() fills the service's members from a provider that
 * reads the manager from that component. No instance is cached here, so each get() asks the
 * ApplicationComponent again.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.managers.notifications.NotificationActionHandlerService;
import com.ixneria.android.managers.notifications.NotificationActionHandlerService_MembersInjector;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNotificationActionHandlerServiceComponent
    implements NotificationActionHandlerServiceComponent {
  private Provider<VideoCallSignalingManager> getCallEventsManagerReceiverProvider;

  private MembersInjector<NotificationActionHandlerService>
      notificationActionHandlerServiceMembersInjector;

  private DaggerNotificationActionHandlerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Returns whatever getCallEventsManagerReceiver() yields, and turns a null result into a
    // NullPointerException with the message below.
    this.getCallEventsManagerReceiverProvider =
        new Factory<VideoCallSignalingManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public VideoCallSignalingManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getCallEventsManagerReceiver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationActionHandlerServiceMembersInjector =
        NotificationActionHandlerService_MembersInjector.create(
            getCallEventsManagerReceiverProvider);
  }

  @Override
  public void inject(NotificationActionHandlerService service) {
    // The members injector is created once in initialize(), so every service passed here is filled
    // from the same provider.
    notificationActionHandlerServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * ApplicationComponent is the only required part; without it build() throws
     * IllegalStateException naming that type.
     */
    public NotificationActionHandlerServiceComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationActionHandlerServiceComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
