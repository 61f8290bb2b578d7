/*
 * Runs a full-screen video call screen that swaps between three transition scenes for outgoing,
 * incoming and ongoing calls. Each scene rebinds its views when entered and then starts rendering,
 * or asks for camera and microphone permissions if they are missing. The presenter and
 * VideoCallUiManager drive the screen through VideoCallView callbacks (titles, mute states,
 * avatars, chronometer), and button clicks are passed back to them. initViews picks the first
 * scene from the flags that setDataToPresenter sets from the intent extras. Tapping the background
 * slides the bottom bar, title, subtitle and chronometer out of view or back in. A headset
 * receiver registered in onResume switches audio between speaker and headset.
 */
package com.ixneria.android.ui.videocall.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixneria.android.R;
import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.videocall.DaggerVideoCallViewComponent;
import com.ixneria.android.common.di.components.videocall.VideoCallViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.VideoCallViewModule;
import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.managers.videocall.VideoCallUiManager;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.videocall.presenter.VideoCallPresenter;
import com.ixneria.android.utils.PermissionsUtils;
import com.ixneria.android.utils.UiUtils;
import com.twilio.video.VideoView;

import javax.inject.Inject;

/**
 * Holds per-call UI state in fields, because every scene change replaces the views and their
 * content has to be reapplied when a scene is entered.
 */
public class VideoCallActivity extends BaseActivity implements VideoCallView {

    /**
     * ButterKnife rebinds these in each scene's enter action, so after a transition they refer to
     * the views of the scene now inflated into sceneRoot.
     */
    @BindView(R.id.primaryVideoView) VideoView primaryVideoView;
    /**
     * Local camera preview, passed to createLocalTracks in initRender.
     */
    @BindView(R.id.thumbnailVideoView) VideoView thumbailVideoView;
    @BindView(R.id.videoCallSubtitle) TextView videoCallSubtitle;
    @BindView(R.id.videoCallTitle) TextView videoCallTitle;
    @BindView(R.id.rotateCameraButton) ImageButton rotateCameraButton;
    @BindView(R.id.callerAvatar) ImageView callerAvatar;
    @BindView(R.id.toggleAudioButton) ImageButton toggleAudioButton;
    @BindView(R.id.remoteAudioMuteMessage) TextView remoteAudioMuteMessage;
    @BindView(R.id.remoteVideoMuteMessage) TextView remoteVideoMuteMessage;
    @BindView(R.id.videoOffImageThumbAvatar) ImageView videoOffImageThumbAvatar;
    @BindView(R.id.videoOffTextThumbAvatar) TextView videoOffTextThumbAvatar;
    @BindView(R.id.videoOffTextPrimaryAvatar) TextView videoOffTextPrimaryAvatar;
    @BindView(R.id.videoOffImagePrimaryAvatar) ImageView videoOffImagePrimaryAvatar;
    @BindView(R.id.chronometer) Chronometer chrono;
    @BindView(R.id.videoCallBottomBarRoot) View bottomBarRoot;
    @BindView(R.id.toggleVideoButton) ImageButton toggleVideoButton;
    @BindView(R.id.returnToChatButton) ImageButton chatButton;
    @BindView(R.id.sceneRoot) ViewGroup sceneRoot;
    @BindView(R.id.hangUpButton) ImageButton hangUpButton;

    @Inject ImageLoader<ImageView> imageLoader;
    @Inject VideoCallPresenter presenter;
    @Inject VideoCallUiManager videoCallUiManager;

    /**
     * Created once in initScenes, which must run before showCallAsOngoing or showCallAsOutgoing is
     * called.
     */
    private Scene outgoingCallScene;
    private Scene incomingCallScene;
    private Scene ongoingCallScene;
    private ModalDialog permissionsDialog;
    /**
     * Keeps showPermissionsDialog from showing the same dialog twice; hidePermissionsDialog clears
     * it.
     */
    private boolean permissionsDialogShown;
    /**
     * Last remote mute texts received, kept so that showRemoteAudioMuted and showRemoteVideoMuted
     * can apply them to views bound later.
     */
    private String remoteAudioMuted;
    private String remoteVideoMuted;

