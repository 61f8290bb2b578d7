/*
 * Centred payment notice row that extends BaseChatViewHolder directly. It therefore keeps the 0
 * bubble drawable and no clickable view, and PaymentInfoViewHolderBehaviour draws it.
 */
package com.ixneria.android.ui.chat.viewholders;

import android.content.Context;
import android.view.View;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.ui.chat.viewholders.behaviors.BaseChatViewHolderBehaviour;
import com.ixneria.android.ui.chat.viewholders.behaviors.PaymentInfoViewHolderBehaviour;

/**
 * Centred payment and subscription notice, with its related action link when it has one.
 */
public class PaymentInfoViewHolder extends BaseChatViewHolder {

    public PaymentInfoViewHolder(View itemView, Context context, KeychainProvider keychainProvider) {
        super(itemView, context, keychainProvider);
    }

    @Override
    protected BaseChatViewHolderBehaviour getViewHolderBehaviour(Context context, KeychainProvider keychainProvider) {
        return new PaymentInfoViewHolderBehaviour();
    }
}
