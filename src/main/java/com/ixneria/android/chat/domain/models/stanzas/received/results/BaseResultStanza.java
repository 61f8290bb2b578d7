/*
 * Base for all RESULT replies. The constructor sets the type to RESULT and fills the final nonce
 * field. Unlike the subclasses' payload fields, the nonce is exposed for both reading and writing.
 */
package com.ixneria.android.chat.domain.models.stanzas.received.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;

/*
    Базовый класс для результирующих стензасов
 */

public abstract class BaseResultStanza extends Stanza {

    @SerializedName("nonce") @Expose
    protected final String nonce;

    /*--------------------------------------------------------------------------------------------*/

    public BaseResultStanza() {
        super(Type.RESULT);
        // Runs for every subclass instance, including those Gson builds through the no-arg
        // constructor.
        nonce = generateNonce();
    }
    /*--------------------------------------------------------------------------------------------*/

    public String getNonce() {
        return nonce;
    }

}