    /**
     * Local placeholder shown when the camera is off; a non-empty URL takes precedence over the
     * text and colour.
     */
    private String localVideoOffUrl;
    private String localVideoOffTitle;
    private int localVideoOffColorId;

    /**
     * Remote placeholder over the primary video when the remote video is off; a non-null URL takes
     * precedence over the text.
     */
    private String remoteVideoOffUrl;
    private String remoteVideoOffTitle;
    private int remoteVideoOffColorId;
    /**
     * Milliseconds a mute tooltip stays up before its handler dismisses it.
     */
    private final long TOOLTIP_DURATION = 3000L;
    private HeadSetReceiver headSetReceiver;
    /**
     * Set by setDataToPresenter and read once in initViews to choose the first scene; if neither
     * is set, no scene is entered.
     */
    private boolean startOnIncomingCall = false;
    private boolean startOnOutgoingCall = false;
    /**
     * One handler per tooltip, so that removeCallbacksAndMessages(null) cancels only that
     * tooltip's pending dismiss.
     */
    private Handler audioMuteTooltipHandler = new Handler();
    private Handler videoMuteTootltipHandler = new Handler();
    /**
     * Tooltips are only shown while true, because a PopupWindow needs the activity window to be
     * attached.
     */
    private boolean attachedToWindow;



    @Override
    protected void initViews() {
        // Registers this activity with the manager so that it can receive the view callbacks;
        // onDestroy removes it.
        videoCallUiManager.setVideoCallView(this);
        headSetReceiver = new HeadSetReceiver();

        // Lets the layout draw under a translucent, coloured status bar so the video fills the
        // screen.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // Keeps the display on for the length of the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Makes the hardware volume keys adjust call volume rather than media volume.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

        // Scenes must exist before any transition. Outgoing takes priority, and the incoming scene
        // is entered directly without an animation.
        initScenes();
        if (startOnOutgoingCall) {
            showCallAsOutgoing();
        } else if (startOnIncomingCall) {
            TransitionManager.go(incomingCallScene, new TransitionSet());
        }
    }

    /**
     * getSceneForLayout inflates the layout into sceneRoot only when the scene is entered. The
     * enter action runs after that, so binding there picks up the new views before the
     * scene-specific setup uses them.
     */
    private void initScenes() {
        outgoingCallScene = Scene.getSceneForLayout(sceneRoot, R.layout.scene_outgoing_call, this);
        outgoingCallScene.setEnterAction(() -> {
           ButterKnife.bind(this);
            onEnterOutgoingCallScene();
        });

        ongoingCallScene = Scene.getSceneForLayout(sceneRoot, R.layout.scene_ongoing_call, this);
        ongoingCallScene.setEnterAction(() -> {
            ButterKnife.bind(this);
            onEnterOngoingCallScene();
        });

        incomingCallScene = Scene.getSceneForLayout(sceneRoot, R.layout.scene_incoming_call, this);
        incomingCallScene.setEnterAction(() -> {
            ButterKnife.bind(this);
            onEnterIncomingCallScene();
        });
    }


    /**
     * Passing true activates both toggles and shows the thumbnail without the off-avatar. The chat
     * button is disabled and dimmed while the call is still being placed.
     */
    private void onEnterOutgoingCallScene(){
        showLocalVideoMuted(true);
        showLocalAudioMuted(true);
        if (chatButton != null) {
            chatButton.setEnabled(false);
            chatButton.setAlpha(0.5f);
        }
        initRender();
        // A new scene starts with its views in place, so if the controls were hidden, toggling
        // resets layoutHidden to false and animates them back to translation 0.
        if (layoutHidden){
            toggleActionsLayoutVisibility();
        }
    }

    /**
     * Same setup as the outgoing scene, except that the chat button is enabled at full opacity.
     */
    private void onEnterOngoingCallScene() {
        showLocalVideoMuted(true);
        showLocalAudioMuted(true);
        if (chatButton != null) {
            chatButton.setEnabled(true);
            chatButton.setAlpha(1.0f);
        }
        initRender();
        if (layoutHidden){
            toggleActionsLayoutVisibility();
        }
    }

