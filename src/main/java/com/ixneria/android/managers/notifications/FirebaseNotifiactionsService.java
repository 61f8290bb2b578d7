/*
 * Receives Firebase push messages and routes them by the "category" value in their data map.
 * Video-call created and missed messages go to the signaling manager, and assignment user-added
 * messages go to the in-app notification manager. Dependencies are injected on the first message
 * through a component built from the application component, and a flag stops later messages from
 * injecting again. A message without a category is dropped before any routing.
 */
package com.ixneria.android.managers.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixneria.android.App;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.DaggerPushReceiverServiceComponent;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import java.util.Map;

import javax.inject.Inject;

public class FirebaseNotifiactionsService extends FirebaseMessagingService {

    @Inject VideoCallSignalingManager signalingManager;
    @Inject InAppNotificationManager inAppNotificationManager;

    /**
     * Set once injection has run, so later messages in the same service instance keep the managers
     * injected the first time.
     */
    private boolean isInjected;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Must run before the field reads below, since both managers are only set by injection.
        injectDependencies();
        Map<String, String> data = remoteMessage.getData();
        if (data.get("category") == null) {
            return;
        }


        if (signalingManager != null) {
            // Categories match by substring, so any category containing this text counts.
            if (data.get("category").contains("videocall.created")) {
                signalingManager.onIncomingCallFromPush(data);
            } else if (data.get("category").contains("videocall.missed")) {
                signalingManager.onMissedCallFromPush(data);
            }
        }

        // Checked separately from the video-call branches, so a category holding both substrings
        // triggers both handlers.
        if (data.get("category").contains("assignments.user_added")) {
            inAppNotificationManager.showCustomerAvailableToBeAssigned(data);
        }

    }


    private void injectDependencies() {
        if (!isInjected) {
            setupComponent(App.getApp(this).getApplicationComponent());
            isInjected = true;
        }
    }

    private void setupComponent(ApplicationComponent component) {
        DaggerPushReceiverServiceComponent.builder()
                .applicationComponent(component)
                .build()
                .inject(this);
    }
}
