/*
 * Runs a screen that uploads one piece of chat content. onCreate reads the upload type, the chat
 * id and an optional voice-message path from the bundle, then immediately asks the view to start
 * the matching flow: camera, gallery, or a voice message taken from that file. The view later
 * passes a Uri to uploadContent, which starts the upload behaviour for the chat. Its listener
 * shows loading, then finishes the view OK on completion or KO on error. onDestroy stops the
 * behaviour and drops the view. The setters fill the same fields, but only onCreate starts a flow.
 */
package com.ixneria.android.ui.chat.presenters.chats;

import android.net.Uri;
import android.os.Bundle;

import com.ixneria.android.chat.behaviours.uploadcontent.ChatUploadContentBehaviour;
import com.ixneria.android.chat.interfaces.UploadContentListener;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.BaseChatPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatUploadContentView;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ChatUploadContentPresenter extends BaseViewPresenter implements BaseChatPresenter {
    /**
     * Bundle keys read in onCreate. The upload type is stored under its key as a Serializable
     * UploadType.
     */
    public static final String BUNDLE_KEY_VOICE_MESSAGE_FILE =
            "VOICE_MESSAGE_FILE_CONTENT_UPLOAD";
    public static final String BUNDLE_KEY_CHAT_UPLOAD_TYPE = "CHAT_UPLOAD_TYPE_KEY";
    public static final String BUNDLE_KEY_CHAT_ID = "CHAT_ID_KEY_CONTENT_UPLOAD";

    public enum UploadType {
        CAMERA,
        GALLERY,
        VOICE_MESSAGE
    }

    private ChatUploadContentView view;
    private ChatUploadContentBehaviour chatUploadContentBehaviour;
    private UploadType uploadType;
    private String voiceMessagePath;
    private String chatId;

    public ChatUploadContentPresenter(ChatUploadContentView view,
                                      ChatUploadContentBehaviour chatUploadContentBehaviour,
                                      EventBus eventBus, Router router,
                                      ResourceManager resourceManager,
                                      ChatReconnectionManager chatReconnectionManager) {
        super(eventBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.chatUploadContentBehaviour = chatUploadContentBehaviour;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // With no bundle, no field is read and no flow starts.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(BUNDLE_KEY_CHAT_UPLOAD_TYPE)) {
            uploadType = (UploadType) bundle.getSerializable(BUNDLE_KEY_CHAT_UPLOAD_TYPE);
        }
        // A missing chat id yields null.
        chatId = bundle.getString(BUNDLE_KEY_CHAT_ID, null);

        // The path is taken only when the key exists and holds a non-null string; otherwise any
        // earlier value, such as one from setVoiceMessagePath, is kept.
        if (bundle.containsKey(BUNDLE_KEY_VOICE_MESSAGE_FILE) &&
                bundle.getString(BUNDLE_KEY_VOICE_MESSAGE_FILE, null) != null) {
            voiceMessagePath = bundle.getString(BUNDLE_KEY_VOICE_MESSAGE_FILE, null);
        }

        showUploadContentView();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Stops any upload in progress before the behaviour reference is dropped.
        if (chatUploadContentBehaviour != null) {
            chatUploadContentBehaviour.stop();
            chatUploadContentBehaviour = null;
        }
        this.uploadType = null;
        this.view = null;

    }

    @Override
    public void onBackPressed() {

    }

    public void setUploadType(UploadType uploadType) {
        this.uploadType = uploadType;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setVoiceMessagePath(String voiceMessagePath) {
        this.voiceMessagePath = voiceMessagePath;
    }

    private void showUploadContentView() {
        // Without an upload type the view is not asked to do anything.
        if (uploadType == null) {
            return;
        }
        switch (uploadType) {
            case CAMERA:
                view.uploadImageFromCamera();
                break;
            case GALLERY:
                view.uploadImageFromGallery();
                break;
            case VOICE_MESSAGE:
                // The voice-message flow hands the view a File built from the stored path.
                File file = new File(voiceMessagePath);
                view.uploadVoicemessage(file);
                break;
            default:
                break;
        }
    }

    private UploadContentListener getUploadContentListener() {
        return new UploadContentListener() {
            @Override
            public void onStartUploading() {
                view.showLoading();
            }

            @Override
            public void onUploadingProgress(int progress) {
            }

            @Override
            public void onUploadingCompleted() {
                view.hideLoading();
                view.finishOK(null);
            }

            @Override
            public void onUploadingError(ChatUploadContentBehaviour.UploadErrorType uploadErrorType) {
                view.hideLoading();
                view.finishKO();
            }
        };
    }

    public void uploadContent(Uri uri) {
        // A null Uri closes the screen as a failure without starting the behaviour.
        if (uri == null) {
            view.finishKO();
            return;
        }
        chatUploadContentBehaviour.start(chatId, uri, getUploadContentListener());
    }
}
