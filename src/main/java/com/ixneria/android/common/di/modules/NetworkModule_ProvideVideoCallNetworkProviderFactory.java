/*
 * Provides a VideoCallNetworkProvider to Dagger by forwarding to
 * NetworkModule.provideVideoCallNetworkProvider. The module and seven dependency Providers are
 * stored at construction, either directly or through create, and are not touched until get() runs.
 * Each get() resolves all seven Providers, calls the module method with their values in parameter
 * order, and rejects null.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.VideoCallNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideVideoCallNetworkProviderFactory implements Factory<VideoCallNetworkProvider> {
    /**
     * Module instance that actually builds the video call provider; this class only wires its
     * inputs.
     */
    private final NetworkModule module;

    /**
     * Fetched on every get() through Provider.get(), as are the six fields after it, so no
     * dependency is built when the factory is created.
     */
    private final Provider<KeychainProvider> keychainProvider;

    private final Provider<HttpClient> httpClientProvider;

    private final Provider<ApiParser> apiParserProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<PackageManager> packageManagerProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

    public NetworkModule_ProvideVideoCallNetworkProviderFactory(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        // No validation happens here, so a null argument is only noticed as a NullPointerException
        // when get() is called.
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
     * Java's left-to-right evaluation resolves the keychain Provider first and HTTP call storage
     * last, then invokes provideVideoCallNetworkProvider. Since nothing is cached, repeated get()
     * calls share an instance only if the module method or the Providers arrange it. A null result
     * makes Preconditions.checkNotNull throw a NullPointerException carrying the message below.
     */
    @Override
    public VideoCallNetworkProvider get() {
        return Preconditions.checkNotNull(
                module.provideVideoCallNetworkProvider(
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
     * Creates a separate factory per call, with arguments in constructor order, returned through
     * the Factory interface.
     */
    public static Factory<VideoCallNetworkProvider> create(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        return new NetworkModule_ProvideVideoCallNetworkProviderFactory(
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
