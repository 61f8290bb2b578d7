/*
 * Runs one model request through a caching strategy; each subclass sets the order of local and
 * network reads. execute stores the model request, request and response in fields that every
 * helper reads, so it must run first. It then either fills the caller's response inline or starts
 * asyncExecute. The async helpers move work between local, network and main threads through
 * ThreadManager and chain through OnResponseListener callbacks. Results reach subscribers only as
 * events posted to the model bus on the main thread, each stamped with the request's code and
 * interactor.
 */
package com.ixneria.android.core.interactors.common.requests.policies;

import com.ixneria.android.core.common.error.entities.Error;
import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.ExecutionType;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.OnResponseListener;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.StorageProviderException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class CachePolicy<T extends BaseRequest, S extends BaseResponse> {

    /**
     * Error code added when a local update fails, with the storage exception's message as its
     * text.
     */
    public static final int LOCAL_STORAGE_ERROR_CODE = 501;

    private EventBus modelBus;
    private ThreadManager threadManager;

    /**
     * Set by execute and read by every helper and callback; each execute call overwrites them.
     */
    protected ModelRequest<T, S> modelRequest;

    protected T request;
    protected S response;

    public CachePolicy(ThreadManager threadManager, EventBus modelBus) {
        this.threadManager = threadManager;
        this.modelBus = modelBus;
    }

    public void execute(T request, S response, ModelRequest<T, S> modelRequest) {

        this.modelRequest = modelRequest;

        this.request = request;
        this.response = response;

        // Only SYNC runs inline, and there errors are added to the caller's response instead of
        // thrown; ASYNC or an unset type goes to asyncExecute.
        if (request.executionType == ExecutionType.SYNC) {
            try {
                // copy keeps the caller's object and overwrites what the subclass's copy
                // transfers, e.g. entity and error handler for an EntityResponse.
                this.response.copy(syncExecute());
            } catch (StorageProviderException e) {
                registerStorageErrors(e);
            } catch (NetworkProviderException e) {
                registerNetworkErrors(e);
            }
        } else {
            asyncExecute();
        }

    }

    /**
     * Reads storage on the local thread; a StorageProviderException is logged and its error
     * handler goes to onError.
     */
    public void asyncLocalRequest(final T request, final OnResponseListener<S> onResponseListener) {
        threadManager.runOnLocalThread(new ThreadManager.InteractorTask(request.getInteractor()) {
            @Override
            public void run() {
                super.run();
                try {
                    onResponseListener.onSuccess(modelRequest.localRequest(request));
                } catch (StorageProviderException e) {
                    Logger.log(e);
                    onResponseListener.onError(e.errorHandler);
                }
            }
        });
    }

    /**
     * In async mode the listener goes to the model request's asyncNetworkRequest, which must call
     * it itself. Otherwise networkRequest's result is delivered from the network thread.
     */
    public void asyncNetworkRequest(final T request, final OnResponseListener<S> onResponseListener) {
        threadManager.runOnNetworkThread(new ThreadManager.InteractorTask(request.getInteractor()) {
            @Override
            public void run() {
                super.run();
                try {
                    if (modelRequest.isAsync()) {
                        modelRequest.asyncNetworkRequest(request, onResponseListener);
                    } else {
                        S response = modelRequest.networkRequest(request);
                        onResponseListener.onSuccess(response);
                    }
                } catch (NetworkProviderException e) {
                    Logger.log(e);
                    onResponseListener.onError(e.errorHandler);
                }
            }
        });
    }

    /**
     * Writes the network result into storage and posts the stored result as a ResponseEvent. If
     * that fails, the response field is posted instead, with error 501 added.
     */
    public void asyncLocalUpdate(final S networkResponse, final S localResponse) {
        threadManager.runOnLocalThread(new ThreadManager.InteractorTask(request.getInteractor()) {
            @Override
            public void run() {
                super.run();
                S responseToSend = response;
                try {
                    responseToSend = modelRequest.localUpdate(networkResponse, localResponse);
                } catch (StorageProviderException e) {
                    Logger.log(e);
                    responseToSend.getErrorHandler().add(new Error(e.getMessage(), LOCAL_STORAGE_ERROR_CODE));
                }
                notifyResponse(responseToSend);

            }
        });
    }

    /**
     * Runs as a plain Runnable rather than an InteractorTask and announces the refreshed data with
     * a ModelChangedEvent. A failure falls back to the response field plus error 501.
     */
    public void asyncBgLocalUpdate(final S networkResponse, final S localResponse) {
        threadManager.runOnLocalThread(new Runnable() {
            @Override
            public void run() {
                S entity = response;
                try {
                    entity = modelRequest.localUpdate(networkResponse, localResponse);
                } catch (StorageProviderException e) {
                    Logger.log(e);
                    entity.getErrorHandler().add(new Error(e.getMessage(), LOCAL_STORAGE_ERROR_CODE));
                }
                sendLocalUpdateEvent(entity);
            }
        });
    }

    /**
     * Merges the network result into storage via localFetch and passes the stored result or the
     * storage error to the listener.
     */
    public void asyncLocalFetch(final S networkResponse, final OnResponseListener<S> onResponseListener, final S localResponse) {
        threadManager.runOnLocalThread(new ThreadManager.InteractorTask(request.getInteractor()) {
            @Override
            public void run() {
                super.run();
                try {
                    onResponseListener.onSuccess(modelRequest.localFetch(networkResponse, localResponse));
                } catch (StorageProviderException e) {
                    Logger.log(e);
                    onResponseListener.onError(e.errorHandler);
                }
            }
        });
    }

    /**
     * Stamps the request's code on both the response and the event, attaches the interactor, then
     * posts from the main thread.
     */
    public void notifyResponse(final S responseToSend) {
        threadManager.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ResponseEvent<S> modelResponseEvent = new ResponseEvent<>(responseToSend);
                responseToSend.code = request.code;
                modelResponseEvent.code = request.code;
                modelResponseEvent.setInteractor(request.getInteractor());
                modelBus.post(modelResponseEvent);
            }
        });
    }

    public void notifyError(final ErrorHandler errorHandler) {
        threadManager.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ErrorEvent errorEvent = new ErrorEvent(errorHandler);
                errorEvent.code = request.code;
                errorEvent.setInteractor(request.getInteractor());
                modelBus.post(errorEvent);
            }
        });
    }

    /**
     * Same stamping as notifyResponse, but posts a ModelChangedEvent for data refreshed after the
     * first answer.
     */
    public void sendLocalUpdateEvent(final S responseToSend) {
        threadManager.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ModelChangedEvent modelChangedEvent = new ModelChangedEvent(responseToSend);
                responseToSend.code = request.code;
                modelChangedEvent.code = request.code;
                modelChangedEvent.setInteractor(request.getInteractor());
                modelBus.post(modelChangedEvent);
            }
        });
    }


    /**
     * Chains a network read into a background local update. Success surfaces later as a
     * ModelChangedEvent and a network failure as an ErrorEvent.
     */
    public void updateLocalStorageFromNetwork(final T request, final S localResponse) {
        asyncNetworkRequest(request, new OnResponseListener<S>() {
            @Override
            public void onSuccess(S response) {
                asyncBgLocalUpdate(response, localResponse);
            }

            @Override
            public void onError(ErrorHandler errorHandler) {
                notifyError(errorHandler);
            }
        });
    }

    /**
     * Chains a network read into localFetch. Both the result and a network failure go to the given
     * listener, not to the bus.
     */
    public void fetchFromNetwork(final OnResponseListener<S> onResponseListener, final S localResponse) {

        asyncNetworkRequest(request, new OnResponseListener<S>() {
            @Override
            public void onSuccess(S response) {
                asyncLocalFetch(response, onResponseListener, localResponse);
            }

            @Override
            public void onError(ErrorHandler errorHandler) {
                onResponseListener.onError(errorHandler);
            }
        });
    }

    public T getRequest() {
        return request;
    }

    public S getResponse() {
        return response;
    }

    /**
     * Adds each error from the exception to the response passed to execute; a synchronous caller
     * checks that response's error handler.
     */
    public void registerStorageErrors(StorageProviderException storageProviderException) {
        List<Error> errorList = storageProviderException.errorHandler.getErrors();
        for (int i = 0; i < errorList.size(); i++) {
            Error error = errorList.get(i);
            this.response.getErrorHandler().add(error);
        }
    }

    /**
     * Same as registerStorageErrors, for network failures.
     */
    public void registerNetworkErrors(NetworkProviderException networkProviderException) {
        List<Error> errorList = networkProviderException.errorHandler.getErrors();
        for (int i = 0; i < errorList.size(); i++) {
            Error error = errorList.get(i);
            this.response.getErrorHandler().add(error);
        }
    }


    /**
     * Hook for the inline path; execute copies its result into the caller's response.
     */
    abstract public S syncExecute() throws NetworkProviderException, StorageProviderException;

    /**
     * Hook for background runs; execute returns at once, so results arrive only as events posted
     * by the helpers.
     */
    abstract public void asyncExecute();

}
