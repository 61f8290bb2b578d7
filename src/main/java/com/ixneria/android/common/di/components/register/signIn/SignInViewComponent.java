package com.ixneria.android.common.di.components.register.signIn;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.interactors.RegisterModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.SignInViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.register.signin.view.SignInActivity;

import dagger.Component;

/**
 * Per-activity Dagger component for the sign-in screen. It takes shared services from
 * ApplicationComponent and its other bindings from the five modules listed.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        UserModule.class,
        PresentationModule.class,
        SignInViewModule.class,
        SoftKeyboardListenerModule.class,
        RegisterModule.class
    }
)
public interface SignInViewComponent extends DiComponent {

    // The single injection entry point. It fills the sign-in activity's injected fields from this
    // component's graph.
    void inject(SignInActivity signInActivity);

}
