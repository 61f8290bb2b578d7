/*
 * Dagger module supplying a MoreActionsBehaviour built with its no-argument constructor and
 * annotated with the PerFragment scope.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.MoreActionsBehaviour;
import com.ixneria.android.common.di.scopes.PerFragment;

import dagger.Provides;

@dagger.Module
public class MoreActionsModule {
    @PerFragment
    @Provides
    public MoreActionsBehaviour provideMoreActionsBehaviour() {
        return new MoreActionsBehaviour();
    }
}
