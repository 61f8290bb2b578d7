/*
 * Drives the video call screen. On start it decides whether the screen shows an incoming, outgoing
 * or already running call. It requests a call token and the remote user through interactors whose
 * results come back on the event bus, then opens the media connection through the connection
 * manager. Two listener objects call back into it: the connection listener moves the UI to in
 * progress or hangs up, and the signaling listener starts connecting for a created outgoing call
 * or leaves when the call ends. The uiStatus, receivingCall and background fields are shared by
 * all these callbacks and decide which branch each one takes.
 */
package com.ixneria.android.ui.videocall.presenter;

import android.util.Log;

import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.chat.utils.Utils;
import com.ixneria.android.common.utils.ColorUtils;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.entities.videocall.VideoCallStatus;
import com.ixneria.android.core.model.entities.videocall.VideoCallTokenEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallConnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.videocall.view.VideoCallView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoCallPresenter extends BaseViewPresenter<VideoCallView> {
    /**
     * Built from the runtime class, so a subclass logs under its own full name.
     */
    private final String TAG = getClass().getName();
    private VideoCallView view;
    private VideoCallConnectionManager videoCallConnectionManager;
    /**
     * Built once in the constructor and passed to every connect call.
     */
    private VideoCallConnectionManager.VideoCallConnectionListener connListener;
    private CreateVideoCallToken createVideoCallToken;
    private GetUser getUser;
    /**
     * Read by onStart to choose between the incoming and outgoing flow, and by goBack to choose
     * between opening the chat and plain back navigation.
     */
    private boolean receivingCall;
    /**
     * Only checked for incoming calls in onStart; when false, the call waits for
     * onAnswerCallClicked.
     */
    private boolean automaticAnswerCall;
    private VideoCallSignalingManager videoCallSignalingManager;
    private UserEntity remoteParticipant;
    private UserEntity loggedUser;
    /**
     * Kept after the first token response, so a later startConnection connects directly instead of
     * requesting another token.
     */
    private VideoCallTokenEntity token;
    /**
     * Created lazily once and re-added on every onStart, so onDestroy can remove the same
     * instance.
     */
    private VideoCallSignalingManager.EventListener videoCallSignalingEventListener;
    private ChatInterceptor chatInterceptor;
    /**
     * Key used to look up the chat model that supplies the remote participant and the titles.
     */
    private String videoCallRoomName;
    /**
     * True between onPause and onResume; while it is true goBack does nothing.
     */
    private boolean background;
    /**
     * Null until onStart picks INCOMING or OUTGOING; showInProgress moves it to IN_PROGRESS.
     */
    private VideoCallUiStatus uiStatus;
    private boolean dontGoBack;
    private String title;
    private String subtitle;
    /**
     * Set before leaving for the app settings so the next onResume re-initializes the view's
     * rendering.
     */
    private boolean fromSettings;


    public VideoCallPresenter(EventBus interactorBus, Router router, ResourceManager resourceManager,
                              ChatReconnectionManager reconnectionManager, VideoCallView view,
                              VideoCallConnectionManager videoCallConnectionManager, GetUserMe getUserMe,
                              GetUser getUser, CreateVideoCallToken createVideoCallToken,
                              VideoCallSignalingManager videoCallSignalingManager, ChatInterceptor chatInterceptor) {
        super(interactorBus, router, resourceManager, reconnectionManager, view);
        this.view = view;
        this.videoCallConnectionManager = videoCallConnectionManager;
        this.createVideoCallToken = createVideoCallToken;
        this.videoCallSignalingManager = videoCallSignalingManager;
        this.getUser = getUser;
        this.chatInterceptor = chatInterceptor;
        this.loggedUser = getLoggedUser(getUserMe);

        // A running call supplies the room name here, so the chat lookup works even when
        // setVideoCallRoomName is never called.
        if (this.videoCallSignalingManager.isCallInProgress()) {
            this.videoCallRoomName = videoCallSignalingManager.getCurrentVideoCall().getRoomName();
        }
        // The listener must exist before any connect call, since connectToVideoCall passes it to
        // the connection manager.
        initConnListener(videoCallSignalingManager);
    }

    /**
     * Protected so a subclass can supply its own listener or signaling manager.
     */
    protected void initConnListener(VideoCallSignalingManager videoCallSignalingManager) {
        Log.w(TAG, "initConnListener");
        connListener = new VideoCallConnectionManager.VideoCallConnectionListener() {
            @Override
            public void onConnected() {
                Log.w(TAG, "onConnected");
                // For an incoming call, the local connection alone marks the call established
                // because the caller is already in the room.
                if (uiStatus == VideoCallUiStatus.INCOMING) {
                    videoCallSignalingManager.setConnectionEstablished();
                    showInProgress();
                }
            }

            @Override
            public void onConnectionError() {
                Log.w(TAG, "onConnectionError");
                Log.e(VideoCallPresenter.class.getSimpleName(), "connection error: hanging up");
                // hangUp disconnects when connected; otherwise it finishes the room or leaves the
                // screen.
                hangUp();
            }

            @Override
            public void onDisconnected() {
                Log.w(TAG, "onDisconnected");
                // The room is finished on the signaling side before leaving, so the other party
                // sees the call end.
                finishRoom();
                goBack();
            }

            @Override
            public void onParticipantConnected() {
                Log.w(TAG, "onParticipantConnected");
                // An outgoing call stays OUTGOING after the local join and only turns in progress
                // once the callee joins. For example, the caller connects first and keeps showing
                // the outgoing subtitle until this callback fires.
                if (uiStatus == VideoCallUiStatus.OUTGOING) {
                    videoCallSignalingManager.setConnectionEstablished();
                    showInProgress();
                }
            }

            @Override
            public void onParticipantDisconnected() {
                Log.w(TAG, "onParticipantDisconnected");
                // The remote side leaving ends the call locally too.
                hangUp();
            }
        };
    }


    /**
     * Both onInteractorResponse and onModelChangeEvent handle the result by matching on the
     * getUser instance.
     */
    private void getRemoteParticipant(String remoteParticipantId) {
        EntityRequest entityRequest = new EntityRequest();
        entityRequest.id = remoteParticipantId;
        entityRequest.cachePolicyClass = CacheThenNetworkRequest.class;

        getUser.execute(entityRequest);
    }


    @Override
    public void onStart() {
        Log.w(TAG, "onStart");
        videoCallSignalingManager.notifyVideoCallUiLoaded();
        // Bus registration is guarded because registering the same subscriber twice makes the
        // EventBus throw.
        dontGoBack = false;
        registerVideoCallSignalingListener();

        if (!interactorBus.isRegistered(this)) {
            interactorBus.register(this);
        }

        createVideoCallToken.register();
        getUser.register();

        VideoCallEntity videoCall = videoCallSignalingManager.getCurrentVideoCall();


        // The call is already finished, or it vanished while the screen was in the background.
        // background is cleared first because goBack does nothing while it is true.
        if ((videoCall != null && videoCall.getRoomStatus() == VideoCallStatus.COMPLETED) || (videoCall == null && background)) {
            Log.d(TAG, "starting with call ended");
            background = false;
            goBack();
        } else if (videoCallConnectionManager.isConnected()) {
            Log.d(TAG, "going back to in progress call");
            setupLocalVideoMuteAvatar(loggedUser);
            showInProgress();

        } else {
            setupLocalVideoMuteAvatar(loggedUser);

            if (receivingCall) {
                uiStatus = VideoCallUiStatus.INCOMING;
                Log.d(TAG, "starting incoming call");

                // Without call data there is nothing to answer, so the incoming screen closes.
                if (videoCall != null) {
                    if (videoCall.getRoomStatus() == VideoCallStatus.COMPLETED) {
                        goBack();
                    } else {
                        if (automaticAnswerCall) {
                            Log.d(TAG, "automatically answering");
                            answerCall();
                        }
                    }
                } else {
                    // Cleared so that goBack really navigates.
                    background = false;
                    goBack();
                }
            } else {
                uiStatus = VideoCallUiStatus.OUTGOING;
                Log.d(TAG, "starting outgoing call");
                // The outgoing side connects here only if the call is already IN_PROGRESS;
                // otherwise the signaling listener's onCallCreated starts the connection later.
                if (videoCall != null && videoCall.getRoomStatus() == VideoCallStatus.IN_PROGRESS) {
                    startConnection(videoCall);
                }
            }
        }

        // Runs in every branch, including after goBack, and returns early when no chat model
        // matches the room name.
        configureUiFromChatInfo();
    }

    /**
     * Requests the remote user and sets the titles for INCOMING and OUTGOING; IN_PROGRESS keeps
     * the title set by showInProgress.
     */
    private void configureUiFromChatInfo() {
        if (chatInterceptor == null || chatInterceptor.getChatModel(videoCallRoomName) == null) {
            return;
        }
        ChatParticipant remoteParticipant = chatInterceptor.getChatModel(videoCallRoomName).getParticipant();
        getRemoteParticipant(remoteParticipant.getId());

        if (uiStatus == VideoCallUiStatus.INCOMING) {
            title = resourceManager.getIncomingCallTitle();
            view.setVideoCallTitle(title);
            subtitle = remoteParticipant.getName();
            view.setVideoCallSubtitle(subtitle);
        }

        if (uiStatus == VideoCallUiStatus.OUTGOING) {
            title = resourceManager.getInProgressVideoCallTitle();
            view.setVideoCallTitle(title);
            subtitle = resourceManager.getOutGoingCallSubtitle(remoteParticipant.getName());
            view.setVideoCallSubtitle(subtitle);
        }

    }

    /**
     * A null, empty or "/" avatar URL falls back to a text avatar built from the user name, with a
     * color derived from that same name, so one user always gets one color; any other URL loads as
     * an image.
     */
    private void setupLocalVideoMuteAvatar(UserEntity loggedUser) {
        if (loggedUser.getAvatarUrl() == null || loggedUser.getAvatarUrl().toString().equals("/") || loggedUser.getAvatarUrl().toString().isEmpty()) {
            this.view.setupLocalTextAvatar(Utils.getIconText(loggedUser.getUserName()).toUpperCase(), ColorUtils.getColorResourceIdFromString(loggedUser.getUserName()));
        } else {
            this.view.setupLocalImageAvatar(loggedUser.getAvatarUrl().toString());
        }
    }

    private void registerVideoCallSignalingListener() {
        if (videoCallSignalingEventListener == null) {
            // Only onCallEnded and onCallCreated act; the other two callbacks just log.
            videoCallSignalingEventListener = new VideoCallSignalingManager.EventListener() {
                @Override
                public void onIncomingCall(VideoCallEntity videoCallEntity) {
                    Log.d(TAG, "onIncomingCall");
                }

                @Override
                public void onCallEnded(VideoCallEntity videoCallEntity) {
                    Log.d(TAG, "call ended");
                    goBack();
                }

                @Override
                public void onCallCreated(VideoCallEntity videoCallEntity) {
                    Log.d(TAG, "onCallCreated");
                    // Incoming calls connect through answerCall instead, so a created call is only
                    // connected here on the outgoing side.
                    if (uiStatus == VideoCallUiStatus.OUTGOING) {
                        startConnection(videoCallEntity);
                    }
                }

                @Override
                public void onCallConnected(VideoCallEntity videoCallEntity) {
                    Log.d(TAG, "onCallConnected");
                }
            };
        }
        videoCallSignalingManager.addListener(videoCallSignalingEventListener);
    }


    public void onAnswerCallClicked() {
        // Ignored once connected, so a repeated tap does not start a second connection.
        if (!videoCallConnectionManager.isConnected()) {
            answerCall();
        }
    }

    public void onHangUpClicked() {
        if (videoCallConnectionManager.isConnected()) {
            Log.d(TAG, "hang Up clicked, connected -> hangUp");
            hangUp();
        } else {
            Log.d(TAG, "hang Up clicked, already disconnected -> finish room");
            finishRoom();
            goBack();
        }
    }

    private void answerCall() {
        VideoCallEntity videoCall = videoCallSignalingManager.getCurrentVideoCall();
        // The accepted event is only tracked when there is a call to connect to.
        if (videoCall != null) {
            EventTracker.INSTANCE.sendEvent(new Event("call_accepted"));
            startConnection(videoCall);
        } else {
            goBack();
        }
    }

    private void startConnection(VideoCallEntity videoCallEntity) {
        if (!videoCallConnectionManager.isConnected()) {
            // The first call requests a token and returns; the connection is opened later by
            // onInteractorResponse. Later calls reuse the stored token.
            if (token == null) {
                requestToken(videoCallEntity, loggedUser);
            } else {
                connectToVideoCall(videoCallEntity, token);
            }
        }
    }


    /**
     * Three cases. When connected it only disconnects, and the listener's onDisconnected then
     * finishes the room and leaves. When signaling still reports a call it finishes the room.
     * Otherwise it just leaves.
     */
    private void hangUp() {
        if (videoCallConnectionManager.isConnected()) {
            Log.d(TAG, "disconnecting from twilio");
            videoCallConnectionManager.disconnect();
        } else if (videoCallSignalingManager.isCalling()) {
            finishRoom();
        } else {
            Log.d(TAG, "already disconnected. going back to chat");
            goBack();
        }
    }

    private void finishRoom() {
        // The boolean passed on is the therapist flag: a therapist ending the call marks it
        // missed, anyone else marks it rejected.
        Log.d(TAG, "finish call as " + (loggedUser.getRole().isTherapist() ? "missed" : "rejected"));
        videoCallSignalingManager.finishCurrentCall(loggedUser.getRole().isTherapist());
    }

    private void requestToken(VideoCallEntity videoCallEntity, UserEntity loggedUser) {
        CreateVideoCallToken.Request request = new CreateVideoCallToken.Request();
        request.user = loggedUser;
        request.videoCall = videoCallEntity;
        // Requested with the network-only policy, unlike the cache-then-network user lookup.
        request.cachePolicyClass = NetworkOnlyRequest.class;

        createVideoCallToken.execute(request);
    }

    private void connectToVideoCall(VideoCallEntity videoCallEntity, VideoCallTokenEntity videoCallTokenEntity) {
        Log.d(TAG, "connectToVideoCall");
        videoCallConnectionManager.connect(videoCallEntity.getRoomName(), videoCallTokenEntity.getToken(), connListener);
    }

    private void showInProgress() {
        uiStatus = VideoCallUiStatus.IN_PROGRESS;
        view.showCallAsOngoing();
        view.setVideoCallTitle(resourceManager.getInProgressVideoCallTitle());
        // The chronometer starts from the elapsed time held by the signaling manager, so coming
        // back to the screen continues the count instead of restarting at zero.
        view.startChronometer(videoCallSignalingManager.getCurrentVideoCallElapsedTime());
    }

    ////////////////////////////////////////////////
    // Interactor response
    ///////////////////////////////////////////////
    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> responseEvent) {
        Log.d(TAG, "onInteractorResponse");
        // Responses are told apart by interactor identity, not by entity type.
        if (responseEvent.getInteractor() == createVideoCallToken) {
            token = (VideoCallTokenEntity) responseEvent.getResponse().entity;
            // Connects to the signaling manager's current call, not to the entity originally
            // passed to requestToken.
            connectToVideoCall(videoCallSignalingManager.getCurrentVideoCall(), token);
        } else if (responseEvent.getInteractor() == getUser) {
            remoteParticipant = (UserEntity) responseEvent.getResponse().entity;
            setupRemoteMuteMessages(remoteParticipant);
            // The caller's avatar is shown only while the call is still ringing as incoming.
            if (uiStatus == VideoCallUiStatus.INCOMING && remoteParticipant.getAvatarUrl() != null) {
                view.showCallerAvatar(remoteParticipant.getAvatarUrl().toString());
            }
        }
    }

    @Subscribe
    public void onModelChangeEvent(ModelChangedEvent event) {
        Log.d(TAG, "onModelChangeEvent");
        if (event.getInteractor() == getUser) {
            // Same handling as the getUser branch of onInteractorResponse, with the response cast
            // to EntityResponse first.
            remoteParticipant = (UserEntity) ((EntityResponse) event.getResponse()).entity;
            setupRemoteMuteMessages(remoteParticipant);
            if (uiStatus == VideoCallUiStatus.INCOMING && remoteParticipant.getAvatarUrl() != null) {
                view.showCallerAvatar(remoteParticipant.getAvatarUrl().toString());
            }
        }
    }

    private void setupRemoteMuteMessages(UserEntity videoCallParticipant) {
        Log.d(TAG, "setupRemoteMuteMessages");
        // The user name goes into both muted-state messages before the remote avatar is set.
        String participantName = videoCallParticipant.getUserName();
        view.setRemoteAudioMutedMessage(resourceManager.getRemoteAudioMutedMessage(participantName));
        view.setRemoteVideoMutedMessage(resourceManager.getRemoteVideoMuteMessage(participantName));
        setRemoteVideoMuteAvatar(videoCallParticipant);

    }

    private void setRemoteVideoMuteAvatar(UserEntity videoCallParticipant) {
        Log.d(TAG, "setRemoteVideoMuteAvatar");
        if (videoCallParticipant.getAvatarUrl() == null || videoCallParticipant.getAvatarUrl().toString().equals("/") || videoCallParticipant.getAvatarUrl().toString().isEmpty()) {
            this.view.setupRemoteTextAvatar(Utils.getIconText(videoCallParticipant.getUserName()).toUpperCase(), ColorUtils.getColorResourceIdFromString(videoCallParticipant.getUserName()));
        } else {
            this.view.setupRemoteImageAvatar(videoCallParticipant.getAvatarUrl().toString());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("VideoCallPresenter", "onResume");
        // Returning from the app settings needs the view to set up rendering again; the flag is
        // cleared so this happens once.
        if (fromSettings) {
            fromSettings = false;
            view.initRender();
            Log.d("VideoCallPresenter", "onResume-fromSettings");

        }
        background = false;
        // The remote and local avatars and messages are applied again, because the view may have
        // been rebuilt while paused.
        if (remoteParticipant != null) {
            Log.d("VideoCallPresenter", "onResume-remoteParticipant-no-null");
            setupRemoteMuteMessages(remoteParticipant);
            setRemoteVideoMuteAvatar(remoteParticipant);
        }
        if (loggedUser != null) {
            Log.d("VideoCallPresenter", "onResume-loggedUser-no-null");
            setupLocalVideoMuteAvatar(loggedUser);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Suppresses navigation while the screen is not visible; onStart and onResume clear it.
        background = true;
        Log.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        Log.w(TAG, "onStop");
        // A connected call is reported as running in the background rather than ended.
        if (videoCallConnectionManager.isConnected()) {
            videoCallSignalingManager.notifyVideoCallOnBackgroundMode();
        }
        // The bus subscription ends here and onStart registers it again.
        interactorBus.unregister(this);
        createVideoCallToken.unregister();

    }

    @Override
    public void onDestroy() {
        Log.w(TAG, "onDestroy");
        // Pairs with registerVideoCallSignalingListener, removing the cached instance it added.
        videoCallSignalingManager.removeListener(videoCallSignalingEventListener);
    }

    public void setReceivingCall(boolean receivingCall) {
        Log.w(TAG, "setReceivingCall");
        this.receivingCall = receivingCall;
    }

    private void goBack() {
        Log.w(TAG, "goBack");
        // An incoming call returns to the chat; an outgoing call returns to the previous screen.
        if (!background) {
            if (receivingCall) {
                router.openChat();
            } else {
                router.goBack();
            }
        }
    }


    /**
     * Screen state only; the call state itself comes from the signaling manager.
     */
    private enum VideoCallUiStatus {
        INCOMING, IN_PROGRESS, OUTGOING
    }


    @Override
    public void onBackPressed() {
        Log.w(TAG, "onBackPressed");
        // Before the call is in progress, back acts like a hang-up. During the call it only leaves
        // the screen and does not disconnect.
        if (uiStatus != VideoCallUiStatus.IN_PROGRESS) {
            hangUp();
        } else {
            goBack();
        }
    }

    public void setVideoCallRoomName(String videoCallRoomName) {
        this.videoCallRoomName = videoCallRoomName;
    }


    public void setAutomaticAnswerCall(boolean automaticAnswerCall) {
        this.automaticAnswerCall = automaticAnswerCall;
    }

    public void openAppSettings() {
        // Marks the trip to the settings so onResume knows to re-initialize rendering.
        fromSettings = true;
        view.hidePermissionsDialog();
        router.openAppSettings();
    }

    public void onReturnToChatClicked() {
        router.openChat();
    }

    public void onErrorAfterPermissionsDenial() {
        // Failing after permissions were denied ends the call the same way as a hang-up tap.
        onHangUpClicked();
    }

}
