/*
 * Callback base with empty defaults, so a subclass overrides only the success or error case.
 */
package com.ixneria.android.core.interactors.common.requests;

import com.ixneria.android.core.common.error.entities.ErrorHandler;

public abstract class OnResponseListener<Response> {

    public void onSuccess(Response response) {

    }

    public void onError(ErrorHandler errorHandler) {

    }
}
