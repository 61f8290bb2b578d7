/*
 * Handles the chat input bar: text, GIF and voice sending, the camera, gallery and emoji panels,
 * and the typing indicator. Text goes through ChatTextComposerBehaviour, bound to a chat by
 * setChatId, while GIFs and composing status changes are posted on the default EventBus. While a
 * video call is ringing or connected, audio sending and the camera are disabled, through a
 * signaling listener active from onStart to onStop. Typing posts COMPOSING once and STOP_COMPOSING
 * after 3000 ms without changes or when the text is emptied.
 */
package com.ixneria.android.ui.chat.presenters.chats;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ixneria.android.chat.behaviours.ChatTextComposerBehaviour;
import com.ixneria.android.chat.events.ChatStatusChangedEvent;
import com.ixneria.android.chat.events.sendchatevents.SendGifEvent;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.presenters.BaseChatPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatComposerView;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.voicemessage.model.VoiceMessageModel;

import org.greenrobot.eventbus.EventBus;

public class ChatComposerPresenter extends BaseViewPresenter implements BaseChatPresenter {

    private ChatComposerView view;
    private ChatTextComposerBehaviour composerBehaviour;

    private String chatId;
    /**
     * Every text, GIF and status event from this composer is sent as not private.
     */
    private final boolean isChatEventPrivate = false;

    private final VideoCallSignalingManager videoCallSignalingManager;
    /**
     * Built once in the constructor so the same instance can be added in onStart and removed in
     * onStop.
     */
    private final VideoCallSignalingManager.EventListener videoCallEventListener;

    /**
     * Whether COMPOSING was posted and STOP_COMPOSING has not yet followed.
     */
    private boolean mIsComposing;
    /**
     * Replaced on every keystroke; null when no timeout is pending.
     */
    private Handler mComposingHandler;
    /**
     * Kept as one instance so removeCallbacks can find the pending post.
     */
    private Runnable mComposingRunnable = () -> stopComposing();
    /**
     * Milliseconds of inactivity after which typing is reported as stopped.
     */
    private final int COMPOSING_TIMEOUT = 3000;

