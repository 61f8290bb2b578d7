/*
 * Holds the app-wide chat state: the credentials, a connection status and the id of the chat now
 * open. ChatService.onStartCommand feeds the start Intent's extras into
 * setChatCredentials(Bundle). It stops when hasValidCredentials is false, and it connects only
 * while isIdle is true. Every status change is broadcast on the default EventBus as a
 * ChatSessionStatusChangedEvent. ConnectivityReceiver uses isAppInForeground to ignore network
 * changes while the app is in the background.
 */
package com.ixneria.android.chat.session;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.chat.events.ChatSessionStatusChangedEvent;
import com.ixneria.android.core.common.utils.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatSession {

    /**
     * ChatService.start writes the extras under these keys, and setChatCredentials(Bundle) reads
     * back the last three. Nothing here reads the foreground flag.
     */
    public static final String BUNDLE_KEY_IS_APP_IN_FOREGROUND = "EXTRAS_KEY_IS_APP_IN_FOREGROUND";
    public static final String BUNDLE_KEY_WS_URL = "EXTRAS_KEY_WS_URL";
    public static final String BUNDLE_KEY_USER_ID = "EXTRAS_KEY_USER_ID";
    public static final String BUNDLE_KEY_AUTH_TOKEN = "EXTRAS_KEY_AUTH_TOKEN";

    private final Context appContext;
    private final ChatRepository repository;
    private ChatCredentials chatCredentials;
    /**
     * The status starts as IDLE and only the set methods below change it. clear leaves it
     * untouched.
     */
    private ChatStatus chatStatus = ChatStatus.IDLE;
    /**
     * This is null while no chat is open.
     */
    private String currentOpenedChatId;

    public enum ChatStatus {
        IDLE,
        CONNECTING,
        CONNECTED,
        AUTHENTICATED,
        READY
    }

    /**
     * Constructor
     *
     * @param appContext The app context that initializes the chat
     * @param repository The repository that stores the chat details
     */
    public ChatSession(Context appContext, ChatRepository repository) {
        this.repository = repository;
        this.appContext = appContext;
    }

    /**
     * Clears the chat db and in-memory caches.
     */
    public void clear() {
        Logger.log("Clear chat db and cache");
        repository.clear();
        // The status and the open chat id survive clear. After clear, hasValidCredentials returns
        // false until new credentials are set.
        chatCredentials = null;
    }

    public ChatRepository getRepository() {
        return repository;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setChatCredentials(Bundle bundle) {
        // A null bundle keeps the previous credentials, so a restart that carries no extras reuses
        // the earlier ones.
        if (bundle == null) return;
        String wsUrl = bundle.getString(BUNDLE_KEY_WS_URL);
        String authToken = bundle.getString(BUNDLE_KEY_AUTH_TOKEN);
        String userId = bundle.getString(BUNDLE_KEY_USER_ID);
        // Absent keys give null strings, which then make hasValidCredentials return false.
        chatCredentials = new ChatCredentials(wsUrl, authToken, userId);
    }


    public void setChatCredentials(String wsUrl, String authToken, String userId) {
        chatCredentials = new ChatCredentials(wsUrl, authToken, userId);
    }

    public void setChatCredentials(ChatCredentials chatCredentials) {
        this.chatCredentials = chatCredentials;
    }

    public boolean hasValidCredentials() {
        // Having no credentials object at all counts as invalid.
        return chatCredentials != null && chatCredentials.hasValidCredentials();
    }

    public ChatCredentials getChatCredentials() {
        return chatCredentials;
    }

    /**
     * Verifies whether the app is in the viewport and active
     *
     * @return Whether the app is open
     */
    public boolean isAppInForeground() {
        if (appContext == null || TextUtils.isEmpty(appContext.getPackageName())) return false;

        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        if (runningProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                // A process counts only at foreground importance and only when its name equals the
                // package name, ignoring case. A null process list yields false.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appContext.getPackageName().equalsIgnoreCase(processInfo.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Updates the chat's session status and posts the change
     */
    private synchronized void setStatus(ChatStatus status) {
        // The event is posted on every call, even when the status is unchanged.
        chatStatus = status;
        EventBus.getDefault().post(new ChatSessionStatusChangedEvent(status));
    }

    public void setIdle() {
        setStatus(ChatStatus.IDLE);
    }

    public void setConnecting() {
        setStatus(ChatStatus.CONNECTING);
    }

    public void setConnected() {
        setStatus(ChatStatus.CONNECTED);
    }

    public void setAuthenticated() {
        setStatus(ChatStatus.AUTHENTICATED);
    }

    public void setReady() {
        setStatus(ChatStatus.READY);
    }

    /**
     * Each check matches exactly one state and does not imply the earlier ones. For example, after
     * setAuthenticated, isConnected returns false.
     */
    public boolean isIdle() {
        return chatStatus == ChatStatus.IDLE;
    }

    public boolean isConnecting() {
        return chatStatus == ChatStatus.CONNECTING;
    }

    public boolean isConnected() {
        return chatStatus == ChatStatus.CONNECTED;
    }

    public boolean isAuthenticated() {
        return chatStatus == ChatStatus.AUTHENTICATED;
    }

    public boolean isReady() {
        return chatStatus == ChatStatus.READY;
    }

    public synchronized String getCurrentOpenedChatId() {
        return currentOpenedChatId;
    }

    /**
     * Opening another chat replaces the stored id. The chat passed in is marked as seen either
     * way.
     */
    public synchronized void openChat(String chatId) {
        currentOpenedChatId = chatId;
        repository.updateChatAsSeen(chatId);
    }

    /**
     * The stored id is cleared whatever chatId is passed, even if a different chat is open. The
     * given chat is still marked as seen.
     */
    public synchronized void closeChat(String chatId) {
        currentOpenedChatId = null;
        repository.updateChatAsSeen(chatId);
    }
}
