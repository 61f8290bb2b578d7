/*
 * Coordinates the lifecycle of a single video call across realtime streams, push payloads,
 * interactor responses, the ringtone and the call screen. Incoming calls can arrive three ways:
 * from the realtime stream (patients only), from a push that fetches the call by id, or from a
 * room check. All three converge on onIncomingCall, which stores currentVideoCall, rings, opens
 * the screen or posts a notification, and arms a 45-second timeout. Ending a call sends an update
 * request. Its response or error, or a realtime finished event for the same room, runs
 * onVideoCallFinished, which clears state and informs listeners. The shared connectionEstablished
 * flag, set by setConnectionEstablished, decides whether an end counts as rejected or missed and
 * whether the timeout acts.
 */
package com.ixneria.android.managers.videocall;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;
import com.ixneria.android.core.interactors.videocall.GetMyVideoCalls;
import com.ixneria.android.core.interactors.videocall.GetVideoCall;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.UserRole;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.entities.videocall.VideoCallStatus;
import com.ixneria.android.core.realtime.controller.FinishedCallRealTimeController;
import com.ixneria.android.core.realtime.controller.IncomingCallRealTimeController;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AndroidVideoCallSignalingManager implements VideoCallSignalingManager {

    private final String TAG = getClass().getName();
    private Context context;
    private List<EventListener> listenerList;
    private IncomingCallRealTimeController incomingCallRealTimeController;
    private FinishedCallRealTimeController finishedCallRealTimeController;
    private Subscription incomingCallSubscription;
    private Subscription finishedCallSubscription;
    private KeychainProvider keychainProvider;
    /**
     * The only call tracked at a time. It is set by an incoming call or a create response,
     * replaced by any later incoming call, and cleared at the end of onVideoCallFinished.
     */
    private VideoCallEntity currentVideoCall;
    private CreateVideoCall createVideoCall;
    private UpdateVideoCall updateVideoCall;
    private GetMyVideoCalls getVideoCallList;
    private GetVideoCall getVideoCall;
    private EventBus interactorBus;
    private InAppNotificationManager notificationManager;
    private RingtonePlayer ringtonePlayer;
    /**
     * Request codes that tell apart the two uses of getVideoCallList, because both responses come
     * back from the same interactor.
     */
    private final int FINISH_CALLS_CODE = 1;
    private final int CHECK_INCOMING_CALL_CODE = 2;
    /**
     * Content of the last incoming push. If it is still null when a notification is needed, a
     * default title and body are built once and kept here.
     */
    private Map<String, String> pushData;
    /**
     * Created without a Looper argument, so timeouts run on the looper of the thread that built
     * this manager.
     */
    private Handler timeOutHandler;
    private final int TIME_OUT_MILLIS = 45000;
    /**
     * Set true only by setConnectionEstablished and reset to false only in onVideoCallFinished.
     */
    private boolean connectionEstablished;
    private long startConnectionTime;

    public AndroidVideoCallSignalingManager(KeychainProvider keychainProvider,
                                            Context context,
                                            IncomingCallRealTimeController incomingCallRealTimeController,
                                            FinishedCallRealTimeController finishedCallRealTimeController,
                                            CreateVideoCall createVideoCall,
                                            UpdateVideoCall updateVideoCall,
                                            GetMyVideoCalls getVideoCallList,
                                            GetVideoCall getVideoCall,
                                            EventBus interactorBus,
                                            InAppNotificationManager notificationManager,
                                            RingtonePlayer ringtonePlayer) {

        this.context = context;
        this.incomingCallRealTimeController = incomingCallRealTimeController;
        this.finishedCallRealTimeController = finishedCallRealTimeController;
        this.keychainProvider = keychainProvider;
        this.createVideoCall = createVideoCall;
        this.updateVideoCall = updateVideoCall;
        this.getVideoCallList = getVideoCallList;
        this.getVideoCall = getVideoCall;
        this.interactorBus = interactorBus;
        // Registering on both the interactor bus and the default bus lets the @Subscribe methods
        // receive events from either one. Responses are told apart by interactor identity, not by
        // bus.
        this.interactorBus.register(this);
        EventBus.getDefault().register(this);
        this.ringtonePlayer = ringtonePlayer;
        this.notificationManager = notificationManager;
        this.listenerList = new ArrayList<>();
        this.timeOutHandler = new Handler();
        this.connectionEstablished = false;
        // Subscribing from the constructor makes the realtime streams live as soon as the manager
        // exists.
        subscribe();
    }

    public void subscribe(){
        // Only a logged user with the CUSTOMER role reacts to realtime incoming events; for other
        // roles the events are dropped.
        this.incomingCallSubscription = incomingCallRealTimeController.getObservable().filter(videoCallEntity -> loggedUserIsPatient())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(videoCallEntity -> onIncomingCall(videoCallEntity));

        this.finishedCallSubscription = finishedCallRealTimeController.getObservable()
                .filter(videoCallEntity -> currentVideoCall != null && currentVideoCall.getRoomName().equals(videoCallEntity.getRoomName()))
                .subscribe(new Subscriber<VideoCallEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is only logged. Under RxJava 1 an onError ends this subscription, so
                // no later finished events arrive.
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(VideoCallEntity videoCallEntity) {
                onVideoCallFinished(videoCallEntity);
            }
        });
    }

    /**
     * Runs for a realtime finished event, an update response and an update error. A missed-call
     * notification appears only when the screen is off, the call never connected and the user is a
     * patient.
     */
    private void onVideoCallFinished(VideoCallEntity videoCallEntity) {
        Log.d("SignalingManager", "videoCall ended");
        ringtonePlayer.stopRingtone();
        if (!deviceIsUnlocked() && !connectionEstablished && loggedUserIsPatient()) {
            showMissedCallNotification();
        }
        // Resetting the flag before notifying listeners makes isCallInProgress return false inside
        // onCallEnded.
        connectionEstablished = false;

        hideNotification(2);
        videoCallEntity.setRoomStatus(VideoCallStatus.COMPLETED);
        if (currentVideoCall != null) {
            currentVideoCall.setRoomStatus(VideoCallStatus.COMPLETED);
        }
        for(EventListener listener : listenerList) {
            if(listener != null) {
                // Listeners receive the entity passed in, which can be the server copy rather than
                // currentVideoCall.
                listener.onCallEnded(videoCallEntity);
            }
        }

        // Cleared after the listeners run, so getCurrentVideoCall still returns the call inside
        // onCallEnded.
        currentVideoCall = null;
    }

    private void showMissedCallNotification() {
        ringtonePlayer.stopRingtone();
        Map<String, String> notification = new HashMap<>();
        notification.put("title", "Videollamada perdida");
        notification.put("body", "");
        notificationManager.showMissedCallNotification(notification);
    }

    /**
     * Returns false when there is no keychain provider or no logged user entity. Otherwise it
     * returns true only for the CUSTOMER role.
     */
    private Boolean loggedUserIsPatient()  {
        return keychainProvider != null && keychainProvider.getLoggedUser().entity != null && ((UserEntity)keychainProvider.getLoggedUser().entity).getRole() == UserRole.CUSTOMER;
    }

    /**
     * Shared landing point for every incoming path. With the screen off a notification is shown;
     * with it on, the call screen opens and the notification with id 1 is cancelled. In both cases
     * the timeout is armed and listeners are told.
     */
    private void onIncomingCall(VideoCallEntity videoCallEntity) {
        Log.d(TAG, "incoming call: " + videoCallEntity.getRoomName());
        this.currentVideoCall = videoCallEntity;
        ringtonePlayer.playRingtone();

        if (!deviceIsUnlocked()) {
            showIncomingCallNotification(videoCallEntity);
        } else {
            EventTracker.INSTANCE.sendEvent(new Event("notify_incoming_call_opening_activity"));
            openVideoCall(videoCallEntity, true);
            hideNotification(1);
        }

        // Each call posts one more delayed check. cancelConnectionTimeOut removes all pending
        // checks together.
        startConnectionTimeOut();

        for(EventListener listener : listenerList) {
            if(listener != null) {
                listener.onIncomingCall(videoCallEntity);
            }
        }
    }

    /**
     * The screen state decides the result, not the keyguard. It uses isInteractive from API 20 and
     * isScreenOn before that.
     */
    private boolean deviceIsUnlocked() {
        Log.d(TAG, "deviceIsUnlocked");
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= 20) {
            return pm.isInteractive();
        } else {
            return pm.isScreenOn();
        }
    }

    private void showIncomingCallNotification(VideoCallEntity videoCallEntity) {
        EventTracker.INSTANCE.sendEvent(new Event("notify_incoming_call_with_notification"));
        // Push data stored by onIncomingCallFromPush is used as it is; the default content is
        // created only when nothing is stored.
        if (pushData == null) {
            pushData = new HashMap<>();
            pushData.put("title", "Videollamada entrante");
            pushData.put("body", "");
        }

        notificationManager.showIncomingCallNotification(pushData, videoCallEntity.getRoomName());
    }

    private void openVideoCall(VideoCallEntity entity, boolean isIncoming) {
        Intent myIntent = new Intent(context, VideoCallActivity.class);
        myIntent.putExtra("bundle_const_videocall_room", entity.getRoomName());
        myIntent.putExtra("bundle_const_videocall_incoming", isIncoming);
        // NEW_TASK lets the activity start from a non-activity Context, and CLEAR_TASK starts it
        // in a cleared task.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(myIntent);
    }

    public void unsubscribe(){
        if (!this.incomingCallSubscription.isUnsubscribed()){
            this.incomingCallSubscription.unsubscribe();
            // The field is nulled after unsubscribing, so it is null once the subscription has
            // been dropped.
            this.incomingCallSubscription = null;
        }

        if (!this.finishedCallSubscription.isUnsubscribed()){
            this.finishedCallSubscription.unsubscribe();
            this.finishedCallSubscription = null;
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listenerList.add(listener);
    }

    public void removeListener (EventListener listener) {
        listenerList.remove(listener);
    }

    @Override
    public void clearEventListeners() {
        // Swaps in a new empty list instead of clearing the old one.
        this.listenerList = new ArrayList<>();
    }

    // Caller
    @Override
    public void startVideoCall(String roomName) {
        Log.d(TAG, "startVideoCall" + roomName);
        // Only sends the create request. The call becomes current, rings and gets its timeout when
        // onInteractorResponse receives the create response.
        CreateVideoCall.Request request = new CreateVideoCall.Request();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.roomName = roomName;
        createVideoCall.execute(request);
    }

    // On Call Finished
    @Override
    public void finishCall(String id, boolean isMissed) {
        // An end chosen by the user before any connection is tracked as a rejection.
        if (!isMissed && !connectionEstablished) {
            EventTracker.INSTANCE.sendEvent(new Event("call_rejected"));
        }
        ringtonePlayer.stopRingtone();
        // Removes every pending timeout, so a later timeout cannot finish a call that is already
        // ending.
        cancelConnectionTimeOut();
        UpdateVideoCall.Request request = new UpdateVideoCall.Request();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.roomStatus = VideoCallStatus.COMPLETED;
        // For example, a timeout with no connection passes isMissed true while the flag is false,
        // which gives missedCall true. A hang-up after connecting always gives false.
        request.missedCall = !connectionEstablished && isMissed;
        request.id = id;
        // The result comes back through onInteractorResponse or onInteractorError, and both lead
        // to onVideoCallFinished.
        updateVideoCall.execute(request);
    }

    @Override
    public void finishCurrentCall(boolean isMissed) {
        // The connection flag is kept until the call has finished, so an answered call is neither
        // tracked as rejected nor sent or notified as missed. Without a current call, nothing
        // happens.
        if (currentVideoCall != null) {
            // Marking the call completed locally before the server replies makes isCalling and
            // isCallInProgress false at once.
            currentVideoCall.setRoomStatus(VideoCallStatus.COMPLETED);
            finishCall(currentVideoCall.getId(), isMissed);
        }
    }

    @Override
    public boolean isCallInProgress() {
        // Both this and isCalling need the IN_PROGRESS status; the connection flag separates them,
        // so at most one is true.
        return currentVideoCall != null && currentVideoCall.getRoomStatus() == VideoCallStatus.IN_PROGRESS && connectionEstablished;
    }

    public boolean isCalling() {
        return currentVideoCall != null && currentVideoCall.getRoomStatus() == VideoCallStatus.IN_PROGRESS && !connectionEstablished;
    }

    private void hideNotification(int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    @Override
    public void checkIncomingCalls(String roomName) {
        EntityListRequest request = new EntityListRequest();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        // Asks for calls in this room that are still IN_PROGRESS. The reply is handled under
        // CHECK_INCOMING_CALL_CODE.
        request.params.put(GetMyVideoCalls.FilterParams.ROOM_NAME.toString(), roomName);
        request.params.put(GetMyVideoCalls.FilterParams.ROOM_STATUS.toString(), VideoCallStatus.IN_PROGRESS.toString());
        request.code = CHECK_INCOMING_CALL_CODE;
        request.multipleSubscribers = true;
        getVideoCallList.execute(request);
    }

    /**
     * The reply to this fetch goes straight to onIncomingCall, without checking the call's status.
     */
    public void checkIncomingCallById(String roomId) {
        EntityRequest request = new EntityRequest();
        request.id = roomId;
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        getVideoCall.execute(request);
    }

    @Override
    public void onIncomingCallFromPush(Map<String, String> data) {
        // Stored so that, if the screen is off, the incoming notification shows this push's
        // content.
        this.pushData = data;
        // If the push has no "room_uuid" key, the request id is null.
        checkIncomingCallById(data.get("room_uuid"));
    }

    @Override
    public void onMissedCallFromPush(Map<String, String> data) {
        // Uses the same conditions as the missed-call check in onVideoCallFinished.
        if (!deviceIsUnlocked() && !connectionEstablished && loggedUserIsPatient()) {
            showMissedCallNotification();
        }
    }

    @Override
    public VideoCallEntity getCurrentVideoCall() {
        return currentVideoCall;
    }

    /**
     * Does not cancel the pending timeout; timeOutDisconnect does nothing once the flag is true.
     */
    public void setConnectionEstablished() {
        ringtonePlayer.stopRingtone();
        connectionEstablished = true;
        // Start point for getCurrentVideoCallElapsedTime.
        startConnectionTime = System.currentTimeMillis();
        for (EventListener listener : listenerList) {
            if (listener != null) {
                listener.onCallConnected(currentVideoCall);
            }
        }
    }

    @Override
    public void finishOldCalls() {
        // Lists every IN_PROGRESS call of the user under FINISH_CALLS_CODE. Each one is then
        // finished as missed.
        EntityListRequest request = new EntityListRequest();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.params.put(GetMyVideoCalls.FilterParams.ROOM_STATUS.toString(), VideoCallStatus.IN_PROGRESS.toString());
        request.code = FINISH_CALLS_CODE;
        request.multipleSubscribers = true;
        getVideoCallList.execute(request);
    }


    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
        // The create response becomes the current call and starts ringing and the timeout, like an
        // incoming call, but no screen is opened here.
        if (event.getInteractor() == createVideoCall) {
            this.currentVideoCall = (VideoCallEntity) event.getResponse().entity;
            startConnectionTimeOut();
            ringtonePlayer.playRingtone();

            for(EventListener listener : listenerList) {
                if(listener != null) {
                    listener.onCallCreated(currentVideoCall);
                }
            }
        }

        if (event.getInteractor() == getVideoCall) {
            Logger.log("Read videoCall after push");
            onIncomingCall((VideoCallEntity) event.getResponse().entity);
        }

        if (event.getInteractor() == updateVideoCall) {
            // A successful update ends the call using the entity the server returned.
            onVideoCallFinished((VideoCallEntity) event.getResponse().entity);
        }
    }

    @Subscribe
    public void onInteractorListResponse(ResponseEvent<EntityListResponse> event) {
        if (event.getInteractor() == getVideoCallList) {
            // The list is raw and is cast to VideoCallEntity according to the request code.
            List list = event.getResponse().entities;
            if (event.code == FINISH_CALLS_CODE) {
                for (VideoCallEntity videoCallEntity : (List<VideoCallEntity>) list) {
                    // Each finishCall also stops the ringtone and cancels the timeouts. missedCall
                    // is true for every call only while no connection is established.
                    finishCall(videoCallEntity.getId(), true);
                }
            } else if (event.code == CHECK_INCOMING_CALL_CODE) {
                // Only the first entity is used. An empty list, or a first call that is no longer
                // IN_PROGRESS, does nothing.
                if (!list.isEmpty() && ((VideoCallEntity) list.get(0)).getRoomStatus() == VideoCallStatus.IN_PROGRESS) {
                    onIncomingCall((VideoCallEntity)list.get(0));
                }
            }
        }
    }

    @Subscribe
    public void onInteractorError(ErrorEvent event) {
        // When the update fails, the call is still ended locally, so listeners get onCallEnded and
        // the state is cleared.
        if (event.getInteractor() == updateVideoCall) {
            hideNotification(2);
            if (currentVideoCall != null) {
                onVideoCallFinished(currentVideoCall);
            }
        }
    }

    private void startConnectionTimeOut() {
        // After 45000 ms on the handler's looper, timeOutDisconnect runs unless it was cancelled
        // first.
        timeOutHandler.postDelayed(() -> timeOutDisconnect(), TIME_OUT_MILLIS);
    }

    private void timeOutDisconnect() {
        if (!connectionEstablished) {
            // The "call_missed" event is tracked only for users who are not patients.
            // finishCurrentCall then does nothing if no call is current.
            if (!loggedUserIsPatient()) {
                EventTracker.INSTANCE.sendEvent(new Event("call_missed"));
            }
            finishCurrentCall(true);
        }
    }

    private void cancelConnectionTimeOut() {
        // A null token removes every callback and message on this handler, so all pending timeouts
        // go.
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    public long getCurrentVideoCallElapsedTime() {
        // Counts from setConnectionEstablished. Before the first connection startConnectionTime is
        // 0, so the result equals the current epoch milliseconds.
        return System.currentTimeMillis() - startConnectionTime;
    }

    @Override
    public void notifyVideoCallOnBackgroundMode() {
        Log.d(TAG, "notifyVideoCallOnBackgroundMode");
        // The background notification appears only for a connected call, not while it is still
        // ringing.
        if (isCallInProgress()) {
            notificationManager.showBackgroundedCallNotification();
        }
    }

    @Override
    public void notifyVideoCallUiLoaded() {
        Log.d(TAG, "notifyVideoCallUiLoaded");
        if (isCallInProgress()) {
            // Cancels the notification with id 2 once the screen shows a connected call.
            hideNotification(2);
        }
    }
}
