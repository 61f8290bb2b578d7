/*
 * Binds one TherapistProfileActivity as the profile view and builds the profile presenter from a
 * view, the interactorBus EventBus, three interactors and three helpers from the graph. The module
 * is created with the activity and keeps it in a field, which the view provider hands back
 * unchanged. The presenter provider takes its view as a graph parameter, so it receives whatever
 * the TherapistProfileView binding yields.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.ratings.GetRatings;
import com.ixneria.android.core.interactors.ratings.SetRating;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.userprofile.presenter.TherapistProfilePresenter;
import com.ixneria.android.ui.userprofile.view.TherapistProfileActivity;
import com.ixneria.android.ui.userprofile.view.TherapistProfileView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class TherapistProfileViewModule {

    /**
     * Set only in the constructor and returned as the view; a null here would make any
     * null-checked lookup of the view fail.
     */
    private TherapistProfileActivity therapistProfileActivity;

    public TherapistProfileViewModule(TherapistProfileActivity therapistProfileActivity) {
        this.therapistProfileActivity = therapistProfileActivity;
    }

    @PerActivity
    @Provides
    public TherapistProfileView provideTherapistProfileView() {
        // The activity itself serves as the view, so view calls from the presenter land on this
        // same activity object.
        return this.therapistProfileActivity;
    }

    @PerActivity
    @Provides
    public TherapistProfilePresenter provideTherapistProfilePresenter(TherapistProfileView view, @Named("interactorBus") EventBus bus,
                                                                      GetUser getUser, SetRating setRating, GetRatings getRatings,
                                                                      Router router, ResourceManager resourceManager,
                                                                      ChatReconnectionManager reconnectionManager) {
        return new TherapistProfilePresenter(view, bus, getUser, setRating, getRatings, router, resourceManager, reconnectionManager);
    }
}
