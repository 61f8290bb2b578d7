/*
 * Incoming SYS_MSG message whose only payload is a text string. It is read from the JSON "text"
 * key and is never written out under Gson's expose-only mode.
 */
package com.ixneria.android.chat.domain.models.stanzas.received;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;

/*
    Описывает тип SystemMessage
 */

public class SystemMessageStanza extends Stanza {

    /**Текст системного сообщения*/
    @SerializedName("text") @Expose(serialize = false)
    private String message;

    /*--------------------------------------------------------------------------------------------*/
    public SystemMessageStanza() {
        super(Type.SYS_MSG);
    }
    /*--------------------------------------------------------------------------------------------*/

    public String getMessage() {
        // Null when the JSON carried no "text" key.
        return message;
    }

}
