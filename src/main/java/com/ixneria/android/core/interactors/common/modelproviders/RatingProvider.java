/*
 * Sets a rating through SetRating.Request and retrieves ratings through GetRatings.Request; as
 * both methods return void, results come back as one RatingEntity or a list of them via the
 * response argument.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.ratings.GetRatings;
import com.ixneria.android.core.interactors.ratings.SetRating;
import com.ixneria.android.core.model.entities.RatingEntity;

public interface RatingProvider {
  void rate(SetRating.Request request, EntityResponse<RatingEntity> response);
  void getRatings(GetRatings.Request request, EntityListResponse<RatingEntity> response);
}
