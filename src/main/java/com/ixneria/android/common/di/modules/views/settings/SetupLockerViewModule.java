/*
 * Supplies the lock-setup screen's dependencies to a Dagger graph. The activity passed to the
 * constructor is exposed as the SetupLockPasswordView, and that view is then fed into a new
 * SetupLockPresenter together with the named interactor bus and other shared services. Both
 * bindings are scoped per activity, so within one component the view and presenter are each
 * created once and reused.
 */
package com.ixneria.android.common.di.modules.views.settings;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.locker.presenter.SetupLockPresenter;
import com.ixneria.android.ui.locker.view.SetupLockPasswordPasscodeActivity;
import com.ixneria.android.ui.locker.view.SetupLockPasswordView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class SetupLockerViewModule {

    /**
     * Set only by the constructor and returned unchanged as the view binding for the module's
     * lifetime.
     */
    private SetupLockPasswordPasscodeActivity activity;


    public SetupLockerViewModule(SetupLockPasswordPasscodeActivity activity) {
        this.activity = activity;
    }



    @PerActivity
    @Provides
    public SetupLockPasswordView provideLockView() {
        return activity;
    }

    @PerActivity
    @Provides
    public SetupLockPresenter provideSetupLockPresenter(SetupLockPasswordView lockPasswordView,
                                                   @Named("interactorBus") EventBus interactorBus,
                                                   Router router,
                                                   ResourceManager resourceManager, ChatReconnectionManager reconnectionManager,LockerManager lockerManager) {
        // The presenter's constructor takes its arguments in a different order from this method:
        // the bus comes first and the view fifth. Any change here must follow SetupLockPresenter's
        // signature, not this parameter list.
        return new SetupLockPresenter(interactorBus, router, resourceManager, reconnectionManager,lockPasswordView,lockerManager);
    }



}
