/*
 * Sends a request to the caching strategy its cachePolicyClass names. Each call builds a fresh
 * strategy instance with the processor's shared thread manager and model bus, stores it in the
 * field and calls execute on it. The strategy then decides the order of local and network reads
 * and whether the result fills the caller's response synchronously or arrives as events on the
 * model bus.
 */
package com.ixneria.android.core.interactors.common.requests;

import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CachePolicy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.EventBus;

public class RequestProcessor {

    private ThreadManager threadManager;
    private EventBus modelBus;
    private CachePolicy cachePolicy;

    public RequestProcessor(ThreadManager threadManager, EventBus modelBus) {
        this.threadManager = threadManager;
        this.modelBus = modelBus;
    }

    public void execute(BaseRequest request, BaseResponse response, ModelRequest modelRequest) {
        try {
            // getConstructor finds only a public (ThreadManager, EventBus) constructor; e.g.
            // CacheOnlyRequest.class yields new CacheOnlyRequest(threadManager, modelBus).
            // Reflection failures are logged, not rethrown.
            Constructor constructor = request.cachePolicyClass.getConstructor(ThreadManager.class, EventBus.class);
            cachePolicy = (CachePolicy) constructor.newInstance(threadManager, modelBus);
        } catch (InstantiationException e) {
            Logger.log(e);
        } catch (IllegalAccessException e) {
            Logger.log(e);
        } catch (NoSuchMethodException e) {
            Logger.log(e);
        } catch (InvocationTargetException e) {
            Logger.log(e);
        }

        cachePolicy.execute(request, response, modelRequest);
    }

}
