/*
 * Incoming CHATS_LIST message carrying a list of Chat objects, a chat state and an integer role,
 * all read from JSON only. The nested State enum pairs each constant with its lowercase wire word,
 * which toString returns. setState lets callers replace the parsed state afterwards.
 */
package com.ixneria.android.chat.domain.models.stanzas.received;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;

import java.util.List;

/*
    Описывает тип ChatsListMessage
 */

public class ChatsListStanza extends Stanza {

    /**
     * These public strings are the same words that State.toString returns, one per constant.
     */
    public static final String UNASSIGNED_VALUE = "unassigned";
    public static final String ASSIGNED_VALUE = "assigned";
    public static final String TRANSFER_PENDING_VALUE = "transfer_pending";
    public static final String ACTIVE_VALUE = "active";
    public static final String RENEWAL_PENDING_VALUE = "renewal_pending";
    public static final String SUBSCRIPTION_FINISHED_VALUE = "subscription_finished";
    public static final String CHANGE_REQUESTED_VALUE = "change_requested";
    public static final String INACTIVE_VALUE = "inactive";
    public static final String DELETED_VALUE = "deleted";

    public enum State{
        UNASSIGNED(UNASSIGNED_VALUE),
        ASSIGNED(ASSIGNED_VALUE),
        TRANSFER_PENDING(TRANSFER_PENDING_VALUE),
        ACTIVE(ACTIVE_VALUE),
        RENEWAL_PENDING(RENEWAL_PENDING_VALUE),
        SUBSCRIPTION_FINISHED(SUBSCRIPTION_FINISHED_VALUE),
        CHANGE_REQUESTED(CHANGE_REQUESTED_VALUE),
        INACTIVE(INACTIVE_VALUE),
        DELETED(DELETED_VALUE);

        private final String state;

        State(String state) {
            this.state = state;
        }

        /**
         * Returns the stored word rather than the constant name, e.g. TRANSFER_PENDING gives
         * "transfer_pending" and DELETED gives "deleted".
         */
        @Override
        public String toString() {
            return this.state;
        }
    }

    /**
     * Текущий статус чата
     */
    @SerializedName("state") @Expose(serialize = false)
    private State state;

    /**
     * Список чатов
     */
    @SerializedName("chats") @Expose(serialize = false)
    private List<Chat> chats;

    /**
     * Plain int, so it is 0 when the JSON has no "role" key.
     */
    @SerializedName("role") @Expose(serialize = false)
    private int role;
    /*--------------------------------------------------------------------------------------------*/

    public ChatsListStanza() {
        super(Type.CHATS_LIST);
    }
    /*--------------------------------------------------------------------------------------------*/

    public List<Chat> getChats() {
        // Null when the JSON has no "chats" key, since nothing here initializes the list.
        return chats;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public int getRole() {
        return role;
    }

}
