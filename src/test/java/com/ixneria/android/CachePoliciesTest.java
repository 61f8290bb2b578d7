/*
 * Runs the cache policies of GetUserMe and UpdateNotifications through AppRule.answer. Each step
 * builds a fresh interactor from UserModule with the app component's dependencies and sets a
 * policy class on the request. It then reads the event that comes back. The first test shows which
 * policies read or write the store, and that a 401 reaches the caller and drops the token. The
 * second shows a stored row that cannot be read failing a network-then-cache request even after
 * the server answered.
 */
package com.ixneria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.core.common.error.entities.Error;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.model.storage.UserStorageProviderAdapter;
import com.ixneria.android.model.storage.common.utils.StorageParserImpl;
import com.ixneria.android.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachePoliciesTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void policiesReadTheStoreOrTheServerAndAServerErrorReachesTheCaller() {
        app.signIn(app.customer);
        app.start();
        ApplicationComponent c = app.component();
        // Used only to build interactors; each provide call below makes a separate one.
        UserModule users = new UserModule();
        // The start's push token update has come back (its stored answer saved as logged user).
        app.waitUntil(() -> c.getKeychainProvider().getLoggedUser().entity.getPushToken() != null);
        // Renames the user on the server only; the store still holds Customer from the start.
        app.customer.username = "Renamed";

        // Cache only reads the store: Customer. Network only returns Renamed but leaves the store
        // as it was, as the next cache read still gives Customer. Network then cache returns
        // Renamed and writes it, so the last cache read gives Renamed.
        assertEquals("Customer", userMe(users.provideGetUserMe(c.getKeychainProvider(), c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), CacheOnlyRequest.class));
        assertEquals("Renamed", userMe(users.provideGetUserMe(c.getKeychainProvider(), c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), NetworkOnlyRequest.class));
        assertEquals("Customer", userMe(users.provideGetUserMe(c.getKeychainProvider(), c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), CacheOnlyRequest.class));
        assertEquals("Renamed", userMe(users.provideGetUserMe(c.getKeychainProvider(), c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), NetworkThenCacheRequest.class));
        assertEquals("Renamed", userMe(users.provideGetUserMe(c.getKeychainProvider(), c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), CacheOnlyRequest.class));

        // With the token revoked, the server refuses the next call.
        app.server.backend.revoke(c.getKeychainProvider().getToken());
        UpdateNotifications.Request request = new UpdateNotifications.Request();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        // The answer is expected to be an ErrorEvent; the first error in its handler carries the
        // code and key.
        Error error = ((ErrorEvent) app.answer(users.provideUpdateNotifications(c.getKeychainProvider(), c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), request)).getErrorHandler().getErrors().get(0);
        assertEquals(401, error.getCode());
        assertEquals("invalid_token", error.getKey());
        // The refused call also clears the stored token.
        assertNull(c.getKeychainProvider().getToken());
    }

    @Test
    public void networkThenCacheReportsAStoredRowItCannotReadAfterTheServerAnswered() throws Exception {
        app.signIn(app.customer);
        app.start();
        ApplicationComponent c = app.component();
        app.waitUntil(() -> c.getKeychainProvider().getLoggedUser().entity.getPushToken() != null);
        // The cached user row has lost its role, which the logged user's local read rejects (4006).
        UserStorageProviderAdapter storage = new UserStorageProviderAdapter(new StorageParserImpl());
        UserEntity stored = storage.read(app.customer.id).entity;
        // The role is dropped only in the local store; the server's copy of the user keeps it.
        stored.setRole(null);
        storage.create(stored);

        EntityRequest request = new EntityRequest();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        GetUserMe getUserMe = new UserModule().provideGetUserMe(c.getKeychainProvider(), c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager());
        // The server answer itself is fine; the error comes from reading the stored row back
        // afterwards.
        Error error = ((ErrorEvent) app.answer(getUserMe, request)).getErrorHandler().getErrors().get(0);
        assertEquals(4006, error.getCode());
    }

    @SuppressWarnings("unchecked")
    private String userMe(GetUserMe getUserMe, Class<?> policy) {
        EntityRequest request = new EntityRequest();
        request.cachePolicyClass = policy;
        ResponseEvent<EntityResponse<UserEntity>> answer = (ResponseEvent<EntityResponse<UserEntity>>) app.answer(getUserMe, request);
        return answer.getResponse().entity.getUserName();
    }
}
