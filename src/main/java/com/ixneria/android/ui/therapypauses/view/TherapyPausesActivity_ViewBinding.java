/*
 * Binds the pauses screen's create button, tab layout and pager to the activity's fields. The
 * create button gets a debounced click listener that calls onClickCreatePause. unbind clears the
 * fields and the listener, and may be called only once.
 */
package com.ixneria.android.ui.therapypauses.view;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class TherapyPausesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TherapyPausesActivity target;

  /**
   * Keeps the create button view so that unbind can remove its listener.
   */
  private View view7f090128;

  public TherapyPausesActivity_ViewBinding(TherapyPausesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TherapyPausesActivity_ViewBinding(final TherapyPausesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and it fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.createPause, "field 'createPause' and method 'onClickCreatePause'");
    target.createPause = Utils.castView(view, R.id.createPause, "field 'createPause'", Button.class);
    view7f090128 = view;
    // Fast repeated taps are collapsed into a single onClickCreatePause call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreatePause();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TherapyPausesActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createPause = null;
    target.tabLayout = null;
    target.pager = null;

    view7f090128.setOnClickListener(null);
    view7f090128 = null;

    // The base class unbinds after this class's fields are released.
    super.unbind();
  }
}
