/*
 * Injects ChatActivity from ApplicationComponent's exposed bindings and four modules, including
 * subscription and user bindings. Build the component with the ApplicationComponent, then call
 * inject before the activity uses its fields.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.ChatMainViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.chat.activities.ChatActivity;

import dagger.Component;

/**
 * PerActivity bindings in these modules live exactly as long as the component instance that holds
 * them.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        ChatMainViewModule.class,
        PresentationModule.class,
        UserModule.class,
        SubscriptionModule.class
    })
public interface ChatMainViewComponent extends DiComponent {
  // Only members visible through the ChatActivity type are injected.
  void inject(ChatActivity mainView);
}
