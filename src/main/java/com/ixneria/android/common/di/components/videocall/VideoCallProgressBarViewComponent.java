/*
 * Declares a per-activity component that takes its bindings from VideoCallProgressBarViewModule
 * plus ApplicationComponent and fills a VideoCallProgressBar's injected members.
 */
package com.ixneria.android.common.di.components.videocall;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.views.videocall.VideoCallProgressBarViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBar;

import dagger.Component;

@PerActivity
@Component(
        modules = VideoCallProgressBarViewModule.class,
        dependencies = ApplicationComponent.class)
public interface VideoCallProgressBarViewComponent extends DiComponent {
    /**
     * Needs an already constructed progress bar; this method sets its members and creates none.
     */
    void inject(VideoCallProgressBar progressBar);
}
