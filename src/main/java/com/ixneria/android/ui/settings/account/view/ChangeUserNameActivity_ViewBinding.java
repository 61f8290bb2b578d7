/*
 * Connects ChangeUserNameActivity to its layout using ButterKnife. It looks up the name field, the
 * confirm button and the cancel button under a root view and stores the first two on the activity.
 * Text edits go to afterUserNameUpdates, and clicks go to accept and cancel. The matched views and
 * the text watcher are kept in fields so that unbind can detach every listener; unbind is valid
 * only once per binding.
 */
package com.ixneria.android.ui.settings.account.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class ChangeUserNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; while it is null, any further unbind call fails.
   */
  private ChangeUserNameActivity target;

  private View view2131297260;

  private View view2131296528;

  private View view2131296451;

  /**
   * This watcher is kept so the same instance can be removed from the name field during unbind.
   */
  private TextWatcher view2131297260TextWatcher;

  /**
   * This constructor binds against the window's decor view, so the activity's content view must
   * already be set, or the required lookups below throw.
   */
  public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserNameActivity_ViewBinding(final ChangeUserNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.userNameField, "field 'userNameField' and method 'afterUserNameUpdates'");
    target.userNameField = Utils.castView(view, R.id.userNameField, "field 'userNameField'", EditText.class);
    view2131297260 = view;
    // Only afterTextChanged does anything: it passes the finished Editable to the activity once
    // per edit, and the two other callbacks are left empty.
    view2131297260TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterUserNameUpdates(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131297260TextWatcher);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'accept'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131296528 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on confirm
    // triggers accept once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
    // The cancel button is not stored on the activity; only its view is kept here so its listener
    // can be cleared later.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserNameActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of acting on views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, then the watcher and click listeners are removed so
    // the views hold no callbacks into the activity.
    target.userNameField = null;
    target.confirm = null;

    ((TextView) view2131297260).removeTextChangedListener(view2131297260TextWatcher);
    view2131297260TextWatcher = null;
    view2131297260 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;

    // The base class releases its own bindings after this subclass has finished.
    super.unbind();
  }
}
