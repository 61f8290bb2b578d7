/*
 * Runs one request through a subclass's processRequest and relays the answer from the model bus to
 * the interactor bus. Each execute overload stores the request, tags it with this interactor and
 * an execution type, and registers a listener before calling processRequest, either directly or on
 * ThreadManager's local thread. Listeners forward a ResponseEvent, ErrorEvent or ModelChangedEvent
 * only when the event names this interactor and the listener's code, then leave the bus.
 */
package com.ixneria.android.core.interactors.common;

import com.ixneria.android.core.common.error.constants.ServerErrorCodes;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.InvalidTokenEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.ExecutionType;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.user.SignIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseInteractor<Request extends BaseRequest, Response extends BaseResponse> {
    protected EventBus interactorBus;
    protected Request request;
    protected Response response;
    private EventBus modelBus;
    private ThreadManager threadManager;
    /**
     * True while the reused listener's request is unanswered; any answered listener clears it,
     * because every listener writes this one outer field.
     */
    private boolean isRegistered;
    private ModelBusListener modelBusListener;
    /**
     * When true, a listener stays on the bus after a ResponseEvent, so a later ModelChangedEvent
     * with the same code still reaches it, and that event unregisters it.
     */
    private boolean withBgLocalUpdate;

    public BaseInteractor(EventBus iBus,
                          EventBus mBus,
                          ThreadManager threadManager) {
        this.interactorBus = iBus;
        this.modelBus = mBus;
        this.threadManager = threadManager;
        this.withBgLocalUpdate = false;
        this.isRegistered = false;
    }

    public void register() {
        // Puts back the reused listener that unregister took off while its request was unanswered.
        if (isRegistered && !modelBus.isRegistered(modelBusListener)) {
            modelBus.register(modelBusListener);
        }
    }

    /**
     * Synchronous run: postProcess runs here only when a response object was passed and its error
     * handler reports no error.
     */
    public void execute(Request request, Response response) {
        this.request = request;
        request.setInteractor(this);
        this.request.executionType = ExecutionType.SYNC;
        this.response = response;
        registerNewSubscriber();
        processRequest();
        if (this.response != null && !this.response.getErrorHandler().hasError()) {
            postProcess(this.response);
        }
    }

    /**
     * Without a response argument, the response field keeps whatever an earlier execute set, or
     * null. The answer arrives later through the listener, even though processRequest itself runs
     * on the calling thread.
     */
    public void execute(Request request) {
        this.request = request;
        request.setInteractor(this);
        this.request.executionType = ExecutionType.ASYNC;

        registerNewSubscriber();
        processRequest();
    }

    public void execute(Request request, Response response, Class cachePolicyClass, ExecutionType executionType) {
        this.request = request;
        request.setInteractor(this);
        this.response = response;
        this.request.executionType = executionType;
        this.request.cachePolicyClass = cachePolicyClass;

        // The listener is registered before processRequest is queued, so it is on the bus before
        // any answer can be posted; unregister clears such queued tasks.
        if (executionType == ExecutionType.ASYNC) {
            registerNewSubscriber();
            threadManager.runOnLocalThread(new Runnable() {
                @Override
                public void run() {
                    processRequest();
                }
            });
        } else {
            registerNewSubscriber();
            processRequest();
        }
    }

    public void unregister() {
        // This clears tasks queued for this interactor and takes the reused listener off the model
        // bus; register puts it back while its request is unanswered.
        threadManager.clearInteractorTask(this);
        if (modelBusListener != null && modelBus.isRegistered(modelBusListener)) {
            modelBus.unregister(modelBusListener);
        }
    }

    public void registerNewSubscriber() {
        // Each call with multipleSubscribers registers a new listener, so requests in flight with
        // different codes each get one. Otherwise one listener is reused. An answered
        // multipleSubscribers listener clears the shared isRegistered while the reused one may
        // still be on the bus, so the bus is asked before registering it (EventBus rejects a
        // second registration). One that unregister took off is registered again.
        if (request.multipleSubscribers) {
            ModelBusListener listener = getMultipleSubscriber();
            listener.setCode(request.code);
            modelBus.register(listener);
        } else if (!isRegistered || !modelBus.isRegistered(getSubscriber())) {
            ModelBusListener listener = getSubscriber();
            listener.setCode(request.code);
            if (!modelBus.isRegistered(listener)) modelBus.register(listener);
            isRegistered = true;
        }
    }

    private ModelBusListener getSubscriber() {
        if (modelBusListener == null) {
            modelBusListener = getMultipleSubscriber();
        }
        return modelBusListener;
    }

    /**
     * Builds a fresh listener on each call. Its handlers write the outer response and
     * isRegistered, so any listener that gets an answer updates the shared state.
     */
    private ModelBusListener getMultipleSubscriber() {
        return new ModelBusListener() {
            @Subscribe
            public void onAsyncResponseEvent(ResponseEvent<BaseResponse> event) {
                // Matching on both identity and code keeps events apart. For example, with
                // requests of codes 1 and 2 in flight, each has its own multipleSubscribers
                // listener, and an event with code 2 reaches only the second listener.
                if (event.getInteractor() == BaseInteractor.this && event.code == getCode()) {
                    // The post-processed response replaces both the event's payload and this
                    // interactor's response before the event is forwarded.
                    Response newResp = postProcess((Response) event.getResponse());
                    event.setResponse(newResp);
                    response = newResp;
                    interactorBus.post(event);

                    if (!withBgLocalUpdate) {
                        modelBus.unregister(this);
                        isRegistered = false;
                    }
                }
            }

            @Subscribe
            public void onAsyncErrorEvent(ErrorEvent event) {
                // An error always removes the listener, whatever withBgLocalUpdate is set to.
                if (event.getInteractor() == BaseInteractor.this && event.code == getCode()) {
                    postErrorProcess(event);
                    interactorBus.post(event);
                    modelBus.unregister(this);
                    isRegistered = false;
                }
            }

            @Subscribe
            public void onLocalModelChangedEvent(ModelChangedEvent event) {
                if (event.getInteractor() == BaseInteractor.this && event.code == getCode()) {
                    interactorBus.post(event);
                    modelBus.unregister(this);
                    isRegistered = false;
                }
            }
        };
    }

    protected void postErrorProcess(ErrorEvent errorEvent) {
        // An unauthorized error from any interactor except SignIn posts InvalidTokenEvent on
        // EventBus's default bus, not on either injected bus.
        if (!(this instanceof SignIn) && errorEvent.getErrorHandler().hasError(ServerErrorCodes.UNAUTHORIZED)) {
            EventBus.getDefault().post(new InvalidTokenEvent());
        }
    }

    /**
     * Hook for subclasses to change a successful response; the base version returns it unchanged.
     */
    protected Response postProcess(Response response) {
        return response;
    }

    protected abstract void processRequest();

    public Response getResponse() {
        return response;
    }

    public Request getRequest() {
        return this.request;
    }

    public EventBus getModelBus() {
        return modelBus;
    }

    public void setModelBus(EventBus modelBus) {
        this.modelBus = modelBus;
    }

    public void setWithBgLocalUpdate(boolean withBgLocalUpdate) {
        this.withBgLocalUpdate = withBgLocalUpdate;
    }

    /**
     * This is an inner class, so each listener reaches this interactor's fields. code holds the
     * request code that incoming events are compared with.
     */
    private class ModelBusListener {
        private int code;

        void setCode(int code) {
            this.code = code;
        }

        int getCode() {
            return this.code;
        }
    }
}
