/*
 * Produces TherapyPausesNetworkProvider instances for Dagger by forwarding to
 * NetworkModule.provideTherapyPausesNetworkProvider. The module and seven Providers are captured
 * once, either through the constructor or through create, and are not queried until get() is
 * called. Each get() pulls one value from every Provider, passes all seven to the module method in
 * order, and throws instead of returning null.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.TherapyPausesNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTherapyPausesNetworkProviderFactory implements Factory<TherapyPausesNetworkProvider> {
    /**
     * Holds the provide method that builds the result; the same module object serves every get()
     * call.
     */
    private final NetworkModule module;

    /**
     * A Provider rather than a concrete KeychainProvider, so each get() asks for the current
     * binding; the other six fields follow the same pattern.
     */
    private final Provider<KeychainProvider> keychainProvider;

    private final Provider<HttpClient> httpClientProvider;

    private final Provider<ApiParser> apiParserProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<PackageManager> packageManagerProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

    public NetworkModule_ProvideTherapyPausesNetworkProviderFactory(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        // The fields are final and are set only here, so the dependency set of a factory cannot
        // change after construction.
        this.module = module;
        this.keychainProvider = keychainProvider;
        this.httpClientProvider = httpClientProvider;
        this.apiParserProvider = apiParserProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.httpCallStorageProvider = httpCallStorageProvider;
    }

    /**
     * Argument order must match the parameter list of provideTherapyPausesNetworkProvider:
     * keychain, HTTP client, parser, resources, package manager, dates, call storage. They are
     * resolved left to right in that order. This class caches nothing, so reuse of a single
     * instance across calls is up to the module and the Providers. A null result triggers a
     * NullPointerException from Preconditions.checkNotNull with the message below.
     */
    @Override
    public TherapyPausesNetworkProvider get() {
        return Preconditions.checkNotNull(
                module.provideTherapyPausesNetworkProvider(
                        keychainProvider.get(),
                        httpClientProvider.get(),
                        apiParserProvider.get(),
                        resourceManagerProvider.get(),
                        packageManagerProvider.get(),
                        dateUtilsProvider.get(),
                        httpCallStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static builder that forwards its eight arguments unchanged to the constructor and returns
     * the new factory as a Factory.
     */
    public static Factory<TherapyPausesNetworkProvider> create(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        return new NetworkModule_ProvideTherapyPausesNetworkProviderFactory(
                module,
                keychainProvider,
                httpClientProvider,
                apiParserProvider,
                resourceManagerProvider,
                packageManagerProvider,
                dateUtilsProvider,
                httpCallStorageProvider);
    }
}
