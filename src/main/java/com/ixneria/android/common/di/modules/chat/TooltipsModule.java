/*
 * Dagger module supplying a TooltipBehaviour from its no-argument constructor, annotated with the
 * PerFragment scope.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.TooltipBehaviour;
import com.ixneria.android.common.di.scopes.PerFragment;

import dagger.Provides;

@dagger.Module
public class TooltipsModule {
    @PerFragment
    @Provides
    public TooltipBehaviour provideTooltipBehaviour() {
        return new TooltipBehaviour();
    }

}
