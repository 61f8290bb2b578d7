/*
 * Wires the app's data layer for Dagger. It builds a RequestProcessor from a thread manager and a
 * named event bus, then builds each domain model provider from a processor plus the network,
 * storage and keychain collaborators that provider needs. Each @Provides method returns an
 * interface type from the interactors package but constructs the concrete ModelProvider class, so
 * callers depend only on the interface. None of the methods has a scope annotation, so Dagger
 * calls them again for every injection point. Constructor argument orders vary between providers,
 * and each call must follow that class's own parameter list.
 */
package com.ixneria.android.common.di.modules

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager
import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider
import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider
import com.ixneria.android.core.interactors.common.modelproviders.ContractTemplateProvider
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider
import com.ixneria.android.core.interactors.common.modelproviders.FlexoAnswerProvider
import com.ixneria.android.core.interactors.common.modelproviders.FlexoQuestionProvider
import com.ixneria.android.core.interactors.common.modelproviders.FlexoStatusProvider
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireAnswerProvider
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider
import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider
import com.ixneria.android.core.interactors.common.modelproviders.TherapistLevelProvider
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider
import com.ixneria.android.core.interactors.common.modelproviders.VersionProvider
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallTokenProvider
import com.ixneria.android.core.interactors.common.requests.RequestProcessor
import com.ixneria.android.core.model.AppRatingModelProvider
import com.ixneria.android.core.model.AssignmentModelProvider
import com.ixneria.android.core.model.ClinicalHistoryModelProvider
import com.ixneria.android.core.model.ContractModelProvider
import com.ixneria.android.core.model.ContractTemplateModelProvider
import com.ixneria.android.core.model.CustomerModelProvider
import com.ixneria.android.core.model.FastAssignmentModelProvider
import com.ixneria.android.core.model.FlexoAnswerModelProvider
import com.ixneria.android.core.model.FlexoQuestionModelProvider
import com.ixneria.android.core.model.FlexoStatusModelProvider
import com.ixneria.android.core.model.PaymentMethodModelProvider
import com.ixneria.android.core.model.QuestionnaireAnswerModelProvider
import com.ixneria.android.core.model.QuestionnaireModelProvider
import com.ixneria.android.core.model.RatingModelProvider
import com.ixneria.android.core.model.RegisterModelProvider
import com.ixneria.android.core.model.SendedQuestionnaireModelProvider
import com.ixneria.android.core.model.SubscriptionModelProvider
import com.ixneria.android.core.model.SubscriptionPlanModelProvider
import com.ixneria.android.core.model.TherapistLevelModelProvider
import com.ixneria.android.core.model.TherapistsModelProvider
import com.ixneria.android.core.model.TherapyPauseModelProvider
import com.ixneria.android.core.model.TherapyPauseReasonModelProvider
import com.ixneria.android.core.model.UserModelProvider
import com.ixneria.android.core.model.VersionModelProvider
import com.ixneria.android.core.model.VideoCallModelProvider
import com.ixneria.android.core.model.VideoCallTokenModelProvider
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
import com.ixneria.android.core.model.storage.ClinicalHistoryStorageProvider
import com.ixneria.android.core.model.storage.ContractStorageProvider
import com.ixneria.android.core.model.storage.ContractTemplateStorageProvider
import com.ixneria.android.core.model.storage.CustomerStorageProvider
import com.ixneria.android.core.model.storage.FlexoStatusStorageProvider
import com.ixneria.android.core.model.storage.QuestionnaireAnswerStorageProvider
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider
import com.ixneria.android.core.model.storage.RatingStorageProvider
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider
import com.ixneria.android.core.model.storage.SubscriptionPlanStorageProvider
import com.ixneria.android.core.model.storage.SubscriptionStorageProvider
import com.ixneria.android.core.model.storage.TherapyPauseReasonStorageProvider
import com.ixneria.android.core.model.storage.TherapyPauseStorageProvider
import com.ixneria.android.core.model.storage.UserStorageProvider
import com.ixneria.android.core.model.storage.VersionStorageProvider
import com.ixneria.android.core.model.storage.VideoCallStorageProvider
import com.ixneria.android.core.model.storage.VideoCallTokenStorageProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

/**
 * Dagger reads this module at compile time. A component that includes it must also be able to
 * supply every parameter type used below: ThreadManager, the qualified EventBus, KeychainProvider,
 * and each network and storage provider. If any one is unresolvable, graph generation fails.
 */
@Module
class ModelModule {

