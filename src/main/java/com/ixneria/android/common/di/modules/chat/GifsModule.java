/*
 * Dagger module supplying a GifsBehaviour from its no-argument constructor, annotated with the
 * PerFragment scope.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.GifsBehaviour;
import com.ixneria.android.common.di.scopes.PerFragment;

import dagger.Provides;

@dagger.Module
public class GifsModule {

    @PerFragment
    @Provides
    public GifsBehaviour provideGifsBehaviour() {
        return new GifsBehaviour();
    }
}
