/*
 * Fills the injectable fields of an App from one Provider per dependency. injectMembers calls
 * get() on each of the nine providers and assigns the results to the package-private fields, in
 * the order the fields are declared. The static helpers each assign a single field from a given
 * provider. Both the constructor and create only store the providers and call none of them until
 * injection.
 */
package com.ixneria.android;

import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.managers.system.ForegroundManager;
import com.ixneria.android.managers.system.VersionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
    /**
     * Unlike the other fields, this one holds a Provider despite having no Provider suffix; it
     * supplies App.keychainProvider.
     */
    private final Provider<KeychainProvider> keychainProvider;
    private final Provider<UpdateNotifications> updateNotificationsProvider;
    private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;
    private final Provider<ForegroundManager> foregroundManagerProvider;
    private final Provider<LockerManager> lockerManagerProvider;
    private final Provider<VersionManager> versionManagerProvider;
    private final Provider<GetUserMe> getUserMeProvider;
    private final Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider;
    private final Provider<ChatManager> chatManagerProvider;

    /**
     * Only stores the providers; no value is requested until injectMembers or a static helper
     * runs.
     */
    public App_MembersInjector(Provider<KeychainProvider> keychainProvider, Provider<UpdateNotifications> updateNotificationsProvider, Provider<InAppNotificationManager> inAppNotificationManagerProvider, Provider<ForegroundManager> foregroundManagerProvider, Provider<LockerManager> lockerManagerProvider, Provider<VersionManager> versionManagerProvider, Provider<GetUserMe> getUserMeProvider, Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider, Provider<ChatManager> chatManagerProvider) {
        this.keychainProvider = keychainProvider;
        this.updateNotificationsProvider = updateNotificationsProvider;
        this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
        this.foregroundManagerProvider = foregroundManagerProvider;
        this.lockerManagerProvider = lockerManagerProvider;
        this.versionManagerProvider = versionManagerProvider;
        this.getUserMeProvider = getUserMeProvider;
        this.videoCallSignalingManagerProvider = videoCallSignalingManagerProvider;
        this.chatManagerProvider = chatManagerProvider;
    }

    /**
     * Static factory that builds an injector from the same nine providers as the constructor.
     */
    public static MembersInjector<App> create(Provider<KeychainProvider> keychainProvider, Provider<UpdateNotifications> updateNotificationsProvider, Provider<InAppNotificationManager> inAppNotificationManagerProvider, Provider<ForegroundManager> foregroundManagerProvider, Provider<LockerManager> lockerManagerProvider, Provider<VersionManager> versionManagerProvider, Provider<GetUserMe> getUserMeProvider, Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider, Provider<ChatManager> chatManagerProvider) {
        return new App_MembersInjector(keychainProvider, updateNotificationsProvider, inAppNotificationManagerProvider, foregroundManagerProvider, lockerManagerProvider, versionManagerProvider, getUserMeProvider, videoCallSignalingManagerProvider, chatManagerProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // A null instance fails fast with an explicit message instead of failing at the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per field for each injection; whether repeated injections share an
        // instance depends on each provider's scoping.
        instance.keychainProvider = keychainProvider.get();
        instance.updateNotifications = updateNotificationsProvider.get();
        instance.inAppNotificationManager = inAppNotificationManagerProvider.get();
        instance.foregroundManager = foregroundManagerProvider.get();
        instance.lockerManager = lockerManagerProvider.get();
        instance.versionManager = versionManagerProvider.get();
        instance.getUserMe = getUserMeProvider.get();
        instance.videoCallSignalingManager = videoCallSignalingManagerProvider.get();
        instance.chatManager = chatManagerProvider.get();
    }

    /**
     * Assigns only keychainProvider and leaves the other fields untouched; the helpers below
     * follow the same pattern, one field each.
     */
    public static void injectKeychainProvider(App instance, Provider<KeychainProvider> keychainProvider) {
        instance.keychainProvider = keychainProvider.get();
    }

    public static void injectUpdateNotifications(App instance, Provider<UpdateNotifications> updateNotificationsProvider) {
        instance.updateNotifications = updateNotificationsProvider.get();
    }

    public static void injectInAppNotificationManager(App instance, Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
        instance.inAppNotificationManager = inAppNotificationManagerProvider.get();
    }

    public static void injectForegroundManager(App instance, Provider<ForegroundManager> foregroundManagerProvider) {
        instance.foregroundManager = foregroundManagerProvider.get();
    }

    public static void injectLockerManager(App instance, Provider<LockerManager> lockerManagerProvider) {
        instance.lockerManager = lockerManagerProvider.get();
    }

    public static void injectVersionManager(App instance, Provider<VersionManager> versionManagerProvider) {
        instance.versionManager = versionManagerProvider.get();
    }

    public static void injectGetUserMe(App instance, Provider<GetUserMe> getUserMeProvider) {
        instance.getUserMe = getUserMeProvider.get();
    }

    public static void injectVideoCallSignalingManager(App instance, Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider) {
        instance.videoCallSignalingManager = videoCallSignalingManagerProvider.get();
    }

    public static void injectChatManager(App instance, Provider<ChatManager> chatManagerProvider) {
        instance.chatManager = chatManagerProvider.get();
    }
}
