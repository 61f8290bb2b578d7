/*
 * Binds the network-provider interfaces that other code injects to OkHttp-backed adapter classes,
 * for a Dagger component that installs this module. The first two methods build the shared pieces:
 * an HttpClient made from OkHttpClientImpl and a ThreadManager, and an ApiParser. Every other
 * method takes those two plus KeychainProvider, ResourceManager, PackageManager, DateUtils and
 * HttpCallStorageProvider, and passes all seven to its adapter's constructor in one fixed order.
 * Dagger resolves each parameter from the graph before the body runs, so only the return types
 * matter, not the order of the methods. No method has a scope annotation, so every request for a
 * binding runs its method again.
 */
package com.ixneria.android.common.di.modules

import com.ixneria.android.common.utils.DateUtils
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager
import com.ixneria.android.core.model.network.AppRatingNetworkProvider
import com.ixneria.android.core.model.network.AssignmentNetworkProvider
import com.ixneria.android.core.model.network.ClinicalHistoryNetworkProvider
import com.ixneria.android.core.model.network.ContractNetworkProvider
import com.ixneria.android.core.model.network.ContractTemplateNetworkProvider
import com.ixneria.android.core.model.network.CustomerNetworkProvider
import com.ixneria.android.core.model.network.FastAssignmentNetworkProvider
import com.ixneria.android.core.model.network.FlexoNetworkProvider
import com.ixneria.android.core.model.network.PaymentMethodNetworkProvider
import com.ixneria.android.core.model.network.QuestionnaireAnswerNetworkProvider
import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider
import com.ixneria.android.core.model.network.RatingNetworkProvider
import com.ixneria.android.core.model.network.RegisterNetworkProvider
import com.ixneria.android.core.model.network.SendedQuestionnaireNetworkProvider
import com.ixneria.android.core.model.network.SubscriptionNetworkProvider
import com.ixneria.android.core.model.network.SubscriptionPlanNetworkProvider
import com.ixneria.android.core.model.network.TherapistLevelNetworkProvider
import com.ixneria.android.core.model.network.TherapistsNetworkProvider
import com.ixneria.android.core.model.network.TherapyPausesNetworkProvider
import com.ixneria.android.core.model.network.TherapyPausesReasonNetworkProvider
import com.ixneria.android.core.model.network.UserNetworkProvider
import com.ixneria.android.core.model.network.VersionNetworkProvider
import com.ixneria.android.core.model.network.VideoCallNetworkProvider
import com.ixneria.android.core.model.network.VideoCallTokenNetworkProvider
import com.ixneria.android.core.model.network.httpclient.HttpClient
import com.ixneria.android.core.model.parsers.ApiParser
import com.ixneria.android.core.model.storage.HttpCallStorageProvider
import com.ixneria.android.model.network.okhttp.AppRatingOkHttpAdapter
import com.ixneria.android.model.network.okhttp.AssignmentOkHttpAdapter
import com.ixneria.android.model.network.okhttp.ClinicalHistoryOkHttpAdapter
import com.ixneria.android.model.network.okhttp.ContractOkHttpAdapter
import com.ixneria.android.model.network.okhttp.ContractTemplateOkHttpAdapter
import com.ixneria.android.model.network.okhttp.CustomerOkHttpAdapter
import com.ixneria.android.model.network.okhttp.FastAssignmentOkHttpAdapter
import com.ixneria.android.model.network.okhttp.FlexoOkHttpAdapter
import com.ixneria.android.model.network.okhttp.PaymentMethodOkHttpAdapter
import com.ixneria.android.model.network.okhttp.QuestionnaireAnswerOkHttpAdapter
import com.ixneria.android.model.network.okhttp.QuestionnaireOkHttpAdapter
import com.ixneria.android.model.network.okhttp.RatingOkhttpAdapter
import com.ixneria.android.model.network.okhttp.RegisterOkHttpAdapter
import com.ixneria.android.model.network.okhttp.SendedQuestionnaireOkHttpAdapter
import com.ixneria.android.model.network.okhttp.SubscriptionOkHttpAdapter
import com.ixneria.android.model.network.okhttp.SubscriptionPlanOkHttpAdapter
import com.ixneria.android.model.network.okhttp.TherapistLevelOkHttpAdapter
import com.ixneria.android.model.network.okhttp.TherapistsOkHttpAdapter
import com.ixneria.android.model.network.okhttp.TherapyPauseReasonOkHttpAdapter
import com.ixneria.android.model.network.okhttp.TherapyPausesOkHttpAdapter
import com.ixneria.android.model.network.okhttp.UserOkHttpAdapter
import com.ixneria.android.model.network.okhttp.VersionOkhttpAdapter
import com.ixneria.android.model.network.okhttp.VideoCallOkHttpAdapter
import com.ixneria.android.model.network.okhttp.VideoCallTokenOkHttpAdapter
import com.ixneria.android.model.network.okhttp.okhttpclient.OkHttpClientImpl
import com.ixneria.android.ui.common.utils.PackageManager
import com.ixneria.android.ui.common.utils.ResourceManager

