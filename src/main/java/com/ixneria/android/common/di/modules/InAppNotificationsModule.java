/*
 * Declares how to build the InAppNotificationManager binding: one @Provides method passes the
 * injected ResourceManager, Context and GetUserMe straight to the manager's constructor, under the
 * @PerApplication scope.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.Provides;

@dagger.Module
public class InAppNotificationsModule {

  @PerApplication
  @Provides
  public InAppNotificationManager provideInAppNotificationManager(ResourceManager rm,
      Context context, GetUserMe getUserMe) {
    return new InAppNotificationManager(rm, context, getUserMe);
  }
}
