/*
 * Binds BaseActivity's view fields and the progress bar click under a given root view, and clears
 * them again. The toolbar and coordinator are looked up as optional, and content may come back
 * null. The progress bar, when present, gets a debouncing click listener that calls
 * onVideoCallProgressBarClick. unbind nulls every field and removes that listener.
 */
package com.ixneria.android.ui.common.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBar;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View view7f0903fc;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without a source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    View view = source.findViewById(R.id.videoCallProgressBar);
    target.videoCallProgressBar = Utils.castView(view, R.id.videoCallProgressBar, "field 'videoCallProgressBar'", VideoCallProgressBar.class);
    if (view != null) {
      // Kept so that unbind can detach the click listener from this exact view.
      view7f0903fc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onVideoCallProgressBarClick();
        }
      });
    }
    target.content = source.findViewById(R.id.content);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.coordinatorLayout = null;
    target.videoCallProgressBar = null;
    target.content = null;

    if (view7f0903fc != null) {
      view7f0903fc.setOnClickListener(null);
      view7f0903fc = null;
    }
  }
}
