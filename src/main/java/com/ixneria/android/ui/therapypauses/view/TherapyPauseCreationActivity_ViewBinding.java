/*
 * Binds the creation screen's three spinners and confirm button to the activity's fields, looking
 * them up in the decor view or in a given root view. The confirm button also gets a click listener
 * that calls onClickConfirm. unbind clears every field and listener, and may be called only once.
 */
package com.ixneria.android.ui.therapypauses.view;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class TherapyPauseCreationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TherapyPauseCreationActivity target;

  /**
   * Keeps the confirm view so that unbind can remove its click listener after the activity field
   * has been cleared.
   */
  private View view7f090110;

  public TherapyPauseCreationActivity_ViewBinding(TherapyPauseCreationActivity target) {
    // The window's decor view is used as the root, so every id below must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public TherapyPauseCreationActivity_ViewBinding(final TherapyPauseCreationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or is not a Spinner.
    target.startDateSelector = Utils.findRequiredViewAsType(source, R.id.startDateSelector, "field 'startDateSelector'", Spinner.class);
    target.endDateSelector = Utils.findRequiredViewAsType(source, R.id.endDateSelector, "field 'endDateSelector'", Spinner.class);
    target.reasonSelector = Utils.findRequiredViewAsType(source, R.id.reasonSelector, "field 'reasonSelector'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClickConfirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f090110 = view;
    // The debouncing listener ignores clicks that come too fast after one another, so one tap
    // gives at most one confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    TherapyPauseCreationActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDateSelector = null;
    target.endDateSelector = null;
    target.reasonSelector = null;
    target.confirm = null;

    view7f090110.setOnClickListener(null);
    view7f090110 = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
