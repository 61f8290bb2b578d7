/*
 * Fills the injected members of a ChatToolbarLayout view from ApplicationComponent and four
 * modules, including UtilitiesModule. An ApplicationComponent is required before inject is called.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.UtilitiesModule;
import com.ixneria.android.common.di.modules.chat.ChatToolbarLayoutModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.chat.views.ChatToolbarLayout;

import dagger.Component;

/**
 * Although the target is a view, the scope is PerActivity, so scoped bindings are kept for each
 * instance of this component.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        ChatToolbarLayoutModule.class,
        UserModule.class,
        PresentationModule.class,
        UtilitiesModule.class
    })
public interface ChatToolbarLayoutComponent {
  // Fields that ChatToolbarLayout declares for injection stay null until this runs.
  void inject(ChatToolbarLayout chatToolbarLayout);
}
