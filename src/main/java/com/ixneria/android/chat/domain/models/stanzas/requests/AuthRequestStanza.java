/*
 * Builds the authentication request that is sent as an AUTHENTICATION stanza. The constructor
 * records the current time in seconds and copies the session id, the session pointer and each
 * chat's latest event id from the repository. It starts the signature as the given profile sid. A
 * private helper can replace that signature with an HMAC-SHA1 hex digest over the profile id, the
 * timestamp and the nonce that the superclass set. Fields marked Expose with deserialize false are
 * written out but not read back, while the nonce and session pointer are exposed both ways.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;
import com.ixneria.android.chat.domain.repositories.ChatRepository;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AuthRequestStanza extends BaseRequestStanza {

    public static final String SESSION_ID_KEY = "session";
    public static final String SESSION_POINTER_KEY = "session_ptr";


    @Expose(deserialize = false)
    @SerializedName("network")
    private final String network;
    @Expose(deserialize = false)
    @SerializedName("user")
    private final String profileId;
    @Expose(deserialize = false)
    @SerializedName("time")
    private final long timestamp;
    @Expose(deserialize = false)
    @SerializedName("session")
    private final String sessionId;
    @Expose
    @SerializedName("session_ptr")
    private final Integer sessionPtr;
    @Expose(deserialize = false)
    @SerializedName("last_eid")
    private List<String> lastEventsIds;
    /**
     * This is an initialized field, so every instance sends the same "caps" value; no constructor
     * changes it.
     */
    private final int DEFAULT_USER_CAPABILITIES = 0x3f;
    @Expose(deserialize = false)
    @SerializedName("caps")
    private final int capabilities = DEFAULT_USER_CAPABILITIES;
    @Expose(deserialize = false)
    @SerializedName("signature")
    private String signature;

    public AuthRequestStanza(String profileId, String profileSid, Connectivity connectivity, ChatRepository chatRepository) {
        super(Stanza.Type.AUTHENTICATION);
        this.profileId = profileId;
        // toSeconds truncates rather than rounds, so 12,345 ms becomes 12 s.
        this.timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Without a repository the session fields stay null and the event list is never assigned,
        // so Gson's default null handling leaves those keys out of the JSON.
        if (chatRepository != null) {
            this.sessionId = chatRepository.getChatSessionId();
            this.sessionPtr = chatRepository.getChatSessionPtr();
            this.lastEventsIds = getLastEventIds(chatRepository);
        } else {
            this.sessionId = null;
            this.sessionPtr = null;
        }
        this.network = null;
        this.signature = profileSid;
    }

    private List<String> getLastEventIds(ChatRepository chatRepository) {
        List<String> eventIds = new ArrayList<>();
        for (Chat chat : chatRepository.findChats()) {
            if (chat.getLastEvent() != null && chat.getLastEvent().getEventId() != null)
                eventIds.add(chat.getLastEvent().getEventId());
        }
        // Returning null instead of an empty list makes Gson omit "last_eid" rather than send an
        // empty array.
        return eventIds.isEmpty() ? null : eventIds;
    }

    /**
     * HMAC-SHA1 over "profileId&timestamp&nonce", all UTF-8. It needs the nonce, which the
     * superclass constructor has already set.
     */
    private void generateSignature(String sharedKey) {
        String rawString = this.profileId + "&" + this.timestamp + "&" + this.nonce;
        try {
            byte[] key = sharedKey.getBytes("UTF-8");
            SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(rawString.getBytes("UTF-8"));


            // Each byte becomes two lowercase hex digits, so a 20-byte SHA-1 MAC gives a
            // 40-character string; byte 0x0a, for example, gives "0a".
            Formatter formatter = new Formatter();
            for (byte b : rawHmac) {
                formatter.format("%02x", b);
            }
            this.signature = formatter.toString();
            formatter.close();
        } catch (Exception e) {
            this.signature = null;
        }

    }

}
