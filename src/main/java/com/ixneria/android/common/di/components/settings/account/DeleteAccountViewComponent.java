/*
 * Declares the Dagger component for the delete account screen, drawing on UserModule,
 * PresentationModule and DeleteAccountViewModule plus the ApplicationComponent. Its @PerActivity
 * scope keeps scoped bindings once per component instance.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.DeleteAccountViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountActivity;

import dagger.Component;

@PerActivity
@Component(
    modules = {UserModule.class, PresentationModule.class, DeleteAccountViewModule.class},
    dependencies = ApplicationComponent.class)
public interface DeleteAccountViewComponent extends DiComponent {

  // Fills the activity's injected members from those modules.
  void inject(DeleteAccountActivity activity);
}