    /**
     * Every other method in this module takes a RequestProcessor parameter, so they all resolve
     * through this binding. Because it is unscoped, it runs once per request, and the model
     * providers built below each receive their own processor instance rather than a shared one.
     */
    @Provides
    fun provideRequestProcessor(
            threadManager: ThreadManager,
            @Named("modelBus") modelBus: EventBus): RequestProcessor {
        // The qualifier on the bus is part of the key. Dagger only matches an EventBus bound with
        // exactly the "modelBus" name, so an unqualified or differently named EventBus binding
        // does not satisfy this parameter.
        return RequestProcessor(threadManager, modelBus)
    }

    /**
     * Dagger chooses a provider method by its return type, not its name. Names such as
     * providerRatingProvider or provideTherapists therefore have no effect on which instance is
     * injected, but each return type must appear only once in the component.
     */
    @Provides
    fun provideVersionProvider(
            versionStorageProvider: VersionStorageProvider,
            versionNetworkProvider: VersionNetworkProvider,
            requestProcessor: RequestProcessor
    ): VersionProvider {
        // VersionModelProvider takes storage first, then network, then the processor last. This
        // storage-before-network order is the reverse of several providers further down.
        return VersionModelProvider(versionStorageProvider, versionNetworkProvider, requestProcessor)
    }

    /**
     * Registration takes the same UserStorageProvider and KeychainProvider types that the payment
     * method provider receives below. Whether both get one shared instance depends on how those
     * types are scoped where they are bound.
     */
    @Provides
    fun provideRegisterProvider(
            registerNetworkProvider: RegisterNetworkProvider,
            userStorageProvider: UserStorageProvider,
            requestProcessor: RequestProcessor,
            keychainProvider: KeychainProvider
    ): RegisterProvider {
        // The constructor takes the processor first and the keychain last, which differs from the
        // order of the method's parameters. That is harmless because Dagger fills method
        // parameters by type, not by position.
        return RegisterModelProvider(
                requestProcessor,
                registerNetworkProvider,
                userStorageProvider,
                keychainProvider
        )
    }

    /**
     * The UserNetworkProvider type requested here is also requested by provideAssignment, so any
     * change to its binding affects both user and assignment loading.
     */
    @Provides
    fun provideUserProvider(
            requestProcessor: RequestProcessor,
            userStorageProvider: UserStorageProvider,
            userNetworkProvider: UserNetworkProvider
    ): UserProvider {
        return UserModelProvider(requestProcessor, userStorageProvider, userNetworkProvider)
    }

    /**
     * This is one of the two providers given the KeychainProvider. It has no payment-specific
     * storage provider and is given the user storage instead.
     */
    @Provides
    fun providePaymentMethodProvider(
            requestProcessor: RequestProcessor,
            keychainProvider: KeychainProvider,
            userStorageProvider: UserStorageProvider,
            paymentMethodNetworkProvider: PaymentMethodNetworkProvider
    ): PaymentMethodProvider {
        // The arguments are passed in the order the method declares them: processor, keychain,
        // user storage, network.
        return PaymentMethodModelProvider(
            requestProcessor,
            keychainProvider,
            userStorageProvider,
            paymentMethodNetworkProvider
        )
    }

    /**
     * Both subscription plans and subscriptions take processor, then network, then storage. This
     * is the opposite of the storage-before-network order used by the user, rating and clinical
     * history providers.
     */
    @Provides
    fun provideSubscriptionPlanProvider(
            requestProcessor: RequestProcessor,
            subscriptionPlanNetworkProvider: SubscriptionPlanNetworkProvider,
            subscriptionPlanStorageProvider: SubscriptionPlanStorageProvider
    ): SubscriptionPlanProvider {
        return SubscriptionPlanModelProvider(
                requestProcessor,
                subscriptionPlanNetworkProvider,
                subscriptionPlanStorageProvider
        )
    }

    /**
     * Subscriptions and subscription plans are separate bindings with their own network and
     * storage types, so each can be injected without the other.
     */
    @Provides
    fun provideSubscriptionProvider(
            requestProcessor: RequestProcessor,
            subscriptionNetworkProvider: SubscriptionNetworkProvider,
            subscriptionStorageProvider: SubscriptionStorageProvider
    ): SubscriptionProvider {
        return SubscriptionModelProvider(
                requestProcessor,
                subscriptionNetworkProvider,
                subscriptionStorageProvider
        )
    }

