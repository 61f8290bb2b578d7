/*
 * Builds the dependency graph that fills the injected members of a PendingContractsBadge view. It
 * draws on the bindings that ApplicationComponent exposes and on five modules. A caller builds one
 * instance, passing it the ApplicationComponent, and must call inject before the badge reads any
 * injected field.
 */
package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.views.badges.PendingContractsBadgeViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.contracts.view.PendingContractsBadge;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {PendingContractsBadgeViewModule.class,
    ContractModule.class, UserModule.class, ContractsRealTimeControllerModule.class, StorageModule.class})
public interface PendingContractsBadgeViewComponent extends DiComponent {
    // Only members declared on PendingContractsBadge and its supertypes are filled; if a subclass
    // instance is passed here, that subclass's own injected fields stay unset.
    void inject(PendingContractsBadge pendingContractsBadge);
}