    /**
     * Leaves the toggle buttons untouched, since this scene may not contain them.
     */
    private void onEnterIncomingCallScene() {
        initRender();
        if (layoutHidden){
            toggleActionsLayoutVisibility();
        }
    }


    /**
     * Needs both CAMERA and RECORD_AUDIO. The remote renderer is attached only when the current
     * scene has a primary video view, while local tracks always go to the thumbnail. If either
     * permission is missing, the permission request flow runs instead.
     */
    @Override
    public void initRender(){
        boolean hasCameraPermissions = PermissionsUtils.isPermissionGranted(this, Manifest.permission.CAMERA);
        boolean hasRecordAudioPermissions = PermissionsUtils.isPermissionGranted(this, Manifest.permission.RECORD_AUDIO);

        if(hasCameraPermissions && hasRecordAudioPermissions) {
            if (primaryVideoView != null) {
                videoCallUiManager.setRemoteRenderer(primaryVideoView);
            }
        videoCallUiManager.createLocalTracks(thumbailVideoView, true);
        } else {
            requestVideoCallPermissions();
        }
    }

    @Override
    public void requestVideoCallPermissions(){
        askForBothPermissions();
    }

    /**
     * When the system says a rationale should be shown for either permission, the explanatory
     * dialog that leads to app settings is shown instead of the system prompt.
     */
    private void askForBothPermissions() {
        if( ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            showPermissionsDialog();
        } else {
            // The request code must match the check in onRequestPermissionsResult. Otherwise the
            // result is ignored.
            PermissionsUtils.requestPermissions(this, PermissionsUtils.CAMERA_MIC_PERMISSION_REQUEST, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        }
    }

    /**
     * Every grant result must be PERMISSION_GRANTED. An empty array leaves permissionsGranted
     * true, and initRender then checks the permissions again itself and asks again if they are
     * still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PermissionsUtils.CAMERA_MIC_PERMISSION_REQUEST) {
            boolean permissionsGranted = true;
            for (int i : grantResults) {
                permissionsGranted &= i == PackageManager.PERMISSION_GRANTED;
            }
            if (permissionsGranted) {
                initRender();
            } else {
                // If showing the dialog throws IllegalStateException, the failure is logged to
                // Crashlytics and the presenter handles the denial instead.
                try{
                    showPermissionsDialog();
                }
                catch (IllegalStateException e) {
                    FirebaseCrashlytics.getInstance().log("Permissions denied on incoming call");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    presenter.onErrorAfterPermissionsDenial();
                }
            }
        }
    }

    /**
     * Built lazily and reused. The only action opens the app settings through the presenter, where
     * the user can grant the permissions.
     */
    private void showPermissionsDialog() {
        if (permissionsDialog == null) {
            permissionsDialog = new ModalDialog.Builder()
                    .setCancelable(true)
                    .setTitle(getString(R.string.videocall_permissions_title))
                    .setMessage(getString(R.string.videocall_permissions_description))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.videocall_permissions_action), (dialog, which) ->  presenter.openAppSettings())
                    .build();
        }


