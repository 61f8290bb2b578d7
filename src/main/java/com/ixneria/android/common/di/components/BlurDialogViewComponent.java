/*
 * Per-activity Dagger graph for BlurDialogActivity, combining PresentationModule and
 * BlurDialogViewModule with the getters ApplicationComponent exposes. Unlike BannerViewComponent,
 * it does not extend DiComponent.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.BlurDialogViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.forcesignout.view.BlurDialogActivity;

import dagger.Component;

@PerActivity
@Component (
        dependencies = {ApplicationComponent.class},
        modules = {
                PresentationModule.class,
                BlurDialogViewModule.class
        }
)
public interface BlurDialogViewComponent {

    void inject (BlurDialogActivity activity);
}
