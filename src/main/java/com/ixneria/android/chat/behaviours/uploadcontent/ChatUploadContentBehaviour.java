/*
 * Uploads a picked image, voice message or video to a chat in three steps and then announces it
 * with a send event. start resolves the uri to a path and file name, builds a temporary-file task
 * and asks requestUploadInterceptor for an upload slot; the slot response runs the task, and its
 * file is size-checked and handed to uploadInterceptor. On success onContentUploaded posts
 * SendImageEvent, SendVoicemessageEvent or SendVideoEvent with metadata read from the original
 * path. Progress goes to the optional listener, and completion calls stop, which cancels pending
 * work and clears the per-upload state.
 */
package com.ixneria.android.chat.behaviours.uploadcontent;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.ixneria.android.chat.domain.interceptors.uploadcontent.RequestUploadContentInterceptor;
import com.ixneria.android.chat.domain.interceptors.uploadcontent.UploadContentInterceptor;
import com.ixneria.android.chat.domain.models.api.responses.uploadcontent.RequestUploadContentResponse;
import com.ixneria.android.chat.events.sendchatevents.SendImageEvent;
import com.ixneria.android.chat.events.sendchatevents.SendVideoEvent;
import com.ixneria.android.chat.events.sendchatevents.SendVoicemessageEvent;
import com.ixneria.android.chat.interfaces.UploadContentListener;
import com.ixneria.android.chat.tasks.CreateTemporalFileTask;
import com.ixneria.android.utils.AudioUtils;
import com.ixneria.android.utils.FileUtils;
import com.ixneria.android.utils.PicsUtils;
import com.ixneria.android.voicemessage.model.VoiceMessageModel;
import com.ixneria.android.voicemessage.utils.Utils;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatUploadContentBehaviour {

    /**
     * Upload type sent with every slot request made from start.
     */
    private final String DEFAULT_UPLOAD_TYPE = "chat";

    /**
     * Resolution and quality limits handed to CreateTemporalFileTask when it prepares the copy
     * that is uploaded.
     */
    private final int DEFAULT_MAX_RESOLUTION = 1280;
    private final int DEFAULT_QUALITY = 85;

    // Response code
    private final static int SUCCESS = 200;
    private final static int SUCCESS_MEDIA_UPLOADED = 204;
    private final static int CREATED = 201;

    /**
     * Reason passed to onUploadingError; UNKNOWN is used when a step returns a null observable, a
     * null file or no slot response.
     */
    public enum UploadErrorType {
        PERMISSION_DENIED,
        CANCELLED,
        CONTENT_NOT_FOUND,
        CONTENT_TOO_BIG,
        API_ERROR,
        UNKNOWN
    }

    private final Context context;
    // True if the content is private
    private final boolean isPrivate = false;

    private final RequestUploadContentInterceptor requestUploadInterceptor;
    private final UploadContentInterceptor uploadInterceptor;

    private Subscription requestUploadSubscription;
    private Subscription uploadSubscription;
    /**
     * A null task is how the slot response learns that stop already ran.
     */
    private CreateTemporalFileTask createTemporalFileTask;
    private UploadContentListener uploadContentListener;

    /**
     * Slot from the first request; its id and max size are needed by the upload and by the send
     * events, so it is kept until stop.
     */
    private RequestUploadContentResponse requestUploadContentResponse;

    private String chatId;
    /**
     * Path of the original content; the image check and the metadata in onContentUploaded read
     * this path rather than the temporary file.
     */
    private String contentPath;


    public ChatUploadContentBehaviour(
            Context context,
            RequestUploadContentInterceptor requestUploadInterceptor,
            UploadContentInterceptor uploadInterceptor
    ) {
        this.context = context;
        this.requestUploadInterceptor = requestUploadInterceptor;
        this.uploadInterceptor = uploadInterceptor;
    }


    private void onStartUploading() {
        if (uploadContentListener == null) {
            return;
        }

        uploadContentListener.onStartUploading();
    }

    private void onErrorUploading() {
        onErrorUploading(UploadErrorType.UNKNOWN);
    }

    /**
     * Returns before stop when no listener is set; otherwise it reports the type and then cancels
     * all pending work through stop.
     */
    private void onErrorUploading(UploadErrorType uploadErrorType) {
        if (uploadContentListener == null) {
            return;
        }

        uploadContentListener.onUploadingError(uploadErrorType);

        stop();
    }

    // Generic handler to manage observables
    private <T> Subscription subscribe(
            Observable observable,
            Subscriber<T> subscriber
    ) {
        // Work runs on the io scheduler and callbacks arrive on the Android main thread, where
        // they read and write this object's fields.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Generic handler to cancel a subscription
    private void cancelSubscription(Subscription subscription) {
        // A null or already unsubscribed subscription needs no call.
        if (subscription == null
                || subscription.isUnsubscribed()) {
            return;
        }

        subscription.unsubscribe();
    }

    private void cancelFileTask() {
        if (createTemporalFileTask == null) {
            return;
        }

        createTemporalFileTask.cancel(true);
        createTemporalFileTask = null;
    }

    private void cancelRequestUploadSubscription() {
        cancelSubscription(requestUploadSubscription);

        requestUploadSubscription = null;
    }

    private void cancelUploadSubscription() {
        cancelSubscription(uploadSubscription);

        uploadSubscription = null;
    }

    // Prepares the content to send to the API
    private void requestUploadContent(
            String mime,
            String fileName,
            String type
    ) {
        Observable observable = requestUploadInterceptor.execute(
                mime,
                fileName,
                type
        );

        // Finish
        if (observable == null) {
            // A null observable means the request could not be built, reported as UNKNOWN.
            onErrorUploading();
            return;
        }

        // The listener hears onStartUploading only once the request exists, so an earlier failure
        // gets an error with no start.
        onStartUploading();

        // Make the request
        requestUploadSubscription = subscribe(
                observable,
                getRequestUploadSubscriber()
        );
    }

    private Subscriber<RequestUploadContentResponse> getRequestUploadSubscriber() {
        return new Subscriber<RequestUploadContentResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                onErrorUploading(UploadErrorType.API_ERROR);
            }

            @Override
            public void onNext(RequestUploadContentResponse requestUploadContentResponse) {
                // Cleared so that a later stop does not unsubscribe a finished request.
                requestUploadSubscription = null;

                // stop nulls the task, so a response arriving after a stop ends here instead of
                // creating the file.
                if (createTemporalFileTask == null) {
                    stop();
                    return;
                }

                // Setup the response
                ChatUploadContentBehaviour.this.requestUploadContentResponse = requestUploadContentResponse;

                // Create the file to send in the upload
                createTemporalFileTask.execute();
            }
        };
    }

    private CreateTemporalFileTask.OnCreateTemporalFileListener getCreateTemporalFileListener() {
        // The task hands back the temporary file, or null when it could not be made.
        return file -> {
            // Handle the error
            if (file == null) {
                onErrorUploading();
                return;
            }

            // Now we can upload the content
            uploadContent(file);
        };
    }

    // Upload the content
    private void uploadContent(final File file) {
        // The slot response is stored before the task runs, so null here means stop ran in
        // between.
        if (requestUploadContentResponse == null) {
            onErrorUploading();
            return;
        }

        // Measured on the temporary file, so the limit applies to the prepared copy and not the
        // original.
        final long contentSize = file.length();

        // Handle content error
        if (contentSize > requestUploadContentResponse.getMaxSize()) {
            // For example a 6,000,000-byte file against a max size of 5,000,000 stops here before
            // any upload.
            onErrorUploading(UploadErrorType.CONTENT_TOO_BIG);
            return;
        }

        String mimeType = null;

        // The image check uses the original path while the audio check looks at the temporary
        // file; anything else, such as video, leaves mimeType null.
        if (FileUtils.isImageFile(contentPath)) {
            // If this is a type of image
            mimeType = PicsUtils.getContentType(contentPath);
        } else if (AudioUtils.isAudioFile(file)) {
            mimeType = "audio/mp4";
        }

        Observable observable = uploadInterceptor.execute(
                mimeType,
                file,
                requestUploadContentResponse
        );

        // Finish
        if (observable == null) {
            onErrorUploading();
            return;
        }

        // Make the request
        uploadSubscription = subscribe(
                observable,
                new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        onErrorUploading(UploadErrorType.API_ERROR);
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        // Cleared so that stop inside onContentUploaded does not unsubscribe this
                        // finished upload; contentSize passed on is the temporary file's size.
                        uploadSubscription = null;

                        onContentUploaded(contentPath, contentSize);
                    }
                }
        );
    }

    private boolean isResultCodeSuccess(int status) {
        return status == SUCCESS
                || status == CREATED
                || status == SUCCESS_MEDIA_UPLOADED;
    }

    private void onContentUploaded(
            final String contentPath,
            final long contentSize
    ) {
        // The kind is derived again from the original path; anything that is neither image nor
        // audio is treated as video.
        boolean isImage = FileUtils.isImageFile(contentPath);
        boolean isAudio = AudioUtils.isAudioFile(contentPath);

        // One thumbnail serves all three kinds; isImage tells the helper how to read the file.
        String bitmapStr = PicsUtils.getBase64Thumbnail(
                contentPath,
                isImage
        );

        // Is an image
        if (isImage) {
            // inJustDecodeBounds fills only outWidth and outHeight without decoding the pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(contentPath, options);

            int height = options.outHeight;
            int width = options.outWidth;

            // When this value is 6 or 8 the sizes are swapped, so a file decoded as 4000 wide by
            // 3000 high is sent as width 3000 and height 4000.
            int orientation = PicsUtils.getContentOrientation(contentPath);

            // Swap the dimensions for these orientations
            if (orientation == 6
                    || orientation == 8) {
                int temp = height;
                height = width;
                width = temp;
            }

            EventBus.getDefault().post(
                    new SendImageEvent(
                            chatId,
                            requestUploadContentResponse.getId(),
                            isPrivate,
                            contentSize,
                            width,
                            height,
                            bitmapStr
                    )
            );

            // Is an voicemessage
        } else if (isAudio == true) {
            // Extract the metadata
            VoiceMessageModel voiceMessageModel = new VoiceMessageModel(contentPath);
            // Length and size are read from the original file; contentSize is not sent for voice
            // messages.
            voiceMessageModel.setLength(Utils.getMediaLength(contentPath));
            voiceMessageModel.setSize(Utils.getMediaSize(contentPath));
            voiceMessageModel.setUploadId(requestUploadContentResponse.getId());

            EventBus.getDefault().post(
                    new SendVoicemessageEvent(
                            chatId,
                            isPrivate,
                            voiceMessageModel
                    )
            );
            // Is an video
        } else {
            // Extract the metadata
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // The retriever is released right after the duration is read, before the event is
            // posted.
            retriever.setDataSource(contentPath);

            // Milliseconds as a string. Divided by 1000 it gives whole seconds, for example
            // "12999" gives 12. Null when the media has no duration, which is sent as 0.
            String duration = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
            );
            // An IOException from release is only printed, so the video event is still posted.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }

            EventBus.getDefault().post(
                    new SendVideoEvent(
                            chatId,
                            requestUploadContentResponse.getId(),
                            isPrivate,
                            contentSize,
                            duration != null ? Integer.parseInt(duration) / 1000 : 0,
                            bitmapStr
                    )
            );
        }

        // Completion is reported before stop clears chatId and the slot response.
        if (uploadContentListener != null) {
            uploadContentListener.onUploadingCompleted();
        }

        stop();
    }

    /**
     * Start the upload content
     */
    public void start(
            String chatId,
            Uri uri,
            UploadContentListener listener
    ) {
        // The listener is stored first so that even the empty chat id error below reaches it.
        uploadContentListener = listener;

        if (TextUtils.isEmpty(chatId)) {
            // A null or empty chat id fails as UNKNOWN before any work starts.
            onErrorUploading();
            return;
        }

        this.chatId = chatId;

        String fileName;

        // Try to obtain information from the content uri
        try {
            // Using the uri to get the files
            // Is used because we can sending files from other sides
            contentPath = FileUtils.getPath(context, uri);
            // An exception while resolving the uri is reported as PERMISSION_DENIED.
            fileName = FileUtils.getFileName(context, uri);
        } catch (Exception e) {
            // Any exception while resolving the uri is reported as PERMISSION_DENIED and nothing
            // further runs.
            onErrorUploading(UploadErrorType.PERMISSION_DENIED);
            return;
        }

        // Handle errors
        if (contentPath == null
                || fileName == null) {
            // A path or name that comes back null without an exception is CONTENT_NOT_FOUND.
            onErrorUploading(UploadErrorType.CONTENT_NOT_FOUND);
            return;
        }

        // We are going to create in use temporal file using optimized metrics
        createTemporalFileTask = new CreateTemporalFileTask(
                context,
                getCreateTemporalFileListener(),
                uri,
                contentPath,
                DEFAULT_MAX_RESOLUTION,
                DEFAULT_QUALITY
        );

        // The task is only built above; it runs once the slot request answers.
        String mime = null;

        // Mime for the slot request, where audio is detected from the uri; video and other content
        // are requested with a null mime.
        if (FileUtils.isImageFile(contentPath)) {
            // If this is a type of image
            mime = PicsUtils.getContentType(contentPath);
        } else if (AudioUtils.isAudio(context, uri)) {
            mime = "audio/mp4";
        }

        // Prepare the data to upload
        requestUploadContent(
                mime,
                fileName,
                DEFAULT_UPLOAD_TYPE
        );
    }

    /**
     * Stop the action
     */
    public void stop() {
        // Each cancel checks for null, so stop when idle only resets the fields; the listener is
        // kept, so start can be called again on this instance.
        cancelRequestUploadSubscription();
        cancelFileTask();
        cancelUploadSubscription();

        requestUploadContentResponse = null;

        contentPath = null;

        chatId = null;
    }
}
