/*
 * Gives Dagger a UserNetworkProvider by calling NetworkModule.provideUserNetworkProvider with
 * seven dependencies. The constructor and create only store the module and the Providers for those
 * dependencies. Every get() resolves all seven Providers, passes their values to the module method
 * in parameter order, and enforces a non-null result.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideUserNetworkProviderFactory implements Factory<UserNetworkProvider> {
    /**
     * Module that performs the construction; this factory only gathers the inputs and checks the
     * output.
     */
    private final NetworkModule module;

    /**
     * Looked up on every get() through Provider.get(), as are the other six dependency fields,
     * rather than being captured once.
     */
    private final Provider<KeychainProvider> keychainProvider;

    private final Provider<HttpClient> httpClientProvider;

    private final Provider<ApiParser> apiParserProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<PackageManager> packageManagerProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

    public NetworkModule_ProvideUserNetworkProviderFactory(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        // Stores the arguments unvalidated; a null module or Provider causes a
        // NullPointerException on the first get().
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
     * Arguments are evaluated left to right, so all seven Providers are resolved, keychain first
     * and HTTP call storage last, before provideUserNetworkProvider runs. Nothing is cached in
     * this class, so whether a single user provider is shared depends on the module method and the
     * Providers. A null from the module leads Preconditions.checkNotNull to throw a
     * NullPointerException with the message below.
     */
    @Override
    public UserNetworkProvider get() {
        return Preconditions.checkNotNull(
                module.provideUserNetworkProvider(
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
     * Builds and returns a new factory holding exactly the given module and Providers, exposed
     * through the Factory interface.
     */
    public static Factory<UserNetworkProvider> create(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        return new NetworkModule_ProvideUserNetworkProviderFactory(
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
