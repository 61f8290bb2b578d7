/*
 * Binds the lock screen for a per-activity Dagger graph. The module holds one LockActivity,
 * exposes it as the LockView, and builds the LockPresenter from that view, the EventBus bound as
 * interactorBus and the locker and thread managers. Both bindings are marked PerActivity.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.locker.presenter.LockPresenter;
import com.ixneria.android.ui.locker.view.LockActivity;
import com.ixneria.android.ui.locker.view.LockView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class LockerViewModule {

    /**
     * The activity given at construction and the only source of the LockView binding.
     */
    private LockActivity lockActivity;

    public LockerViewModule(LockActivity lockActivity) {
        this.lockActivity = lockActivity;
    }

    @PerActivity
    @Provides
    public LockView provideLockView() {
        return this.lockActivity;
    }

    @PerActivity
    @Provides
    public LockPresenter provideLockPresenter(LockView lockView, @Named("interactorBus") EventBus bus,
                                              Router router, ResourceManager resourceManager,
                                              ChatReconnectionManager reconnectionManager,
                                              LockerManager lockerManager, ThreadManager threadManager) {
        // The arguments are reordered here to match the constructor: the view moves to fifth
        // place, followed by the locker and thread managers.
        return new LockPresenter(bus, router, resourceManager, reconnectionManager, lockView, lockerManager, threadManager);
    }
}
