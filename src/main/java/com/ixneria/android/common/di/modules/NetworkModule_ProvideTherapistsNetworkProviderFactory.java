/*
 * Supplies a TherapistsNetworkProvider to Dagger by delegating to
 * NetworkModule.provideTherapistsNetworkProvider. Construction, either directly or through create,
 * only stores the module and seven Providers for the keychain, HTTP client, API parser, resource
 * manager, package manager, date utilities and HTTP call storage. On each get() call every
 * Provider is resolved and its value handed to the module method, and a null result is rejected.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.TherapistsNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTherapistsNetworkProviderFactory implements Factory<TherapistsNetworkProvider> {
    /**
     * Target of every get() call; the therapists provider itself is built inside this module's
     * method, not here.
     */
    private final NetworkModule module;

    /**
     * Resolved lazily: Provider.get() on this and the six fields below runs inside each get(),
     * never during construction.
     */
    private final Provider<KeychainProvider> keychainProvider;

    private final Provider<HttpClient> httpClientProvider;

    private final Provider<ApiParser> apiParserProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<PackageManager> packageManagerProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

    public NetworkModule_ProvideTherapistsNetworkProviderFactory(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        // Assignment only, with no validation, so a missing dependency shows up later as a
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
     * The seven Provider.get() calls run left to right in parameter order before
     * provideTherapistsNetworkProvider is entered, so an exception from any one of them stops the
     * build. A null return from the module method makes Preconditions.checkNotNull throw a
     * NullPointerException with the message below, so callers never receive null.
     */
    @Override
    public TherapistsNetworkProvider get() {
        return Preconditions.checkNotNull(
                module.provideTherapistsNetworkProvider(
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
     * Convenience constructor wrapper; each call yields a separate factory sharing the given
     * module and Providers.
     */
    public static Factory<TherapistsNetworkProvider> create(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        return new NetworkModule_ProvideTherapistsNetworkProviderFactory(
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
