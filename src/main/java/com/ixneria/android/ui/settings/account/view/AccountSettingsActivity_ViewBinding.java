package com.ixneria.android.ui.settings.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixneria.android.R;
import com.ixneria.android.components.ChatParticipantIconView;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

/**
 * Binds the activity's views and click handlers from its layout into its fields, and undoes every
 * one of those assignments in unbind.
 */
public class AccountSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountSettingsActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can detach that listener. These
   * are set only in the constructor and cleared only in unbind.
   */
  private View view7f090101;

  private View view7f0900ff;

  private View view7f0900e0;

  private View view7f0900dc;

  private View view7f0900dd;

  private View view7f0900df;

  private View view7f090239;

  /**
   * Uses the window's decor view as the lookup root, so every id bound below must exist somewhere
   * in the activity's window hierarchy.
   */
  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    // The base binding runs first, so its views are bound before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // that drops or retypes one of these views therefore fails here, not later through a null
    // field.
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.emailEditIcon, "field 'emailIcon'", ImageView.class);
    target.passwordIcon = Utils.findRequiredViewAsType(source, R.id.passwordEditIcon, "field 'passwordIcon'", ImageView.class);
    target.nameIcon = Utils.findRequiredViewAsType(source, R.id.userNameEditIcon, "field 'nameIcon'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.targetsContainer = Utils.findRequiredViewAsType(source, R.id.targetsContainer, "field 'targetsContainer'", RelativeLayout.class);
    target.accountSettingsContainer = Utils.findRequiredView(source, R.id.accountSettingsContainer, "field 'accountSettingsContainer'");
    target.targetsSectionTitle = Utils.findRequiredViewAsType(source, R.id.targetsSectionTitle, "field 'targetsSectionTitle'", TextView.class);
    target.targetsList = Utils.findRequiredViewAsType(source, R.id.targetsList, "field 'targetsList'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'avatarImageView'", ImageView.class);
    target.userNameTitle = Utils.findRequiredViewAsType(source, R.id.userNameTitle, "field 'userNameTitle'", TextView.class);
    target.emailTitle = Utils.findRequiredViewAsType(source, R.id.emailTitle, "field 'emailTitle'", TextView.class);
    target.levelTitle = Utils.findRequiredViewAsType(source, R.id.levelTitle, "field 'levelTitle'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // This view is both a field and a click target. It is looked up once with a message naming
    // both uses, then cast, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.collapseTargetsButton, "field 'collapseTargetsButton' and method 'toggleTargetsSection'");
    target.collapseTargetsButton = Utils.castView(view, R.id.collapseTargetsButton, "field 'collapseTargetsButton'", ImageView.class);
    view7f090101 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleTargetsSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.collapseAccountSettingsButton, "field 'collapseAccountSettingsButton' and method 'toggleAccountSettingsSection'");
    target.collapseAccountSettingsButton = Utils.castView(view, R.id.collapseAccountSettingsButton, "field 'collapseAccountSettingsButton'", ImageView.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleAccountSettingsSection();
      }
    });
    target.textAvatar = Utils.findRequiredViewAsType(source, R.id.textAvatar, "field 'textAvatar'", ChatParticipantIconView.class);
    target.headerColorFilter = Utils.findRequiredViewAsType(source, R.id.headerColorFilter, "field 'headerColorFilter'", ImageView.class);
    target.accountSettingsTitle = Utils.findRequiredViewAsType(source, R.id.accountSettignsTitle, "field 'accountSettingsTitle'", TextView.class);
    target.accountSettignsDivider = Utils.findRequiredView(source, R.id.accountSettingsDivider, "field 'accountSettignsDivider'");
    view = Utils.findRequiredView(source, R.id.changePhoneContainer, "field 'phoneContainer' and method 'onClickChangePhone'");
    target.phoneContainer = view;
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangePhone();
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // These four containers are bound for clicks only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.changeEmailContainer, "method 'onTouchEmail'");
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTouchEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeNameContainer, "method 'onClickChangeName'");
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassowrdContainer, "method 'onTouchPassword'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTouchPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutButton, "method 'onLogoutClicked'");
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogoutClicked();
      }
    });
    // The four medal views form one list in the order one to four. Each lookup is required and
    // throws when missing, so after binding the list always has four entries.
    target.medals = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.levelOneMedal, "field 'medals'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.levelTwoMedal, "field 'medals'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.levelThreeMedal, "field 'medals'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.levelFourMedal, "field 'medals'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Target is copied and the field cleared first, so a second unbind throws instead of clearing
    // everything again.
    AccountSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailIcon = null;
    target.passwordIcon = null;
    target.nameIcon = null;
    target.email = null;
    target.userName = null;
    target.targetsContainer = null;
    target.accountSettingsContainer = null;
    target.targetsSectionTitle = null;
    target.targetsList = null;
    target.appBar = null;
    target.collapsingToolbar = null;
    target.avatarImageView = null;
    target.userNameTitle = null;
    target.emailTitle = null;
    target.levelTitle = null;
    target.coordinatorLayout = null;
    target.collapseTargetsButton = null;
    target.collapseAccountSettingsButton = null;
    target.textAvatar = null;
    target.headerColorFilter = null;
    target.accountSettingsTitle = null;
    target.accountSettignsDivider = null;
    target.phoneContainer = null;
    target.phone = null;
    target.medals = null;

    // Each listener is removed so the views stop holding listeners that reference the activity.
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
