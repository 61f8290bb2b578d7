/*
 * Connects ChatToolbarLayout to its inflated children. Each of five required views is looked up by
 * id, cast, and stored in the layout's field. Four of them (name, text icon, image icon, status)
 * get a click listener calling navigateToTherapist; the badge gets none. unbind clears all five
 * fields, detaches the four listeners, drops its own references, and may run only once.
 */
package com.ixneria.android.ui.chat.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.components.ChatParticipantCircleIconView;
import com.ixneria.android.components.ChatParticipantIconView;
import com.ixneria.android.ui.chat.badge.view.CustomerAvatarBadge;

public class ChatToolbarLayout_ViewBinding implements Unbinder {
  private ChatToolbarLayout target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener; they are
   * assigned only in the constructor.
   */
  private View view2131297232;

  private View view2131297230;

  private View view2131297231;

  private View view2131297234;

  /**
   * Used when the layout binds itself: it is both the target and the view tree searched, as with
   * ButterKnife.bind(this).
   */
  public ChatToolbarLayout_ViewBinding(ChatToolbarLayout target) {
    this(target, target);
  }

  public ChatToolbarLayout_ViewBinding(final ChatToolbarLayout target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field and method, when the id is missing, so the
    // inflated layout must contain all five ids.
    view = Utils.findRequiredView(source, R.id.tv_chat_participant_toolbar_name, "field 'title' and method 'navigateToTherapist'");
    target.title = Utils.castView(view, R.id.tv_chat_participant_toolbar_name, "field 'title'", TextView.class);
    view2131297232 = view;
    // Debouncing drops further taps on any bound view until the main thread has handled the
    // current one, so a quick double tap navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToTherapist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_participant_toolbar_icon, "field 'textIcon' and method 'navigateToTherapist'");
    target.textIcon = Utils.castView(view, R.id.tv_chat_participant_toolbar_icon, "field 'textIcon'", ChatParticipantIconView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToTherapist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_participant_toolbar_image_icon, "field 'imageIcon' and method 'navigateToTherapist'");
    target.imageIcon = Utils.castView(view, R.id.tv_chat_participant_toolbar_image_icon, "field 'imageIcon'", ChatParticipantCircleIconView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToTherapist();
      }
    });
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", CustomerAvatarBadge.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_participant_toolbar_status, "field 'status' and method 'navigateToTherapist'");
    target.status = Utils.castView(view, R.id.tv_chat_participant_toolbar_status, "field 'status'", TextView.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToTherapist();
      }
    });
  }

  @Override
  public void unbind() {
    ChatToolbarLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching already-cleared
    // fields.
    this.target = null;

    target.title = null;
    target.textIcon = null;
    target.imageIcon = null;
    target.badge = null;
    target.status = null;

    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
  }
}
