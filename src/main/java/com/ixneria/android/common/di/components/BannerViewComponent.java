/*
 * Per-fragment Dagger graph for BannerFragment: bindings from the five listed modules combine with
 * whatever ApplicationComponent exposes through its getters. @PerFragment-scoped bindings live as
 * long as one instance of this component. Extending DiComponent lets it be held as that shared
 * type.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.modules.BannerViewModule;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.banners.view.BannerFragment;

import dagger.Component;

@PerFragment
@Component (
        dependencies = {ApplicationComponent.class},
        modules = {
                BannerViewModule.class,
                SubscriptionModule.class,
                PresentationModule.class,
                UserModule.class,
                TherapyPausesModule.class
        }
)
public interface BannerViewComponent extends DiComponent {
    
    // Fills BannerFragment's @Inject members; they remain unset until this runs.
    void inject (BannerFragment fragment);
}
