/*
 * Plays the app's bundled ringtone in a loop on the ring stream and stops it by releasing the
 * player. At most one MediaPlayer is held. playRingtone creates it when the field is null, and
 * stopRingtone releases it and nulls the field, so the next ring builds a fresh player.
 */
package com.ixneria.android.managers.videocall;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixneria.android.R;

import java.io.IOException;

public class RingtonePlayer {
    private Context context;
    private MediaPlayer player;
    private Uri ringtone;
    private boolean audioManagerFocus;
    private final AudioManager audioManager;
    private boolean oldAudioMode;

    public RingtonePlayer(Context context) {
        this.context = context;
        // Builds an android.resource URI from the package name and the raw resource id.
        this.ringtone = Uri.parse("android.resource://"+context.getPackageName()+"/"+ R.raw.quotidian_ringtone);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }


    public void playRingtone() {
        if(player == null) {
            player = new MediaPlayer();
        }

        try {
            // If the player is already playing, nothing happens, so repeated calls do not restart
            // the ringtone.
            if(!player.isPlaying()) {
                audioManager.getStreamVolume(AudioManager.STREAM_RING);
                player.setAudioStreamType(AudioManager.STREAM_RING);
                player.setDataSource(context, this.ringtone);
                player.prepare();
                // Loops until stopRingtone is called.
                player.setLooping(true);
                player.start();
            }
        } catch (IOException e) {
            // If loading fails, the exception is printed and no sound plays.
            e.printStackTrace();
        }
    }

    public void stopRingtone() {
        // With no player this does nothing, so extra stops have no effect.
        if(player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    private void configureAudioFocus() {
        audioManager.requestAudioFocus(focusChange -> setAudioManagerFocus(focusChange), AudioManager.STREAM_RING,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_RINGTONE);
    }

    private void setAudioManagerFocus(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                this.audioManagerFocus = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                this.audioManagerFocus = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                this.audioManagerFocus = false;
                break;
            default:
                this.audioManagerFocus = true;
        }
    }

}
