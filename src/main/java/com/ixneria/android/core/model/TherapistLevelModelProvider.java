/*
 * Reads the therapist level through the shared RequestProcessor with only a network hook. This
 * class adds no local read or write of its own. Every other ModelRequest hook keeps its default,
 * so the network provider is the only source this class supplies.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.TherapistLevelProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.TherapistLevelEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.TherapistLevelNetworkProvider;

public class TherapistLevelModelProvider extends ModelProvider<TherapistLevelEntity> implements TherapistLevelProvider {

	private TherapistLevelNetworkProvider therapistLevelNetworkProvider;

	public TherapistLevelModelProvider(RequestProcessor requestProcessor, TherapistLevelNetworkProvider therapistLevelNetworkProvider) {
		super(requestProcessor);

		this.therapistLevelNetworkProvider = therapistLevelNetworkProvider;
	}

	@Override
	public void read(BaseRequest request, EntityResponse<TherapistLevelEntity> response) {
		requestProcessor.execute(request, response, new ModelRequest<BaseRequest, EntityResponse<TherapistLevelEntity>>() {
			// Hands the request straight to the network provider and returns its response as the
			// result.
			@Override
			public EntityResponse<TherapistLevelEntity> networkRequest(BaseRequest request) throws NetworkProviderException {
				return therapistLevelNetworkProvider.read(request);
			}
		});
	}

}
