// Stand-in for Twilio Video's Video entry point: rooms live in this process only.
// Token format: the participant identity is the access token text up to its first ':'
// (the whole token if it has none), e.g. "user-42:room-7:signature".
package com.twilio.video;

import android.content.Context;

public class Video {

    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        String token = connectOptions.accessToken;
        String identity = token == null ? "" : token.split(":", 2)[0];
        Room room = new Room(connectOptions.roomName, identity, roomListener);
        room.connect();
        return room;
    }
}
