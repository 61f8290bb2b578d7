/*
 * Declares the per-activity component for the video call screen, combining the four listed modules
 * with ApplicationComponent; DaggerVideoCallViewComponent implements it and its Builder requires
 * the ApplicationComponent.
 */
package com.ixneria.android.common.di.components.videocall;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule;
import com.ixneria.android.common.di.modules.views.VideoCallViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;

import dagger.Component;

@PerActivity
@Component(
        modules = {
                VideoCallViewModule.class,
                PresentationModule.class,
                VideoCallModule.class,
                UserModule.class
        },
        dependencies = ApplicationComponent.class)
public interface VideoCallViewComponent extends DiComponent {
    // Sets the activity's presenter, UI manager and image loader from this component's providers.
    void inject(VideoCallActivity callActivity);
}
