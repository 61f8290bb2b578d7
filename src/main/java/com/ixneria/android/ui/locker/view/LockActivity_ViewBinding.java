/*
 * Connects LockActivity to its layout with ButterKnife. The constructor looks up the four
 * indicator images into the activity's fields. It also attaches debouncing click listeners that
 * route the ten digit buttons to onClickDigit and the delete button to onClickDeleteDigit. The
 * button views are kept in fields so that unbind can detach those listeners. unbind then clears
 * the activity's fields and the base bindings, and it may run only once.
 */
package com.ixneria.android.ui.locker.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class LockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind treats null as the already-cleared marker.
   */
  private LockActivity target;

  /**
   * Held only so unbind can remove its listener; the other button fields work the same way.
   */
  private View button0View;

  private View button1View;

  private View button2View;

  private View button3View;

  private View button4View;

  private View button5View;

  private View button6View;

  private View button7View;

  private View button8View;

  private View button9View;

  private View deleteDigitButtonView;

  /**
   * Uses the window's decor view as the search root, so every id must be inside the activity's
   * window.
   */
  public LockActivity_ViewBinding(LockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockActivity_ViewBinding(final LockActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and the
    // description string names the field in that error.
    target.digit0 = Utils.findRequiredViewAsType(source, R.id.digit0, "field 'digit0'", ImageView.class);
    target.digit1 = Utils.findRequiredViewAsType(source, R.id.digit1, "field 'digit1'", ImageView.class);
    target.digit2 = Utils.findRequiredViewAsType(source, R.id.digit2, "field 'digit2'", ImageView.class);
    target.digit3 = Utils.findRequiredViewAsType(source, R.id.digit3, "field 'digit3'", ImageView.class);
    // All ten digit buttons share onClickDigit and pass the clicked view, so the activity tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.button0, "method 'onClickDigit'");
    button0View = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread re-enables it
    // after an earlier click on any such listener, so a fast double tap enters one digit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'onClickDigit'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onClickDigit'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'onClickDigit'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "method 'onClickDigit'");
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "method 'onClickDigit'");
    button5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button6, "method 'onClickDigit'");
    button6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button7, "method 'onClickDigit'");
    button7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button8, "method 'onClickDigit'");
    button8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button9, "method 'onClickDigit'");
    button9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(p0);
      }
    });
    // onClickDeleteDigit takes no view, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.deleteDigitButton, "method 'onClickDeleteDigit'");
    deleteDigitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteDigit();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared so the rest of the method can still
    // null its views; a second call finds null and throws.
    LockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.digit0 = null;
    target.digit1 = null;
    target.digit2 = null;
    target.digit3 = null;

    // Listeners are removed before the references are dropped, so the buttons stop holding the
    // anonymous listeners, which capture the activity.
    button0View.setOnClickListener(null);
    button0View = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button5View.setOnClickListener(null);
    button5View = null;
    button6View.setOnClickListener(null);
    button6View = null;
    button7View.setOnClickListener(null);
    button7View = null;
    button8View.setOnClickListener(null);
    button8View = null;
    button9View.setOnClickListener(null);
    button9View = null;
    deleteDigitButtonView.setOnClickListener(null);
    deleteDigitButtonView = null;

    // The base bindings are released last.
    super.unbind();
  }
}
