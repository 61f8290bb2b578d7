/*
 * Provides a ChatGalleryActivity with its injected members from ApplicationComponent and the
 * gallery and presentation modules; build with the ApplicationComponent, then call inject.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.ChatGalleryModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.chat.activities.ChatGalleryActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ChatGalleryModule.class,
    PresentationModule.class})
public interface ChatGalleryComponent {
    // Any other activity type passed here fails to compile, since the parameter is exactly
    // ChatGalleryActivity.
    void inject(ChatGalleryActivity galleryActivity);
}
