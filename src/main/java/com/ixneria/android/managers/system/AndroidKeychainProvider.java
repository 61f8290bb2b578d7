/*
 * Persists the signed-in session as entries of one private SharedPreferences file named by
 * REGISTER_SHARED_PREFERENCE_NAME: the serialized user, the auth and chat tokens, the server URL,
 * the last e-mail, the unread notification count, the subscription id and the guest credentials.
 * Every write goes through apply, so the in-memory value changes at once and the disk write
 * happens in the background. The instance registers itself on the default EventBus when it is
 * built, and on an InvalidTokenEvent it wipes that whole file. Only clearDefault touches the app's
 * default preferences instead.
 */
package com.ixneria.android.managers.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixneria.android.common.utils.Serializer;
import com.ixneria.android.core.common.events.InvalidTokenEvent;
import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.GuestUserCredentialsEntity;
import com.ixneria.android.core.model.entities.UserEntity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AndroidKeychainProvider implements KeychainProvider {

    /**
     * These strings are the stored keys. Changing any of them leaves values saved under the old
     * key unreadable.
     */
    private static final String LOGGED_USER = "logged_user";
    private static final String TOKEN = "token";
    private static final String UNREAD_NOTIFICATIONS = "unreadNotifiactions";
    private static final String LAST_LOGGED_EMAIL = "last_logged_email";
    private static final String URL = "url";
    private static final String CHAT_TOKEN = "chat_token";
    private static final String REGISTER_SHARED_PREFERENCE_NAME = "register";

    private static final String GUEST_LOGIN = "guest_login";
    private static final String GUEST_PASS = "guest_pass";
    private static final String SUBSCRIPTION_ID = "subscription_id";

    private Serializer serializer;
    private ThreadManager threadManager;
    private Context context;

    public AndroidKeychainProvider(Context context, Serializer serializer) {
        this.context = context;
        this.serializer = serializer;

        // From construction on, onInvalidToken receives every InvalidTokenEvent posted on the
        // default bus. Nothing here unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the user as JSON under LOGGED_USER and replaces any earlier user. The returned
     * response carries no errors.
     */
    public BaseResponse saveLoggedUser(UserEntity user) {
        BaseResponse response = new BaseResponse();
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String serialized = serializer.serializeAsJson(user);
        editor.putString(LOGGED_USER, serialized);
        editor.apply();

        return response;
    }

    /**
     * A missing entry and JSON that fails to deserialize both add a code-500 error and leave
     * entity unset, so callers must check the error handler before reading entity. Only the
     * deserialization failure is logged.
     */
    public EntityResponse<UserEntity> getLoggedUser() {
        EntityResponse<UserEntity> response = new EntityResponse<>();

        try {
            SharedPreferences sharedPreferences = getSharedPreferences();
            String serializedUser = sharedPreferences.getString(LOGGED_USER, null);
            if (serializedUser == null) {
                response.getErrorHandler()
                        .add(new com.ixneria.android.core.common.error.entities.Error(
                                "Register user could not be found in the keychain", 500));
            } else {
                UserEntity loggedUser = serializer.deserializeFromJson(serializedUser, UserEntity.class);
                response.entity = loggedUser;
            }
        } catch (IOException e) {
            registerKeychainError(response, "Register user could not be found in the keychain", e);
        }

        return response;
    }

    public BaseResponse deleteLoggedUser() {
        BaseResponse response = new BaseResponse();
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(LOGGED_USER);
        editor.apply();

        return response;
    }

    /**
     * Removes every key in the register file, not just the user: the tokens, URL, last e-mail,
     * count, subscription id and guest credentials all go.
     */
    public BaseResponse clear() {
        BaseResponse response = new BaseResponse();
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();

        return response;
    }

    @Override
    public void saveToken(String token) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOKEN, token);
        editor.apply();
    }

    @Override
    public String getToken() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getString(TOKEN , null);
    }

    @Override
    public void deleteToken() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(TOKEN);
        editor.apply();
    }

    @Override
    public void saveChatToken(String chatToken) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CHAT_TOKEN, chatToken);
        editor.apply();
    }

    @Override
    public String getChatToken() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getString(CHAT_TOKEN, null);
    }

    @Override
    public void deleteChatToken() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(CHAT_TOKEN);
        editor.apply();
    }

    @Override
    public void setUnreadNotifications(int notificationsNumber) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(UNREAD_NOTIFICATIONS, notificationsNumber);
        editor.apply();
    }

    @Override
    public int getUnreadNotifications() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getInt(UNREAD_NOTIFICATIONS, 0);
    }

    @Override
    public void saveUrl(String url) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(URL, url);
        editor.apply();
    }

    @Override
    public String getUrl() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getString(URL, "");
    }

    @Override
    public void deleteUrl() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(URL);
        editor.apply();
    }


    @Override
    public void clearDefault() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public void saveLastLoggedEmail(final String email) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LAST_LOGGED_EMAIL, email);
        editor.apply();
    }

    @Override
    public String getLastLoggedEmail() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getString(LAST_LOGGED_EMAIL, "");
    }

    @Override
    public String getSubscriptionId() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getString(SUBSCRIPTION_ID, "");
    }

    @Override
    public void saveSubscriptionId(String subscriptionId) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SUBSCRIPTION_ID, subscriptionId);
        editor.apply();
    }

    /**
     * The file is looked up on every call rather than cached. Every method here except
     * clearDefault uses this one file.
     */
    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(REGISTER_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Records the failure as a code-500 error on the response and logs the cause.
     */
    private void registerKeychainError(BaseResponse response, String message, Exception e) {
        response.getErrorHandler().add(new com.ixneria.android.core.common.error.entities.Error(message, 500));
        Logger.log(e);
    }

    @Subscribe
    public void onInvalidToken(InvalidTokenEvent invalidTokenEvent) {
        clear();
    }

    @Override
    public void saveGuestUserCredentials(GuestUserCredentialsEntity guestUserCredentialsEntity) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(GUEST_LOGIN, guestUserCredentialsEntity.getLogin());
        editor.putString(GUEST_PASS, guestUserCredentialsEntity.getPassword());
        editor.apply();
    }
}
