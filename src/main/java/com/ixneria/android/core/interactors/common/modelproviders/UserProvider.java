/*
 * Declares account operations: sign in and out, delete, read, fetch the logged user, update the
 * notifications token, change password, name, email or description, and request a forgotten
 * password. Every method returns void; sign-in answers with an AuthEntity, the reads and the name,
 * email and notification updates with a UserEntity, and sign-out, delete, password, description
 * and forgot-password only with a BaseResponse.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.ChangeUserDescription;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.core.interactors.user.ChangeUserName;
import com.ixneria.android.core.interactors.user.ChangeUserPassword;
import com.ixneria.android.core.interactors.user.ForgotPassword;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.core.model.entities.AuthEntity;
import com.ixneria.android.core.model.entities.UserEntity;

public interface UserProvider {
  /**
   * Answers with an AuthEntity, not a UserEntity, so the signed-in user itself is not part of this
   * response type.
   */
  void signIn(SignIn.Request request, EntityResponse<AuthEntity> getCheckResponse);
  void signOut(SignOut.Request request, BaseResponse baseResponse);
  void delete(EntityRequest request, BaseResponse baseResponse);
  void read(EntityRequest request, EntityResponse<UserEntity> getCheckResponse);
  /**
   * Shares read's request and response types; KeychainProvider.getLoggedUser is a separate lookup
   * of a stored user that returns its EntityResponse directly instead of filling one passed in.
   */
  void getLoggedUser(EntityRequest request, EntityResponse<UserEntity> getCheckResponse);
  void updateNotificationsToken(UpdateNotifications.Request request, EntityResponse<UserEntity> getCheckResponse);
  void changeUserPassword(ChangeUserPassword.Request request, BaseResponse getCheckResponse);
  void changeUsername(ChangeUserName.Request request, EntityResponse<UserEntity> getCheckResponse);
  void changeUserEmail(ChangeUserEmail.Request request, EntityResponse<UserEntity> getCheckResponse);
  /**
   * Changing the description answers only with a BaseResponse, unlike name and email changes,
   * which hand back the updated UserEntity.
   */
  void changeUserDescription(ChangeUserDescription.Request request, BaseResponse getCheckResponse);
  void forgotPassword(ForgotPassword.Request request, BaseResponse getCheckResponse);

}
