/*
 * Declares the activity-scoped sign-up component, which draws shared services from
 * ApplicationComponent and combines five modules into one injection entry point.
 */
package com.ixneria.android.common.di.components.register.signup;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.interactors.RegisterModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.SignUpViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.register.signup.view.SignUpActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {
    SignUpViewModule.class,
    RegisterModule.class,
    PresentationModule.class,
    UserModule.class,
    SoftKeyboardListenerModule.class
  }
)
public interface SignUpViewComponent extends DiComponent {

  // Fills a SignUpActivity's injected fields from this component's graph.
  void inject(SignUpActivity instance);
}
