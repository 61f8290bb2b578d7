package com.ixneria.android.ui.chat.viewholders;

import android.content.Context;
import android.view.View;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.ui.chat.viewholders.behaviors.BaseChatViewHolderBehaviour;
import com.ixneria.android.ui.chat.viewholders.behaviors.ActionPaymentInfoViewHolderBehaviour;

/**
 * Left bubble asking for a payment; a tap on the bubble triggers its related action (see plans).
 */
public class LeftPaymentInfoViewHolder extends BaseLeftViewHolder {

    public LeftPaymentInfoViewHolder(View itemView, Context context, KeychainProvider keychainProvider) {
        super(itemView, context, keychainProvider);
    }

    @Override
    protected BaseChatViewHolderBehaviour getViewHolderBehaviour(Context context, KeychainProvider keychainProvider) {
        return new ActionPaymentInfoViewHolderBehaviour();
    }
}
