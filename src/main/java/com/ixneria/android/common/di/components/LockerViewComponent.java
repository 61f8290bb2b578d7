/*
 * Declares a @PerActivity Dagger component that depends on ApplicationComponent and uses
 * LockerViewModule and PresentationModule to fill the injected members of a LockActivity.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.LockerViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.locker.view.LockActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {LockerViewModule.class, PresentationModule.class}
)
public interface LockerViewComponent extends DiComponent {

  void inject(LockActivity activity);
}
