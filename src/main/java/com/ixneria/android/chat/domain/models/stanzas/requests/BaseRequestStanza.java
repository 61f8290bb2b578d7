/*
 * Base for outgoing request stanzas. The constructor gives each request a nonce from
 * generateNonce, which a reply can be matched against. An optional callback reports the result on
 * the Android main thread.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;

public abstract class BaseRequestStanza extends Stanza {

    @Expose
    @SerializedName("nonce")
    protected String nonce;
    protected RequestStanzaCallback requestStanzaCallback;

    public BaseRequestStanza(Type t) {
        super(t);
        this.nonce = generateNonce();
    }

    public String getNonce() {
        return this.nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    /**
     * When already on the main looper this calls onDone directly; otherwise it posts the call
     * there. Either way the field is cleared after onDone, so repeated calls deliver only the
     * first result.
     */
    public void callCallback(boolean result) {
        if (this.requestStanzaCallback == null) return;

        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (this.requestStanzaCallback != null) {
                this.requestStanzaCallback.onDone(result);
                this.requestStanzaCallback = null;
            }
        } else {
            // This is checked again inside the runnable because an earlier direct or posted call
            // may have cleared the callback before this one runs.
            mainHandler.post(() -> {
                if (this.requestStanzaCallback != null) {
                    this.requestStanzaCallback.onDone(result);
                    this.requestStanzaCallback = null;
                }
            });
        }
    }

    public boolean hasCallback() {
        return this.requestStanzaCallback != null;
    }

    public interface RequestStanzaCallback {
        void onDone(boolean result);
    }

}
