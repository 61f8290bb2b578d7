/*
 * Records a score that the logged-in user gives to another entity. processRequest sets raterId
 * from the keychain's logged user, then passes the request and the inherited response to the
 * rating provider's rate call, which fills the entity response with the rating.
 */
package com.ixneria.android.core.interactors.ratings;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.RatingEntity;

import org.greenrobot.eventbus.EventBus;

public class SetRating extends BaseInteractor<SetRating.Request, EntityResponse<RatingEntity>> {
    /**
     * ratedId and score come from the caller; raterId is always replaced before the provider sees
     * it.
     */
    public static class Request extends BaseRequest {
        public String ratedId;
        public String raterId;
        public float score;
    }

    private KeychainProvider userProvider;
    private RatingProvider ratingProvider;

    public SetRating(EventBus eventBus,
                     EventBus interactorBus,
                     ThreadManager threadManager,
                     KeychainProvider userProvider,
                     RatingProvider ratingProvider) {
        super(eventBus, interactorBus, threadManager);
        this.userProvider = userProvider;
        this.ratingProvider = ratingProvider;
    }

    @Override
    protected void processRequest() {
        // The stored user's entity is dereferenced without a check, so a logged user with a
        // non-null entity is required.
        request.raterId = userProvider.getLoggedUser().entity.getId();
        ratingProvider.rate(request, response);
    }
}
