/*
 * Wires the blur dialog screen around one BlurDialogActivity: the activity is returned as the
 * BlurDialogView, and that view is injected into a BlurDialogPresenter together with the named
 * interactor bus, router, resource manager and chat reconnection manager. Both bindings are marked
 * @PerActivity.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.forcesignout.presenter.BlurDialogPresenter;
import com.ixneria.android.ui.forcesignout.view.BlurDialogActivity;
import com.ixneria.android.ui.forcesignout.view.BlurDialogView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class BlurDialogViewModule {

    /**
     * Package-private rather than private, unlike the add-card module's field; it stays the view
     * for the life of the module.
     */
    BlurDialogActivity blurDialogActivity;

    public BlurDialogViewModule(BlurDialogActivity blurDialogActivity) {
        this.blurDialogActivity = blurDialogActivity;
    }

    /**
     * The view parameter is resolved through provideBlurDialogView below, so the presenter gets
     * the same activity the module was built with; arguments follow the BlurDialogPresenter
     * constructor order.
     */
    @PerActivity
    @Provides
    public BlurDialogPresenter provideBlurDialogPresenter(@Named("interactorBus") EventBus interactorBus,
                                                          Router router,
                                                          ResourceManager resourceManager,
                                                          ChatReconnectionManager chatReconnectionManager,
                                                          BlurDialogView view) {
        return new BlurDialogPresenter(interactorBus, router, resourceManager, chatReconnectionManager, view);
    }

    @PerActivity
    @Provides
    public BlurDialogView provideBlurDialogView() {
        return blurDialogActivity;
    }
}
