/*
 * Declares the per-activity Dagger component for the forgot-password screen. It depends on
 * ApplicationComponent for shared services and draws everything else from the four listed modules.
 */
package com.ixneria.android.common.di.components.register.forgotpassword;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.ForgotPasswordViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        UserModule.class,
        PresentationModule.class,
        ForgotPasswordViewModule.class,
        SoftKeyboardListenerModule.class
    }
)
public interface ForgotPasswordViewComponent extends DiComponent {

    // The only injection entry point. It fills the activity's injected fields from this
    // component's graph.
    void inject(ForgotPasswordActivity forgotPasswordActivity);

}
