/*
 * Handles the incoming-call notification's actions on the IntentService worker thread. Each intent
 * injects the signaling manager anew, then compares its action. Hang-up finishes the current call.
 * Answer and open both launch VideoCallActivity with the room name, marked as incoming. Each
 * recognized action cancels the incoming-call notification. Every intent, recognized or not, ends
 * by broadcasting ACTION_CLOSE_SYSTEM_DIALOGS to collapse the notification shade.
 */
package com.ixneria.android.managers.notifications;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixneria.android.App;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.DaggerNotificationActionHandlerServiceComponent;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;

import javax.inject.Inject;

public class NotificationActionHandlerService extends IntentService {

    @Inject VideoCallSignalingManager signalingManager;

    private boolean isInjected;

    public NotificationActionHandlerService() {
        super("NotificationActionHandlerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Unlike FirebaseNotifiactionsService there is no injected flag, so a new component is
        // built and injected for every intent.
        injectDependencies();
        Log.d("NotifActionHandler", "Handle notification action");
        // The three action strings differ, so at most one of these separate checks matches.
        if(intent.getAction().equals("notification_action_hang_up_call")) {
            signalingManager.finishCurrentCall(false);
            notificationManager.cancel(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID);
        }
        if(intent.getAction().equals("notification_action_answer_call")) {
            notificationManager.cancel(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID);
            Intent videocallIntent = new Intent(this, VideoCallActivity.class);
            videocallIntent.putExtra("bundle_const_videocall_room", intent.getStringExtra("bundle_const_videocall_room"));
            videocallIntent.putExtra("bundle_const_videocall_incoming", true);
            // Only the answer path adds this request-code extra; the open path leaves it out.
            videocallIntent.putExtra("bundle_const_request_code", 828);
            // A service is not an activity context, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            videocallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(videocallIntent);
        }
        if(intent.getAction().equals("notification_action_open_videocall")) {
            notificationManager.cancel(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID);
            Intent videocallIntent = new Intent(this, VideoCallActivity.class);
            videocallIntent.putExtra("bundle_const_videocall_room", intent.getStringExtra("bundle_const_videocall_room"));
            videocallIntent.putExtra("bundle_const_videocall_incoming", true);
            videocallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(videocallIntent);
        }

        // Sent after every intent, including ones whose action matched none of the branches.
        Intent closeDialogsIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        sendBroadcast(closeDialogsIntent);
    }


    private void injectDependencies() {
        setupComponent(App.getApp(this).getApplicationComponent());
    }

    private void setupComponent(ApplicationComponent component) {
        DaggerNotificationActionHandlerServiceComponent.builder()
                .applicationComponent(component)
                .build()
                .inject(this);
    }

}