import dagger.Module
import dagger.Provides

/**
 * Dagger can create this module itself because it has a no-argument constructor and holds no
 * fields. All twenty-six methods here are plain factories. Any type that appears as a parameter
 * but is never returned here, such as ThreadManager or KeychainProvider, must be bound elsewhere
 * in the same component, or the graph fails to compile.
 */
@Module
class NetworkModule {

    // http client
    @Provides
    fun provideHttpClient(threadManager: ThreadManager): HttpClient = OkHttpClientImpl(threadManager)

    /**
     * Like the HttpClient binding above it, this one is unscoped. Each adapter built below
     * therefore receives its own new ApiParser and its own new OkHttpClientImpl rather than
     * sharing a single instance. ThreadManager reaches the adapters only through that client,
     * never as a direct argument.
     */
    @Provides
    fun provideApiParser(): ApiParser = ApiParser()

    // register
    @Provides
    fun provideRegisterNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): RegisterNetworkProvider = RegisterOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * The binding key is the return type, VersionNetworkProvider. Injection sites ask for the
     * interface, and VersionOkhttpAdapter never appears outside this expression, so switching to
     * another implementation means changing only this constructor call.
     */
    @Provides
    fun provideVersionNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): VersionNetworkProvider = VersionOkhttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Worked example: if two classes each inject UserNetworkProvider, Dagger calls this method
     * twice. That builds two UserOkHttpAdapter instances, two OkHttpClientImpl instances and two
     * ApiParser instances, six new objects in all.
     */
    @Provides
    fun provideUserNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): UserNetworkProvider = UserOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * The seven constructor arguments all have distinct types. If PaymentMethodOkHttpAdapter's
     * constructor is reordered or gains a parameter, this call stops compiling rather than
     * silently passing a value into the wrong slot.
     */
    @Provides
    fun providePaymentMethodNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): PaymentMethodNetworkProvider = PaymentMethodOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Whether the KeychainProvider, DateUtils or HttpCallStorageProvider passed here is the same
     * instance other adapters get depends on how those types are bound elsewhere. This method only
     * forwards what the graph hands it.
     */
    @Provides
    fun provideSubscriptionPlanNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): SubscriptionPlanNetworkProvider = SubscriptionPlanOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    @Provides
    fun provideSubscriptionNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): SubscriptionNetworkProvider = SubscriptionOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * A consumer that injects Provider<RatingNetworkProvider> gets a new RatingOkhttpAdapter on
     * each get(), because nothing caches the result. A Lazy<RatingNetworkProvider> builds one
     * adapter on its first get() and reuses it for that Lazy only.
     */
    @Provides
    fun provideRatingNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): RatingNetworkProvider = RatingOkhttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * QuestionnaireNetworkProvider, SendedQuestionnaireNetworkProvider and
     * QuestionnaireAnswerNetworkProvider are three separate keys. A screen that injects all three
     * receives three adapters, each with its own HttpClient and ApiParser.
     */
    @Provides
    fun provideQuestionnaireNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): QuestionnaireNetworkProvider = QuestionnaireOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * This binding passes the same seven arguments as its neighbours and adds no handling of its
     * own. Any behaviour specific to SendedQuestionnaireNetworkProvider comes from
     * SendedQuestionnaireOkHttpAdapter, not from this module.
     */
    @Provides
    fun provideSendedQuestionnaireNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): SendedQuestionnaireNetworkProvider = SendedQuestionnaireOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Dagger resolves all seven parameters before this body runs. ClinicalHistoryOkHttpAdapter
     * therefore always receives fully constructed dependencies, never a partly built graph.
     */
    @Provides
    fun provideClinicalHistoryNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): ClinicalHistoryNetworkProvider = ClinicalHistoryOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Kotlin's non-null parameter types match Dagger's rule that an unannotated binding may not be
     * null. If any dependency were bound to null, injection would fail before this constructor
     * could see it.
     */
    @Provides
    fun provideQuestionnaireAnswerNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): QuestionnaireAnswerNetworkProvider = QuestionnaireAnswerOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Removing this method leaves ContractNetworkProvider unbound. Every class that injects it
     * would then fail at compile time, so a contract feature cannot be unplugged here without also
     * changing its consumers.
     */
    @Provides
    fun provideContractNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): ContractNetworkProvider = ContractOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * To add a new network feature, give it an interface and an adapter with the same
     * seven-argument constructor, then add a method shaped like this one. No other method in the
     * module needs to change.
     */
    @Provides
    fun provideContractTemplateNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): ContractTemplateNetworkProvider = ContractTemplateOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * VideoCallNetworkProvider and VideoCallTokenNetworkProvider are bound independently. Building
     * one never triggers the other, and each gets its own HttpClient instance.
     */
    @Provides
    fun provideVideoCallNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): VideoCallNetworkProvider = VideoCallOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Each call creates a new VideoCallTokenOkHttpAdapter. Any state that adapter keeps in its own
     * fields does not persist across injections unless the consumer holds on to the instance.
     */
    @Provides
    fun provideVideoCallTokenNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): VideoCallTokenNetworkProvider = VideoCallTokenOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Because the KeychainProvider is forwarded unchanged, TherapistLevelOkHttpAdapter sees
     * whatever keychain state the graph's KeychainProvider binding exposes at the moment it is
     * used.
     */
    @Provides
    fun provideTherapistLevelNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): TherapistLevelNetworkProvider = TherapistLevelOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * FastAssignmentNetworkProvider and AssignmentNetworkProvider are distinct keys with separate
     * adapters. Injecting one does not satisfy a request for the other.
     */
    @Provides
    fun provideFastAssignmentNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): FastAssignmentNetworkProvider = FastAssignmentOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Dagger creates this adapter only when something in the graph asks for
     * TherapistsNetworkProvider. An unused binding never constructs its adapter or the HttpClient
     * and ApiParser it would need.
     */
    @Provides
    fun provideTherapistsNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): TherapistsNetworkProvider = TherapistsOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * The order of the arguments mirrors every other method in the module: keychain, client,
     * parser, resources, package, dates, call storage. Keeping that order makes a mismatched edit
     * easy to spot, although the distinct types already let the compiler catch it.
     */
    @Provides
    fun provideAssignmentNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): AssignmentNetworkProvider = AssignmentOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Dagger calls this method from generated code. A test that builds NetworkModule directly can
     * call it with fakes for all seven parameters to get a CustomerOkHttpAdapter wired to those
     * fakes.
     */
    @Provides
    fun provideCustomerNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): CustomerNetworkProvider = CustomerOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * TherapyPausesNetworkProvider and TherapyPausesReasonNetworkProvider, bound next, are
     * separate keys. A consumer needing both injects two adapters, each built with its own client.
     */
    @Provides
    fun provideTherapyPausesNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): TherapyPausesNetworkProvider = TherapyPausesOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Dagger matches on the return type, TherapyPausesReasonNetworkProvider. The method's name and
     * the adapter class's spelling play no part in which injection sites this binding serves.
     */
    @Provides
    fun provideTherapyPausesReasonsNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): TherapyPausesReasonNetworkProvider = TherapyPauseReasonOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * Although the method is named provideFlexoStatusNetworkProvider, its key is
     * FlexoNetworkProvider. Any class injecting that interface receives a FlexoOkHttpAdapter from
     * here.
     */
    @Provides
    fun provideFlexoStatusNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): FlexoNetworkProvider = FlexoOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )

    /**
     * This is the last binding in the module and follows the same pattern.
     * AppRatingNetworkProvider resolves to a new AppRatingOkHttpAdapter built with new HttpClient
     * and ApiParser instances on each request.
     */
    @Provides
    fun provideAppRatingNetworkProvider(
        keychainProvider: KeychainProvider,
        httpClient: HttpClient,
        apiParser: ApiParser,
        resourceManager: ResourceManager,
        packageManager: PackageManager,
        dateUtils: DateUtils,
        httpCallStorageProvider: HttpCallStorageProvider
    ): AppRatingNetworkProvider = AppRatingOkHttpAdapter(
        keychainProvider,
        httpClient,
        apiParser,
        resourceManager,
        packageManager,
        dateUtils,
        httpCallStorageProvider
    )
}
