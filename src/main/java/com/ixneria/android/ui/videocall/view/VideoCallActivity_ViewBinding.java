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
  private VideoCallActivity target;

  /**
   * References are kept only so unbind can detach the listeners. Each listener captures the
   * activity, so a view left attached would keep it reachable.
   */
  private View primaryVideoClick;
  private View thumbnailVideoClick;
  private View toggleVideoClick;
  private View toggleAudioClick;
  private View rotateCameraClick;
  private View hangUpClick;
  private View returnToChatClick;
  private View videoOffImagePrimaryClick;
  private View videoOffTextPrimaryClick;
  private View videoOffImageThumbClick;
  private View videoOffTextThumbClick;
  private View answerCallClick;

  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    // Otherwise the required views are not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional view: findViewById returns null when the layout lacks this id. Casting null gives
    // null, so the field stays null and no listener is attached. Code using such fields must check
    // for null.
    view = source.findViewById(R.id.primaryVideoView);
    target.primaryVideoView = Utils.castView(view, R.id.primaryVideoView, "field 'primaryVideoView'", VideoView.class);
    if (view != null) {
      primaryVideoClick = view;
      // The debouncing listener ignores a click that arrives before the previous click's re-enable
      // runs, so a fast double tap acts once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // A tap on either video surface goes to onClickThumbnail, as does a tap on any of the
          // four video-off avatars further down.
          target.onClickThumbnail();
        }
      });
    }
    // Required: a layout without this id throws and stops binding. Every later view stays unbound.
    view = Utils.findRequiredView(source, R.id.thumbnailVideoView, "field 'thumbailVideoView'");
    target.thumbailVideoView = Utils.castView(view, R.id.thumbnailVideoView, "field 'thumbailVideoView'", VideoView.class);
    thumbnailVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    view = source.findViewById(R.id.toggleVideoButton);
    target.toggleVideoButton = Utils.castView(view, R.id.toggleVideoButton, "field 'toggleVideoButton'", ImageButton.class);
    if (view != null) {
      toggleVideoClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onToggleVideoClicked();
        }
      });
    }
    view = source.findViewById(R.id.toggleAudioButton);
    target.toggleAudioButton = Utils.castView(view, R.id.toggleAudioButton, "field 'toggleAudioButton'", ImageButton.class);
    if (view != null) {
      toggleAudioClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onToggleAudioClicked();
        }
      });
    }
    view = source.findViewById(R.id.rotateCameraButton);
    target.rotateCameraButton = Utils.castView(view, R.id.rotateCameraButton, "field 'rotateCameraButton'", ImageButton.class);
    if (view != null) {
      rotateCameraClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRotateCameraButton();
        }
      });
    }
    target.videoCallTitle = Utils.findRequiredViewAsType(source, R.id.videoCallTitle, "field 'videoCallTitle'", TextView.class);
    // Unlike the title and scene root beside it, the subtitle is optional and may be null.
    target.videoCallSubtitle = Utils.findOptionalViewAsType(source, R.id.videoCallSubtitle, "field 'videoCallSubtitle'", TextView.class);
    target.sceneRoot = Utils.findRequiredViewAsType(source, R.id.sceneRoot, "field 'sceneRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.hangUpButton, "field 'hangUpButton' and method 'onHangUpClicked'");
    target.hangUpButton = Utils.castView(view, R.id.hangUpButton, "field 'hangUpButton'", ImageButton.class);
    hangUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUpClicked();
      }
    });
    view = source.findViewById(R.id.returnToChatButton);
    target.chatButton = Utils.castView(view, R.id.returnToChatButton, "field 'chatButton'", ImageButton.class);
    if (view != null) {
      returnToChatClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onReturnToChatClicked();
        }
      });
    }
    // These four are optional and left null when the layout does not contain them.
    target.callerAvatar = Utils.findOptionalViewAsType(source, R.id.callerAvatar, "field 'callerAvatar'", ImageView.class);
    target.remoteAudioMuteMessage = Utils.findOptionalViewAsType(source, R.id.remoteAudioMuteMessage, "field 'remoteAudioMuteMessage'", TextView.class);
    target.remoteVideoMuteMessage = Utils.findOptionalViewAsType(source, R.id.remoteVideoMuteMessage, "field 'remoteVideoMuteMessage'", TextView.class);
    target.chrono = Utils.findOptionalViewAsType(source, R.id.chronometer, "field 'chrono'", Chronometer.class);
    view = source.findViewById(R.id.videoOffImagePrimaryAvatar);
    target.videoOffImagePrimaryAvatar = Utils.castView(view, R.id.videoOffImagePrimaryAvatar, "field 'videoOffImagePrimaryAvatar'", ImageView.class);
    if (view != null) {
      videoOffImagePrimaryClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickThumbnail();
        }
      });
    }
    view = source.findViewById(R.id.videoOffTextPrimaryAvatar);
    target.videoOffTextPrimaryAvatar = Utils.castView(view, R.id.videoOffTextPrimaryAvatar, "field 'videoOffTextPrimaryAvatar'", TextView.class);
    if (view != null) {
      videoOffTextPrimaryClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickThumbnail();
        }
      });
    }
    view = source.findViewById(R.id.videoOffImageThumbAvatar);
    target.videoOffImageThumbAvatar = Utils.castView(view, R.id.videoOffImageThumbAvatar, "field 'videoOffImageThumbAvatar'", ImageView.class);
    if (view != null) {
      videoOffImageThumbClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickThumbnail();
        }
      });
    }
    view = source.findViewById(R.id.videoOffTextThumbAvatar);
    target.videoOffTextThumbAvatar = Utils.castView(view, R.id.videoOffTextThumbAvatar, "field 'videoOffTextThumbAvatar'", TextView.class);
    if (view != null) {
      videoOffTextThumbClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickThumbnail();
        }
      });
    }
    // Stored as a plain View with no cast or check, so it is null when the id is absent.
    target.bottomBarRoot = source.findViewById(R.id.videoCallBottomBarRoot);
    // No field is bound for this button; only its click handler is attached when the layout has
    // it.
    view = source.findViewById(R.id.answerCallButton);
    if (view != null) {
      answerCallClick = view;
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
    VideoCallActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is nulled so the activity holds no views after unbind.
    target.primaryVideoView = null;
    target.thumbailVideoView = null;
    target.toggleVideoButton = null;
    target.toggleAudioButton = null;
    target.rotateCameraButton = null;
    target.videoCallTitle = null;
    target.videoCallSubtitle = null;
    target.sceneRoot = null;
    target.hangUpButton = null;
    target.chatButton = null;
    target.callerAvatar = null;
    target.remoteAudioMuteMessage = null;
    target.remoteVideoMuteMessage = null;
    target.chrono = null;
    target.videoOffImagePrimaryAvatar = null;
    target.videoOffTextPrimaryAvatar = null;
    target.videoOffImageThumbAvatar = null;
    target.videoOffTextThumbAvatar = null;
    target.bottomBarRoot = null;

    if (primaryVideoClick != null) {
      primaryVideoClick.setOnClickListener(null);
      primaryVideoClick = null;
    }
    // This view and the hang-up button come from findRequiredView, which throws when the id is
    // missing, so they are never null here and need no guard.
    thumbnailVideoClick.setOnClickListener(null);
    thumbnailVideoClick = null;
    if (toggleVideoClick != null) {
      toggleVideoClick.setOnClickListener(null);
      toggleVideoClick = null;
    }
    if (toggleAudioClick != null) {
      toggleAudioClick.setOnClickListener(null);
      toggleAudioClick = null;
    }
    if (rotateCameraClick != null) {
      rotateCameraClick.setOnClickListener(null);
      rotateCameraClick = null;
    }
    hangUpClick.setOnClickListener(null);
    hangUpClick = null;
    if (returnToChatClick != null) {
      returnToChatClick.setOnClickListener(null);
      returnToChatClick = null;
    }
    if (videoOffImagePrimaryClick != null) {
      videoOffImagePrimaryClick.setOnClickListener(null);
      videoOffImagePrimaryClick = null;
    }
    if (videoOffTextPrimaryClick != null) {
      videoOffTextPrimaryClick.setOnClickListener(null);
      videoOffTextPrimaryClick = null;
    }
    if (videoOffImageThumbClick != null) {
      videoOffImageThumbClick.setOnClickListener(null);
      videoOffImageThumbClick = null;
    }
    if (videoOffTextThumbClick != null) {
      videoOffTextThumbClick.setOnClickListener(null);
      videoOffTextThumbClick = null;
    }
    if (answerCallClick != null) {
      answerCallClick.setOnClickListener(null);
      answerCallClick = null;
    }

    // The base binding is released only after this class's fields and listeners are cleared.
    super.unbind();
  }
}
