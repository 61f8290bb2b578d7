/*
 * Common base for every chat message sent as JSON. A subclass passes its Type to the protected
 * constructor, and Gson reads and writes that value under the "type" key using the enum's
 * SerializedName strings. generateNonce gives subclasses a fresh random string.
 */
package com.ixneria.android.chat.domain.models.stanzas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.utils.StringUtils;

/*
    Type of messages contract
 */

public abstract class Stanza {

    /**Stanzas type*/
    public enum Type{
        @SerializedName("auth") AUTHENTICATION,     /**auth*/
        @SerializedName("chat") CHAT,               /**chat*/
        @SerializedName("chat_list") CHATS_LIST,    /**chat_list*/
        @SerializedName("newchat") NEW_CHAT,        /**newchat*/
        @SerializedName("error") ERROR,             /**error*/
        @SerializedName("event") EVENT,             /**event*/
        @SerializedName("event_list") EVENTS_LIST,  /**event_list*/
        @SerializedName("result") RESULT,           /**result*/
        @SerializedName("read_bundle") READ_BUNDLE, /**read_bundle*/
        @SerializedName("status") STATUS,           /**status*/
        @SerializedName("sysmsg") SYS_MSG           /**sysmsg*/
    }

    @SerializedName("type") @Expose
    protected Type type;

    protected Stanza(Type type){
        this.type = type;
    }

    /**
     * Always 10 characters long, drawn anew on each call.
     */
    protected String generateNonce(){
        return StringUtils.getRandomString(10);
    }

}
