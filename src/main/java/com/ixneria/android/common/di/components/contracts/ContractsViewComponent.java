/*
 * Declares a per-activity Dagger component for the contracts list screen. It combines the user,
 * contract, presentation, list-view, realtime-controller and storage modules with objects exported
 * by ApplicationComponent, then injects the result into a ContractsActivity.
 */
package com.ixneria.android.common.di.components.contracts;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.views.ContractViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.contracts.view.ContractsActivity;

import dagger.Component;

/**
 * Scoped bindings in these modules are cached per component instance, so each activity that builds
 * its own component gets its own copies.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class},
        modules = {
                UserModule.class,
                ContractModule.class,
                PresentationModule.class,
                ContractViewModule.class,
                ContractsRealTimeControllerModule.class,
                StorageModule.class})
public interface ContractsViewComponent extends DiComponent {
    // The activity should call this before using any injected field, since nothing assigns those
    // fields before injection.
    void inject(ContractsActivity activity);
}
