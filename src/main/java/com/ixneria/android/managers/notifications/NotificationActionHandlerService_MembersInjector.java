/*
 * Sets the action handler service's single injected field from a provider. injectMembers does so
 * after a null check, and the static helper sets the field without one. Each call takes a fresh
 * value from the provider.
 */
package com.ixneria.android.managers.notifications;

import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActionHandlerService_MembersInjector
    implements MembersInjector<NotificationActionHandlerService> {
  private final Provider<VideoCallSignalingManager> signalingManagerProvider;

  public NotificationActionHandlerService_MembersInjector(
      Provider<VideoCallSignalingManager> signalingManagerProvider) {
    this.signalingManagerProvider = signalingManagerProvider;
  }

  public static MembersInjector<NotificationActionHandlerService> create(
      Provider<VideoCallSignalingManager> signalingManagerProvider) {
    return new NotificationActionHandlerService_MembersInjector(signalingManagerProvider);
  }

  @Override
  public void injectMembers(NotificationActionHandlerService instance) {
    // Fails before querying the provider when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.signalingManager = signalingManagerProvider.get();
  }

  public static void injectSignalingManager(
      NotificationActionHandlerService instance,
      Provider<VideoCallSignalingManager> signalingManagerProvider) {
    instance.signalingManager = signalingManagerProvider.get();
  }
}
