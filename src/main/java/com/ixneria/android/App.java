/*
 * Runs the process-wide startup sequence when the application is created. It builds the dependency
 * graph and injects the fields first, because every later step reads an injected field. It then
 * registers the analytics reporters and configures Realm, Picasso, activity lifecycle callbacks,
 * the chat database and Stripe. Last, the locally cached user decides the path: with a valid user
 * it starts chat and push registration, and otherwise it clears the stored credentials and opens
 * sign-in. Other classes reach the dependency graph through getApp and getApplicationComponent,
 * and onTerminate ends any video call still in progress.
 */
package com.ixneria.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;
import com.stripe.android.PaymentConfiguration;
import com.ixneria.android.chat.di.components.ChatServiceComponent;
import com.ixneria.android.chat.di.components.DaggerChatServiceComponent;
import com.ixneria.android.chat.di.modules.ChatConnectionModule;
import com.ixneria.android.chat.di.modules.ChatRepositoryModule;
import com.ixneria.android.chat.di.modules.ChatServiceModule;
import com.ixneria.android.chat.di.modules.ChatSessionModule;
import com.ixneria.android.chat.di.modules.ChatSubscriberModule;
import com.ixneria.android.chat.domain.datasources.database.ChatRealmModule;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.DaggerApplicationComponent;
import com.ixneria.android.common.di.modules.ApplicationModule;
import com.ixneria.android.common.di.modules.BusModule;
import com.ixneria.android.common.di.modules.InAppNotificationsModule;
import com.ixneria.android.common.di.modules.ModelModule;
import com.ixneria.android.common.di.modules.NetworkModule;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.SystemModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.core.common.constants.ApiConstant;
import com.ixneria.android.core.common.constants.BuildTypes;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.eventtracking.FacebookReporter;
import com.ixneria.android.managers.eventtracking.FirebaseReporter;
import com.ixneria.android.managers.eventtracking.GoogleAnalyticsReporter;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.managers.system.ForegroundManager;
import com.ixneria.android.managers.system.VersionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.register.signin.view.SignInActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

public class App extends Application {

    /**
     * Built once in setupInjector during onCreate and null before that, so getApplicationComponent
     * returns null if it is called earlier.
     */
    private ApplicationComponent applicationComponent;

