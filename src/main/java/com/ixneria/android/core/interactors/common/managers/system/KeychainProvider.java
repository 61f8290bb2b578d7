/*
 * Declares storage for session data: the last used email, the logged user, an app URL, a token, a
 * chat token, a subscription id, an unread notification count and guest credentials. Values are
 * set and read through paired methods, and only the logged-user methods and clear report their
 * outcome through a BaseResponse or EntityResponse instead of a plain value or nothing.
 */
package com.ixneria.android.core.interactors.common.managers.system;

import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.GuestUserCredentialsEntity;
import com.ixneria.android.core.model.entities.UserEntity;

public interface KeychainProvider {
  void saveLastLoggedEmail(String email);

  BaseResponse saveLoggedUser(UserEntity user);

  String getLastLoggedEmail();

  EntityResponse<UserEntity> getLoggedUser();

  void saveUrl(String appUrl);

  void saveToken(String jwtToken);

  void saveChatToken(String jwtToken);

  void saveSubscriptionId(String subscriptionId);

  String getUrl();

  String getToken();

  String getChatToken();

  String getSubscriptionId();

  void deleteUrl();

  void deleteToken();

  void deleteChatToken();

  int getUnreadNotifications();

  void setUnreadNotifications(int count);

  BaseResponse deleteLoggedUser();

  BaseResponse clear();

  void clearDefault();

  void saveGuestUserCredentials(GuestUserCredentialsEntity credentials);
}
