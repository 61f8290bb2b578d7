/*
 * Fills the token service's two injected fields from providers. injectMembers takes a fresh value
 * from each provider on every call. The static helpers set a single field each, so either
 * dependency can be injected on its own.
 */
package com.ixneria.android.managers.notifications;

import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseInstanceIdService_MembersInjector
    implements MembersInjector<MyFirebaseInstanceIdService> {
  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<UpdateNotifications> updateNotificationsProvider;

  public MyFirebaseInstanceIdService_MembersInjector(
      Provider<GetUserMe> getUserMeProvider,
      Provider<UpdateNotifications> updateNotificationsProvider) {
    this.getUserMeProvider = getUserMeProvider;
    this.updateNotificationsProvider = updateNotificationsProvider;
  }

  public static MembersInjector<MyFirebaseInstanceIdService> create(
      Provider<GetUserMe> getUserMeProvider,
      Provider<UpdateNotifications> updateNotificationsProvider) {
    return new MyFirebaseInstanceIdService_MembersInjector(
        getUserMeProvider, updateNotificationsProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIdService instance) {
    // The null check comes first, so no provider is queried for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getUserMe = getUserMeProvider.get();
    instance.updateNotifications = updateNotificationsProvider.get();
  }

  /**
   * No null check here, so a null instance fails on the field write.
   */
  public static void injectGetUserMe(
      MyFirebaseInstanceIdService instance, Provider<GetUserMe> getUserMeProvider) {
    instance.getUserMe = getUserMeProvider.get();
  }

  public static void injectUpdateNotifications(
      MyFirebaseInstanceIdService instance,
      Provider<UpdateNotifications> updateNotificationsProvider) {
    instance.updateNotifications = updateNotificationsProvider.get();
  }
}
