/*
 * Right-side chat row for text events. It uses the base constructor that takes no tap listener and
 * supplies a text behaviour.
 */
package com.ixneria.android.ui.chat.viewholders;

import android.content.Context;
import android.view.View;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.ui.chat.viewholders.behaviors.BaseChatViewHolderBehaviour;
import com.ixneria.android.ui.chat.viewholders.behaviors.TextEventViewHolderBehaviour;

public class RightTextEventViewHolder extends BaseRightViewHolder {

    public RightTextEventViewHolder(View itemView,
                                    Context context, KeychainProvider keychainProvider) {
        super(itemView, context, keychainProvider);
    }

    @Override
    protected BaseChatViewHolderBehaviour getViewHolderBehaviour(Context context, KeychainProvider keychainProvider) {
        return new TextEventViewHolderBehaviour();
    }
}
