/*
 * Connects AccountSettingsListFragment's five view fields and three touch handlers to a given view
 * tree, and undoes that in unbind. Each row container gets an OnTouchListener that passes the raw
 * MotionEvent to the fragment and returns the fragment's result, so the fragment decides whether
 * the event is consumed. The container views are kept in fields only so unbind can detach the
 * listeners, and unbind may run once.
 */
package com.ixneria.android.ui.settings.account.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class AccountSettingsListFragment_ViewBinding implements Unbinder {
  private AccountSettingsListFragment target;

  /**
   * These hold the email, name and password row containers, in that order, so unbind can clear
   * their touch listeners.
   */
  private View view7f0900dc;

  private View view7f0900dd;

  private View view7f0900df;

  /**
   * source must contain every id below; a missing or wrongly typed view throws at once, with the
   * description string in the message.
   */
  public AccountSettingsListFragment_ViewBinding(final AccountSettingsListFragment target,
      View source) {
    this.target = target;

    View view;
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.emailEditIcon, "field 'emailIcon'", ImageView.class);
    target.passwordIcon = Utils.findRequiredViewAsType(source, R.id.passwordEditIcon, "field 'passwordIcon'", ImageView.class);
    target.nameIcon = Utils.findRequiredViewAsType(source, R.id.userNameEditIcon, "field 'nameIcon'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeEmailContainer, "method 'onTouchEmail'");
    view7f0900dc = view;
    // The fragment's handler always returns true, so this listener consumes every event and the
    // rest of the gesture keeps arriving here.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchEmail(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeNameContainer, "method 'onTouchName'");
    view7f0900dd = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchName(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassowrdContainer, "method 'onTouchPassword'");
    view7f0900df = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchPassword(event);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies to a local and nulls the field; a second call throws IllegalStateException.
    AccountSettingsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailIcon = null;
    target.passwordIcon = null;
    target.nameIcon = null;
    target.email = null;
    target.userName = null;

    // Removing the touch listeners stops later touches from reaching the fragment.
    view7f0900dc.setOnTouchListener(null);
    view7f0900dc = null;
    view7f0900dd.setOnTouchListener(null);
    view7f0900dd = null;
    view7f0900df.setOnTouchListener(null);
    view7f0900df = null;
  }
}
