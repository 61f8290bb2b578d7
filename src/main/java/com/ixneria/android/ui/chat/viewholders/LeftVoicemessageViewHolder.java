/*
 * Left voice-message row with no click listener, drawn by VoicemessageEventViewHolderBehaviour.
 */
package com.ixneria.android.ui.chat.viewholders;

import android.content.Context;
import android.view.View;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.ui.chat.viewholders.behaviors.BaseChatViewHolderBehaviour;
import com.ixneria.android.ui.chat.viewholders.behaviors.VoicemessageEventViewHolderBehaviour;

/**
 * Left-side holder for voice messages.
 */
public class LeftVoicemessageViewHolder extends BaseLeftViewHolder {

    public LeftVoicemessageViewHolder(View itemView, Context context, KeychainProvider keychainProvider) {
        super(itemView, context, keychainProvider);
    }

    @Override
    protected BaseChatViewHolderBehaviour getViewHolderBehaviour(Context context, KeychainProvider keychainProvider) {
        // The behaviour receives both the Context and the keychain provider given to the
        // constructor.
        return new VoicemessageEventViewHolderBehaviour(context, keychainProvider);
    }
}
