/*
 * Connects a VideoCallActivity to its layout: each view is looked up by id inside a source view,
 * stored in the activity's matching field and, for clickable ones, wired to an activity handler.
 * The constructor does all the binding, and unbind undoes it by nulling the activity's fields,
 * removing the listeners it set and then handing over to the base binding. Views that get a
 * listener are also kept in private fields here, so unbind can still detach them after the
 * activity's references are gone. Six different views, including the scene root, all route to
 * onClickThumbnail.
 */
package com.ixneria.android.ui.videocall.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;
import com.twilio.video.VideoView;

public class VideoCallActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private VideoCallActivity target;

  /**
   * Each of these holds the same view as the activity's field, but it survives the nulling of that
   * field in unbind so its listener can still be removed.
   */
  private View primaryVideoView;

  private View rotateCameraButtonView;

  private View toggleAudioButtonView;

  private View remoteAudioMuteMessageView;

  private View remoteVideoMuteMessageView;

  private View videoOffTextPrimaryAvatarView;

  private View videoOffImagePrimaryAvatarView;

  private View toggleVideoButtonView;

  private View returnToChatButtonView;

  private View sceneRootView;

  private View hangUpButtonView;

  private View acceptCallButtonView;

  /**
   * Binds against the activity window's decor view, so the whole window hierarchy is searched; the
   * content view must already be set, or the required lookups throw.
   */
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    // The base binding runs first, before any of this activity's own fields are bound.
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds the error message: findRequiredView throws
    // IllegalStateException if the id is absent, and castView throws if the view is not a
    // VideoView.
    view = Utils.findRequiredView(source, R.id.primaryVideoView, "field 'primaryVideoView' and method 'onClickThumbnail'");
    target.primaryVideoView = Utils.castView(view, R.id.primaryVideoView, "field 'primaryVideoView'", VideoView.class);
    primaryVideoView = view;
    // Butterknife's DebouncingOnClickListener ignores clicks that follow too closely after one it
    // has just handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    // Views without click handlers are only looked up and cast, so nothing is kept for them here
    // and unbind only nulls the activity field.
    target.thumbailVideoView = Utils.findRequiredViewAsType(source, R.id.thumbnailVideoView, "field 'thumbailVideoView'", VideoView.class);
    target.videoCallSubtitle = Utils.findRequiredViewAsType(source, R.id.videoCallSubtitle, "field 'videoCallSubtitle'", TextView.class);
    target.videoCallTitle = Utils.findRequiredViewAsType(source, R.id.videoCallTitle, "field 'videoCallTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rotateCameraButton, "field 'rotateCameraButton' and method 'onRotateCameraButton'");
    target.rotateCameraButton = Utils.castView(view, R.id.rotateCameraButton, "field 'rotateCameraButton'", ImageButton.class);
    rotateCameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateCameraButton();
      }
    });
    target.callerAvatar = Utils.findRequiredViewAsType(source, R.id.callerAvatar, "field 'callerAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toggleAudioButton, "field 'toggleAudioButton' and method 'onToggleAudioClicked'");
    target.toggleAudioButton = Utils.castView(view, R.id.toggleAudioButton, "field 'toggleAudioButton'", ImageButton.class);
    toggleAudioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleAudioClicked();
      }
    });
    // The two mute messages, both video-off primary avatars and the scene root share
    // onClickThumbnail with the primary video, so a tap on any of them runs the same handler.
    view = Utils.findRequiredView(source, R.id.remoteAudioMuteMessage, "field 'remoteAudioMuteMessage' and method 'onClickThumbnail'");
    target.remoteAudioMuteMessage = Utils.castView(view, R.id.remoteAudioMuteMessage, "field 'remoteAudioMuteMessage'", TextView.class);
    remoteAudioMuteMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    view = Utils.findRequiredView(source, R.id.remoteVideoMuteMessage, "field 'remoteVideoMuteMessage' and method 'onClickThumbnail'");
    target.remoteVideoMuteMessage = Utils.castView(view, R.id.remoteVideoMuteMessage, "field 'remoteVideoMuteMessage'", TextView.class);
    remoteVideoMuteMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    target.videoOffImageThumbAvatar = Utils.findRequiredViewAsType(source, R.id.videoOffImageThumbAvatar, "field 'videoOffImageThumbAvatar'", ImageView.class);
    target.videoOffTextThumbAvatar = Utils.findRequiredViewAsType(source, R.id.videoOffTextThumbAvatar, "field 'videoOffTextThumbAvatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoOffTextPrimaryAvatar, "field 'videoOffTextPrimaryAvatar' and method 'onClickThumbnail'");
    target.videoOffTextPrimaryAvatar = Utils.castView(view, R.id.videoOffTextPrimaryAvatar, "field 'videoOffTextPrimaryAvatar'", TextView.class);
    videoOffTextPrimaryAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoOffImagePrimaryAvatar, "field 'videoOffImagePrimaryAvatar' and method 'onClickThumbnail'");
    target.videoOffImagePrimaryAvatar = Utils.castView(view, R.id.videoOffImagePrimaryAvatar, "field 'videoOffImagePrimaryAvatar'", ImageView.class);
    videoOffImagePrimaryAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    target.chrono = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chrono'", Chronometer.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.bottomBarRoot = Utils.findRequiredView(source, R.id.videoCallBottomBarRoot, "field 'bottomBarRoot'");
    view = Utils.findRequiredView(source, R.id.toggleVideoButton, "field 'toggleVideoButton' and method 'onToggleVideoClicked'");
    target.toggleVideoButton = Utils.castView(view, R.id.toggleVideoButton, "field 'toggleVideoButton'", ImageButton.class);
    toggleVideoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleVideoClicked();
      }
    });
    // The activity field is chatButton while the id is returnToChatButton; the error text uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.returnToChatButton, "field 'chatButton' and method 'onReturnToChatClicked'");
    target.chatButton = Utils.castView(view, R.id.returnToChatButton, "field 'chatButton'", ImageButton.class);
    returnToChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnToChatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sceneRoot, "field 'sceneRoot' and method 'onClickThumbnail'");
    target.sceneRoot = Utils.castView(view, R.id.sceneRoot, "field 'sceneRoot'", ViewGroup.class);
    sceneRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    view = Utils.findRequiredView(source, R.id.hangUpButton, "field 'hangUpButton' and method 'onHangUpClicked'");
    target.hangUpButton = Utils.castView(view, R.id.hangUpButton, "field 'hangUpButton'", ImageButton.class);
    hangUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUpClicked();
      }
    });
    // Optional binding: findViewById returns null when the layout has no acceptCallButton, and
    // then no listener is set and no error is thrown. The view is never stored on the activity,
    // only here.
    view = source.findViewById(R.id.acceptCallButton);
    if (view != null) {
      acceptCallButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAnswerCallClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity.
    VideoCallActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every activity view reference set in the constructor, including the views that have
    // no listener.
    target.primaryVideoView = null;
    target.thumbailVideoView = null;
    target.videoCallSubtitle = null;
    target.videoCallTitle = null;
    target.rotateCameraButton = null;
    target.callerAvatar = null;
    target.toggleAudioButton = null;
    target.remoteAudioMuteMessage = null;
    target.remoteVideoMuteMessage = null;
    target.videoOffImageThumbAvatar = null;
    target.videoOffTextThumbAvatar = null;
    target.videoOffTextPrimaryAvatar = null;
    target.videoOffImagePrimaryAvatar = null;
    target.chrono = null;
    target.bottomBarRoot = null;
    target.toggleVideoButton = null;
    target.chatButton = null;
    target.sceneRoot = null;
    target.hangUpButton = null;

    // Listeners are removed through the locally kept views because the activity's fields were just
    // nulled; removing them also drops each listener's captured reference to the activity.
    primaryVideoView.setOnClickListener(null);
    primaryVideoView = null;
    rotateCameraButtonView.setOnClickListener(null);
    rotateCameraButtonView = null;
    toggleAudioButtonView.setOnClickListener(null);
    toggleAudioButtonView = null;
    remoteAudioMuteMessageView.setOnClickListener(null);
    remoteAudioMuteMessageView = null;
    remoteVideoMuteMessageView.setOnClickListener(null);
    remoteVideoMuteMessageView = null;
    videoOffTextPrimaryAvatarView.setOnClickListener(null);
    videoOffTextPrimaryAvatarView = null;
    videoOffImagePrimaryAvatarView.setOnClickListener(null);
    videoOffImagePrimaryAvatarView = null;
    toggleVideoButtonView.setOnClickListener(null);
    toggleVideoButtonView = null;
    returnToChatButtonView.setOnClickListener(null);
    returnToChatButtonView = null;
    sceneRootView.setOnClickListener(null);
    sceneRootView = null;
    hangUpButtonView.setOnClickListener(null);
    hangUpButtonView = null;
    // The null check mirrors the optional lookup in the constructor.
    if (acceptCallButtonView != null) {
      acceptCallButtonView.setOnClickListener(null);
      acceptCallButtonView = null;
    }

    // The base unbind runs last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
