/*
 * Reply to an authentication request. It is a RESULT stanza with the inherited nonce that also
 * carries a session id, a ping period and a resync flag, all read from JSON only.
 */
package com.ixneria.android.chat.domain.models.stanzas.received.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
    Представляет message типа auth
    (ответ на запрос авторизации)
 */

public class AuthResultStanza extends BaseResultStanza {

    /**Идентификатор сессии*/
    @SerializedName("session") @Expose(serialize = false)
    private String sessionId;

    /**Период отправки пингов*/
    @SerializedName("ping") @Expose(serialize = false)
    private int timeBetweenPings;

    /**True если нужна повторная синхронизация*/
    @SerializedName("resync") @Expose(serialize = false)
    private boolean mustResync;

    /*--------------------------------------------------------------------------------------------*/

    public int getTimeBetweenPings() {
        // 0 when the JSON has no "ping" key; the unit is not fixed in this class.
        return timeBetweenPings;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean mustResync() {
        return mustResync;
    }

}
