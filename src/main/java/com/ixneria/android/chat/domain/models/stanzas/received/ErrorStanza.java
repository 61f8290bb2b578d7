/*
 * Incoming ERROR message with a numeric code, a description, a reconnect delay and a nonce, all
 * read from JSON only. requestStanza carries no Expose annotation, so under Gson's expose-only
 * mode it never comes from JSON. It stays null until setRequestStanza is called.
 */
package com.ixneria.android.chat.domain.models.stanzas.received;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.BaseRequestStanza;

/*
    Описывает тип ErrorMessage
 */

public class ErrorStanza extends Stanza {

    public static final String INVALID_TIMESTAMP_DETAILS = "Invalid timestamp";
    /*-----------------------------*/

    /**Код ошибки*/
    @SerializedName("error_code") @Expose(serialize = false)
    private int errorCode;
    /**Описание ошибки*/
    @SerializedName("error_desc") @Expose(serialize = false)
    private String errorDesc;
    /**Время переподключения сокета*/
    @SerializedName("reconnect_in") @Expose(serialize = false)
    private int reconnectIn;
    /**Nonce*/
    @SerializedName("nonce") @Expose(serialize = false)
    private String nonce;

    /**Запрос, в ответ на который пришла ошибка*/
    private BaseRequestStanza requestStanza;

    /*--------------------------------------------------------------------------------------------*/
    public ErrorStanza() {
        super(Type.ERROR);
    }
    /*--------------------------------------------------------------------------------------------*/

    public int getCode() {
        return errorCode;
    }

    public String getDescription(){
        return errorDesc;
    }

    public int getReconnectIn() {
        // Plain int read from "reconnect_in"; 0 when that key is absent.
        return reconnectIn;
    }

    public BaseRequestStanza getRequestStanza() {
        return requestStanza;
    }

    public void setRequestStanza(BaseRequestStanza requestStanza) {
        // Links this error to the request it answers; the getter returns whatever was last set
        // here, or null.
        this.requestStanza = requestStanza;
    }

}
