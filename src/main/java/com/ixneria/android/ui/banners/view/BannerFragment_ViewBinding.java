/*
 * Finds the message text and the action button in the inflated view, assigns them to
 * BannerFragment's fields, and attaches click listeners to the button and the container. unbind
 * undoes all of this and may run only once.
 */
package com.ixneria.android.ui.banners.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class BannerFragment_ViewBinding implements Unbinder {
  private BannerFragment target;

  private View bannerActionView;

  private View bannerContainerView;

  public BannerFragment_ViewBinding(final BannerFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view id is absent or has a different type, naming the field in the
    // message.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bannerAction, "field 'action' and method 'onActionClicked'");
    target.action = Utils.castView(view, R.id.bannerAction, "field 'action'", Button.class);
    bannerActionView = view;
    // The debouncing listener ignores a burst of repeated taps, so one press triggers the
    // presenter action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bannerContainer, "method 'onActionClicked'");
    bannerContainerView = view;
    // A container tap calls onActionClicked and then onClickBannerContainer, in that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClicked();
        target.onClickBannerContainer();
      }
    });
  }

  @Override
  public void unbind() {
    BannerFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.action = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    bannerActionView.setOnClickListener(null);
    bannerActionView = null;
    bannerContainerView.setOnClickListener(null);
    bannerContainerView = null;
  }
}
