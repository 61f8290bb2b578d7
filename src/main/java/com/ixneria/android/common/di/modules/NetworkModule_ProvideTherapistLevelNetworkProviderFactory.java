/*
 * Builds a TherapistLevelNetworkProvider for Dagger's dependency graph by passing seven
 * collaborators to NetworkModule.provideTherapistLevelNetworkProvider. The constructor and the
 * static create method only record the module and seven javax.inject Providers, and nothing is
 * resolved at that point. Each get() call then asks every Provider for its value, passes the
 * values to the module method in parameter order, and rejects a null result.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.TherapistLevelNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTherapistLevelNetworkProviderFactory implements Factory<TherapistLevelNetworkProvider> {
    /**
     * Module instance whose provide method does the actual construction; this class adds nothing
     * beyond the null check.
     */
    private final NetworkModule module;

    /**
     * The keychain is held as a Provider rather than a value, so it is looked up again on every
     * get(), as are the six dependencies below.
     */
    private final Provider<KeychainProvider> keychainProvider;

    private final Provider<HttpClient> httpClientProvider;

    private final Provider<ApiParser> apiParserProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<PackageManager> packageManagerProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

    public NetworkModule_ProvideTherapistLevelNetworkProviderFactory(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        // References are stored without null checks, so a null module or Provider passed here only
        // fails, with a NullPointerException, when get() first runs.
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
     * Java evaluates arguments left to right, so the keychain Provider is queried first and the
     * call storage Provider last, all before the module method runs. This class keeps no instance,
     * so whether repeated calls return the same object depends on the module method and the
     * Providers. If the module returns null, Preconditions.checkNotNull throws a
     * NullPointerException with the message below.
     */
    @Override
    public TherapistLevelNetworkProvider get() {
        return Preconditions.checkNotNull(
                module.provideTherapistLevelNetworkProvider(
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
     * Returns a new factory on each call, with the arguments in the constructor's order; the
     * declared return type is the Factory interface.
     */
    public static Factory<TherapistLevelNetworkProvider> create(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        return new NetworkModule_ProvideTherapistLevelNetworkProviderFactory(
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
