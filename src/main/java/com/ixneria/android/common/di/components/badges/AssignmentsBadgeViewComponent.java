package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.badges.AssignmentsBadgeViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.fastassignment.view.AssignmentsBadge;

import dagger.Component;

/**
 * Interface to inject dependencies to AssignmentsBadge.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                UserModule.class,
                AssignmentModule.class,
                AssignmentsBadgeViewModule.class
        }
)
public interface AssignmentsBadgeViewComponent extends DiComponent {

    /**
     * Injects dependencies to AssignmentsBadge view.
     *
     * @param assignmentsBadge AssignmentsBadge view.
     */
    void inject(AssignmentsBadge assignmentsBadge);
}
