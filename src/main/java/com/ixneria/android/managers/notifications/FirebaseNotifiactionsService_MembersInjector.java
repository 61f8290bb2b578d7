/*
 * Fills the two injected fields of the push-message service from providers. injectMembers takes a
 * fresh value from each provider on every call. The static helpers set one field each, so a caller
 * can inject a single dependency without the other.
 */
package com.ixneria.android.managers.notifications;

import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseNotifiactionsService_MembersInjector
    implements MembersInjector<FirebaseNotifiactionsService> {
  private final Provider<VideoCallSignalingManager> signalingManagerProvider;

  private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  public FirebaseNotifiactionsService_MembersInjector(
      Provider<VideoCallSignalingManager> signalingManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    this.signalingManagerProvider = signalingManagerProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
  }

  public static MembersInjector<FirebaseNotifiactionsService> create(
      Provider<VideoCallSignalingManager> signalingManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    return new FirebaseNotifiactionsService_MembersInjector(
        signalingManagerProvider, inAppNotificationManagerProvider);
  }

  @Override
  public void injectMembers(FirebaseNotifiactionsService instance) {
    // Rejects a null target before any provider is queried, so no provider is called for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.signalingManager = signalingManagerProvider.get();
    instance.inAppNotificationManager = inAppNotificationManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance fails on the field write.
   */
  public static void injectSignalingManager(
      FirebaseNotifiactionsService instance,
      Provider<VideoCallSignalingManager> signalingManagerProvider) {
    instance.signalingManager = signalingManagerProvider.get();
  }

  public static void injectInAppNotificationManager(
      FirebaseNotifiactionsService instance,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    instance.inAppNotificationManager = inAppNotificationManagerProvider.get();
  }
}
