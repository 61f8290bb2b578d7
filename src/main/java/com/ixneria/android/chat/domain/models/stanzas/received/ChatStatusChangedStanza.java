/*
 * Incoming STATUS message saying that a participant's status changed in a chat, along with when
 * that participant was last active. Its fields are marked Expose with serialize = false, so under
 * Gson's expose-only mode they are filled from JSON but left out when writing. Only the inherited
 * type is written out.
 */
package com.ixneria.android.chat.domain.models.stanzas.received;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;

/*
    Описывает тип StatusChangedMessage
 */

public class ChatStatusChangedStanza extends Stanza {

    /**Id чата, в котором произошли изменения*/
    @SerializedName("chat") @Expose(serialize = false)
    private String chatId;
    /**ID пользователя, статус которого изменился*/
    @SerializedName("user") @Expose(serialize = false)
    private String participantId;
    /**Текущий статус пользователя*/
    @SerializedName("status") @Expose(serialize = false)
    private ChatParticipant.ChatParticipantStatus status;
    /**Время последней активности пользователя*/
    @SerializedName("active") @Expose(serialize = false)
    private long lastActivityTime;

    /*--------------------------------------------------------------------------------------------*/
    public ChatStatusChangedStanza() {
        super(Type.STATUS);
    }
    /*--------------------------------------------------------------------------------------------*/

    public long getLastActivityTime() {
        return lastActivityTime;
    }

    public String getChatId() {
        return chatId;
    }

    public String getParticipantId() {
        return participantId;
    }

    public ChatParticipant.ChatParticipantStatus getStatus() {
        return status;
    }
}
