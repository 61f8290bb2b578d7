/*
 * Declares a @PerService Dagger component with an empty module list, so everything it injects into
 * a NotificationActionHandlerService must come from the ApplicationComponent it depends on.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.scopes.PerService;
import com.ixneria.android.managers.notifications.NotificationActionHandlerService;

import dagger.Component;

@PerService
@Component(
    dependencies = ApplicationComponent.class,
    modules = {}
)
public interface NotificationActionHandlerServiceComponent extends DiComponent {

  void inject(NotificationActionHandlerService pushReceiverService);
}
