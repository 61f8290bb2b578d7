package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.views.badges.CustomerAvatarBadgeViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.chat.badge.view.CustomerAvatarBadge;

import dagger.Component;

/**
 * Interface to inject dependencies to CustomerAvatarBadge.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                CustomerAvatarBadgeViewModule.class,
                QuestionnaireModule.class,
                ContractModule.class,
                UserModule.class,
                ContractsRealTimeControllerModule.class,
                StorageModule.class
        }
)
public interface CustomerAvatarBadgeViewComponent extends DiComponent {

    /**
     * Injects dependencies to CustomerAvatarBadge view.
     *
     * @param customerAvatarBadge Customer Avatar Badge view.
     */
    void inject(CustomerAvatarBadge customerAvatarBadge);
}
