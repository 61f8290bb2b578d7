/*
 * Builds and posts system notifications for chat messages, video calls and customer assignments,
 * on two channels whose IDs come from string resources. Construction reads both IDs but creates
 * only the main channel; the assignments channel is created each time an assignment notification
 * is shown. Chat notifications arrive through the event bus once register() has been called: each
 * event reloads the current user from cache, and that user's push and preview settings decide
 * whether a notification appears and what text it shows. Chat and missed-call notifications share
 * ID 0 and replace each other, while call and assignment notifications use fixed IDs from
 * NotificationConstants.
 */
package com.ixneria.android.managers.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.events.NewLocalPushNotificationEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentActivity;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InAppNotificationManager {

    private Context context;
    private NotificationManager notificationManager;
    private ResourceManager resourceManager;
    private GetUserMe getUserMe;
    /**
     * Reloaded by refreshUser on each local push event; getNotificationFormattedMessage reads it,
     * so it has to be loaded before showInAppNotification runs.
     */
    private UserEntity user;
    private String mainChannelId;
    private String assignmentsChannelId;


    public InAppNotificationManager(ResourceManager resourceManager,
                                    Context context,
                                    GetUserMe getUserMe) {
        this.resourceManager = resourceManager;
        this.context = context;
        this.getUserMe = getUserMe;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs after notificationManager is assigned, because createChannel posts through it.
        initNotificationChannels();
    }

    private void initNotificationChannels() {
        mainChannelId = context.getResources().getString(R.string.push_channel_main_id);
        assignmentsChannelId = context.getResources().getString(R.string.push_channel_assignments_id);
        createChannel(mainChannelId);
    }

    private void createChannel(String channelId) {
        // Notification channels exist only from API 26, so older versions skip creation and rely
        // on the builder's priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = resourceManager.getChannelName(channelId);
            // Creating a channel whose ID already exists does not add a second one, so the
            // repeated calls from showCustomerAvailableToBeAssigned do not pile up channels.
            NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Shows the participant's name as the title and, depending on the loaded user's preview
     * setting, either the message or a generic privacy text.
     */
    public void showInAppNotification(ChatEvent chatEvent) {
        PendingIntent contentIntent = getIntent(chatEvent);

        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, mainChannelId)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        notifBuilder.setColor(context.getResources().getColor(R.color.colorAccent))
                .setSmallIcon(R.drawable.ic_stat_therapy_chat_logo)
                .setContentTitle(chatEvent.getParticipant().getName())
                .setContentText(getNotificationFormattedMessage(chatEvent))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An empty pattern means no vibration.
            notifBuilder.setVibrate(new long[0]);
        }

        // ID 0 is shared with the missed-call notification, so each new chat or missed-call
        // notification replaces the one before it.
        notificationManager.notify(0, notifBuilder.build());
    }

    /**
     * Extras do not take part in PendingIntent matching, so with request code 0 and
     * FLAG_UPDATE_CURRENT a newer chat ID overwrites the extra in an existing matching pending
     * intent. FLAG_ONE_SHOT lets the pending intent be sent only once.
     */
    private PendingIntent getIntent(ChatEvent chatEvent) {
        Intent notifIntent = new Intent(context, ChatActivity.class);
        // Together with CLEAR_TOP below, an existing ChatActivity is reused rather than stacked
        // again.
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notifIntent.putExtra("bundle_const_chat_id", chatEvent.getChatId());
        PendingIntent activity = PendingIntent.getActivity(
                context, 0, notifIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        return activity;
    }

    /**
     * onLocalPushReceived only fires between register and unregister.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLocalPushReceived(NewLocalPushNotificationEvent receiveNotificationEvent) {
        // Reloads the user first, since both the push check here and the text choice in
        // getNotificationFormattedMessage read the field.
        refreshUser();
        if (user.isPushesEnabled()) {
            showInAppNotification(receiveNotificationEvent.getChatEvent());
        }
    }

    private void refreshUser() {
        EntityResponse userResponse = new EntityResponse<>();
        EntityRequest request = new EntityRequest();
        // Cache-only policy, so the user is read from local storage without a network call.
        request.cachePolicyClass = CacheOnlyRequest.class;
        getUserMe.execute(request, userResponse);
        // Read right after execute returns, so this relies on execute filling the response before
        // it returns.
        user = (UserEntity) userResponse.entity;
    }

    private String getNotificationFormattedMessage(ChatEvent chatEvent) {
        // With preview off, a fixed privacy text from ResourceManager replaces the message body.
        if (user.isNotificationsPreview()) {
            return chatEvent.getMessage();
        }

        return resourceManager.getPrivacyEnabledIncomingTextMessageDescription();
    }

    /**
     * Tapping the body opens the call, and the two actions answer or reject it. All three pending
     * intents target the same service with request code 0, but their actions differ, so they do
     * not overwrite each other.
     */
    public void showIncomingCallNotification(Map<String, String> data, String roomName) {
        PendingIntent answerPendingIntent = getCallActionIntent("notification_action_open_videocall", roomName);

        Notification notification = new NotificationCompat.Builder(context, mainChannelId)
                .setSmallIcon(R.drawable.ic_stat_therapy_chat_logo)
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(answerPendingIntent)
                .addAction(0, context.getString(R.string.videocall_notification_answer), getCallActionIntent("notification_action_answer_call", roomName))
                .addAction(0, context.getString(R.string.videocall_notification_reject), getCallActionIntent("notification_action_hang_up_call", roomName))
                .build();
        // FLAG_INSISTENT keeps the sound repeating until the notification is cancelled or opened.
        notification.flags |= Notification.FLAG_INSISTENT;
        // A fixed ID lets showMissedCallNotification and NotificationActionHandlerService cancel
        // this notification.
        notificationManager.notify(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID, notification);
    }

    private PendingIntent getCallActionIntent(String action, String roomName) {
        Intent intent = new Intent(context, NotificationActionHandlerService.class);
        intent.putExtra("bundle_const_videocall_room", roomName);
        intent.setAction(action);
        // FLAG_UPDATE_CURRENT writes the current room name into any existing pending intent with
        // the same action.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void showMissedCallNotification(Map<String, String> data) {
        // remove call notification first
        notificationManager.cancel(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID);

        // show miss call notification
        Intent notifIntent = new Intent(context, ChatActivity.class);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Unlike the chat intent, this one has no FLAG_UPDATE_CURRENT, so if a matching pending
        // intent already exists it keeps its current extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, mainChannelId);

        notifBuilder.setSmallIcon(R.drawable.ic_stat_therapy_chat_logo)
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        notificationManager.notify(0, notifBuilder.build());
    }

    public void showBackgroundedCallNotification() {
        Intent onOngoioingCallNotificationClickIntent = new Intent(context, VideoCallActivity.class);
        onOngoioingCallNotificationClickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        onOngoioingCallNotificationClickIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Tapping returns to the running VideoCallActivity instead of starting a new call screen.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, onOngoioingCallNotificationClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, mainChannelId);

        notifBuilder.setSmallIcon(R.drawable.ic_stat_therapy_chat_logo)
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setContentTitle(context.getResources().getString(R.string.videocall_in_progress_notification_title))
                .setContentText(context.getResources().getString(R.string.videocall_message_title))
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentIntent(contentIntent);

        // A separate ID lets this ongoing notification coexist with the incoming-call one and
        // survive its cancellation.
        notificationManager.notify(NotificationConstants.IN_PROGRESS_CALL_NOTIFICATION_ID, notifBuilder.build());
    }

    public void showCustomerAvailableToBeAssigned(Map<String, String> data) {
        // Created here on each call, since the constructor creates only the main channel.
        createChannel(assignmentsChannelId);
        Intent notifIntent = new Intent(context, FastAssignmentActivity.class);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, assignmentsChannelId);

        notifBuilder.setSmallIcon(R.drawable.ic_stat_therapy_chat_logo)
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        // A fixed ID means a newer assignment notification replaces the previous one.
        notificationManager.notify(NotificationConstants.ASSIGNMENTS_NOTIFICATION_ID, notifBuilder.build());
    }

}
