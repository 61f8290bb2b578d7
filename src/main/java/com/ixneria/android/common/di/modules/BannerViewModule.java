/*
 * Dagger module for the banner fragment. It is built around one BannerFragment, exposes that
 * fragment as the BannerView, and assembles a BannerPresenter from the interactor bus, router,
 * resource manager, chat reconnection manager and six interactors. Both bindings are fragment
 * scoped.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.banners.presenter.BannerPresenter;
import com.ixneria.android.ui.banners.view.BannerFragment;
import com.ixneria.android.ui.banners.view.BannerView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class BannerViewModule {

    /**
     * The fragment supplied by the caller; it is returned as is as the view, so the module must be
     * created with the fragment it serves.
     */
    private BannerFragment bannerFragment;

    public BannerViewModule(BannerFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }

    @Provides
    @PerFragment
    public BannerView provideBannerView() {
        // No new object: the presenter receives the very fragment that created this module.
        return bannerFragment;
    }

    @Provides
    @PerFragment
    public BannerPresenter provideBannerPresenter(
            @Named("interactorBus") EventBus interactorBus,
            Router router,
            ResourceManager resourceManager,
            BannerView bannerView,
            ChatReconnectionManager chatReconnectionManager,
            GetUserMe getUserMe,
            GetUser getUser,
            GetSubscription getSubscription,
            UpdateNotifications updateNotifications,
            GetTherapyPauses getTherapyPauses,
            GetCustomer getCustomer) {
        // The parameter list takes bannerView before chatReconnectionManager, but the constructor
        // receives chatReconnectionManager first; keep this mapping in mind when editing either
        // signature.
        return new BannerPresenter(interactorBus,
                router,
                resourceManager,
                chatReconnectionManager,
                bannerView,
                getUserMe,
                getUser,
                getSubscription,
                updateNotifications,
                getTherapyPauses,
                getCustomer);
    }

}
