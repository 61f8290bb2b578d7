/*
 * Builds InAppNotificationManager for the dependency graph by resolving three providers and
 * calling InAppNotificationsModule.provideInAppNotificationManager with their values. The module
 * and providers are set once, in the constructor or through create, and never change. get() keeps
 * no instance, so repeated calls run the module method again.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppNotificationsModule_ProvideInAppNotificationManagerFactory implements Factory<InAppNotificationManager> {
  private final InAppNotificationsModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  public InAppNotificationsModule_ProvideInAppNotificationManagerFactory(
      InAppNotificationsModule module, Provider<ResourceManager> resourceManagerProvider,
      Provider<Context> contextProvider, Provider<GetUserMe> getUserMeProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.contextProvider = contextProvider;
    this.getUserMeProvider = getUserMeProvider;
  }

  @Override
  public InAppNotificationManager get() {
    // Arguments are evaluated left to right, so ResourceManager is requested first, then Context,
    // then GetUserMe; if one provider throws, the later ones are never asked. A null result from
    // the module raises NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideInAppNotificationManager(resourceManagerProvider.get(), contextProvider.get(), getUserMeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InAppNotificationManager> create(InAppNotificationsModule module,
      Provider<ResourceManager> resourceManagerProvider, Provider<Context> contextProvider,
      Provider<GetUserMe> getUserMeProvider) {
    return new InAppNotificationsModule_ProvideInAppNotificationManagerFactory(module, resourceManagerProvider, contextProvider, getUserMeProvider);
  }
}
