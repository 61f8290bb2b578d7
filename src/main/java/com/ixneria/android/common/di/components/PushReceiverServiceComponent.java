/*
 * Declares a module-less @PerActivity component over ApplicationComponent for injecting a
 * FirebaseNotifiactionsService; DaggerPushReceiverServiceComponent implements it and needs only
 * the parent component.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.managers.notifications.FirebaseNotifiactionsService;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {}
)
public interface PushReceiverServiceComponent extends DiComponent {

  void inject(FirebaseNotifiactionsService pushReceiverService);

}
