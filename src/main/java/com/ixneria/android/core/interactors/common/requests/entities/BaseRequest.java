/*
 * Carries the settings every request shares: a correlation code, the caching strategy class, sync
 * or async execution and the interactor that issued it.
 */
package com.ixneria.android.core.interactors.common.requests.entities;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.requests.ExecutionType;

public class BaseRequest {
    public int code;
    public boolean multipleSubscribers = false;
    public Class cachePolicyClass;
    public ExecutionType executionType;

    private BaseInteractor interactor;

    public BaseRequest() {

    }

    /**
     * Copies the fields one by one; the interactor and the policy class are the same objects as in
     * the source.
     */
    public BaseRequest(BaseRequest baseRequest) {
        this.code = baseRequest.code;
        this.multipleSubscribers = baseRequest.multipleSubscribers;
        this.cachePolicyClass = baseRequest.cachePolicyClass;
        this.executionType = baseRequest.executionType;
        this.interactor = baseRequest.getInteractor();

    }

    public BaseInteractor getInteractor() {
        return interactor;
    }

    public void setInteractor(BaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Math.random() lies in [0, 1), so results span 1 to Integer.MAX_VALUE - 1; e.g. 0.5 gives 0.5
     * * 2147483646 + 1 = 1073741824.
     */
    public static int generateRandomCode() {
        int min = 1;
        int max = Integer.MAX_VALUE - 1;
        return (int) (Math.random() * max + min);
    }
}
