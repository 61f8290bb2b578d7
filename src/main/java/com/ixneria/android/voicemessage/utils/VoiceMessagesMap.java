/*
 * Process-wide registry of VoiceMessage objects keyed by string id, used to look them up and to
 * control their players together. checkPlayStatus pauses every playing player except one, so
 * starting one message can silence the rest. Ids passed as Long are turned into their decimal
 * string to match the keys.
 */
package com.ixneria.android.voicemessage.utils;

import com.ixneria.android.voicemessage.engine.VoiceMessage;
import com.ixneria.android.voicemessage.player.CustomMediaPlayer;

import java.util.concurrent.ConcurrentHashMap;

public class VoiceMessagesMap {

    private static VoiceMessagesMap mInstance = null;
    private final ConcurrentHashMap<String, VoiceMessage> mMap;

    private VoiceMessagesMap() {
        mMap = new ConcurrentHashMap<>();
    }

    public static VoiceMessagesMap getInstance() {
        if (mInstance == null) {
            synchronized (VoiceMessagesMap.class) {
                mInstance = new VoiceMessagesMap();
            }
        }
        return mInstance;
    }

    public void add(VoiceMessage vm) {
        // The key comes from the message's own id, so adding a second message with the same id
        // replaces the first.
        mMap.put(vm.getVm().getId(), vm);
    }

    public VoiceMessage get(String vmId) {
        return mMap.get(vmId);
    }

    /**
     * Only the first argument is used as the id to skip; with no arguments every playing player is
     * paused.
     */
    public void checkPlayStatus(String... vmId) {
        for (String id : mMap.keySet()) {
            if ((vmId.length > 0 && id.equals(vmId[0]))) {
                continue;
            }
            VoiceMessage vm = mMap.get(id);
            if (vm != null && vm.getCustomMediaPlayer().isPlaying()) {
                vm.getCustomMediaPlayer().pause();
            }
        }
    }

    private CustomMediaPlayer getPlayer(Long vmId) {
        if (mMap.get(String.valueOf(vmId)) != null) {
            return mMap.get(String.valueOf(vmId)).getCustomMediaPlayer();
        } else {
            return null;
        }
    }

    public void delete(Long vmId) {
        mMap.remove(String.valueOf(vmId));
    }

    /**
     * Pauses rather than stops, so players keep their position and report isPaused as true.
     */
    public void stopAll() {
        checkPlayStatus();
    }

    public void deleteAll() {
        mMap.clear();
    }

    public int size() {
        return mMap.size();
    }

    private ConcurrentHashMap getMap() {
        return mMap;
    }

    /**
     * Ids with no entry report false.
     */
    public boolean isPlaying(Long vmId) {
        if (getPlayer(vmId) != null) {
            return getPlayer(vmId).isPlaying();
        }
        return false;
    }
}
