/*
 * Declares a Dagger component that combines the upload-content, interceptor and presentation
 * modules with ApplicationComponent's bindings to fill ChatUploadContentActivity's injected
 * fields.
 */
package com.ixneria.android.common.di.components.chat.uploadcontent;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentInterceptorsModule;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.chat.activities.ChatUploadContentActivity;

import dagger.Component;

/**
 * Uses the PerFragment scope although its injection target is an activity; bindings marked with
 * that scope are cached once per component instance.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ChatUploadContentModule.class,
                ChatUploadContentInterceptorsModule.class,
                PresentationModule.class
        })
public interface ChatUploadContentComponent {
    void inject(ChatUploadContentActivity chatUploadContentActivity);
}
