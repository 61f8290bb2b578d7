/*
 * Supplies a VersionNetworkProvider to Dagger by delegating to
 * NetworkModule.provideVersionNetworkProvider. Building the factory, either directly or with
 * create, only stores the module and seven Providers, which covers the keychain, HTTP, parsing,
 * resources, package info, dates and HTTP call storage. On each get() call, every Provider is
 * resolved once, the values are passed to the module method in order, and a null result is
 * refused.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.VersionNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideVersionNetworkProviderFactory implements Factory<VersionNetworkProvider> {
    /**
     * The module that owns provideVersionNetworkProvider; it is shared by every get() call on this
     * factory.
     */
    private final NetworkModule module;

    /**
     * Kept as a Provider so that resolution waits until get(); the six fields below behave the
     * same way.
     */
    private final Provider<KeychainProvider> keychainProvider;

    private final Provider<HttpClient> httpClientProvider;

    private final Provider<ApiParser> apiParserProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<PackageManager> packageManagerProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

    public NetworkModule_ProvideVersionNetworkProviderFactory(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        // Captures references only; missing dependencies are not detected here but fail with a
        // NullPointerException inside get().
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
     * The seven Provider.get() calls happen in parameter order, keychain to call storage, before
     * the module method starts, and an exception from any of them aborts the call. This class
     * holds no cached result, so instance reuse is decided by the module method and the Providers.
     * A null return is turned into a NullPointerException with the message below by
     * Preconditions.checkNotNull.
     */
    @Override
    public VersionNetworkProvider get() {
        return Preconditions.checkNotNull(
                module.provideVersionNetworkProvider(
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
     * Static construction path that passes its arguments through to the constructor unchanged and
     * returns the new factory as a Factory.
     */
    public static Factory<VersionNetworkProvider> create(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        return new NetworkModule_ProvideVersionNetworkProviderFactory(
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
