/*
 * RESULT reply that bundles several read confirmations. Each element of the JSON "events" array is
 * parsed into a ReadConfirmationResultInfo.
 */
package com.ixneria.android.chat.domain.models.stanzas.received.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

/*
    Представляет result со списком read confirmation
 */

public class ReadConfirmationBundleResultStanza extends BaseResultStanza {

    /**Информация о текущих read confirmation*/
    @SerializedName("events") @Expose(serialize = false)
    protected LinkedList<ReadConfirmationResultInfo> readConfirmationInfos;

    /*--------------------------------------------------------------------------------------------*/
    public ReadConfirmationBundleResultStanza() {
        super();
    }
    /*--------------------------------------------------------------------------------------------*/


    public LinkedList<ReadConfirmationResultInfo> getReadConfirmationInfoObjects() {
        // Returns the parsed list itself, so changes made through it show up here; null if
        // "events" was absent.
        return readConfirmationInfos;
    }

}
