/*
 * Wires the account settings activity's views to its fields and its click handlers to its methods,
 * on top of what the base binding class does. The constructor looks up each view by id in the
 * source tree and fails at once if a view is absent or of the wrong type. It also keeps the seven
 * click-target views in its own fields so that unbind can detach their listeners later. unbind may
 * run only once: it nulls the activity's view fields, removes the seven click listeners, and then
 * lets the base binding clear its own part.
 */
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
 * Binds the activity's fields and click handlers from its @BindView/@OnClick annotations, and
 * undoes them in unbind.
 */
public class AccountSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks this binding as already cleared.
   */
  private AccountSettingsActivity target;
  /**
   * Click-target views are stored here only so unbind can remove their listeners; each of these
   * seven fields is set once in the constructor.
   */
  private View viewchangePhoneContainer;
  private View viewchangeEmailContainer;
  private View viewchangeNameContainer;
  private View viewchangePasswordContainer;
  private View viewaccountSettingsHeader;
  private View viewtargetsSectionHeader;
  private View viewlogoutContainer;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window; the content view must already be set, or the required lookups below throw.
   */
  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root in which every id below is found; super runs first so the base class binds
   * its own fields before this class does.
   */
  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The phone container is both a field and a click target, so the same view goes into
    // target.phoneContainer and viewchangePhoneContainer; the description string ends up in the
    // exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.changePhoneContainer, "field 'phoneContainer' and method 'onClickChangePhone'");
    target.phoneContainer = view;
    viewchangePhoneContainer = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive in quick
    // succession, so a fast double tap reaches onClickChangePhone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePhone();
      }
    });
    // Each lookup below throws if source lacks the id or the view is not of the given class, so a
    // layout edit that removes or retypes one of these views fails here at bind time instead of
    // later as a null field.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.nameIcon = Utils.findRequiredViewAsType(source, R.id.userNameEditIcon, "field 'nameIcon'", ImageView.class);
    target.headerColorFilter = Utils.findRequiredViewAsType(source, R.id.headerColorFilter, "field 'headerColorFilter'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.emailEditIcon, "field 'emailIcon'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.collapseAccountSettingsButton = Utils.findRequiredViewAsType(source, R.id.collapseAccountSettingsButton, "field 'collapseAccountSettingsButton'", ImageView.class);
    target.accountSettignsDivider = Utils.findRequiredView(source, R.id.accountSettingsDivider, "field 'accountSettignsDivider'");
    target.accountSettingsContainer = Utils.findRequiredView(source, R.id.accountSettingsContainer, "field 'accountSettingsContainer'");
    target.passwordIcon = Utils.findRequiredViewAsType(source, R.id.passwordEditIcon, "field 'passwordIcon'", ImageView.class);
    target.accountSettingsTitle = Utils.findRequiredViewAsType(source, R.id.accountSettignsTitle, "field 'accountSettingsTitle'", TextView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'avatarImageView'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.emailTitle = Utils.findRequiredViewAsType(source, R.id.emailTitle, "field 'emailTitle'", TextView.class);
    target.userNameTitle = Utils.findRequiredViewAsType(source, R.id.userNameTitle, "field 'userNameTitle'", TextView.class);
    target.collapseTargetsButton = Utils.findRequiredViewAsType(source, R.id.collapseTargetsButton, "field 'collapseTargetsButton'", ImageView.class);
    target.targetsSectionTitle = Utils.findRequiredViewAsType(source, R.id.targetsSectionTitle, "field 'targetsSectionTitle'", TextView.class);
    target.targetsList = Utils.findRequiredViewAsType(source, R.id.targetsList, "field 'targetsList'", RecyclerView.class);
    target.targetsContainer = Utils.findRequiredViewAsType(source, R.id.targetsContainer, "field 'targetsContainer'", RelativeLayout.class);
    target.levelTitle = Utils.findRequiredViewAsType(source, R.id.levelTitle, "field 'levelTitle'", TextView.class);
    target.textAvatar = Utils.findRequiredViewAsType(source, R.id.textAvatar, "field 'textAvatar'", ChatParticipantIconView.class);
    // From here the containers are click targets only; the activity has no field for them, so this
    // binding is the only holder of these views.
    view = Utils.findRequiredView(source, R.id.changeEmailContainer, "method 'onTouchEmail'");
    viewchangeEmailContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouchEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeNameContainer, "method 'onClickChangeName'");
    viewchangeNameContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordContainer, "method 'onTouchPassword'");
    viewchangePasswordContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouchPassword();
      }
    });
    // Clicks on the two section headers call toggleAccountSettingsSection and toggleTargetsSection
    // with no arguments; the clicked view itself is not passed on.
    view = Utils.findRequiredView(source, R.id.accountSettingsHeader, "method 'toggleAccountSettingsSection'");
    viewaccountSettingsHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleAccountSettingsSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.targetsSectionHeader, "method 'toggleTargetsSection'");
    viewtargetsSectionHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTargetsSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutContainer, "method 'onLogoutClicked'");
    viewlogoutContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
    // The four medal views are gathered into one list in order, level one to four;
    // listFilteringNull skips nulls, but each lookup is required and cannot return null, so the
    // list holds exactly four entries.
    target.medals = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.levelOneMedal, "field 'medals'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.levelTwoMedal, "field 'medals'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.levelThreeMedal, "field 'medals'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.levelFourMedal, "field 'medals'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Copies to a local so the field can be nulled first; a second call finds null and throws
    // IllegalStateException.
    AccountSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these view fields sees null.
    target.phoneContainer = null;
    target.userName = null;
    target.nameIcon = null;
    target.headerColorFilter = null;
    target.email = null;
    target.emailIcon = null;
    target.phone = null;
    target.collapseAccountSettingsButton = null;
    target.accountSettignsDivider = null;
    target.accountSettingsContainer = null;
    target.passwordIcon = null;
    target.accountSettingsTitle = null;
    target.avatarImageView = null;
    target.coordinatorLayout = null;
    target.appBar = null;
    target.collapsingToolbar = null;
    target.emailTitle = null;
    target.userNameTitle = null;
    target.collapseTargetsButton = null;
    target.targetsSectionTitle = null;
    target.targetsList = null;
    target.targetsContainer = null;
    target.levelTitle = null;
    target.textAvatar = null;
    target.medals = null;

    // Removing the listeners stops clicks after unbind from reaching the activity; these fields
    // are non-null only if the constructor finished.
    viewchangePhoneContainer.setOnClickListener(null);
    viewchangePhoneContainer = null;
    viewchangeEmailContainer.setOnClickListener(null);
    viewchangeEmailContainer = null;
    viewchangeNameContainer.setOnClickListener(null);
    viewchangeNameContainer = null;
    viewchangePasswordContainer.setOnClickListener(null);
    viewchangePasswordContainer = null;
    viewaccountSettingsHeader.setOnClickListener(null);
    viewaccountSettingsHeader = null;
    viewtargetsSectionHeader.setOnClickListener(null);
    viewtargetsSectionHeader = null;
    viewlogoutContainer.setOnClickListener(null);
    viewlogoutContainer = null;

    // The base class then clears the bindings it made in the super constructor call.
    super.unbind();
  }
}