    /**
     * RatingModelProvider takes processor, storage, network in that order, the reverse of the
     * network-then-storage order the questionnaire provider uses.
     */
    @Provides
    fun providerRatingProvider(
            requestProcessor: RequestProcessor,
            ratingStorageProvider: RatingStorageProvider,
            ratingNetworkProvider: RatingNetworkProvider
    ): RatingProvider {
        return RatingModelProvider(requestProcessor, ratingStorageProvider, ratingNetworkProvider)
    }

    /**
     * Parameters here use generic names (storageProvider, networkProvider), but Dagger resolves
     * them by their ClinicalHistory types, so the names carry no meaning for injection.
     */
    @Provides
    fun provideClinicalHistoryProvider(
            requestProcessor: RequestProcessor,
            storageProvider: ClinicalHistoryStorageProvider,
            networkProvider: ClinicalHistoryNetworkProvider
    ): ClinicalHistoryProvider {
        return ClinicalHistoryModelProvider(requestProcessor, storageProvider, networkProvider)
    }

    /**
     * Besides its own network and storage providers, this provider receives
     * QuestionnaireNetworkProvider. That is the same type injected into QuestionnaireModelProvider
     * just below, so both depend on one binding.
     */
    @Provides
    fun providerSendedQuestionnaireProvider(
            requestProcessor: RequestProcessor,
            networkProvider: SendedQuestionnaireNetworkProvider,
            storageProvider: SendedQuestionnaireStorageProvider,
            questionnaireNetworkProvider: QuestionnaireNetworkProvider
    ): SendedQuestionnaireProvider {
        // The order is processor, own network, own storage, then the questionnaire network
        // provider last.
        return SendedQuestionnaireModelProvider(
                requestProcessor,
                networkProvider,
                storageProvider,
                questionnaireNetworkProvider
        )
    }

    /**
     * QuestionnaireModelProvider takes network before storage.
     */
    @Provides
    fun providerQuestionnaireProvider(
            requestProcessor: RequestProcessor,
            networkProvider: QuestionnaireNetworkProvider,
            storageProvider: QuestionnaireStorageProvider
    ): QuestionnaireProvider {
        return QuestionnaireModelProvider(requestProcessor, networkProvider, storageProvider)
    }

    @Provides
    fun provideQuestionnaireAnswerProvider(
            requestProcessor: RequestProcessor,
            networkProvider: QuestionnaireAnswerNetworkProvider,
            storageProvider: QuestionnaireAnswerStorageProvider
    ): QuestionnaireAnswerProvider {
        // The call passes storage before network, reversing the order the method declares its
        // parameters in. The call has to follow the constructor's order, not the method's.
        return QuestionnaireAnswerModelProvider(
                requestProcessor,
                storageProvider,
                networkProvider
        )
    }

    @Provides
    fun provideContractProvider(
            requestProcessor: RequestProcessor,
            networkProvider: ContractNetworkProvider,
            storageProvider: ContractStorageProvider
    ): ContractProvider {
        // ContractModelProvider, like the video call and video call token providers below, takes
        // the processor last, after storage and network.
        return ContractModelProvider(storageProvider, networkProvider, requestProcessor)
    }

    @Provides
    fun provideContractTemplateProvider(
            requestProcessor: RequestProcessor,
            networkProvider: ContractTemplateNetworkProvider,
            storageProvider: ContractTemplateStorageProvider
    ): ContractTemplateProvider {
        // Contract templates take processor, network, storage, which is a different order from the
        // contract provider just above.
        return ContractTemplateModelProvider(requestProcessor, networkProvider, storageProvider)
    }

    @Provides
    fun provideVideoCallProvider(
            requestProcessor: RequestProcessor,
            networkProvider: VideoCallNetworkProvider,
            storageProvider: VideoCallStorageProvider
    ): VideoCallProvider {
        // Same storage, network, processor order as the contract provider.
        return VideoCallModelProvider(storageProvider, networkProvider, requestProcessor)
    }

    @Provides
    fun provideVideoTokenCallProvider(
            requestProcessor: RequestProcessor,
            networkProvider: VideoCallTokenNetworkProvider,
            storageProvider: VideoCallTokenStorageProvider
    ): VideoCallTokenProvider {
        // This binding returns VideoCallTokenProvider, a type distinct from VideoCallProvider. The
        // two can be injected independently, each with its own network and storage types.
        return VideoCallTokenModelProvider(storageProvider, networkProvider, requestProcessor)
    }

