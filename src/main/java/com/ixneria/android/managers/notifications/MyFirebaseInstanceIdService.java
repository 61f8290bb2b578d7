package com.ixneria.android.managers.notifications;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.ixneria.android.App;
import com.ixneria.android.common.di.components.DaggerNotificationServiceComponent;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.core.model.entities.UserEntity;

import javax.inject.Inject;

/**
 * Sends refreshed FCM tokens to the server for the logged-in user.
 */
public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Inject GetUserMe getUserMe;
    @Inject UpdateNotifications updateNotifications;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens here, so fields are set before onTokenRefresh runs.
        setupComponent();
    }

    /**
     * Called by {@link #onCreate} method to create dagger2's component
     * and inject the dependencies of this service.
     */
    protected void setupComponent() {
        // The cast requires the application class to be App.
        App app = (App)getApplicationContext();
        DaggerNotificationServiceComponent.builder()
                .applicationComponent(app.getApplicationComponent())
                .userModule(new UserModule())
                .build()
                .inject(this);
    }


    /**
     * Called if InstanceID token is updated. Note that this is also called when the InstanceID token
     * is initially generated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only the event is logged, never the token itself.
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Sends the push token to the server if the logged user has pushes enabled.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        UserEntity loggedInUser = getLoggedUser();
        // With no cached user or with pushes disabled, the token is not sent at all.
        if (loggedInUser != null && loggedInUser.isPushesEnabled()) {
            UpdateNotifications.Request notificationRequest = new UpdateNotifications.Request();
            notificationRequest.id = loggedInUser.getId();
            notificationRequest.pushToken = token;
            // The preview flag is resent from the cached user so the update keeps the current
            // setting.
            notificationRequest.preview = loggedInUser.isNotificationsPreview();
            // Unlike the cache-only lookup, this update uses the network-then-cache policy.
            notificationRequest.cachePolicyClass = NetworkThenCacheRequest.class;
            updateNotifications.execute(notificationRequest);
        }
    }

    public UserEntity getLoggedUser() {
        EntityRequest request = new EntityRequest();
        // Reads the local cache only; callers must handle a null result.
        request.cachePolicyClass = CacheOnlyRequest.class;
        EntityResponse response = new EntityResponse<>();
        getUserMe.execute(request, response);
        return (UserEntity) response.entity;
    }
}
