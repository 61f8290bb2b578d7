/*
 * Declares a @PerActivity Dagger component that depends on ApplicationComponent and combines
 * UserModule, PresentationModule, AssignmentModule and FastAssignmentViewModule to fill a
 * FastAssignmentActivity through inject().
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.FastAssignmentViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        UserModule.class, PresentationModule.class, AssignmentModule.class,
        FastAssignmentViewModule.class
    }
)
public interface FastAssignmentViewComponent extends DiComponent {

  // The activity's injected members are filled from this component's modules and from what
  // ApplicationComponent exposes.
  void inject(FastAssignmentActivity activity);
}
