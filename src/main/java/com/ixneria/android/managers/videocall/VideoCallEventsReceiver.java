/*
 * Receives realtime call events for one listener. subscribe must be called before any event
 * arrives. Incoming calls for patients open the call screen and are then passed on. Finished
 * events are passed on only while a listener is set, for any room, because no current call is kept
 * here. unsubscribe checks for null, so it does nothing when called before subscribe or called
 * twice.
 */
package com.ixneria.android.managers.videocall;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.UserRole;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.realtime.controller.FinishedCallRealTimeController;
import com.ixneria.android.core.realtime.controller.IncomingCallRealTimeController;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VideoCallEventsReceiver {

    private Context context;
    private Subscription incomingCallSubscription;
    private Subscription finishedCallSubscription;
    private KeychainProvider keychainProvider;
    private IncomingCallRealTimeController incomingCallRealTimeController;
    private FinishedCallRealTimeController finishedCallRealTimeController;
    /**
     * A single listener. While it is null, finished events are filtered out, but incoming calls
     * still open the screen.
     */
    private VideoCallEventsReceiverListener listener;

    public VideoCallEventsReceiver(KeychainProvider keychainProvider,
                                   Context context,
                                   IncomingCallRealTimeController incomingCallRealTimeController,
                                   FinishedCallRealTimeController finishedCallRealTimeController) {
        this.context = context;
        this.incomingCallRealTimeController = incomingCallRealTimeController;
        this.finishedCallRealTimeController = finishedCallRealTimeController;
        this.keychainProvider = keychainProvider;
    }

    public void subscribe(){
        this.incomingCallSubscription = incomingCallRealTimeController.getObservable().filter(videoCallEntity -> loggedUserIsPatient())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(videoCallEntity -> onIncomingCall(videoCallEntity));

        // The filter reads the listener on each event, so setListener and removeListener take
        // effect straight away.
        this.finishedCallSubscription = finishedCallRealTimeController.getObservable().filter(videoCallEntity -> this.listener != null)
                .subscribe(new Subscriber<VideoCallEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged. Under RxJava 1 the subscription ends after it.
                        Logger.log(e.getMessage());
                    }

                    @Override
                    public void onNext(VideoCallEntity videoCallEntity) {
                        listener.onCallEnded(videoCallEntity);
                    }
                });
    }

    private Boolean loggedUserIsPatient()  {
        return keychainProvider != null && keychainProvider.getLoggedUser().entity != null && ((UserEntity)keychainProvider.getLoggedUser().entity).getRole() == UserRole.CUSTOMER;
    }

    /**
     * Opens the call screen with the incoming flag and the entity id in the room extra, then tells
     * the listener if one is set.
     */
    private void onIncomingCall(VideoCallEntity videoCallEntity) {
        Log.d(getClass().getSimpleName(), "incoming call: " + videoCallEntity.getRoomName());

        Intent myIntent = new Intent(context, VideoCallActivity.class);
        myIntent.putExtra("bundle_const_videocall_room", videoCallEntity.getId());
        myIntent.putExtra("bundle_const_videocall_incoming", true);
        // NEW_TASK allows starting from a non-activity Context, and CLEAR_TASK starts the activity
        // in a cleared task.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(myIntent);
        if (listener != null) {
            listener.onIncomingCall(videoCallEntity);
        }
    }

    public void unsubscribe(){
        if (this.incomingCallSubscription != null && !this.incomingCallSubscription.isUnsubscribed()){
            this.incomingCallSubscription.unsubscribe();
            this.incomingCallSubscription = null;
        }

        if (this.finishedCallSubscription != null && !this.finishedCallSubscription.isUnsubscribed()){
            this.finishedCallSubscription.unsubscribe();
            this.finishedCallSubscription = null;
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(VideoCallEventsReceiverListener videoCallView) {
        this.listener = videoCallView;
    }

    public void removeListener() {
        this.listener = null;
    }

    public interface VideoCallEventsReceiverListener {
        void onCallEnded(VideoCallEntity videoCallEntity);
        void onIncomingCall(VideoCallEntity videoCallEntity);
    }

}
