/*
 * Sends an answer to a flexo question through the network provider and reports the outcome as a
 * plain BaseResponse. Only the network callback of the ModelRequest is overridden, so this class
 * adds no local read or local update step. It extends ModelProvider as a raw type and uses none of
 * the base list helpers.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.FlexoAnswerProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion;
import com.ixneria.android.core.model.network.FlexoNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;

public class FlexoAnswerModelProvider extends ModelProvider implements FlexoAnswerProvider {
    private FlexoNetworkProvider networkProvider;

    public FlexoAnswerModelProvider(RequestProcessor requestProcessor, FlexoNetworkProvider networkProvider) {
        super(requestProcessor);
        this.networkProvider = networkProvider;
    }

    @Override
    public void answer(AnswerToFlexoQuestion.Request request, final BaseResponse responseModel) {
        // The processor receives the request, the response object and the callback; answer itself
        // returns nothing.
        requestProcessor.execute(request, responseModel, new ModelRequest<AnswerToFlexoQuestion.Request, BaseResponse>() {
            @Override
            public BaseResponse networkRequest(AnswerToFlexoQuestion.Request request) throws NetworkProviderException {
                return networkProvider.sendAnswer(request);
            }
        });
    }
}
