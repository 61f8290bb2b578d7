/*
 * A chat event that is both a Realm-persisted record and a Gson model for server JSON. Fields
 * marked @Expose carry their wire keys, while the id, participant, status, times and retry flag
 * stay local. Raw ints and strings are stored and mapped on read to ChatEventStatus, ChatEventType
 * and SystemAction, and the is* checks built on them drive stanza conversion, push eligibility and
 * the info/system split. Outgoing events become request stanzas through toRequestStanza, and
 * stanzas come back through a Gson JSON round trip in fromRequestStanza. All typed getters and
 * setters go through the realmGet$/realmSet$ pairs at the end instead of touching fields directly.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.BaseEventRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.GifEventRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.ImageEventRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.TextEventRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.VoicemessageEventRequestStanza;
import com.ixneria.android.chat.utils.PrimaryKeyFactory;

import io.realm.ChatEventRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.concurrent.TimeUnit;

/**
 * Implements every per-kind interface at once, so any event can be passed where one kind is
 * expected; the is* methods tell which kind it really is.
 */
public class ChatEvent extends RealmObject implements CommonChatEvent, TextChatEvent, ImageChatEvent,
        ReadConfirmationChatEvent, GifChatEvent, UserAddedChatEvent, UserLeaveChatEvent, InfoChatEvent,
        SystemChatEvent, VoicemessageChatEvent, ChatEventRealmProxyInterface {

    /**
     * Follow-up action for a payment-related event; getPaymentInfoRelatedAction yields SEE_PLANS
     * only for the REQUEST action.
     */
    public enum PaymentInfoRelatedAction {SEE_PLANS}

    /**
     * These constants equal the Java field names, not the JSON keys (CHAT_ID is "chatId" while the
     * wire key is "chat"), so they name persisted fields rather than serialized ones.
     */
    public static final String ID = "_id";
    public static final String PARTICIPANT = "participant";
    public static final String CHAT_ID = "chatId";
    public static final String EVENT_ID = "eventId";
    public static final String NONCE = "nonce";
    public static final String IS_RETRY_ENABLED = "isRetryEnabled";
    public static final String READ_AT = "readAt";

    /**
     * Delivery state is kept as its int code in the status field; a new event starts as SENT (1)
     * from the constructor.
     */
    public enum ChatEventStatus {
        PENDING(0), SENT(1), DELIVERED(2), ERROR(3);

        private final int value;

        ChatEventStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan over the constants; an int outside 0..3, such as 7, yields null, so callers
         * of getStatus must handle null.
         */
        public static ChatEventStatus getByValue(int value) {
            for (ChatEventStatus status : ChatEventStatus.values()) {
                if (status != null && status.getValue() == value) {
                    return status;
                }
            }
            return null;
        }
    }

    /**
     * Local primary key where -1 means not yet assigned; it is not exposed to JSON, so
     * fromRequestStanza results also start at -1.
     */
    private long _id;
    @Expose
    @SerializedName("chat")
    private String chatId;
    @Expose
    @SerializedName("eid")
    private String eventId;
    @Expose
    @SerializedName("nonce")
    private String nonce;
    /**
     * Sender's user id as sent by the server; the linked participant object below is set
     * separately, and it is that object that isMine checks.
     */
    @Expose
    @SerializedName("user")
    private String participantId;
    private ChatParticipant participant;
    /**
     * Stored in seconds; getCreatedAt converts to milliseconds, so 12 becomes 12000.
     */
    @Expose
    @SerializedName("created")
    private long createdAt;
    /**
     * Raw type code mapped by ChatEventType.getByValue, which returns null for codes with no
     * constant (5, for example), making every is* type check false.
     */
    @Expose
    @SerializedName("etype")
    private int type;
    @Expose
    @SerializedName("private")
    private boolean isPrivate;
    /**
     * Not exposed, so Gson never fills it; it holds a ChatEventStatus code.
     */
    private int status;
    /**
     * A non-empty value marks this event as referring to another one, see isRelatedEvent.
     */
    @Expose
    @SerializedName("rd_eid")
    private String relatedEventId;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("upload_id")
    private String uploadId;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * Sent as the voice message length; image stanzas use size, width and height instead.
     */
    @Expose
    @SerializedName("length")
    private int length;
    @Expose
    @SerializedName("size")
    private long size;
    @Expose
    @SerializedName("width")
    private int width;
    @Expose
    @SerializedName("height")
    private int height;
    @Expose
    @SerializedName("gif_id")
    private String gifId;
    @Expose
    @SerializedName("extra")
    private String extra;
    /**
     * Raw action string from the server; getAction maps it to SystemAction, and null, empty or
     * unknown strings become UNKNOWN.
     */
    @Expose
    @SerializedName("action")
    private String action;

    /**
     * visibleTime is kept in seconds like createdAt; these three fields are local-only and never
     * serialized by the Expose-only Gson.
     */
    private long visibleTime;
    private long readAt;
    private boolean isRetryEnabled;

    /**
     * When the object is built as a Realm proxy subclass, its object context is injected first,
     * and then the defaults below are written through the accessors.
     */
    public ChatEvent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // -1 is the unassigned sentinel that setId() checks before drawing a new key.
        realmSet$_id(-1L);
        // These defaults also apply to Gson-built events, because Gson calls a no-arg constructor
        // when one exists, so parsed events start as SENT with retry enabled.
        realmSet$status(ChatEventStatus.SENT.getValue());
        realmSet$isRetryEnabled(true);
    }

    /**
     * Used for conversion ChatEvent to request stanza
     *
     * @return initialized BaseEventRequestStanza object or null if it is unknown event type
     */
    public BaseEventRequestStanza toRequestStanza() {
        // Only text, image, GIF and voice events map to a stanza; read confirmations, video, user
        // added/left, system and unknown types return null. Each branch passes only what its
        // stanza needs: images, for example, send upload id, thumbnail, size and dimensions but
        // not the URL.
        BaseEventRequestStanza requestStanza = null;
        if (isText()) {
            requestStanza = new TextEventRequestStanza(realmGet$chatId(), realmGet$text(), isPrivate());
        } else if (isImage()) {
            requestStanza = new ImageEventRequestStanza(realmGet$chatId(), realmGet$uploadId(), realmGet$thumbnail(),
                    realmGet$size(), realmGet$width(), realmGet$height(), isPrivate());
        } else if (isGif()) {
            requestStanza = new GifEventRequestStanza(realmGet$chatId(), realmGet$gifId(),
                    realmGet$width(), realmGet$height(), realmGet$isPrivate());
        } else if (isVoicemessage()) {
            requestStanza = new VoicemessageEventRequestStanza(realmGet$chatId(), realmGet$uploadId(),
                    isPrivate(), realmGet$size(), realmGet$length());
        }
        // The nonce is copied only when non-empty, so a null or "" nonce leaves the stanza's own
        // nonce untouched.
        if (requestStanza != null && !TextUtils.isEmpty(realmGet$nonce())) {
            requestStanza.setNonce(realmGet$nonce());
        }
        return requestStanza;
    }

    /**
     * Used for conversion BaseEventRequestStanza to ChatEvent
     */
    public static ChatEvent fromRequestStanza(BaseEventRequestStanza r) {
        // The Expose-only Gson applies on both sides. Only exposed stanza fields are written, and
        // only keys matching an exposed ChatEvent @SerializedName, such as "chat", "text" or
        // "nonce", are read back; everything else keeps the constructor defaults.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(gson.toJson(r), ChatEvent.class);
    }

    @Override
    public long getPk() {
        return realmGet$_id();
    }

    /**
     * Any id other than -1 overwrites the current one. -1 instead asks for a generated key, which
     * setId() only draws when none is assigned, so setId(-1) on an event with id 42 keeps 42.
     */
    public void setId(long id) {
        if (id == -1) {
            setId();
            return;
        }
        realmSet$_id(id);
    }

    /**
     * Repeated calls are harmless: once an id is set, later calls return without consuming another
     * key from PrimaryKeyFactory.
     */
    public void setId() {
        if (realmGet$_id() != -1) {
            return;
        }
        realmSet$_id(PrimaryKeyFactory.getInstance().nextKey(ChatEvent.class));
    }

    @Override
    public void setEventId(String eid) {
        realmSet$eventId(eid);
    }

    @Override
    public String getEventId() {
        return realmGet$eventId();
    }

    public String getParticipantId() {
        return realmGet$participantId();
    }

    public void setParticipantId(String userId) {
        realmSet$participantId(userId);
    }

    public ChatParticipant getParticipant() {
        return realmGet$participant();
    }

    @Override
    public void setChatParticipant(ChatParticipant participant) {
        realmSet$participant(participant);
    }

    @Override
    public String getChatId() {
        return realmGet$chatId();
    }

    @Override
    public void setCreatedAt(long createdAt) {
        realmSet$createdAt(createdAt);
    }

    @Override
    public long getCreatedAt() {
        return TimeUnit.SECONDS.toMillis(realmGet$createdAt());
    }

    @Override
    public void setDelivered(long readAt) {
        realmSet$readAt(readAt);
        realmSet$status(ChatEventStatus.DELIVERED.getValue());
    }

    @Override
    public void setVisibleTime(long seconds) {
        realmSet$visibleTime(seconds);
    }

    @Override
    public long getVisibleTime() {
        // Converts the stored seconds to milliseconds, the same way getCreatedAt does.
        return TimeUnit.SECONDS.toMillis(realmGet$visibleTime());
    }

    @Override
    public ChatEventStatus getStatus() {
        // Null when the stored code matches no status.
        return ChatEventStatus.getByValue(realmGet$status());
    }

    @Override
    public ChatEventType getType() {
        return ChatEventType.getByValue(realmGet$type());
    }

    @Override
    public boolean isMine() {
        return realmGet$participant() == null; // if there are no any participant in the current chat, it is mine
    }

    @Override
    public void setChatEventStatus(ChatEventStatus status) {
        if (status == null) {
            return;
        }
        realmSet$status(status.getValue());
    }

    @Override
    public void setReadAt(long readAt) {
        realmSet$readAt(readAt);
    }

    @Override
    public void disableRetry() {
        realmSet$isRetryEnabled(false);
    }

    @Override
    public boolean isPending() {
        // Also false when the status code is unknown and getStatus returns null.
        return getStatus() == ChatEventStatus.PENDING;
    }

    @Override
    public void setPending() {
        realmSet$status(ChatEventStatus.PENDING.getValue());
    }

    @Override
    public boolean isPrivate() {
        return realmGet$isPrivate();
    }

    @Override
    public boolean hasPushNotificationsEnabled() {
        // Only events from others qualify, and only if they are text, image, GIF, voice or
        // payment-type system events. Info-type system events, user added/left and read
        // confirmations never trigger a push.
        return !isMine() && (isText() || isImage() || isGif() || isVoicemessage() || isSystemEvent());
    }

    @Override
    public boolean isRelatedEvent() {
        return !TextUtils.isEmpty(realmGet$relatedEventId());
    }

    @Override
    public String getRelatedEventId() {
        return realmGet$relatedEventId();
    }

    @Override
    public boolean isReadConfirmation() {
        // Compares the raw code with 1 directly, which gives the same answer as comparing getType
        // with READ_CONFIRMATION.
        return realmGet$type() == ChatEventType.READ_CONFIRMATION.getValue();
    }

    @Override
    public boolean isText() {
        return getType() == ChatEventType.TEXT_MESSAGE;
    }

    @Override
    public String getMessage() {
        return realmGet$text();
    }

    @Override
    public boolean isImage() {
        return getType() == ChatEventType.IMAGE;
    }

    @Override
    public void setUrl(String url) {
        realmSet$url(url);
    }

    @Override
    public String getUrl() {
        return realmGet$url();
    }

    @Override
    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    @Override
    public float getAspectRation() {
        // Width divided by height, so 1920 by 1080 gives about 1.78. If either is 0 the ratio is
        // 1, avoiding a float division that would yield infinity or NaN.
        if (realmGet$height() == 0 || realmGet$width() == 0) {
            return 1f;
        }
        return (float) realmGet$width() / (float) realmGet$height();
    }

    @Override
    public boolean isVoicemessage() {
        return getType() == ChatEventType.VOICE_MESSAGE;
    }

    public int getLength() {
        return realmGet$length();
    }

    @Override
    public boolean isGif() {
        return getType() == ChatEventType.GIF;
    }

    @Override
    public String getGifId() {
        return realmGet$gifId();
    }

    @Override
    public boolean isUserAdded() {
        return getType() == ChatEventType.USER_ADDED;
    }

    @Override
    public boolean isUserLeft() {
        return getType() == ChatEventType.USER_LEAVE;
    }

    @Override
    public boolean isInfo() {
        // SYSTEM events count as info when their action is in actionIsInfo. That set includes
        // UNKNOWN, so a system event with a missing or unrecognized action is treated as info.
        return isUserAdded() || isUserLeft() ||
                (getType() == ChatEventType.SYSTEM && actionIsInfo());
    }

    public boolean actionIsInfo() {
        // Together with actionIsPayment this covers all 19 SystemAction constants with no overlap,
        // so every SYSTEM event is exactly one of isInfo or isSystemEvent. It does not check the
        // event type itself.
        return getAction() == SystemAction.CONTRACT_SIGNED || getAction() == SystemAction.NEW_CONTRACT
                || getAction() == SystemAction.QUESTIONNAIRE_ANSWERED || getAction() == SystemAction.VIDEO_CALL_REJECTED
                || getAction() == SystemAction.VIDEO_CALL_ENDED || getAction() == SystemAction.VIDEO_CALL_MISSED
                || getAction() == SystemAction.BREAK_DELETED || getAction() == SystemAction.BREAK_CREATED
                || getAction() == SystemAction.BREAK_START || getAction() == SystemAction.BREAK_END
                || getAction() == SystemAction.UNKNOWN;
    }

    @Override
    public boolean isSystemEvent() {
        // True only for payment and subscription actions; the other SYSTEM actions fall under
        // isInfo.
        return getType() == ChatEventType.SYSTEM && actionIsPayment();
    }

    private boolean actionIsPayment() {
        return getAction() == SystemAction.PAYMENT_OK || getAction() == SystemAction.PAYMENT_ERROR ||
                getAction() == SystemAction.COMPLETED || getAction() == SystemAction.SUBSCRIPTION_CANCELED ||
                getAction() == SystemAction.SUBSCRIPTION_CHANGED || getAction() == SystemAction.SUBSCRIPTION_EXPIRED ||
                getAction() == SystemAction.SUBSCRIPTION_RENEWED || getAction() == SystemAction.REQUEST;
    }

    @Override
    public SystemAction getAction() {
        // Never null, because getByValue falls back to UNKNOWN.
        return SystemAction.getByValue(realmGet$action());
    }

    @Override
    public String getExtra() {
        return realmGet$extra();
    }

    @Override
    public PaymentInfoRelatedAction getPaymentInfoRelatedAction() {
        if (getAction() != null) {
            switch (getAction()) {
                case REQUEST:
                    return PaymentInfoRelatedAction.SEE_PLANS;
            }
        }
        return null;
    }

    @Override
    public boolean hasRelatedAction() {
        // True only when the action is REQUEST.
        return getPaymentInfoRelatedAction() != null;
    }

    /**
     * The realmGet$/realmSet$ pairs below implement ChatEventRealmProxyInterface as plain field
     * access. Every other method goes through them, so a Realm proxy subclass that overrides them
     * backs the whole class with stored data.
     */
    @Override
    public long realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public String realmGet$chatId() {
        return chatId;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$eventId() {
        return eventId;
    }

    @Override
    public String realmGet$extra() {
        return extra;
    }

    @Override
    public String realmGet$gifId() {
        return gifId;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public boolean realmGet$isPrivate() {
        return isPrivate;
    }

    @Override
    public boolean realmGet$isRetryEnabled() {
        return isRetryEnabled;
    }

    @Override
    public int realmGet$length() {
        return length;
    }

    @Override
    public String realmGet$nonce() {
        return nonce;
    }

    @Override
    public ChatParticipant realmGet$participant() {
        return participant;
    }

    @Override
    public String realmGet$participantId() {
        return participantId;
    }

    @Override
    public long realmGet$readAt() {
        return readAt;
    }

    @Override
    public String realmGet$relatedEventId() {
        return relatedEventId;
    }

    @Override
    public long realmGet$size() {
        return size;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uploadId() {
        return uploadId;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public long realmGet$visibleTime() {
        return visibleTime;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    /**
     * Setters just assign with no validation, so an out-of-range status code, for example, is
     * stored and later reads as a null status.
     */
    @Override
    public void realmSet$_id(long id) {
        this._id = id;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public void realmSet$chatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$eventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public void realmSet$extra(String extra) {
        this.extra = extra;
    }

    @Override
    public void realmSet$gifId(String gifId) {
        this.gifId = gifId;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$isPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    @Override
    public void realmSet$isRetryEnabled(boolean isRetryEnabled) {
        this.isRetryEnabled = isRetryEnabled;
    }

    @Override
    public void realmSet$length(int length) {
        this.length = length;
    }

    @Override
    public void realmSet$nonce(String nonce) {
        this.nonce = nonce;
    }

    @Override
    public void realmSet$participant(ChatParticipant participant) {
        this.participant = participant;
    }

    @Override
    public void realmSet$participantId(String participantId) {
        this.participantId = participantId;
    }

    @Override
    public void realmSet$readAt(long readAt) {
        this.readAt = readAt;
    }

    @Override
    public void realmSet$relatedEventId(String relatedEventId) {
        this.relatedEventId = relatedEventId;
    }

    @Override
    public void realmSet$size(long size) {
        this.size = size;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$uploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$visibleTime(long visibleTime) {
        this.visibleTime = visibleTime;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    public enum ChatEventType {
        @SerializedName("0")
        TEXT_MESSAGE(0),
        @SerializedName("1")
        READ_CONFIRMATION(1),
        @SerializedName("2")
        IMAGE(2),
        @SerializedName("3")
        VIDEO(3),
        @SerializedName("9")
        USER_ADDED(9),
        @SerializedName("10")
        USER_LEAVE(10),
        @SerializedName("13")
        GIF(13),
        @SerializedName("14")
        VOICE_MESSAGE(14),
        @SerializedName("15")
        SYSTEM(15);

        private final int value;

        ChatEventType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan that returns null instead of a fallback, unlike SystemAction.getByValue.
         */
        public static ChatEventType getByValue(int value) {
            for (ChatEventType type : ChatEventType.values()) {
                if (type != null && type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Server action strings; matching is exact and case-sensitive, so the cancelled action must
     * arrive spelled "subscription_cancelled".
     */
    public enum SystemAction {
        REQUEST("subscription_request"),
        COMPLETED("subscription_complete"),
        PAYMENT_OK("payment_ok"),
        PAYMENT_ERROR("payment_error"),
        SUBSCRIPTION_CHANGED("subscription_changed"),
        SUBSCRIPTION_RENEWED("subscription_renewed"),
        SUBSCRIPTION_CANCELED("subscription_cancelled"),
        SUBSCRIPTION_EXPIRED("subscription_expired"),
        CONTRACT_SIGNED("contract_signed"),
        NEW_CONTRACT("new_contract"),
        QUESTIONNAIRE_ANSWERED("questionnaire_answered"),
        VIDEO_CALL_ENDED("video_call_ended"),
        VIDEO_CALL_REJECTED("video_call_rejected"),
        VIDEO_CALL_MISSED("video_call_missed"),
        BREAK_CREATED("break_created"),
        BREAK_DELETED("break_deleted"),
        BREAK_START("break_start"),
        BREAK_END("break_end"),
        UNKNOWN("unknown");

        private final String value;

        SystemAction(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static SystemAction getByValue(String value) {
            // Null and empty strings both become UNKNOWN, as does any unmatched value, so the
            // result is never null.
            if (TextUtils.isEmpty(value)) {
                return UNKNOWN;
            }
            for (SystemAction type : SystemAction.values()) {
                if (type != null && value.equals(type.getValue())) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
