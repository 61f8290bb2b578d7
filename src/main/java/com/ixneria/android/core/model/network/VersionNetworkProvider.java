/*
 * Declares a single read of the VersionEntity that takes no arguments and throws
 * NetworkProviderException on failure.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.VersionEntity;

public interface VersionNetworkProvider {
    EntityResponse<VersionEntity> read() throws NetworkProviderException;
}
