/*
 * Keeps a tag-to-path mapping in a private SharedPreferences file named "VoiceMessage":
 * updateCache writes it and checkVoiceMessageCache reads it back. With a null context the write
 * does nothing and the read returns null, as it does for an unknown tag.
 */
package com.ixneria.android.voicemessage.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class VoiceMessagePreferencesManager
{
    private final static String PREFS_VOICE_MESSAGE_CACHE = "VoiceMessage";
    public final static String PREFS_VOICE_MESSAGE_PLAYER_STATUS = "VoiceMessagePlayerStatus";

    public static void updateCache(Context ctx, String tag, String path)
    {
        if ( ctx != null )
        {
            SharedPreferences settings = ctx.getSharedPreferences( PREFS_VOICE_MESSAGE_CACHE, Context.MODE_PRIVATE );
            SharedPreferences.Editor ed = settings.edit();
            ed.putString( tag, path );
            // apply writes to disk in the background, but a later read in the same process already
            // sees the new value.
            ed.apply();
        }
    }

    public static String checkVoiceMessageCache(Context context, String tag){
        if(context != null){
            SharedPreferences settings = context.getSharedPreferences( PREFS_VOICE_MESSAGE_CACHE, Context.MODE_PRIVATE );
            return settings.getString(tag, null);
        }
        return null;
    }
}
