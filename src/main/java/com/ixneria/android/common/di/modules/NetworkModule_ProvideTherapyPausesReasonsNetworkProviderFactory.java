/*
 * Creates a TherapyPausesReasonNetworkProvider for Dagger through
 * NetworkModule.provideTherapyPausesReasonsNetworkProvider. The produced type is named in the
 * singular, while the module method and this class use the plural "Reasons". Setup records the
 * module and seven dependency Providers without resolving them. Each get() resolves them all,
 * calls the module method with the values and fails rather than returning null.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.TherapyPausesReasonNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTherapyPausesReasonsNetworkProviderFactory implements Factory<TherapyPausesReasonNetworkProvider> {
    /**
     * Module whose provideTherapyPausesReasonsNetworkProvider method builds the returned object on
     * each get().
     */
    private final NetworkModule module;

    /**
     * This and the six Provider fields below defer lookup until get(), so construction does not
     * need any of the dependencies to be built yet.
     */
    private final Provider<KeychainProvider> keychainProvider;

    private final Provider<HttpClient> httpClientProvider;

    private final Provider<ApiParser> apiParserProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<PackageManager> packageManagerProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

    public NetworkModule_ProvideTherapyPausesReasonsNetworkProviderFactory(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        // Plain field assignment with no checks; a null argument surfaces only when get()
        // dereferences it.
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
     * The Providers are queried left to right, keychain first and HTTP call storage last, and only
     * then does the module method run. No result is kept here, so two get() calls return the same
     * object only if the module method does. A null return makes Preconditions.checkNotNull throw
     * a NullPointerException with the message below.
     */
    @Override
    public TherapyPausesReasonNetworkProvider get() {
        return Preconditions.checkNotNull(
                module.provideTherapyPausesReasonsNetworkProvider(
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
     * Returns a fresh factory per call, with arguments in the same order as the constructor, typed
     * as Factory<TherapyPausesReasonNetworkProvider>.
     */
    public static Factory<TherapyPausesReasonNetworkProvider> create(
            NetworkModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<ApiParser> apiParserProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<HttpCallStorageProvider> httpCallStorageProvider) {
        return new NetworkModule_ProvideTherapyPausesReasonsNetworkProviderFactory(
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
