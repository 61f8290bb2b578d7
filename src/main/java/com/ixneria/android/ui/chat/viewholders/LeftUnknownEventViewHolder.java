/*
 * Fallback left row for event types with no matching holder. It has no click listener and no
 * type-specific behaviour.
 */
package com.ixneria.android.ui.chat.viewholders;

import android.content.Context;
import android.view.View;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.ui.chat.viewholders.behaviors.BaseChatViewHolderBehaviour;

/**
 * Left-side holder for unrecognised event types.
 */
public class LeftUnknownEventViewHolder extends BaseLeftViewHolder {

    public LeftUnknownEventViewHolder(View itemView, Context context, KeychainProvider keychainProvider) {
        super(itemView, context, keychainProvider);
    }

    @Override
    protected BaseChatViewHolderBehaviour getViewHolderBehaviour(Context context, KeychainProvider keychainProvider) {
        // A null result makes the base skip inject and setView for this row, so only the common
        // part is drawn.
        return null;
    }
}