    /**
     * The therapist level, fast assignment, therapists, Flexo question, Flexo answer and app
     * rating providers are built only from the processor and a network provider, with no storage
     * provider passed.
     */
    @Provides
    fun provideTherapistLevelProvider(
            requestProcessor: RequestProcessor,
            networkProvider: TherapistLevelNetworkProvider
    ): TherapistLevelProvider {
        return TherapistLevelModelProvider(requestProcessor, networkProvider)
    }

    @Provides
    fun provideFastAssignment(
            requestProcessor: RequestProcessor,
            networkProvider: FastAssignmentNetworkProvider
    ): FastAssignmentProvider {
        // A new FastAssignmentModelProvider is created for each injection point, since the method
        // is unscoped like the rest.
        return FastAssignmentModelProvider(requestProcessor, networkProvider)
    }

    @Provides
    fun provideTherapists(
            requestProcessor: RequestProcessor,
            networkProvider: TherapistsNetworkProvider
    ): TherapistsProvider {
        // Like the therapist level provider above, this gets no storage provider.
        return TherapistsModelProvider(requestProcessor, networkProvider)
    }

    @Provides
    fun provideAssignment(
            requestProcessor: RequestProcessor,
            networkProvider: AssignmentNetworkProvider,
            userNetworkProvider: UserNetworkProvider
    ): AssignmentProvider {
        // Assignment combines its own network provider with UserNetworkProvider, the type also
        // given to UserModelProvider. It receives no storage provider.
        return AssignmentModelProvider(requestProcessor, networkProvider, userNetworkProvider)
    }

    @Provides
    fun provideCustomerProvider(
            requestProcessor: RequestProcessor,
            networkProvider: CustomerNetworkProvider,
            storageProvider: CustomerStorageProvider
    ): CustomerProvider {
        // The call passes storage before network, the reverse of the method's parameter order.
        return CustomerModelProvider(requestProcessor, storageProvider, networkProvider)
    }

    @Provides
    fun provideTherapyPauseProvider(
            requestProcessor: RequestProcessor,
            networkProvider: TherapyPausesNetworkProvider,
            storageProvider: TherapyPauseStorageProvider
    ): TherapyPauseProvider {
        // The network type is TherapyPausesNetworkProvider (plural) while the storage type is
        // TherapyPauseStorageProvider. Those exact types are what the graph must bind; the
        // constructor takes storage before network.
        return TherapyPauseModelProvider(requestProcessor, storageProvider, networkProvider)
    }

    @Provides
    fun provideTherapyPauseReasonProvider(
            requestProcessor: RequestProcessor,
            networkProvider: TherapyPausesReasonNetworkProvider,
            storageProvider: TherapyPauseReasonStorageProvider
    ): TherapyPauseReasonProvider {
        // Pause reasons follow the same processor, storage, network order as pauses, with their
        // own reason-specific network and storage types.
        return TherapyPauseReasonModelProvider(requestProcessor, storageProvider, networkProvider)
    }

    /**
     * The status, question and answer providers all request the single FlexoNetworkProvider type.
     * Only the status provider also receives a storage provider.
     */
    @Provides
    fun provideFlexoStatusProvider(
            requestProcessor: RequestProcessor,
            networkProvider: FlexoNetworkProvider,
            flexoStatusStorageProvider: FlexoStatusStorageProvider
    ): FlexoStatusProvider {
        // FlexoStatusModelProvider takes network before storage.
        return FlexoStatusModelProvider(requestProcessor, networkProvider, flexoStatusStorageProvider)
    }

    @Provides
    fun provideFlexoQuestionProvider(
            requestProcessor: RequestProcessor,
            networkProvider: FlexoNetworkProvider
    ): FlexoQuestionProvider {
        // Question and answer providers are built identically from the processor and the shared
        // Flexo network provider. They differ only in the concrete class and the interface
        // returned.
        return FlexoQuestionModelProvider(requestProcessor, networkProvider)
    }

    @Provides
    fun provideFlexoAnsweProvider(
            requestProcessor: RequestProcessor,
            networkProvider: FlexoNetworkProvider
    ): FlexoAnswerProvider {
        return FlexoAnswerModelProvider(requestProcessor, networkProvider)
    }

    /**
     * AppRatingProvider is a separate binding from RatingProvider above. It uses its own
     * AppRatingNetworkProvider type and has no storage provider.
     */
    @Provides
    fun provideAppRatingProvider(
            requestProcessor: RequestProcessor,
            networkProvider: AppRatingNetworkProvider
    ): AppRatingProvider {
        return AppRatingModelProvider(requestProcessor, networkProvider)
    }
}
