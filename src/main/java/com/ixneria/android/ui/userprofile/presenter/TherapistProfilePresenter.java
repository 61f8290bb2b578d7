/*
 * Runs the therapist profile screen. With a non-empty userId, it loads the user while resumed.
 * Each user response stores the therapist and requests that user's rating, and then both results
 * are drawn into the view. With no id, default coach content is shown and the rating is hidden.
 * rateTherapist and the rating read both depend on a therapist having arrived first, and setUserId
 * has to come before onResume.
 */
package com.ixneria.android.ui.userprofile.presenter;

import android.util.Log;

import com.ixneria.android.chat.utils.Utils;
import com.ixneria.android.core.common.constants.ApiConstant;
import com.ixneria.android.core.common.error.constants.ServerErrorCodes;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.ratings.GetRatings;
import com.ixneria.android.core.interactors.ratings.SetRating;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.model.entities.RatingEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.UserRole;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.userprofile.view.TherapistProfileView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TherapistProfilePresenter extends BaseViewPresenter implements BasePresenter {

    private TherapistProfileView view;
    private String userId;
    /**
     * Set from getUser events. Until it is set, rateTherapist and getLastRating do nothing.
     */
    private UserEntity therapist;

    private GetUser getUser;
    private SetRating setRating;
    private GetRatings getRatings;

    public TherapistProfilePresenter(TherapistProfileView view, EventBus bus, GetUser getUser, SetRating setRating, GetRatings getRatings, Router router, ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager) {
        super(bus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.getUser = getUser;
        this.setRating = setRating;
        this.getRatings = getRatings;
    }

    @Override
    public void onStart() {
        // updateView can later replace this title when the loaded user is not a therapist.
        view.setTitle(resourceManager.getProfileTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before getUser(), so the response to that request can reach the
        // handlers.
        interactorBus.register(this);
        getUser.register();
        getRatings.register();
        setRating.register();
        getUser();
        chatReconnectionManager.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        interactorBus.unregister(this);
        getUser.unregister();
        getRatings.unregister();
        setRating.unregister();
        chatReconnectionManager.unregister();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {
        router.goBack();
    }

    /**
     * A null or empty id sends no request and fills the screen with the default coach content
     * instead.
     */
    public void getUser() {
        EntityRequest getUserRequest = new EntityRequest();
        if (userId != null && !userId.equals("")) {
            getUserRequest.id = userId;
            getUserRequest.cachePolicyClass = CacheThenNetworkRequest.class;
            getUser.execute(getUserRequest);
        } else {
           showUserDataAsDefaultCoach();
        }
    }

    private void showUserDataAsDefaultCoach() {
        view.showName(resourceManager.getDefaultCoachName());
        view.showDescription(resourceManager.getDefaultCoachDescription());
        view.setTitle(resourceManager.getInformationTitle());
        view.showAvatar(ApiConstant.getDefaultCoachAvatarUrl());
        view.hideRating();
    }

    /**
     * The score is normalized before it is sent, keyed by the loaded therapist's id, using the
     * network-then-cache policy.
     */
    public void rateTherapist(float score) {
        if (therapist != null) {
            SetRating.Request setRatingRequest = new SetRating.Request();
            setRatingRequest.score = RatingEntity.normalize(score);
            setRatingRequest.ratedId = therapist.getId();
            setRatingRequest.cachePolicyClass = NetworkThenCacheRequest.class;
            setRating.execute(setRatingRequest);
        }
    }

    private void getLastRating() {
        if (therapist != null) {
            GetRatings.Request getRatingsRequest = new GetRatings.Request();
            // Asks for the first page with a single entry, which is the entities.get(0) the rating
            // handlers read.
            getRatingsRequest.page = 1;
            getRatingsRequest.size = 1;
            getRatingsRequest.ratedId = therapist.getId();
            getRatingsRequest.cachePolicyClass = CacheThenNetworkRequest.class;
            getRatings.execute(getRatingsRequest);
        }
    }

    //region Bus: Interactors
    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> response) {
        // Each user response stores the therapist before requesting the rating, so the rating
        // request always carries the latest id.
        if (response.getInteractor() == getUser) {
            therapist = (UserEntity) response.getResponse().entity;
            getLastRating();
            updateView(therapist);
        }
    }

    @Subscribe
    public void onInteractorResponseList(ResponseEvent<EntityListResponse> response) {
        if (response.getInteractor() == getRatings) {
            // Only a NullPointerException or IndexOutOfBoundsException is caught. A missing
            // response or entity list, an empty list, or a null first entry, is logged and the
            // rating view stays as it was.
            try {
                RatingEntity rating = (RatingEntity) response.getResponse().entities.get(0);
                view.showRating(RatingEntity.denormalize(rating.getScore()));
            } catch (NullPointerException | IndexOutOfBoundsException npe) {
                Log.d("Ratings", "there is no score yet");
            }
        }
    }

    @Subscribe
    public void onModelChange(ModelChangedEvent response) {
        // A model-changed user refreshes the view but does not request the rating again.
        if (response.getInteractor() == getUser) {
            therapist = (UserEntity) ((EntityResponse) response.getResponse()).entity;
            updateView(therapist);
        }
        if (response.getInteractor() == getRatings) {
            try {
                // ModelChangedEvent carries an untyped response, so it is cast to
                // EntityListResponse here. Failures are caught the same way as in
                // onInteractorResponseList.
                RatingEntity rating = (RatingEntity) ((EntityListResponse) response.getResponse()).entities.get(0);
                view.showRating(RatingEntity.denormalize(rating.getScore()));
            } catch (NullPointerException | IndexOutOfBoundsException npe) {
                Log.d("Ratings", "there is no score yet");
            }
        }
    }

    /**
     * A non-THERAPIST role switches to the information title and hides the rating. A therapist
     * keeps the title set in onStart.
     */
    private void updateView(UserEntity user) {
        view.showName(user.getUserName());
        view.showDescription(user.getDescription());

        updateAvatarView(user);
        if(user.getRole() != UserRole.THERAPIST) {
            view.setTitle(resourceManager.getInformationTitle());
            view.hideRating();
        }
    }

    private void updateAvatarView(UserEntity user) {
        // A null, "/" or empty avatar URL falls back to a text avatar built by Utils.getIconText
        // from the user name.
        if (user.getAvatarUrl() == null || user.getAvatarUrl().toString().equals("/") || user.getAvatarUrl().toString().isEmpty()) {
            view.showTextAvatar(Utils.getIconText(user.getUserName()));
        } else {
            view.showAvatar(user.getAvatarUrl().toString());
        }
    }

    @Subscribe
    void onInteractorError(ErrorEvent event) {
        List<com.ixneria.android.core.common.error.entities.Error> errorList = event.getErrorHandler().getErrors();
        for (int i = 0; i < errorList.size(); i++) {
            ServerErrorCodes.isServerError(errorList.get(i).getCode());
        }
    }
    //endregion

    // region Actions
    public void onChangeTherapistRequested() {
        router.openChangeTherapistActivity();
    }
    // endregion

    public void setUserId(String user) {
        this.userId = user;
    }
}
