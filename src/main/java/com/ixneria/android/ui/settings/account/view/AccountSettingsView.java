/*
 * Declares the view contract for the full account settings screen. It covers user details and
 * phone, an avatar shown as either text or image, level and badges, lists of completed and
 * uncompleted targets with their empty messages, section titles, a sign-out confirmation, and
 * switching name and email editing on or off.
 */
package com.ixneria.android.ui.settings.account.view;

import com.ixneria.android.core.model.entities.TherapistLevelStatus;
import com.ixneria.android.ui.common.base.mvp.views.BaseView;
import com.ixneria.android.ui.settings.account.viewmodel.TargetViewModel;

import java.util.List;

public interface AccountSettingsView extends BaseView {

  void showUserName(String username);

  void showEmail(String email);

  void setLevelTargetsSectionTitle(String method);

  void setCompletedTargets(List<TargetViewModel> completedTargets, String emptyMessage);

  void setUncompletedTargets(List<TargetViewModel> uncompletedTargets, String emptyMessage);

  void showLevel(String level);

  void showLevelTargets();

  void showBadges(int completedTargets, TherapistLevelStatus nextLevel);

  void hideBadges();

  void hideLevelTargets();

  /**
   * Text and image avatars each have their own show and hide calls, so switching from one to the
   * other takes both a show and a hide.
   */
  void showTextAvatar(String username);

  void showImageAvatar(String avatarUrl);

  void showHeaderColorFilter();

  void hideTextAvatar();

  void hideImageAvatar();

  void showConfirmSignOutDialog(String title, String message,
                                String positiveButtonText, String negativeButtonText);

  void hideAccountSettingsTitle();

  void showAccountSettingsTitle();

  void setUserPhone(String phone);

  void hidePhone();

  void disableChangename();

  void disableChangeEmail();

  void enableChangeName();

  void enableChangeEmail();
}
