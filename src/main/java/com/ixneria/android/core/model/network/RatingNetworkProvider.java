/*
 * Contract for ratings. rate sends a SetRating request and gets back one RatingEntity, while
 * getRating returns a list of RatingEntity for a GetRatings request.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.ratings.GetRatings;
import com.ixneria.android.core.interactors.ratings.SetRating;
import com.ixneria.android.core.model.entities.RatingEntity;

public interface RatingNetworkProvider {
	EntityResponse<RatingEntity> rate(SetRating.Request request) throws NetworkProviderException;
	EntityListResponse<RatingEntity> getRating(GetRatings.Request request) throws NetworkProviderException;
}
