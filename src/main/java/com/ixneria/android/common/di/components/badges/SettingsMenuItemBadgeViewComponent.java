/*
 * Wires the injected members of a SettingsMenuItemBadge, which can draw on both questionnaire and
 * contract bindings. A caller creates the component with an ApplicationComponent and then calls
 * inject on the badge.
 */
package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.views.badges.SettingsMenuItemBadgeViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.chat.badge.view.SettingsMenuItemBadge;

import dagger.Component;

/**
 * Besides its own view module, this list repeats the QuestionnaireModule, ContractModule,
 * UserModule, ContractsRealTimeControllerModule and StorageModule used by the two pending badge
 * components. Each component instance therefore holds its own copies of any PerActivity bindings
 * from those modules.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        SettingsMenuItemBadgeViewModule.class,
        QuestionnaireModule.class,
        ContractModule.class,
        UserModule.class,
        ContractsRealTimeControllerModule.class,
        StorageModule.class
    })
public interface SettingsMenuItemBadgeViewComponent extends DiComponent {
  // Calling inject more than once overwrites the badge's injected fields with whatever this
  // component supplies at that moment.
  void inject(SettingsMenuItemBadge badge);
}
