/*
 * Routes rating operations through the shared RequestProcessor. Each call passes an anonymous
 * ModelRequest whose hooks say how to fetch from the network and how to write results to local
 * storage. rate has no local read and stores the single entity the server returns. getRatings also
 * reads the stored list, and its localUpdate merges the network list into that local result. Both
 * providers are set at construction and serve every request this instance handles.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.ratings.GetRatings;
import com.ixneria.android.core.interactors.ratings.SetRating;
import com.ixneria.android.core.model.entities.RatingEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.RatingNetworkProvider;
import com.ixneria.android.core.model.storage.RatingStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class RatingModelProvider extends ModelProvider<RatingEntity> implements RatingProvider {

	private RatingStorageProvider ratingStorageProvider;
	private RatingNetworkProvider ratingNetworkProvider;

	public RatingModelProvider(RequestProcessor requestProcessor, RatingStorageProvider ratingStorageProvider, RatingNetworkProvider ratingNetworkProvider) {
		super(requestProcessor);

		this.ratingStorageProvider = ratingStorageProvider;
		this.ratingNetworkProvider = ratingNetworkProvider;
	}

	@Override
	public void rate(SetRating.Request request, EntityResponse<RatingEntity> response) {
		// No localRequest is given, so the ModelRequest default applies. localUpdate stores the
		// entity from the network result and returns the storage response in place of the network
		// response.
		requestProcessor.execute(request, response, new ModelRequest<SetRating.Request, EntityResponse<RatingEntity>>() {
			@Override
			public EntityResponse<RatingEntity> networkRequest(SetRating.Request request) throws NetworkProviderException {
				return ratingNetworkProvider.rate(request);
			}

			@Override
			public EntityResponse<RatingEntity> localUpdate(EntityResponse<RatingEntity> networkResponse, EntityResponse<RatingEntity> localResponse) throws StorageProviderException {
				return ratingStorageProvider.createOrUpdate(networkResponse.entity);
			}
		});
	}

	@Override
	public void getRatings(GetRatings.Request request, EntityListResponse<RatingEntity> response) {
		requestProcessor.execute(request, response, new ModelRequest<GetRatings.Request, EntityListResponse<RatingEntity>>() {
			@Override
			public EntityListResponse<RatingEntity> localRequest(GetRatings.Request request) throws StorageProviderException {
				return ratingStorageProvider.list(request);
			}

			@Override
			public EntityListResponse<RatingEntity> networkRequest(GetRatings.Request request) throws NetworkProviderException {
				return ratingNetworkProvider.getRating(request);
			}

			// The two cases differ in which response object is returned, so callers get either the
			// network response itself or the local response with only its list replaced.
			@Override
			public EntityListResponse<RatingEntity> localUpdate(EntityListResponse<RatingEntity> networkResponse, EntityListResponse<RatingEntity> localResponse) throws StorageProviderException {
				// With no local result, or a local result whose list is null, the whole network
				// list is written and the network response goes back unchanged.
				if (localResponse == null || localResponse.entities == null) {
					ratingStorageProvider.createOrUpdateList(networkResponse.entities);
					return networkResponse;
				} else {
					// Otherwise the inherited updateLocalList combines the local and network lists
					// and is also given the storage provider. The local response's other fields
					// stay as they were.
					localResponse.entities = updateLocalList(localResponse.entities, networkResponse.entities, ratingStorageProvider);
					return localResponse;
				}
			}
		});
	}

}
