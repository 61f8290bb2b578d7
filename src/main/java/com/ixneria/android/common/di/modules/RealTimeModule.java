/*
 * Declares how the real-time data provider and message dispatcher are built. Both bindings carry
 * the PerApplication scope. The dispatcher receives the data provider through injection instead of
 * creating its own.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.realtime.model.network.RealTimeDataProvider;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.Provides;

@dagger.Module
public class RealTimeModule {
    @PerApplication
    @Provides
    public RealTimeDataProvider provideRealTimeDataProvider() {
        return new RealTimeDataProvider();
    }

    @PerApplication
    @Provides
    public RealTimeMessageDispatcher provideRealTimeMessageDispatcher(ApiParser apiParser, RealTimeDataProvider realTimeDataProvider) {
        return new RealTimeMessageDispatcher(apiParser, realTimeDataProvider);
    }
}
