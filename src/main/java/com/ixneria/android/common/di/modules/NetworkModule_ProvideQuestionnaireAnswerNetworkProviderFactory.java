/*
 * Supplies a QuestionnaireAnswerNetworkProvider on demand by delegating to
 * NetworkModule.provideQuestionnaireAnswerNetworkProvider. The constructor or the static create
 * method stores the module and seven dependency providers without resolving any of them. Each get
 * call resolves all seven, passes the values to the module method and rejects a null result. The
 * factory keeps no built instance, so reuse across calls depends on how callers wrap it.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.QuestionnaireAnswerNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideQuestionnaireAnswerNetworkProviderFactory implements Factory<QuestionnaireAnswerNetworkProvider> {
  /**
   * Every get call goes through this one module instance, so any state it holds is shared by all
   * results.
   */
  private final NetworkModule module;

  /**
   * The seven Provider fields stay unresolved, so dependencies are obtained only when get runs,
   * not when the factory is built.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ApiParser> apiParserProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

  /**
   * Stores the arguments as given, with no null checks. A null provider fails only later, when get
   * dereferences it.
   */
  public NetworkModule_ProvideQuestionnaireAnswerNetworkProviderFactory(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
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
   * Pulls one value from each provider left to right and passes the values positionally to the
   * module method. checkNotNull throws NullPointerException with the given message if the module
   * returns null, so callers never receive null from this method.
   */
  @Override
  public QuestionnaireAnswerNetworkProvider get() {
    return Preconditions.checkNotNull(module.provideQuestionnaireAnswerNetworkProvider(keychainProvider.get(), httpClientProvider.get(), apiParserProvider.get(), resourceManagerProvider.get(), packageManagerProvider.get(), dateUtilsProvider.get(), httpCallStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but the result is typed as the Factory interface.
   * Arguments follow the same order.
   */
  public static Factory<QuestionnaireAnswerNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvideQuestionnaireAnswerNetworkProviderFactory(module, keychainProvider, httpClientProvider, apiParserProvider, resourceManagerProvider, packageManagerProvider, dateUtilsProvider, httpCallStorageProvider);
  }
}
