/*
 * Fetches a list of ratings made by the logged-in user. processRequest stamps the rater id from
 * the keychain onto the incoming list request, then hands the request and the inherited response
 * to the rating provider, which fills the list response.
 */
package com.ixneria.android.core.interactors.ratings;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.RatingEntity;

import org.greenrobot.eventbus.EventBus;

public class GetRatings extends BaseInteractor<GetRatings.Request, EntityListResponse<RatingEntity>> {

    /**
     * This is the list request's filter. raterId is overwritten in processRequest, so of these two
     * fields only ratedId, plus the inherited list fields, comes from the caller.
     */
    public static class Request extends EntityListRequest {
        public String raterId;
        public String ratedId;
    }

    private KeychainProvider userProvider;
    private RatingProvider ratingProvider;

    public GetRatings(EventBus eventBus,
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
        // This replaces any raterId the caller supplied. getLoggedUser().entity must be non-null
        // here, or getId() throws a NullPointerException.
        request.raterId = userProvider.getLoggedUser().entity.getId();
        ratingProvider.getRatings(request, response);
    }
}
