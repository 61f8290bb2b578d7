/*
 * Holds request stanzas that have been sent and still await an answer, so an incoming stanza's
 * nonce can find and remove its request. add, remove and both popByNonce methods synchronize on
 * the list itself, so a pop cannot interleave with an add or remove from another thread.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests;

import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class SentRequestStanzasList extends ArrayList<BaseRequestStanza> {

    private final ChatRepository chatRepository;


    public SentRequestStanzasList(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }


    @Override
    public synchronized boolean add(BaseRequestStanza object) {
        return super.add(object);
    }

    @Override
    public synchronized boolean remove(Object o) {
        return super.remove(o);
    }

    /**
     * Scans in insertion order and takes the first stanza whose nonce matches. It returns null for
     * a null or empty nonce or when nothing matches; if two stanzas share nonce "a", the earlier
     * one is returned.
     */
    public synchronized BaseRequestStanza popByNonce(String nonce) {
        if (nonce == null || nonce.length() == 0)
            return null;
        BaseRequestStanza resultStanza = null;
        Iterator<BaseRequestStanza> iterator = iterator();
        while (iterator.hasNext()) {
            BaseRequestStanza stanza = iterator.next();
            if (stanza != null && nonce.equals(stanza.getNonce())) {
                resultStanza = stanza;
                break;
            }
        }
        if (resultStanza != null)
            remove(resultStanza);
        return resultStanza;
    }

    public synchronized BaseRequestStanza popByNonce(JSONObject stanzaJson) {
        // Reads the "nonce" string from the JSON and delegates, so the same null and empty rules
        // apply to that value.
        return popByNonce(StringUtils.getStringFromJSON(stanzaJson, "nonce"));
    }

}