        if (!permissionsDialogShown) {
            permissionsDialogShown = true;
            permissionsDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Dropping the dialog after dismissing it means the next showPermissionsDialog builds a fresh
     * one.
     */
    @Override
    public void hidePermissionsDialog(){
       if (permissionsDialogShown){
           permissionsDialog.dismiss();
           permissionsDialogShown = false;
           permissionsDialog = null;
       }
    }

    /**
     * ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current headset state
     * right away and routes audio to match.
     */
    @Override
    protected void onResume() {
        IntentFilter headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headSetReceiver, headsetFilter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onAttachedToWindow(){
        attachedToWindow = true;
    }

    @Override
    public void onDetachedFromWindow(){
        attachedToWindow = false;
    }

    @Override
    public void destroy() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        component = DaggerVideoCallViewComponent.builder()
                .applicationComponent(applicationComponent)
                .videoCallViewModule(new VideoCallViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build();

        ((VideoCallViewComponent) component).inject(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    /**
     * Reuses the running activity for a new call intent. Only the presenter and the start flags
     * are updated here; no scene transition happens.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDataToPresenter(intent);
    }

    /**
     * A room name reaches the presenter only if it is non-empty. A missing request code reads as
     * 0, which does not match the answer-call action, so auto-answer stays off. A missing incoming
     * flag reads as false, which marks the call as outgoing.
     */
    @Override
    protected void setDataToPresenter(Intent intent) {
        Bundle data = intent.getExtras();
        if (data != null) {
            String roomName = data.getString("bundle_const_videocall_room");
            if (roomName != null  && !roomName.isEmpty()) {
                presenter.setVideoCallRoomName(roomName);
            }
            int previousView = data.getInt("bundle_const_request_code");
            presenter.setAutomaticAnswerCall(previousView == BundleConstants.REQUEST_CODE_NOTIFICATION_ACTION_ANSWER_CALL);

            boolean isIncomingCall = data.getBoolean("bundle_const_videocall_incoming",false);
            this.startOnIncomingCall = isIncomingCall;
            this.startOnOutgoingCall = !isIncomingCall;
            presenter.setReceivingCall(isIncomingCall);
        }
    }

    @OnClick(R.id.hangUpButton)
    public void onHangUpClicked() {
        presenter.onHangUpClicked();
    }

    @Optional
    @OnClick(R.id.acceptCallButton)
    public void onAnswerCallClicked() {
        presenter.onAnswerCallClicked();
    }

    @Optional
    @OnClick(R.id.toggleVideoButton)
    public void onToggleVideoClicked() {
        videoCallUiManager.toggleVideo();
    }

    @Optional
    @OnClick(R.id.toggleAudioButton)
    public void onToggleAudioClicked() {
        videoCallUiManager.toggleAudio();
    }

    @Optional
    @OnClick(R.id.rotateCameraButton)
    public void onRotateCameraButton() {
        videoCallUiManager.rotateCamera();
    }

    @Optional
    @OnClick(R.id.returnToChatButton)
    public void onReturnToChatClicked() {
        presenter.onReturnToChatClicked();
    }

    /**
     * An empty TransitionSet swaps the scene layout without animating it.
     */
    @Override
    public void showCallAsOngoing() {
        TransitionManager.go(ongoingCallScene, new TransitionSet());
    }

    @Override
    public void showCallAsOutgoing(){
        TransitionManager.go(outgoingCallScene, new TransitionSet());
    }

    /**
     * super is not called, so back press only does what the presenter decides.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    /**
     * Releases the manager's resources and detaches this view before unregistering. Unregistering
     * a receiver that is not registered throws IllegalArgumentException, which is logged instead
     * of crashing the teardown.
     */
    @Override
    protected void onDestroy() {
        Log.d("VideoCall", "destroying activity");
        videoCallUiManager.releaseResources();
        videoCallUiManager.removeVideoCallView();
        try{
            unregisterReceiver(headSetReceiver);
        }
        catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().log("BroadcastReceiver not registered");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        super.onDestroy();
    }

    /**
     * true activates the toggle, shows the thumbnail and hides the off-avatar. false deactivates
     * the toggle, shows the avatar and a tooltip, and makes the thumbnail INVISIBLE, which keeps
     * its laid-out size for the avatar to copy.
     */
    @Override
    public void showLocalVideoMuted(boolean muted){
        if(toggleVideoButton != null){
            toggleVideoButton.setActivated(muted);
           showLocalVideoMutedTooltip(muted);
        }
        showLocalVideoMuteAvatar(muted);

        thumbailVideoView.setVisibility(muted ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sizes are copied only when they are above 0, since a view that has not been laid out reports
     * 0. If neither a URL nor a title was set up, nothing changes.
     */
    private void showLocalVideoMuteAvatar(boolean muted) {
        if (localVideoOffUrl != null && !localVideoOffUrl.isEmpty()) {
            if (!muted) {
                if (thumbailVideoView.getHeight() > 0) {
                    videoOffImageThumbAvatar.setMinimumHeight(thumbailVideoView.getHeight());
                    videoOffImageThumbAvatar.setMaxHeight(thumbailVideoView.getHeight());
                }
                if (thumbailVideoView.getWidth() > 0) {
                    videoOffImageThumbAvatar.setMinimumWidth(thumbailVideoView.getWidth());
                    videoOffImageThumbAvatar.setMaxWidth(thumbailVideoView.getWidth());
                }
                imageLoader.loadImage(videoOffImageThumbAvatar, localVideoOffUrl, localVideoOffUrl, ImageLoader.Transform.NO_TRANSFORMATION);
                videoOffImageThumbAvatar.setVisibility(View.VISIBLE);
            } else {
                videoOffImageThumbAvatar.setVisibility(View.GONE);
            }
        } else if (localVideoOffTitle != null && !localVideoOffTitle.isEmpty()) {
            if (!muted) {
                if (thumbailVideoView.getHeight() > 0) {
                    videoOffTextThumbAvatar.setHeight(thumbailVideoView.getHeight());
                }
                if (thumbailVideoView.getWidth() > 0) {
                    videoOffTextThumbAvatar.setWidth(thumbailVideoView.getWidth());
                }
                videoOffTextThumbAvatar.setText(localVideoOffTitle);
                videoOffTextThumbAvatar.setBackgroundResource(localVideoOffColorId);
                videoOffTextThumbAvatar.setVisibility(View.VISIBLE);
            } else {
                videoOffTextThumbAvatar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only shown when video turns off. Any pending dismiss from an earlier tooltip is cancelled
     * first, and this popup is dismissed after TOOLTIP_DURATION.
     */
    private void showLocalVideoMutedTooltip(boolean muted) {
        if(!muted && attachedToWindow){
            videoMuteTootltipHandler.removeCallbacksAndMessages(null);

            BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.tooltip_local_videocall, null);
            ((TextView)bubbleLayout.findViewById(R.id.tooltipMessage)).setText(getString(R.string.videocall_local_video_disable));
            // Places the arrow at 15% of the bubble width so it points at the toggle on the left
            // side of the bar.
            bubbleLayout.setArrowPosition(UiUtils.getMeasuredWidth(bubbleLayout) * 0.15f);
            PopupWindow popupWindow = BubblePopupHelper.create(this, bubbleLayout);

            int[] toggleVideoButtonPosition = new int[2];
            toggleVideoButton.getLocationInWindow(toggleVideoButtonPosition);

            // Example: a toggle at window position (120, 1800) with a 150 px hang-up button puts
            // the popup's top-left corner at (120, 1650).
            int xOffsetInRelationToScreenBottom = toggleVideoButtonPosition[0];
            int yOffsetAbovHangupBtn = toggleVideoButtonPosition[1] - hangUpButton.getHeight();

            popupWindow.showAtLocation(toggleVideoButton, Gravity.TOP|Gravity.LEFT,xOffsetInRelationToScreenBottom ,yOffsetAbovHangupBtn);

            videoMuteTootltipHandler.postDelayed(popupWindow::dismiss, TOOLTIP_DURATION);
        }
    }

    @Override
    public void showLocalAudioMuted(boolean muted){
        if(toggleAudioButton != null) {
            toggleAudioButton.setActivated(muted);
            showLocalAudioMutedTooltip(muted);
        }
    }

    /**
     * Mirrors the video tooltip, but anchors it from the right edge and puts the arrow at 85% of
     * the bubble width.
     */
    private void showLocalAudioMutedTooltip(boolean muted) {
        if(!muted && attachedToWindow){
            audioMuteTooltipHandler.removeCallbacksAndMessages(null);

            BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.tooltip_local_videocall, null);
            ((TextView)bubbleLayout.findViewById(R.id.tooltipMessage)).setText(getString(R.string.videocall_local_audio_disable));
            bubbleLayout.setArrowPosition(UiUtils.getMeasuredWidth(bubbleLayout) * 0.85f);
            PopupWindow popupWindow = BubblePopupHelper.create(this, bubbleLayout);

            int[] toggleAudioPosition = new int[2];
            toggleAudioButton.getLocationInWindow(toggleAudioPosition);

            // With RIGHT gravity the x offset is measured from the right edge, so the chat
            // button's width shifts the popup inward by that amount.
            int xOffsetInRelationToScreenBottom = chatButton.getWidth();
            int yOffsetAbovHangupBtn = toggleAudioPosition[1] - hangUpButton.getHeight();

            popupWindow.showAtLocation(toggleAudioButton, Gravity.TOP|Gravity.RIGHT,xOffsetInRelationToScreenBottom ,yOffsetAbovHangupBtn);
            audioMuteTooltipHandler.postDelayed(popupWindow::dismiss, TOOLTIP_DURATION);
        }
    }


    @Override
    public void setVideoCallTitle(String title){
        videoCallTitle.setText(title);
    }

    @Override
    public void setVideoCallSubtitle(String subtitle){
        videoCallSubtitle.setText(subtitle);
    }

    @Override
    public void showCallerAvatar(String avatarUrl) {
        imageLoader.loadImage(callerAvatar, avatarUrl, avatarUrl, ImageLoader.Transform.CIRCLE);
    }

    /**
     * Stores the text and writes it to the view right away, even while the message is hidden.
     */
    @Override
    public void setRemoteAudioMutedMessage(String remoteAudioMutedText){
        remoteAudioMuted = remoteAudioMutedText;
        if(remoteAudioMuteMessage != null){
            remoteAudioMuteMessage.setText(remoteAudioMutedText);
        }
    }

    @Override
    public void showRemoteAudioMuted(){
        if(remoteAudioMuteMessage != null){
            remoteAudioMuteMessage.setText(remoteAudioMuted);
            remoteAudioMuteMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the audio message, the view is only refreshed while the message is visible, and that
     * goes through showRemoteVideoMuted, which also reapplies the avatar.
     */
    @Override
    public void setRemoteVideoMutedMessage(String remoteVideoMutedText){
        remoteVideoMuted = remoteVideoMutedText;
        if(remoteVideoMuteMessage != null && remoteVideoMuteMessage.getVisibility() == View.VISIBLE){
            showRemoteVideoMuted();
        }
    }

    @Override
    public void showRemoteVideoMuted() {
        // The URL avatar wins over the text avatar and hides it. If neither was set up, the avatar
        // views keep their current visibility.
        if(remoteVideoMuteMessage != null){
            remoteVideoMuteMessage.setText(remoteVideoMuted);
            remoteVideoMuteMessage.setVisibility(View.VISIBLE);
        }

            if (remoteVideoOffUrl != null) {
                imageLoader.loadImage(videoOffImagePrimaryAvatar, remoteVideoOffUrl, remoteVideoOffUrl, ImageLoader.Transform.NO_TRANSFORMATION);
                videoOffImagePrimaryAvatar.setVisibility(View.VISIBLE);
                videoOffTextPrimaryAvatar.setVisibility(View.GONE);
            } else if (remoteVideoOffTitle != null) {
                videoOffTextPrimaryAvatar.setText(remoteVideoOffTitle);
                videoOffTextPrimaryAvatar.setBackgroundResource(remoteVideoOffColorId);
                videoOffTextPrimaryAvatar.setVisibility(View.VISIBLE);
                videoOffImagePrimaryAvatar.setVisibility(View.GONE);
            }
    }

    @Override
    public void hideRemoteAudioMute(){
        if(remoteAudioMuteMessage != null){
            remoteAudioMuteMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRemoteVideoMute(){
        if(remoteVideoMuteMessage != null){
            remoteVideoMuteMessage.setVisibility(View.GONE);
        }

        if(videoOffImagePrimaryAvatar != null){
            videoOffImagePrimaryAvatar.setVisibility(View.GONE);
        }

        if(videoOffTextPrimaryAvatar != null){
            videoOffTextPrimaryAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * Setting the base to now minus startMillis makes the display start from the time already
     * elapsed; for example, 65000 shows 01:05.
     */
    @Override
    public void startChronometer(long startMillis){
        if(chrono != null){
            chrono.setBase(SystemClock.elapsedRealtime()-startMillis);
            chrono.start();
        }
    }

    @Override
    public void showRotateCameraButtonActivated(boolean activated) {
        if (rotateCameraButton != null) {
            rotateCameraButton.setActivated(activated);
        }
    }

    @Override
    public void mirrorLocalVideo(boolean mirror) {
        thumbailVideoView.setMirror(mirror);
    }

    /**
     * The setup methods only store values; they take effect the next time the matching show method
     * runs.
     */
    @Override
    public void setupRemoteImageAvatar(String avatar) {
        remoteVideoOffUrl = avatar;
    }

    @Override
    public void setupRemoteTextAvatar(String text, int color) {
        remoteVideoOffTitle = text;
        remoteVideoOffColorId = color;
    }

    @Override
    public void setupLocalImageAvatar(String avatar) {
        localVideoOffUrl = avatar;
    }

    @Override
    public void setupLocalTextAvatar(String text, int color) {
        localVideoOffTitle = text;
        localVideoOffColorId = color;
    }

    /**
     * A tap on the background, the remote video or a remote mute overlay shows or hides the call
     * controls.
     */
    @Optional
    @OnClick({R.id.sceneRoot,R.id.remoteVideoMuteMessage,R.id.videoOffImagePrimaryAvatar,R.id.videoOffTextPrimaryAvatar,R.id.remoteAudioMuteMessage,R.id.primaryVideoView})
    public void onClickThumbnail(){
        toggleActionsLayoutVisibility();
    }

    /**
     * Uses the same 700 ms duration for every view, so all of them move together in one direction.
     */
    protected void toggleActionsLayoutVisibility(){
       if(layoutHidden){
           layoutHidden = false;
           animateBottomBarIn();
           animateTitleIn();
           animateSubtitleIn();
           animateChronometerIn();
       } else {
           layoutHidden = true;
           animateBottomBarOut();
           animateSubtitleOut();
           animateChronometerOut();
           animateTitleOut();
       }
    }

    /**
     * Cancelling first lets a quick second tap reverse the animation from the bar's current
     * position. The bar moves down by the hang-up button's height.
     */
    private void animateBottomBarOut(){
        if(bottomBarRoot != null) {
            bottomBarRoot.animate().cancel();
            bottomBarRoot.animate().translationY(hangUpButton.getHeight())
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(700);
        }
    }

    private void animateBottomBarIn(){
        if(bottomBarRoot != null) {
            bottomBarRoot.animate().cancel();
            bottomBarRoot.animate().translationY(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(700);
        }
    }

    /**
     * Shifting left by x plus width puts the right edge at 0. Example: x 48 and width 300 give
     * translationX -348, so the view ends up fully off the left edge.
     */
    private void animateTitleOut(){
       videoCallTitle.animate().cancel();
       videoCallTitle.animate().setDuration(700).translationX(-(videoCallTitle.getX() + videoCallTitle.getWidth()));
    }

    private void animateTitleIn(){
            videoCallTitle.animate().cancel();
            videoCallTitle.animate().setDuration(700).translationX(0);
    }

    private void animateSubtitleOut(){
        if(videoCallSubtitle != null) {
            videoCallSubtitle.animate().cancel();
            videoCallSubtitle.animate().translationX(-(videoCallSubtitle.getX() + videoCallSubtitle.getWidth()))
                    .setDuration(700)
                    .setInterpolator(new AccelerateInterpolator());
        }
    }

    private void animateSubtitleIn(){
        if (videoCallSubtitle != null) {
            videoCallSubtitle.animate().cancel();
            videoCallSubtitle.animate().translationX(0)
                    .setDuration(700)
                    .setInterpolator(new DecelerateInterpolator());
        }
    }


    private void animateChronometerOut(){
        if(chrono != null){
            chrono.animate().cancel();
            chrono.animate().translationX(-(chrono.getX() + chrono.getWidth()))
                    .setDuration(700)
                    .setInterpolator(new AccelerateInterpolator());
        }
    }

    private void animateChronometerIn(){
        if(chrono != null){
            chrono.animate().cancel();
            chrono.animate().translationX(0)
                    .setDuration(700)
                    .setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * Shared by every scene and read by the scene enter actions to restore the controls after a
     * transition.
     */
    private boolean layoutHidden = false;

    /**
     * The state extra is 0 when a headset is unplugged and 1 when it is plugged in. Any other
     * value, including the -1 default when the extra is missing, leaves the audio route unchanged.
     */
    private class HeadSetReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        videoCallUiManager.routeAudioToSpeakers();
                        break;
                    case 1:
                        videoCallUiManager.routeAudioToHeadSet();
                        break;
                }
            }
        }
    }
}
