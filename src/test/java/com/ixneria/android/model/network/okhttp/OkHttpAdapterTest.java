package com.ixneria.android.model.network.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.core.common.error.entities.Error;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.user.ChangeUserName;
import com.ixneria.android.core.interactors.user.ForgotPassword;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OkHttpAdapterTest {

    @Rule public final AppRule app = new AppRule();

    /**
     * Built directly rather than taken from the component, so each helper creates a fresh
     * interactor wired to the current app's providers.
     */
    private final UserModule users = new UserModule();

    @Test
    public void aStoredGetAnswersWithinItsCacheTimeUntilAWriteToItsUrl() {
        app.signIn(app.customer);
        ApplicationComponent c = app.component();
        // The start's push token update (a write to /users/, which drops its stored answers) has come back.
        app.waitUntil(() -> c.getKeychainProvider().getLoggedUser().entity.getPushToken() != null);
        assertEquals("Customer", user());
        // Changes only the server's copy; the next GET still answers "Customer" from the stored
        // answer, even with NetworkOnlyRequest as policy.
        app.customer.username = "Renamed";
        assertEquals("Customer", user());

        ChangeUserName.Request rename = new ChangeUserName.Request();
        rename.username = "Mine";
        rename.cachePolicyClass = NetworkOnlyRequest.class;
        // A write to the user's URL: after it both the server and the next GET show "Mine".
        app.answer(users.provideChangeUsername(c.getKeychainProvider(), c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), rename);
        assertEquals("Mine", app.customer.username);
        assertEquals("Mine", user());
    }

    @Test
    public void withoutSessionTheAppTokenIsFetchedAndAnUnreachableServerGivesTheNoConnectionError() throws Exception {
        app.start();
        // No signIn here, so the request succeeds only once the app has fetched its own token,
        // checked below by its "app-" prefix.
        assertTrue(app.answer(forgotPassword(), recovery()) instanceof ResponseEvent);
        assertEquals(StandInServer.CUSTOMER_EMAIL, app.server.backend.recoveryRequests.get(0));
        assertTrue(app.component().getKeychainProvider().getToken().startsWith("app-"));

        app.server.stop();
        // With the server stopped, the same request gives an ErrorEvent whose first error has code
        // 500 and the no-connection key.
        Error error = ((ErrorEvent) app.answer(forgotPassword(), recovery())).getErrorHandler().getErrors().get(0);
        assertEquals(500, error.getCode());
        assertEquals("no_connection_available_message", error.getKey());
    }

    @SuppressWarnings("unchecked")
    private String user() {
        ApplicationComponent c = app.component();
        EntityRequest request = new EntityRequest();
        request.id = app.customer.id;
        request.cachePolicyClass = NetworkOnlyRequest.class;
        // Unchecked because answer returns a plain Event; an ErrorEvent here would end the test
        // with a ClassCastException.
        ResponseEvent<EntityResponse<UserEntity>> answer = (ResponseEvent<EntityResponse<UserEntity>>)
                app.answer(users.provideGetUser(c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), request);
        return answer.getResponse().entity.getUserName();
    }

    private ForgotPassword forgotPassword() {
        ApplicationComponent c = app.component();
        // A new interactor per call, built from the component of the app started in this test.
        return users.provideForgotPassword(c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager());
    }

    private ForgotPassword.Request recovery() throws Exception {
        ForgotPassword.Request request = new ForgotPassword.Request();
        // The seeded customer's address, so the server records it as the first recovery request.
        request.email = new Email(StandInServer.CUSTOMER_EMAIL);
        request.cachePolicyClass = NetworkOnlyRequest.class;
        return request;
    }
}
