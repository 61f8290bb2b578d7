/*
 * Declares a @PerActivity component over ApplicationComponent and UserModule that fills a
 * MyFirebaseInstanceIdService. Its implementation, DaggerNotificationServiceComponent, creates a
 * default UserModule when the builder has none.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.managers.notifications.MyFirebaseInstanceIdService;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {UserModule.class}
)
public interface NotificationServiceComponent extends DiComponent {

  void inject(MyFirebaseInstanceIdService myFirebaseInstanceIdService);
}
