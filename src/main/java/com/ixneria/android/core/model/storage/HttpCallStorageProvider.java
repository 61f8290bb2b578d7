/*
 * Storage contract for recorded HTTP calls, adding a recycle operation keyed by user id that
 * declares no checked exception.
 */
package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.entities.HttpCallEntity;

public interface HttpCallStorageProvider extends StorageProvider<HttpCallEntity> {

    BaseResponse recycle(String userId);
}
