/*
 * Binds ChatFragment's list, banner container and scroll-to-bottom button from a root view, and
 * routes clicks on that button to onScrollToBottomClicked. unbind reverses all of this and may be
 * called only once.
 */
package com.ixneria.android.ui.chat.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Keeps the button view so unbind can clear its click listener after the fragment's field has
   * been nulled.
   */
  private View view7f0900ae;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is missing from the layout or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.topBannerContainer = Utils.findRequiredViewAsType(source, R.id.participants_action_container, "field 'topBannerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_scroll_bottom, "field 'btScrollToBottom' and method 'onScrollToBottomClicked'");
    target.btScrollToBottom = Utils.castView(view, R.id.bt_scroll_bottom, "field 'btScrollToBottom'", ImageView.class);
    view7f0900ae = view;
    // The debouncing listener drops rapid repeat clicks before calling onScrollToBottomClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollToBottomClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topBannerContainer = null;
    target.btScrollToBottom = null;

    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