    /**
     * These fields stay null until applicationComponent.inject(this) runs in setupInjector, so any
     * use before that point throws a NullPointerException.
     */
    @Inject KeychainProvider keychainProvider;
    @Inject UpdateNotifications updateNotifications;
    @Inject InAppNotificationManager inAppNotificationManager;
    @Inject ForegroundManager foregroundManager;
    @Inject LockerManager lockerManager;
    @Inject VersionManager versionManager;
    @Inject GetUserMe getUserMe;
    @Inject VideoCallSignalingManager videoCallSignalingManager;
    @Inject ChatManager chatManager;

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
    }

    private void initApp() {
        // Must come first: every init step below dereferences at least one injected field or
        // relies on a graph built here.
        setupInjector();

        initEventTracker();
        initRealm();
        initPicasso();
        initForegroundManager();
        initVersionManager();
        initChatManager();
        initStripe();
        // A null result means getCachedUser has already wiped the logged user, the token and the
        // chat token, so the else branch starts sign-in with an empty keychain.
        UserEntity user = getCachedUser();
        if (user != null) {
            // The user id comes from the cached entity and the chat token from the keychain; a
            // null token is passed through as is.
            initChat(user.getId(), keychainProvider.getChatToken());
            initNotifications(user);
        } else {
            redirectToLogin();
        }
    }

    private void initStripe() {
        // The Stripe key is chosen from the build type string, which is "release" in the shown
        // BuildConfig.
        PaymentConfiguration.init(ApiConstant.getStripeKey(BuildConfig.BUILD_TYPE));
    }

    private void initChatManager() { chatManager.setupDatabase(); }

    private void initVersionManager() {
        // Registered so the manager receives activity lifecycle events; updateVersionData is also
        // called once here at startup.
        registerActivityLifecycleCallbacks(versionManager);
        versionManager.updateVersionData();
    }

    private void initForegroundManager() {
        // The cast is checked at runtime and throws ClassCastException if the injected manager
        // does not implement ActivityLifecycleCallbacks.
        registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) foregroundManager);
    }

    /**
     * Adds reporters to the shared EventTracker.INSTANCE in this order: Firebase, Google
     * Analytics, then Facebook only when the SDK reports it is initialized.
     */
    private void initEventTracker() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        FirebaseReporter firebaseReporter = new FirebaseReporter(firebaseAnalytics);
        EventTracker.INSTANCE.addReporter(firebaseReporter);

        GoogleAnalyticsReporter googleAnalyticsReporter = new GoogleAnalyticsReporter(GoogleAnalytics.getInstance(this));
        EventTracker.INSTANCE.addReporter(googleAnalyticsReporter);

        initFacebookSdk();
        // If Facebook initialization did not succeed, only a debug log is written and events go to
        // the two remaining reporters.
        if (FacebookSdk.isInitialized()) {
            FacebookReporter facebookReporter = new FacebookReporter(AppEventsLogger.newLogger(this));
            EventTracker.INSTANCE.addReporter(facebookReporter);
        } else {
            Log.d("FacebookReporter", "cannot initiate");
        }

    }

    private void initFacebookSdk() {
        // This default id is kept for any build type other than qa and release.
        String fbAppId = "YOUR_FACEBOOK_APP_ID";

        // BuildTypes.valueOf throws IllegalArgumentException if BUILD_TYPE is not the name of a
        // constant; with BUILD_TYPE "release" the release branch is taken.
        switch (BuildTypes.valueOf(BuildConfig.BUILD_TYPE)) {
            case qa:
                fbAppId = "YOUR_FACEBOOK_QA_APP_ID";
                break;
            case release:
                fbAppId = "YOUR_FACEBOOK_RELEASE_APP_ID";
                break;
            default:
                break;
        }

        // The application id is set before sdkInitialize so that initialization uses the id chosen
        // above.
        FacebookSdk.setApplicationId(fbAppId);
        FacebookSdk.sdkInitialize(this);
        FacebookSdk.fullyInitialize();
    }

    /**
     * Returns the cached user only when the keychain holds a logged user entity, the cache-only
     * lookup fills an entity without error, and that entity has a non-null role. Any other outcome
     * falls through to delete the logged user, the token and the chat token and return null; for
     * example, a cached user whose role is null is treated as logged out.
     */
    @Nullable
    private UserEntity getCachedUser() {
        if (keychainProvider.getLoggedUser().entity != null) {
            EntityRequest entityRequest = new EntityRequest();
            // The cache-only policy keeps this lookup off the network; the result is read from
            // userEntity as soon as execute returns.
            entityRequest.cachePolicyClass = CacheOnlyRequest.class;

            EntityResponse<UserEntity> userEntity = new EntityResponse<>();
            getUserMe.execute(entityRequest, userEntity);

            if (userEntity.entity != null && !userEntity.getErrorHandler().hasError() && userEntity.entity.getRole() != null) {
                return userEntity.entity;
            }
        }
        // Reached on every failure path, including when the keychain holds no logged user at all.
        keychainProvider.deleteLoggedUser();
        keychainProvider.deleteToken();
        keychainProvider.deleteChatToken();
        return null;
    }

    private void redirectToLogin() {
        Intent intent = new Intent(this, SignInActivity.class);
        // The flag is required because startActivity is called from the Application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setupInjector() {
        // The chat component is built first because the application component builder takes it as
        // a dependency.
        ChatServiceComponent chatServiceComponent = DaggerChatServiceComponent.builder()
                                                                              .chatConnectionModule(new ChatConnectionModule())
                                                                              .chatRepositoryModule(new ChatRepositoryModule())
                                                                              .chatServiceModule(new ChatServiceModule(getApplicationContext()))
                                                                              .chatSessionModule(new ChatSessionModule())
                                                                              .chatSubscriberModule(new ChatSubscriberModule())
                                                                              .build();
        applicationComponent = DaggerApplicationComponent.builder()
                                                         .applicationModule(new ApplicationModule(this))
                                                         .busModule(new BusModule())
                                                         .networkModule(new NetworkModule())
                                                         .storageModule(new StorageModule())
                                                         .systemModule(new SystemModule())
                                                         .modelModule(new ModelModule())
                                                         .userModule(new UserModule())
                                                         .inAppNotificationsModule(new InAppNotificationsModule())
                                                         .chatServiceComponent(chatServiceComponent)
                                                         .build();
        applicationComponent.inject(this);
    }

    /**
     * Takes the user id first, but startChat expects the token first, so the arguments are swapped
     * when the call is made.
     */
    public void initChat(String userId, String chatToken) {
        chatManager.startChat(chatToken, userId);
    }

    private void initNotifications(@NonNull UserEntity userEntity) {
        UpdateNotifications.Request request = new UpdateNotifications.Request();
        request.id = userEntity.getId();
        // The network-then-cache policy sends the notification settings to the server and falls
        // back to the cache.
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.preview = userEntity.isNotificationsPreview();
        request.pushToken = obtainPushToken(userEntity);
        updateNotifications.execute(request);
        // In-app notification registration happens after the update request has been issued.
        inAppNotificationManager.register();
    }

    /**
     * Returns the stored token when pushes are enabled and that token is non-null and non-empty.
     * Otherwise it asks Firebase for the instance token and replaces it with "" if pushes are
     * disabled or Firebase returns null. For example, pushes enabled with a stored "" gives the
     * Firebase token, while pushes disabled always gives "", even though Firebase is still
     * queried.
     */
    private String obtainPushToken(@NonNull UserEntity userEntity) {
        String pushToken;
        if (userEntity.isPushesEnabled() && userEntity.getPushToken() != null && !userEntity.getPushToken().isEmpty()) {
            pushToken = userEntity.getPushToken();
        } else {
            pushToken = FirebaseInstanceId.getInstance().getToken();
            if (!userEntity.isPushesEnabled() || pushToken == null) {
                pushToken = "";
            }
        }
        return pushToken;
    }

    private void initRealm() {
        Realm.init(getApplicationContext());
        // The configuration combines the default module with ChatRealmModule.
        // deleteRealmIfMigrationNeeded discards the stored data instead of migrating it when the
        // schema changes.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().modules(Realm.getDefaultModule(), new ChatRealmModule())
                                                                                .deleteRealmIfMigrationNeeded()
                                                                                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    private void initPicasso() {
        // Calls Picasso.with once so that its shared instance is created at startup.
        Picasso.with(this);
    }

    /**
     * Throws ClassCastException if the application context is not an App.
     */
    public static App getApp(Context context) { return (App) context.getApplicationContext(); }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so that classes in the secondary dex files
        // can be loaded during startup.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this cleanup does
        // not run when a device kills the process.
        if (videoCallSignalingManager.isCallInProgress()) {
            videoCallSignalingManager.finishCurrentCall(false);
        }
        super.onTerminate();
    }
}