    public ChatComposerPresenter(ChatComposerView view,
                                 ChatTextComposerBehaviour textComposerBehaviour,
                                 EventBus interactorBus,
                                 Router router,
                                 ResourceManager resourceManager,
                                 ChatReconnectionManager chatReconnectionManager,
                                 VideoCallSignalingManager videoCallSignalingManager) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.composerBehaviour = textComposerBehaviour;
        this.videoCallSignalingManager = videoCallSignalingManager;
        // The listener only reports later call events; onStart applies the state at that moment.
        this.videoCallEventListener = initVideoCallEventListener();

    }
    private VideoCallSignalingManager.EventListener initVideoCallEventListener() {
        return new VideoCallSignalingManager.EventListener() {
            @Override
            public void onIncomingCall(VideoCallEntity video) {

            }

            @Override
            public void onCallCreated(VideoCallEntity video) {

            }

            // Camera and voice recording stay off while a call is connected and return when it
            // ends.
            @Override
            public void onCallConnected(VideoCallEntity video) {

                disableMultimediaFeatures();
            }

            @Override
            public void onCallEnded(VideoCallEntity video) {
                enableMultimediaFeatures();
            }
        };
    }

    private void enableMultimediaFeatures() {
        view.enableSendAudio();
        view.enableOpenCamera();
    }

    private void disableMultimediaFeatures() {
        view.disableOpenCamera();
        view.disableSendAudio();
    }

    /* Lifecycle */

    @Override
    public void onCreate(Bundle arguments) {

    }

    /**
     * Must be called before sending or typing; with a null or empty chatId no status event is
     * posted.
     */
    public void setChatId(String chatId) {
        this.chatId = chatId;
        this.composerBehaviour.inject(chatId);
    }

    @Override
    public void onStart() {
        videoCallSignalingManager.addListener(videoCallEventListener);
        // Covers calls that started before this screen, whose events the listener missed.
        if (videoCallSignalingManager.isCalling() || videoCallSignalingManager.isCallInProgress()) {
            disableMultimediaFeatures();
        } else {
            enableMultimediaFeatures();
        }
    }

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    /**
     * Stops call events and the composer behaviour; the typing timer is cleared only in onDestroy.
     */
    @Override
    public void onStop() {
        videoCallSignalingManager.removeListener(videoCallEventListener);
        composerBehaviour.stop();
    }

    /**
     * Order matters: the pending timeout is cancelled, STOP_COMPOSING is still posted while chatId
     * is set, and only then is chatId cleared.
     */
    @Override
    public void onDestroy() {
        if (composerBehaviour != null) {
            composerBehaviour.clear();
            composerBehaviour = null;
        }

        cancelComposingHandler();
        stopComposing();
        chatId = null;
        view = null;
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * The bundle carries the upload type and the target chat for the upload content screen.
     */
    private void navigateToCaptureView(ChatUploadContentPresenter.UploadType type) {
        Bundle extras = new Bundle();
        extras.putSerializable("CHAT_UPLOAD_TYPE_KEY", type);
        extras.putString("CHAT_ID_KEY_CONTENT_UPLOAD", chatId);
        view.navigateToUploadContent(extras);
    }

    /**
     * An empty or null text shows the more actions button, and any other text hides it.
     */
    public void onTextChanged(String text) {
        composerBehaviour.onCompose(text);
        if (TextUtils.isEmpty(text)) {
            view.showMoreActionsButton();
        }else {
            view.hideMoreActionsButton();
        }
    }

    /**
     * The text goes to the behaviour for the current chatId, and then the input is cleared.
     */
    public void onSendButtonClicked(String text) {
        composerBehaviour.onSendTextChatEvent(chatId, isChatEventPrivate, text);
        view.emptyComposerEditText();
    }

    public void onSendGif(String gifId, int width, int height) {
        // A missing GIF id sends nothing.
        if(TextUtils.isEmpty(gifId)) {
            return;
        }
        EventBus.getDefault().post(new SendGifEvent(chatId, isChatEventPrivate, gifId, width, height));
    }

    public void onEmojiKeyboardClicked() {
        view.toggleEmojiKeyboardVisibility();
    }

    public void onCameraCLicked() {
        view.closeMoreActionsVisibility();
        navigateToCaptureView(ChatUploadContentPresenter.UploadType.CAMERA);
    }

    public void onGalleryClicked() {
        view.closeMoreActionsVisibility();
        navigateToCaptureView(ChatUploadContentPresenter.UploadType.GALLERY);
    }

    public void onGifClicked() {
        view.toggleGifsVisibility();
    }

    public void onMoreActionsCLicked() {
        view.toggleMoreActionsVisibility();
    }

    public void onSendVoiceMessage(VoiceMessageModel voiceMessageModel) {
        Bundle extras = new Bundle();
        extras.putSerializable("CHAT_UPLOAD_TYPE_KEY", ChatUploadContentPresenter.UploadType.VOICE_MESSAGE);
        extras.putString("CHAT_ID_KEY_CONTENT_UPLOAD", chatId);
        extras.putString("VOICE_MESSAGE_FILE_CONTENT_UPLOAD", voiceMessageModel.getPath());
        view.navigateToUploadContent(extras);
    }

    /**
     * If the voice panel or emoji keyboard is visible, the voice panel is toggled and the send
     * button shown; otherwise the send button is hidden first and then the voice panel is toggled.
     */
    public void toogleSendMessageButton() {
        if (view.isVoiceMessageVisible() || view.isEmojiKeyboardVisible()) {
            view.toogleVoicemessageVisibility();
            view.showSendButton();
        } else {
            view.hideSendButton();
            view.toogleVoicemessageVisibility();
        }
    }

    public void toogleVoicemessageVisibility() {
        view.toogleVoicemessageVisibility();
    }

    /**
     * Example: length 1 at t=0 posts COMPOSING and schedules the stop at 3000 ms; length 2 at
     * t=1000 posts nothing and moves the stop to 4000 ms; with no further change STOP_COMPOSING is
     * posted at 4000 ms, and length 0 posts it at once.
     */
    public void changeEditMessageText(int length) {
        boolean isEmpty = length == 0;

        if (!isEmpty) {
            if (!mIsComposing) {
                mIsComposing = true;
                postStatusChangedEvent(ChatStatusChangedEvent.Status.COMPOSING);
            }
            // Runs on every non-empty change so each keystroke restarts the timeout.
            setupComposingHandler();
        } else {
            if(mIsComposing) {
                stopComposing();
            }
        }
    }

    private void setupComposingHandler() {
        // Nothing is scheduled unless COMPOSING has been posted.
        if (!mIsComposing) return;

        // The earlier pending timeout is removed so only the latest keystroke's timer can fire.
        cancelComposingHandler();

        // The Handler binds to the calling thread's looper, so the timeout runs on the thread that
        // reported the change.
        mComposingHandler = new Handler();
        mComposingHandler.postDelayed(mComposingRunnable, COMPOSING_TIMEOUT);
    }

    /**
     * Idempotent, so the timeout, an emptied text and onDestroy together post at most one
     * STOP_COMPOSING per COMPOSING.
     */
    private void stopComposing() {
        if (!mIsComposing) return;

        mIsComposing = false;
        postStatusChangedEvent(ChatStatusChangedEvent.Status.STOP_COMPOSING);
    }

    private void cancelComposingHandler() {
        if (mComposingHandler != null) {
            mComposingHandler.removeCallbacks(mComposingRunnable);
            mComposingHandler = null;
        }
    }

    private void postStatusChangedEvent(ChatStatusChangedEvent.Status status) {
        // Without a chat id the event is dropped, although mIsComposing still changes.
        if (!TextUtils.isEmpty(chatId) && status != null) {
            EventBus.getDefault().post(new ChatStatusChangedEvent(chatId, status));
        }
    }
}
