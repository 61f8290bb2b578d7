/*
 * Wires the application's object graph with Dagger. The Builder collects module instances and a
 * ChatServiceComponent. The private constructor turns them into Provider fields, and the
 * ApplicationComponent getters and inject(App) read those fields. initialize and initialize2 run
 * in that order, and each assignment hands earlier Provider fields to a factory, so a binding must
 * be assigned before any binding that consumes it. Providers wrapped in DoubleCheck create one
 * instance lazily and keep it for the life of this component; the rest go back to their factory on
 * every get(). The chat session, connection and interceptor are not built here but are fetched
 * from the supplied ChatServiceComponent on each request.
 */
package com.ixneria.android.common.di.components;

import android.content.Context;

import com.ixneria.android.App;
import com.ixneria.android.App_MembersInjector;
import com.ixneria.android.chat.di.components.ChatServiceComponent;
import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.chat.session.ChatSession;
import com.ixneria.android.common.di.modules.AppDataModule;
import com.ixneria.android.common.di.modules.AppDataModule_ProvideVersionManagerFactory;
import com.ixneria.android.common.di.modules.AppRatingModule;
import com.ixneria.android.common.di.modules.ApplicationModule;
import com.ixneria.android.common.di.modules.ApplicationModule_ProvideContextFactory;
import com.ixneria.android.common.di.modules.BusModule;
import com.ixneria.android.common.di.modules.BusModule_ProvideInteractorBusFactory;
import com.ixneria.android.common.di.modules.BusModule_ProvideModelBusFactory;
import com.ixneria.android.common.di.modules.ForegroundManagerModule;
import com.ixneria.android.common.di.modules.ForegroundManagerModule_ProvideForegroundManagerFactory;
import com.ixneria.android.common.di.modules.InAppNotificationsModule;
import com.ixneria.android.common.di.modules.InAppNotificationsModule_ProvideInAppNotificationManagerFactory;
import com.ixneria.android.common.di.modules.LockerModule;
import com.ixneria.android.common.di.modules.LockerModule_ProvideFingerPrintAuthenticatorFactory;
import com.ixneria.android.common.di.modules.LockerModule_ProvideLockerManagerFactory;
import com.ixneria.android.common.di.modules.LockerModule_ProvidePasscodeAuthenticatorFactory;
import com.ixneria.android.common.di.modules.ModelModule;
import com.ixneria.android.common.di.modules.ModelModule_ProvideAppRatingProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideAssignmentFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideClinicalHistoryProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideContractProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideContractTemplateProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideCustomerProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideFastAssignmentFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideFlexoAnsweProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideFlexoQuestionProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideFlexoStatusProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvidePaymentMethodProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideQuestionnaireAnswerProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideRegisterProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideRequestProcessorFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideSubscriptionPlanProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideSubscriptionProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideTherapistLevelProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideTherapistsFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideTherapyPauseProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideTherapyPauseReasonProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideUserProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideVersionProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideVideoCallProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProvideVideoTokenCallProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProviderQuestionnaireProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProviderRatingProviderFactory;
import com.ixneria.android.common.di.modules.ModelModule_ProviderSendedQuestionnaireProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideApiParserFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideAppRatingNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideAssignmentNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideClinicalHistoryNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideContractNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideContractTemplateNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideCustomerNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideFastAssignmentNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideFlexoStatusNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideHttpClientFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvidePaymentMethodNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideQuestionnaireAnswerNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideQuestionnaireNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideRatingNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideRegisterNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideSendedQuestionnaireNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideSubscriptionNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideSubscriptionPlanNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideTherapistLevelNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideTherapistsNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideTherapyPausesNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideTherapyPausesReasonsNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideUserNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideVersionNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideVideoCallNetworkProviderFactory;
import com.ixneria.android.common.di.modules.NetworkModule_ProvideVideoCallTokenNetworkProviderFactory;
import com.ixneria.android.common.di.modules.RealTimeModule;
import com.ixneria.android.common.di.modules.RealTimeModule_ProvideRealTimeDataProviderFactory;
import com.ixneria.android.common.di.modules.RealTimeModule_ProvideRealTimeMessageDispatcherFactory;
import com.ixneria.android.common.di.modules.RepositoryModule;
import com.ixneria.android.common.di.modules.RepositoryModule_ProvideRepositoryFactory;
import com.ixneria.android.common.di.modules.RetrofitDataSourceModule;
import com.ixneria.android.common.di.modules.RetrofitDataSourceModule_ProvideApiClientFactory;
import com.ixneria.android.common.di.modules.RetrofitDataSourceModule_ProvideRetrofitDataSourceFactory;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.StorageModule_ProvideClinicalHistoryStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideContractStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideContractTemplateStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideCustomerStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideFlexoStatusStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideHttpCallStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideQuestionnaireAnswerStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideQuestionnaireStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideRatingStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideSendedQuestionnaireStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideStorageParserFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideSubscriptionPlanStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideSubscriptionStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideTherapyPauseReasonStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideTherapyPausesStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideUserStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideVersionStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideVideoCallStorageProviderFactory;
import com.ixneria.android.common.di.modules.StorageModule_ProvideVideoCallTokenStorageProviderFactory;
import com.ixneria.android.common.di.modules.SystemModule;
import com.ixneria.android.common.di.modules.SystemModule_ProvideClipboardManagerFactory;
import com.ixneria.android.common.di.modules.SystemModule_ProvideKeychainProviderFactory;
import com.ixneria.android.common.di.modules.SystemModule_ProvideLocationProviderFactory;
import com.ixneria.android.common.di.modules.SystemModule_ProvidePackageManagerFactory;
import com.ixneria.android.common.di.modules.SystemModule_ProvideResourceManagerFactory;
import com.ixneria.android.common.di.modules.SystemModule_ProvideSerializerFactory;
import com.ixneria.android.common.di.modules.SystemModule_ProvideThreadManagerFactory;
import com.ixneria.android.common.di.modules.UtilitiesModule;
import com.ixneria.android.common.di.modules.UtilitiesModule_ProvideDateFormatUtilsFactory;
import com.ixneria.android.common.di.modules.UtilitiesModule_ProvideDateUtilsFactory;
import com.ixneria.android.common.di.modules.UtilitiesModule_ProvideTimeUtilsFactory;
import com.ixneria.android.common.di.modules.VideoCallModule_ProvideRingtonePlayerFactory;
import com.ixneria.android.common.di.modules.VideoCallModule_ProvideVideoCallConnectionManagerFactory;
import com.ixneria.android.common.di.modules.VideoCallModule_ProvideVideoCallSignalingManagerFactory;
import com.ixneria.android.common.di.modules.chat.ChatManagerModule;
import com.ixneria.android.common.di.modules.chat.ChatManagerModule_ProvideChatManagerFactory;
import com.ixneria.android.common.di.modules.chat.ChatManagerModule_ProvideChatReconnectionManagerFactory;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideUpdateNotificationsFactory;
import com.ixneria.android.common.di.modules.interactors.VersionModule;
import com.ixneria.android.common.di.modules.interactors.VersionModule_ProvideGetMinVersionFactory;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule_ProvideCreateVideoCallFactory;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule_ProvideGetVideoCallFactory;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule_ProvideGetVideoCallsFactory;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule_ProvideUpdateVideoCallFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.AssignmentsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.AssignmentsRealTimeControllerModule_ProvideUserAddedToAssignmentsRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.AssignmentsRealTimeControllerModule_ProvideUserAssignedRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.AssignmentsRealTimeControllerModule_ProvideUserRemovedFromAssignmentsRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.FlexoRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.FlexoRealTimeControllerModule_ProvideFlexoQuestionRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.FlexoRealTimeControllerModule_ProvideFlexoStatusRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.QuestionnairesRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.QuestionnairesRealTimeControllerModule_ProvideAnsweredQuestionnaireRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.QuestionnairesRealTimeControllerModule_ProvideSendedQuestionnaireRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.VideoCallRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.VideoCallRealTimeControllerModule_ProvideFinishedCallRealTimeControllerFactory;
import com.ixneria.android.common.di.modules.interactors.realtime.VideoCallRealTimeControllerModule_ProvideIncomingCallRealTimeControllerFactory;
import com.ixneria.android.common.utils.DateFormatUtils;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.common.utils.Serializer;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.interactors.common.managers.locker.FingerprintAuthenticator;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.locker.PasscodeAuthenticator;
import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.LocationProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider;
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.modelproviders.ContractTemplateProvider;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoAnswerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoQuestionProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoStatusProvider;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireAnswerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider;
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistLevelProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.modelproviders.VersionProvider;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallTokenProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.core.interactors.version.GetMinVersion;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;
import com.ixneria.android.core.interactors.videocall.GetMyVideoCalls;
import com.ixneria.android.core.interactors.videocall.GetVideoCall;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;
import com.ixneria.android.core.model.network.AppRatingNetworkProvider;
import com.ixneria.android.core.model.network.AssignmentNetworkProvider;
import com.ixneria.android.core.model.network.ClinicalHistoryNetworkProvider;
import com.ixneria.android.core.model.network.ContractNetworkProvider;
import com.ixneria.android.core.model.network.ContractTemplateNetworkProvider;
import com.ixneria.android.core.model.network.CustomerNetworkProvider;
import com.ixneria.android.core.model.network.FastAssignmentNetworkProvider;
import com.ixneria.android.core.model.network.FlexoNetworkProvider;
import com.ixneria.android.core.model.network.PaymentMethodNetworkProvider;
import com.ixneria.android.core.model.network.QuestionnaireAnswerNetworkProvider;
import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.network.RatingNetworkProvider;
import com.ixneria.android.core.model.network.RegisterNetworkProvider;
import com.ixneria.android.core.model.network.SendedQuestionnaireNetworkProvider;
import com.ixneria.android.core.model.network.SubscriptionNetworkProvider;
import com.ixneria.android.core.model.network.SubscriptionPlanNetworkProvider;
import com.ixneria.android.core.model.network.TherapistLevelNetworkProvider;
import com.ixneria.android.core.model.network.TherapistsNetworkProvider;
import com.ixneria.android.core.model.network.TherapyPausesNetworkProvider;
import com.ixneria.android.core.model.network.TherapyPausesReasonNetworkProvider;
import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.model.network.VersionNetworkProvider;
import com.ixneria.android.core.model.network.VideoCallNetworkProvider;
import com.ixneria.android.core.model.network.VideoCallTokenNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.ClinicalHistoryStorageProvider;
import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.model.storage.ContractTemplateStorageProvider;
import com.ixneria.android.core.model.storage.CustomerStorageProvider;
import com.ixneria.android.core.model.storage.FlexoStatusStorageProvider;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.core.model.storage.QuestionnaireAnswerStorageProvider;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.RatingStorageProvider;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.SubscriptionPlanStorageProvider;
import com.ixneria.android.core.model.storage.SubscriptionStorageProvider;
import com.ixneria.android.core.model.storage.TherapyPauseReasonStorageProvider;
import com.ixneria.android.core.model.storage.TherapyPauseStorageProvider;
import com.ixneria.android.core.model.storage.UserStorageProvider;
import com.ixneria.android.core.model.storage.VersionStorageProvider;
import com.ixneria.android.core.model.storage.VideoCallStorageProvider;
import com.ixneria.android.core.model.storage.VideoCallTokenStorageProvider;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.FinishedCallRealTimeController;
import com.ixneria.android.core.realtime.controller.FlexoQuestionRealTimeController;
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController;
import com.ixneria.android.core.realtime.controller.IncomingCallRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeDataProvider;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.ApiClient;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.RetrofitDataSource;
import com.ixneria.android.domain.repositories.Repository;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.managers.system.ForegroundManager;
import com.ixneria.android.managers.system.VersionManager;
import com.ixneria.android.managers.videocall.RingtonePlayer;
import com.ixneria.android.managers.videocall.VideoCallConnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ApplicationComponent by keeping one Provider per binding. Building the component
 * constructs none of the bound objects: factories and DoubleCheck wrappers only create something
 * when get() is called. Every Provider field is written only in the constructor path and only read
 * afterwards. Two components built from separate builder() calls therefore each hold their own
 * DoubleCheck instances, and scoped objects are not shared between them unless a module returns a
 * shared object itself.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Scoped Context taken from the required ApplicationModule. It is the root input for the
   * keychain, the resource and package managers, the authenticators, the foreground manager, the
   * ringtone player, the video call managers and the chat manager. That is why it is the first
   * field assigned in initialize.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One of two EventBus bindings. Every interactor factory receives both buses as separate
   * arguments of the same type, so swapping this field with the model bus in a factory call would
   * still compile but would route events to the other bus.
   */
  private Provider<EventBus> provideInteractorBusProvider;

  /**
   * Scoped model bus. The request processor captures it, and so does every interactor next to the
   * interactor bus. It is assigned before the request processor because that factory captures it.
   */
  private Provider<EventBus> provideModelBusProvider;

  /**
   * Scoped keychain built from the context and the serializer. All network provider factories
   * capture it, as do the retrofit ApiClient, the locker manager, the register and payment method
   * providers, the user and version interactors, the video call signaling manager, the chat
   * reconnection manager and the App injector, so they all draw on one keychain object.
   */
  private Provider<KeychainProvider> provideKeychainProvider;

  /**
   * Scoped LocationProvider with no dependencies. No other binding in this component captures it,
   * so getLocationProvider is its only outlet.
   */
  private Provider<LocationProvider> provideLocationProvider;

  /**
   * Scoped ThreadManager shared by the request processor, the HTTP client, every interactor and
   * the video call connection manager.
   */
  private Provider<ThreadManager> provideThreadManagerProvider;

  /**
   * Unscoped HttpClient that depends only on the thread manager. Each network provider factory
   * captures this provider, so whether two network providers share one client is up to the
   * NetworkModule method, not this class.
   */
  private Provider<HttpClient> provideHttpClientProvider;

  /**
   * First link of a chain of three scoped bindings. ApiClient needs only the keychain,
   * RetrofitDataSource needs the ApiClient, and Repository needs the RetrofitDataSource. This
   * chain runs separately from the HttpClient used by the network providers.
   */
  private Provider<ApiClient> provideApiClientProvider;

  private Provider<RetrofitDataSource> provideRetrofitDataSourceProvider;

  private Provider<Repository> provideRepositoryProvider;

  /**
   * Unscoped ApiParser, captured by every network provider and by the real-time message
   * dispatcher.
   */
  private Provider<ApiParser> provideApiParserProvider;

  /**
   * Unscoped wrapper around the context. Each network provider and the in-app notification manager
   * capture it.
   */
  private Provider<ResourceManager> provideResourceManagerProvider;

  private Provider<PackageManager> providePackageManagerProvider;

  private Provider<DateUtils> provideDateUtilsProvider;

  private Provider<TimeUtils> provideTimeUtilsProvider;

  private Provider<DateFormatUtils> provideDateFormatUtilsProvider;

  /**
   * Model-level provider bindings such as this one are unscoped. Every getter call or factory use
   * goes back through ModelModule with the captured request processor, storage and network
   * providers.
   */
  private Provider<RegisterProvider> provideRegisterProvider;

  private Provider<UserProvider> provideUserProvider;

  private Provider<PaymentMethodProvider> providePaymentMethodProvider;

  private Provider<SubscriptionPlanProvider> provideSubscriptionPlanProvider;

  private Provider<SubscriptionProvider> provideSubscriptionProvider;

  /**
   * Name starts with "provider" rather than "provide", matching the ModelModule factory it comes
   * from. getRatingProvider reads this field.
   */
  private Provider<RatingProvider> providerRatingProvider;

  private Provider<RatingNetworkProvider> provideRatingNetworkProvider;

  private Provider<RatingStorageProvider> provideRatingStorageProvider;

  /**
   * Scoped chat manager built from the context and the two bridged chat providers. Both the App
   * injector and the chat reconnection manager capture it, so they share one instance.
   */
  private Provider<ChatManager> provideChatManagerProvider;

  private Provider<ChatReconnectionManager> provideChatReconnectionManagerProvider;

  private Provider<SendedQuestionnaireProvider> providerSendedQuestionnaireProvider;

  private Provider<QuestionnaireProvider> providerQuestionnaireProvider;

  /**
   * Fingerprint and passcode authenticators are scoped and consumed only by the locker manager
   * below.
   */
  private Provider<FingerprintAuthenticator> provideFingerPrintAuthenticatorProvider;

  private Provider<PasscodeAuthenticator> providePasscodeAuthenticatorProvider;

  /**
   * Scoped locker manager combining the context, both authenticators, the keychain and the
   * foreground manager. It is injected into App and exposed by getLockerManager as the same
   * object.
   */
  private Provider<LockerManager> provideLockerManagerProvider;

  private Provider<ClinicalHistoryProvider> provideClinicalHistoryProvider;

  private Provider<ClipboardManager> provideClipboardManagerProvider;

  private Provider<QuestionnaireAnswerProvider> provideQuestionnaireAnswerProvider;

  /**
   * Unscoped storage for HTTP calls. It is the seventh dependency that every network provider
   * factory receives, so it is assigned before the first network provider.
   */
  private Provider<HttpCallStorageProvider> provideHttpCallStorageProvider;

  private Provider<ContractProvider> provideContractProvider;

  private Provider<ContractTemplateProvider> provideContractTemplateProvider;

  private Provider<UserStorageProvider> provideUserStorageProvider;

  /**
   * Scoped controller. It shares its dependency list with the new-questionnaire controller:
   * dispatcher, sended-questionnaire storage, questionnaire storage and questionnaire network
   * provider.
   */
  private Provider<AnsweredQuestionnaireRealTimeController> provideAnsweredQuestionnaireRealTimeControllerProvider;

  private Provider<Serializer> provideSerializerProvider;

  /**
   * Unscoped StorageParser. It is the only dependency that each storage provider factory receives
   * besides the StorageModule.
   */
  private Provider<StorageParser> provideStorageParserProvider;

  /**
   * Scoped real-time data source whose only consumer in this component is the message dispatcher.
   */
  private Provider<RealTimeDataProvider> provideRealTimeDataProvider;

  /**
   * Scoped dispatcher. Every real-time controller factory captures it, so all controllers share
   * one dispatcher even when the controller itself is unscoped.
   */
  private Provider<RealTimeMessageDispatcher> provideRealTimeMessageDispatcherProvider;

  /**
   * Unscoped, like the incoming-call controller. The other real-time controllers are wrapped in
   * DoubleCheck.
   */
  private Provider<FinishedCallRealTimeController> provideFinishedCallRealTimeControllerProvider;

  private Provider<UserNetworkProvider> provideUserNetworkProvider;

  private Provider<QuestionnaireStorageProvider> provideQuestionnaireStorageProvider;

  private Provider<QuestionnaireNetworkProvider> provideQuestionnaireNetworkProvider;

  private Provider<QuestionnaireAnswerNetworkProvider> provideQuestionnaireAnswerNetworkProvider;

  private Provider<QuestionnaireAnswerStorageProvider> provideQuestionnaireAnswerStorageProvider;

  private Provider<VideoCallConnectionManager> provideVideoCallConnectionManagerProvider;

  private Provider<TherapistLevelNetworkProvider> provideTherapistLevelNetworkProvider;

  private Provider<TherapistLevelProvider> provideTherapistLevelProvider;

  private Provider<FastAssignmentNetworkProvider> provideFastAssignmentNetworkProvider;

  private Provider<FastAssignmentProvider> provideFastAssignmentProvider;

  private Provider<AssignmentNetworkProvider> provideAssignmentNetworkProvider;

  private Provider<AssignmentProvider> provideAssignmentProvider;

  private Provider<TherapistsNetworkProvider> provideTherapistsNetworkProvider;

  private Provider<TherapistsProvider> provideTherapistsProvider;

  private Provider<UserAddedToAssignmentsRealTimeController> provideUserAddedToAssignmentsRealTimeControllerProvider;

  private Provider<UserRemovedFromAssignmentsRealTimeController> provideUserRemovedFromAssignmentsRealTimeControllerProvider;

  private Provider<UserAssignedRealTimeController> provideUserAssignedRealTimeControllerProvider;

  private Provider<TherapyPausesNetworkProvider> provideTherapyPausesNetworkProvider;

  private Provider<TherapyPauseStorageProvider> provideTherapyPausesStorageProvider;

  private Provider<TherapyPauseProvider> provideTherapyPauseProvider;

  private Provider<TherapyPausesReasonNetworkProvider> provideTherapyPausesReasonsNetworkProvider;

  private Provider<TherapyPauseReasonStorageProvider> provideTherapyPauseReasonStorageProvider;

  private Provider<TherapyPauseReasonProvider> provideTherapyPauseReasonProvider;

  private Provider<CustomerNetworkProvider> provideCustomerNetworkProvider;

  private Provider<CustomerStorageProvider> provideCustomerStorageProvider;

  private Provider<CustomerProvider> provideCustomerProvider;

  /**
   * Bridges a binding owned by ChatServiceComponent into this graph. It is filled by an anonymous
   * Factory rather than a module factory, and getChatConnection is called again on every get().
   */
  private Provider<ChatConnection> getChatConnectionProvider;

  /**
   * Same bridge pattern as the connection field; the chat manager factory captures it alongside
   * the connection.
   */
  private Provider<ChatSession> getChatSessionProvider;

  /**
   * Bridge to the chat interceptor, kept under its field name as spelled. getChatInterceptor reads
   * it.
   */
  private Provider<ChatInterceptor> getChatIncerteptorProvider;

  private Provider<AppRatingNetworkProvider> provideAppRatingNetworkProvider;

  private Provider<AppRatingProvider> provideAppRatingProvider;

  private Provider<FlexoStatusStorageProvider> provideFlexoStatusStorageProvider;

  /**
   * One FlexoNetworkProvider binding feeds three model providers: status, question and answer.
   * Changing this field changes the network layer for all three.
   */
  private Provider<FlexoNetworkProvider> provideFlexoStatusNetworkProvider;

  private Provider<FlexoStatusProvider> provideFlexoStatusProvider;

  private Provider<FlexoQuestionProvider> provideFlexoQuestionProvider;

  private Provider<FlexoAnswerProvider> provideFlexoAnsweProvider;

  private Provider<VideoCallStorageProvider> provideVideoCallStorageProvider;

  private Provider<IncomingCallRealTimeController> provideIncomingCallRealTimeControllerProvider;

  private Provider<VideoCallNetworkProvider> provideVideoCallNetworkProvider;

  private Provider<VersionNetworkProvider> provideVersionNetworkProvider;

  /**
   * Unscoped interactor that the scoped version manager captures, together with the interactor
   * bus.
   */
  private Provider<GetMinVersion> provideGetMinVersionProvider;

  private Provider<VersionStorageProvider> provideVersionStorageProvider;

  private Provider<VersionProvider> provideVersionProvider;

  /**
   * Scoped version manager that App receives through the members injector.
   */
  private Provider<VersionManager> provideVersionManagerProvider;

  private Provider<VideoCallProvider> provideVideoCallProvider;

  private Provider<CreateVideoCall> provideCreateVideoCallProvider;

  private Provider<UpdateVideoCall> provideUpdateVideoCallProvider;

  /**
   * Field named for "get video calls" that holds a GetMyVideoCalls binding. The signaling manager
   * captures it.
   */
  private Provider<GetMyVideoCalls> provideGetVideoCallsProvider;

  private Provider<GetVideoCall> provideGetVideoCallProvider;

  private Provider<RingtonePlayer> provideRingtonePlayerProvider;

  /**
   * Scoped signaling manager with eleven captured providers. It is injected into App, used by the
   * chat reconnection manager and returned by getCallEventsManagerReceiver.
   */
  private Provider<VideoCallSignalingManager> provideVideoCallSignalingManagerProvider;

  private Provider<VideoCallTokenNetworkProvider> provideVideoCallTokenNetworkProvider;

  private Provider<VideoCallTokenStorageProvider> provideVideoCallTokenStorageProvider;

  /**
   * Holds the VideoCallTokenProvider binding. getVideoCallTokenProvider reads it despite the
   * field's word order.
   */
  private Provider<VideoCallTokenProvider> provideVideoTokenCallProvider;

  private Provider<SendedQuestionnaireStorageProvider> provideSendedQuestionnaireStorageProvider;

  private Provider<SendedQuestionnaireNetworkProvider> provideSendedQuestionnaireNetworkProvider;

  /**
   * Holds a NewQuestionnaireRealTimeController, although its name and factory say "sended".
   * getNewQuestionnaireRealTimeController reads it.
   */
  private Provider<NewQuestionnaireRealTimeController> provideSendedQuestionnaireRealTimeControllerProvider;

  private Provider<UpdateNotifications> provideUpdateNotificationsProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<InAppNotificationManager> provideInAppNotificationManagerProvider;

  private Provider<SubscriptionNetworkProvider> provideSubscriptionNetworkProvider;

  private Provider<SubscriptionStorageProvider> provideSubscriptionStorageProvider;

  private Provider<SubscriptionPlanNetworkProvider> provideSubscriptionPlanNetworkProvider;

  private Provider<SubscriptionPlanStorageProvider> provideSubscriptionPlanStorageProvider;

  private Provider<PaymentMethodNetworkProvider> providePaymentMethodNetworkProvider;

  private Provider<RegisterNetworkProvider> provideRegisterNetworkProvider;

  private Provider<ForegroundManager> provideForegroundManagerProvider;

  /**
   * Unscoped request processor combining the thread manager and the model bus. Every ModelModule
   * provider factory captures it, except the one that creates it.
   */
  private Provider<RequestProcessor> provideRequestProcessorProvider;

  private Provider<ClinicalHistoryNetworkProvider> provideClinicalHistoryNetworkProvider;

  private Provider<ClinicalHistoryStorageProvider> provideClinicalHistoryStorageProvider;

  private Provider<ContractNetworkProvider> provideContractNetworkProvider;

  private Provider<ContractStorageProvider> provideContractStorageProvider;

  private Provider<ContractTemplateStorageProvider> provideContractTemplateStorageProvider;

  private Provider<ContractTemplateNetworkProvider> provideContractTemplateNetworkProvider;

  private Provider<FlexoStatusRealTimeController> provideFlexoStatusRealTimeControllerProvider;

  private Provider<FlexoQuestionRealTimeController> provideFlexoQuestionRealTimeControllerProvider;

  /**
   * Injector for App's fields. It holds the nine providers passed at its creation and copies
   * values from them whenever inject(App) runs.
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Private, so components only come from Builder.build, which has already checked the two
   * required values. initialize2 reads fields set by initialize, such as the dispatcher, the
   * keychain, the request processor and the user network provider. Reversing the two calls would
   * hand those factories null references.
   */
  private DaggerApplicationComponent(Builder builder) {  
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns an empty Builder. applicationModule and chatServiceComponent must be set before
   * build(); every other module is optional.
   */
  public static Builder builder() {  
    return new Builder();
  }

  // Providers are created in dependency order: each factory captures the providers it depends on.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Wrapping in DoubleCheck means the module's context is fetched once, on first demand, and
    // then reused by every provider that captured this field.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // Assigned before the keychain because the keychain factory captures this field; if the order
    // were swapped, that factory would receive null.
    this.provideSerializerProvider = DoubleCheck.provider(SystemModule_ProvideSerializerFactory.create(builder.systemModule));
    // Keychain needs both the context and the serializer assigned just above.
    this.provideKeychainProvider = DoubleCheck.provider(SystemModule_ProvideKeychainProviderFactory.create(builder.systemModule, provideContextProvider, provideSerializerProvider));
    // The thread manager has no dependencies but must exist before the request processor and the
    // HTTP client, which capture it.
    this.provideThreadManagerProvider = DoubleCheck.provider(SystemModule_ProvideThreadManagerFactory.create(builder.systemModule));
    // The model bus is set here, ahead of the interactor bus, because the request processor on the
    // next line already needs it.
    this.provideModelBusProvider = DoubleCheck.provider(BusModule_ProvideModelBusFactory.create(builder.busModule));
    // Left unscoped even though both inputs are scoped. Each RequestProcessor the factory yields
    // still uses the same thread manager and model bus.
    this.provideRequestProcessorProvider = ModelModule_ProvideRequestProcessorFactory.create(builder.modelModule, provideThreadManagerProvider, provideModelBusProvider);
    // The storage parser comes before the first storage provider; each storage factory captures
    // only this and the StorageModule.
    this.provideStorageParserProvider = StorageModule_ProvideStorageParserFactory.create(builder.storageModule);
    this.provideUserStorageProvider = StorageModule_ProvideUserStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    // The HTTP client depends on the thread manager assigned two lines earlier.
    this.provideHttpClientProvider = NetworkModule_ProvideHttpClientFactory.create(builder.networkModule, provideThreadManagerProvider);
    // The ApiParser has no dependencies. It is placed here so the first network provider, a few
    // lines below, can capture it.
    this.provideApiParserProvider = NetworkModule_ProvideApiParserFactory.create(builder.networkModule);
    // The resource and package managers each capture only the scoped context.
    this.provideResourceManagerProvider = SystemModule_ProvideResourceManagerFactory.create(builder.systemModule, provideContextProvider);
    this.providePackageManagerProvider = SystemModule_ProvidePackageManagerFactory.create(builder.systemModule, provideContextProvider);
    // DateUtils is scoped and is the sixth dependency of every network provider, so all of them
    // share one DateUtils object.
    this.provideDateUtilsProvider = DoubleCheck.provider(UtilitiesModule_ProvideDateUtilsFactory.create(builder.utilitiesModule));
    // The HTTP call storage is assigned last among the seven inputs that the network provider on
    // the next line captures.
    this.provideHttpCallStorageProvider = StorageModule_ProvideHttpCallStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    // Network provider template: keychain, HTTP client, ApiParser, resource manager, package
    // manager, DateUtils and HTTP call storage, always in this order. Every later NetworkModule
    // factory in this class takes the same seven providers.
    this.provideUserNetworkProvider = NetworkModule_ProvideUserNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    // The user provider combines the request processor, user storage and user network provider.
    // Its argument order differs from the version provider's, where the request processor comes
    // last.
    this.provideUserProvider = ModelModule_ProvideUserProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideUserStorageProvider, provideUserNetworkProvider);
    // The interactor bus is assigned just before the first interactor that captures it.
    this.provideInteractorBusProvider = DoubleCheck.provider(BusModule_ProvideInteractorBusFactory.create(builder.busModule));
    // The user interactors take the keychain, the user provider, both buses and the thread
    // manager. Both buses are EventBus, so their positions matter.
    this.provideUpdateNotificationsProvider = UserModule_ProvideUpdateNotificationsFactory.create(builder.userModule, provideKeychainProvider, provideUserProvider, provideInteractorBusProvider, provideModelBusProvider, provideThreadManagerProvider);
    this.provideGetUserMeProvider = UserModule_ProvideGetUserMeFactory.create(builder.userModule, provideKeychainProvider, provideUserProvider, provideInteractorBusProvider, provideModelBusProvider, provideThreadManagerProvider);
    // The scoped notification manager captures the unscoped GetUserMe provider assigned on the
    // line above, so that line must stay above this one.
    this.provideInAppNotificationManagerProvider = DoubleCheck.provider(InAppNotificationsModule_ProvideInAppNotificationManagerFactory.create(builder.inAppNotificationsModule, provideResourceManagerProvider, provideContextProvider, provideGetUserMeProvider));
    // The foreground manager is scoped and only needs the context. The locker manager and App both
    // capture it.
    this.provideForegroundManagerProvider = DoubleCheck.provider(ForegroundManagerModule_ProvideForegroundManagerFactory.create(builder.foregroundManagerModule, provideContextProvider));
    this.provideFingerPrintAuthenticatorProvider = DoubleCheck.provider(LockerModule_ProvideFingerPrintAuthenticatorFactory.create(builder.lockerModule, provideContextProvider));
    this.providePasscodeAuthenticatorProvider = DoubleCheck.provider(LockerModule_ProvidePasscodeAuthenticatorFactory.create(builder.lockerModule, provideContextProvider));
    // The locker manager is the last of the locker bindings because it captures both
    // authenticators and the foreground manager assigned just above.
    this.provideLockerManagerProvider = DoubleCheck.provider(LockerModule_ProvideLockerManagerFactory.create(builder.lockerModule, provideContextProvider, provideFingerPrintAuthenticatorProvider, providePasscodeAuthenticatorProvider, provideKeychainProvider, provideForegroundManagerProvider));
    this.provideVersionStorageProvider = StorageModule_ProvideVersionStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideVersionNetworkProvider = NetworkModule_ProvideVersionNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    // The version provider takes storage and network before the request processor, unlike most
    // ModelModule factories here.
    this.provideVersionProvider = ModelModule_ProvideVersionProviderFactory.create(builder.modelModule, provideVersionStorageProvider, provideVersionNetworkProvider, provideRequestProcessorProvider);
    this.provideGetMinVersionProvider = VersionModule_ProvideGetMinVersionFactory.create(builder.versionModule, provideVersionProvider, provideInteractorBusProvider, provideModelBusProvider, provideThreadManagerProvider);
    // The version manager is scoped and captures the GetMinVersion provider and the interactor
    // bus. It is created lazily the first time App is injected or the getter is called.
    this.provideVersionManagerProvider = DoubleCheck.provider(AppDataModule_ProvideVersionManagerFactory.create(builder.appDataModule, provideGetMinVersionProvider, provideInteractorBusProvider));
    // The real-time data provider must precede the dispatcher, which captures it along with the
    // ApiParser.
    this.provideRealTimeDataProvider = DoubleCheck.provider(RealTimeModule_ProvideRealTimeDataProviderFactory.create(builder.realTimeModule));
    this.provideRealTimeMessageDispatcherProvider = DoubleCheck.provider(RealTimeModule_ProvideRealTimeMessageDispatcherFactory.create(builder.realTimeModule, provideApiParserProvider, provideRealTimeDataProvider));
    this.provideVideoCallStorageProvider = StorageModule_ProvideVideoCallStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    // The incoming-call controller is unscoped, unlike the questionnaire, assignment and Flexo
    // controllers, which are wrapped in DoubleCheck.
    this.provideIncomingCallRealTimeControllerProvider = VideoCallRealTimeControllerModule_ProvideIncomingCallRealTimeControllerFactory.create(builder.videoCallRealTimeControllerModule, provideRealTimeMessageDispatcherProvider, provideVideoCallStorageProvider);
    this.provideFinishedCallRealTimeControllerProvider = VideoCallRealTimeControllerModule_ProvideFinishedCallRealTimeControllerFactory.create(builder.videoCallRealTimeControllerModule, provideRealTimeMessageDispatcherProvider, provideVideoCallStorageProvider);
    // The video call network provider follows the same seven-dependency shape as the user network
    // provider.
    this.provideVideoCallNetworkProvider = NetworkModule_ProvideVideoCallNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    // VideoCallProvider takes network before storage; the four video call interactors below all
    // capture this one unscoped provider.
    this.provideVideoCallProvider = ModelModule_ProvideVideoCallProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideVideoCallNetworkProvider, provideVideoCallStorageProvider);
    // Each video call interactor takes the interactor bus, the model bus, the thread manager and
    // the video call provider.
    this.provideCreateVideoCallProvider = VideoCallModule_ProvideCreateVideoCallFactory.create(builder.videoCallModule, provideInteractorBusProvider, provideModelBusProvider, provideThreadManagerProvider, provideVideoCallProvider);
    this.provideUpdateVideoCallProvider = VideoCallModule_ProvideUpdateVideoCallFactory.create(builder.videoCallModule, provideInteractorBusProvider, provideModelBusProvider, provideThreadManagerProvider, provideVideoCallProvider);
    this.provideGetVideoCallsProvider = VideoCallModule_ProvideGetVideoCallsFactory.create(builder.videoCallModule, provideInteractorBusProvider, provideModelBusProvider, provideThreadManagerProvider, provideVideoCallProvider);
    this.provideGetVideoCallProvider = VideoCallModule_ProvideGetVideoCallFactory.create(builder.videoCallModule, provideInteractorBusProvider, provideModelBusProvider, provideThreadManagerProvider, provideVideoCallProvider);
    // Uses videoCallModule2, the managers module, not the interactors VideoCallModule that the
    // four lines above use.
    this.provideRingtonePlayerProvider = DoubleCheck.provider(VideoCallModule_ProvideRingtonePlayerFactory.create(builder.videoCallModule2, provideContextProvider));
    // The signaling manager must come after both video call controllers, all four video call
    // interactors, the in-app notification manager and the ringtone player, because it captures
    // each of them.
    this.provideVideoCallSignalingManagerProvider = DoubleCheck.provider(VideoCallModule_ProvideVideoCallSignalingManagerFactory.create(builder.videoCallModule2, provideKeychainProvider, provideContextProvider, provideIncomingCallRealTimeControllerProvider, provideFinishedCallRealTimeControllerProvider, provideCreateVideoCallProvider, provideUpdateVideoCallProvider, provideGetVideoCallsProvider, provideGetVideoCallProvider, provideInteractorBusProvider, provideInAppNotificationManagerProvider, provideRingtonePlayerProvider));
    // Anonymous bridge Factory. It copies builder.chatServiceComponent into a final field when
    // created, so later changes to the builder do not reach this component.
    this.getChatSessionProvider = new Factory<ChatSession>() {
  private final ChatServiceComponent chatServiceComponent = builder.chatServiceComponent;
  
  @Override
  public ChatSession get() {
    // Asks the chat service component on every call. The session is not cached here, so the result
    // depends on what that component returns each time.
    ChatSession provided = chatServiceComponent.getChatSession();
    // A null from the chat component is turned into an immediate NullPointerException with a fixed
    // message, so the error does not surface later inside the chat manager.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
    // Same bridge pattern as the session factory above, delegating to getChatConnection and
    // rejecting null the same way.
    this.getChatConnectionProvider = new Factory<ChatConnection>() {
  private final ChatServiceComponent chatServiceComponent = builder.chatServiceComponent;
  
  @Override
  public ChatConnection get() {
    ChatConnection provided = chatServiceComponent.getChatConnection();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
    // The scoped chat manager must follow both bridge factories it captures; swapping their order
    // with this line would pass null providers.
    this.provideChatManagerProvider = DoubleCheck.provider(ChatManagerModule_ProvideChatManagerFactory.create(builder.chatManagerModule, provideContextProvider, getChatSessionProvider, getChatConnectionProvider));
    // Created once all nine providers App receives exist; the latest of them is the chat manager
    // on the line above. inject(App) uses this injector unchanged afterwards.
    this.appMembersInjector = App_MembersInjector.create(provideKeychainProvider, provideUpdateNotificationsProvider, provideInAppNotificationManagerProvider, provideForegroundManagerProvider, provideLockerManagerProvider, provideVersionManagerProvider, provideGetUserMeProvider, provideVideoCallSignalingManagerProvider, provideChatManagerProvider);
    // The location provider and the time and date-format utilities have no dependencies and no
    // consumers among earlier bindings, so their position here is free.
    this.provideLocationProvider = DoubleCheck.provider(SystemModule_ProvideLocationProviderFactory.create(builder.systemModule));
    this.provideTimeUtilsProvider = DoubleCheck.provider(UtilitiesModule_ProvideTimeUtilsFactory.create(builder.utilitiesModule));
    this.provideDateFormatUtilsProvider = DoubleCheck.provider(UtilitiesModule_ProvideDateFormatUtilsFactory.create(builder.utilitiesModule));
    // The register network provider uses the standard seven inputs. The register provider on the
    // next line also captures the keychain and user storage.
    this.provideRegisterNetworkProvider = NetworkModule_ProvideRegisterNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideRegisterProvider = ModelModule_ProvideRegisterProviderFactory.create(builder.modelModule, provideRegisterNetworkProvider, provideUserStorageProvider, provideRequestProcessorProvider, provideKeychainProvider);
    this.providePaymentMethodNetworkProvider = NetworkModule_ProvidePaymentMethodNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    // The payment method provider reuses the user storage and keychain alongside its own network
    // provider.
    this.providePaymentMethodProvider = ModelModule_ProvidePaymentMethodProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideKeychainProvider, provideUserStorageProvider, providePaymentMethodNetworkProvider);
    this.provideSubscriptionPlanNetworkProvider = NetworkModule_ProvideSubscriptionPlanNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideSubscriptionPlanStorageProvider = StorageModule_ProvideSubscriptionPlanStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    // Subscription plan and subscription providers each pair a network provider with a storage
    // provider, both assigned just above them.
    this.provideSubscriptionPlanProvider = ModelModule_ProvideSubscriptionPlanProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideSubscriptionPlanNetworkProvider, provideSubscriptionPlanStorageProvider);
    this.provideSubscriptionNetworkProvider = NetworkModule_ProvideSubscriptionNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideSubscriptionStorageProvider = StorageModule_ProvideSubscriptionStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideSubscriptionProvider = ModelModule_ProvideSubscriptionProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideSubscriptionNetworkProvider, provideSubscriptionStorageProvider);
    this.provideRatingStorageProvider = StorageModule_ProvideRatingStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideRatingNetworkProvider = NetworkModule_ProvideRatingNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    // The rating provider takes storage before network, matching the factory's parameter order
    // rather than the pattern of neighbouring lines.
    this.providerRatingProvider = ModelModule_ProviderRatingProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideRatingStorageProvider, provideRatingNetworkProvider);
    // The retrofit chain: ApiClient needs the keychain, then the data source needs the client,
    // then the repository needs the data source. All three are scoped, so the repository holds one
    // data source and one client.
    this.provideApiClientProvider = DoubleCheck.provider(RetrofitDataSourceModule_ProvideApiClientFactory.create(builder.retrofitDataSourceModule, provideKeychainProvider));
    this.provideRetrofitDataSourceProvider = DoubleCheck.provider(RetrofitDataSourceModule_ProvideRetrofitDataSourceFactory.create(builder.retrofitDataSourceModule, provideApiClientProvider));
    this.provideRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRepositoryFactory.create(builder.repositoryModule, provideRetrofitDataSourceProvider));
    this.provideSendedQuestionnaireNetworkProvider = NetworkModule_ProvideSendedQuestionnaireNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideSendedQuestionnaireStorageProvider = StorageModule_ProvideSendedQuestionnaireStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideQuestionnaireNetworkProvider = NetworkModule_ProvideQuestionnaireNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    // The sended-questionnaire provider also captures the questionnaire network provider, which is
    // why that provider is assigned on the line above.
    this.providerSendedQuestionnaireProvider = ModelModule_ProviderSendedQuestionnaireProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideSendedQuestionnaireNetworkProvider, provideSendedQuestionnaireStorageProvider, provideQuestionnaireNetworkProvider);
    this.provideQuestionnaireStorageProvider = StorageModule_ProvideQuestionnaireStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.providerQuestionnaireProvider = ModelModule_ProviderQuestionnaireProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideQuestionnaireNetworkProvider, provideQuestionnaireStorageProvider);
    // The reconnection manager captures the chat manager and the signaling manager, both assigned
    // earlier in this method, so it shares their single instances with App.
    this.provideChatReconnectionManagerProvider = DoubleCheck.provider(ChatManagerModule_ProvideChatReconnectionManagerFactory.create(builder.chatManagerModule, provideChatManagerProvider, provideKeychainProvider, provideInteractorBusProvider, provideVideoCallSignalingManagerProvider));
    this.provideClinicalHistoryStorageProvider = StorageModule_ProvideClinicalHistoryStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideClinicalHistoryNetworkProvider = NetworkModule_ProvideClinicalHistoryNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideClinicalHistoryProvider = ModelModule_ProvideClinicalHistoryProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideClinicalHistoryStorageProvider, provideClinicalHistoryNetworkProvider);
    // The clipboard manager is unscoped and only needs the context.
    this.provideClipboardManagerProvider = SystemModule_ProvideClipboardManagerFactory.create(builder.systemModule, provideContextProvider);
    this.provideQuestionnaireAnswerNetworkProvider = NetworkModule_ProvideQuestionnaireAnswerNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideQuestionnaireAnswerStorageProvider = StorageModule_ProvideQuestionnaireAnswerStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideQuestionnaireAnswerProvider = ModelModule_ProvideQuestionnaireAnswerProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideQuestionnaireAnswerNetworkProvider, provideQuestionnaireAnswerStorageProvider);
    this.provideContractNetworkProvider = NetworkModule_ProvideContractNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideContractStorageProvider = StorageModule_ProvideContractStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideContractProvider = ModelModule_ProvideContractProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideContractNetworkProvider, provideContractStorageProvider);
    this.provideContractTemplateNetworkProvider = NetworkModule_ProvideContractTemplateNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideContractTemplateStorageProvider = StorageModule_ProvideContractTemplateStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideContractTemplateProvider = ModelModule_ProvideContractTemplateProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideContractTemplateNetworkProvider, provideContractTemplateStorageProvider);
    // Both questionnaire controllers are scoped and capture the same four providers. The storage
    // and network providers they use must already exist, which the earlier lines ensure.
    this.provideSendedQuestionnaireRealTimeControllerProvider = DoubleCheck.provider(QuestionnairesRealTimeControllerModule_ProvideSendedQuestionnaireRealTimeControllerFactory.create(builder.questionnairesRealTimeControllerModule, provideRealTimeMessageDispatcherProvider, provideSendedQuestionnaireStorageProvider, provideQuestionnaireStorageProvider, provideQuestionnaireNetworkProvider));
    this.provideAnsweredQuestionnaireRealTimeControllerProvider = DoubleCheck.provider(QuestionnairesRealTimeControllerModule_ProvideAnsweredQuestionnaireRealTimeControllerFactory.create(builder.questionnairesRealTimeControllerModule, provideRealTimeMessageDispatcherProvider, provideSendedQuestionnaireStorageProvider, provideQuestionnaireStorageProvider, provideQuestionnaireNetworkProvider));
    this.provideVideoCallTokenNetworkProvider = NetworkModule_ProvideVideoCallTokenNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideVideoCallTokenStorageProvider = StorageModule_ProvideVideoCallTokenStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideVideoTokenCallProvider = ModelModule_ProvideVideoTokenCallProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideVideoCallTokenNetworkProvider, provideVideoCallTokenStorageProvider);
    // The connection manager is scoped and captures only the context and the thread manager; no
    // other binding here depends on it.
    this.provideVideoCallConnectionManagerProvider = DoubleCheck.provider(VideoCallModule_ProvideVideoCallConnectionManagerFactory.create(builder.videoCallModule2, provideContextProvider, provideThreadManagerProvider));
    this.provideTherapistLevelNetworkProvider = NetworkModule_ProvideTherapistLevelNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    // The therapist level, fast assignment, therapists and app rating providers take only the
    // request processor and a network provider, with no storage binding.
    this.provideTherapistLevelProvider = ModelModule_ProvideTherapistLevelProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideTherapistLevelNetworkProvider);
    this.provideFastAssignmentNetworkProvider = NetworkModule_ProvideFastAssignmentNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideFastAssignmentProvider = ModelModule_ProvideFastAssignmentFactory.create(builder.modelModule, provideRequestProcessorProvider, provideFastAssignmentNetworkProvider);
    this.provideAssignmentNetworkProvider = NetworkModule_ProvideAssignmentNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    // The assignment provider captures the user network provider as well as its own network
    // provider.
    this.provideAssignmentProvider = ModelModule_ProvideAssignmentFactory.create(builder.modelModule, provideRequestProcessorProvider, provideAssignmentNetworkProvider, provideUserNetworkProvider);
    this.provideTherapistsNetworkProvider = NetworkModule_ProvideTherapistsNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideTherapistsProvider = ModelModule_ProvideTherapistsFactory.create(builder.modelModule, provideRequestProcessorProvider, provideTherapistsNetworkProvider);
    // Last line of initialize. The remaining assignment controllers in initialize2 capture the
    // same dispatcher and user network provider.
    this.provideUserAddedToAssignmentsRealTimeControllerProvider = DoubleCheck.provider(AssignmentsRealTimeControllerModule_ProvideUserAddedToAssignmentsRealTimeControllerFactory.create(builder.assignmentsRealTimeControllerModule, provideRealTimeMessageDispatcherProvider, provideUserNetworkProvider));
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {  
    // Depends on the dispatcher and the user network provider from initialize, which is why
    // initialize2 must run second.
    this.provideUserRemovedFromAssignmentsRealTimeControllerProvider = DoubleCheck.provider(AssignmentsRealTimeControllerModule_ProvideUserRemovedFromAssignmentsRealTimeControllerFactory.create(builder.assignmentsRealTimeControllerModule, provideRealTimeMessageDispatcherProvider, provideUserNetworkProvider));
    this.provideUserAssignedRealTimeControllerProvider = DoubleCheck.provider(AssignmentsRealTimeControllerModule_ProvideUserAssignedRealTimeControllerFactory.create(builder.assignmentsRealTimeControllerModule, provideRealTimeMessageDispatcherProvider, provideUserNetworkProvider));
    this.provideTherapyPausesNetworkProvider = NetworkModule_ProvideTherapyPausesNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideTherapyPausesStorageProvider = StorageModule_ProvideTherapyPausesStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    // Therapy pause and pause reason providers follow the network-then-storage order of the
    // factories they call.
    this.provideTherapyPauseProvider = ModelModule_ProvideTherapyPauseProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideTherapyPausesNetworkProvider, provideTherapyPausesStorageProvider);
    this.provideTherapyPausesReasonsNetworkProvider = NetworkModule_ProvideTherapyPausesReasonsNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideTherapyPauseReasonStorageProvider = StorageModule_ProvideTherapyPauseReasonStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideTherapyPauseReasonProvider = ModelModule_ProvideTherapyPauseReasonProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideTherapyPausesReasonsNetworkProvider, provideTherapyPauseReasonStorageProvider);
    this.provideCustomerNetworkProvider = NetworkModule_ProvideCustomerNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideCustomerStorageProvider = StorageModule_ProvideCustomerStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    this.provideCustomerProvider = ModelModule_ProvideCustomerProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideCustomerNetworkProvider, provideCustomerStorageProvider);
    // Third bridge Factory, delegating to getChatIncerteptor on the chat service component on
    // every get() and rejecting null as the other two do.
    this.getChatIncerteptorProvider = new Factory<ChatInterceptor>() {
  private final ChatServiceComponent chatServiceComponent = builder.chatServiceComponent;
  
  @Override
  public ChatInterceptor get() {
    ChatInterceptor provided = chatServiceComponent.getChatIncerteptor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
    this.provideAppRatingNetworkProvider = NetworkModule_ProvideAppRatingNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideAppRatingProvider = ModelModule_ProvideAppRatingProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideAppRatingNetworkProvider);
    this.provideFlexoStatusNetworkProvider = NetworkModule_ProvideFlexoStatusNetworkProviderFactory.create(builder.networkModule, provideKeychainProvider, provideHttpClientProvider, provideApiParserProvider, provideResourceManagerProvider, providePackageManagerProvider, provideDateUtilsProvider, provideHttpCallStorageProvider);
    this.provideFlexoStatusStorageProvider = StorageModule_ProvideFlexoStatusStorageProviderFactory.create(builder.storageModule, provideStorageParserProvider);
    // All three Flexo providers capture the one FlexoNetworkProvider binding assigned two lines
    // up; only the status provider also gets storage.
    this.provideFlexoStatusProvider = ModelModule_ProvideFlexoStatusProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideFlexoStatusNetworkProvider, provideFlexoStatusStorageProvider);
    this.provideFlexoQuestionProvider = ModelModule_ProvideFlexoQuestionProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideFlexoStatusNetworkProvider);
    this.provideFlexoAnsweProvider = ModelModule_ProvideFlexoAnsweProviderFactory.create(builder.modelModule, provideRequestProcessorProvider, provideFlexoStatusNetworkProvider);
    // The Flexo status controller writes through the Flexo status storage, while the question
    // controller needs only the dispatcher.
    this.provideFlexoStatusRealTimeControllerProvider = DoubleCheck.provider(FlexoRealTimeControllerModule_ProvideFlexoStatusRealTimeControllerFactory.create(builder.flexoRealTimeControllerModule, provideRealTimeMessageDispatcherProvider, provideFlexoStatusStorageProvider));
    this.provideFlexoQuestionRealTimeControllerProvider = DoubleCheck.provider(FlexoRealTimeControllerModule_ProvideFlexoQuestionRealTimeControllerFactory.create(builder.flexoRealTimeControllerModule, provideRealTimeMessageDispatcherProvider));
  }

  /**
   * Copies the nine App dependencies into the given instance through the members injector. Scoped
   * ones resolve to this component's single objects, and unscoped interactors come fresh from
   * their factories on each inject.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  /**
   * Returns the single Context that the keychain, locker and other managers also captured;
   * repeated calls give the same object.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  /**
   * Scoped, so callers and every interactor built here see one interactor bus. getModelBus reads a
   * separate field of the same type.
   */
  @Override
  public EventBus getInteractorBus() {
    return provideInteractorBusProvider.get();
  }

  /**
   * Returns the scoped model bus shared with the request processor and every interactor.
   */
  @Override
  public EventBus getModelBus() {
    return provideModelBusProvider.get();
  }

  /**
   * Returns the same keychain object that the network providers, the ApiClient and App received.
   */
  @Override
  public KeychainProvider getKeychainProvider() {
    return provideKeychainProvider.get();
  }

  /**
   * Only outlet for the scoped LocationProvider, which no other binding here captures.
   */
  @Override
  public LocationProvider getLocationProvider() {
    return provideLocationProvider.get();
  }

  /**
   * Returns the one ThreadManager shared by the request processor, the HTTP client and every
   * interactor.
   */
  @Override
  public ThreadManager getThreadManager() {
    return provideThreadManagerProvider.get();
  }

  /**
   * Unscoped: each call goes back through NetworkModule, so callers should not assume they get the
   * client a network provider holds.
   */
  @Override
  public HttpClient getHttpClient() {
    return provideHttpClientProvider.get();
  }

  /**
   * Unscoped ApiParser, obtained from the factory on each call like the network providers' copies.
   */
  @Override
  public ApiParser getApiParser() {
    return provideApiParserProvider.get();
  }

  /**
   * Unscoped; the factory rebuilds from the scoped context on each request.
   */
  @Override
  public ResourceManager getResourceManager() {
    return provideResourceManagerProvider.get();
  }

  /**
   * Unscoped package manager wrapper, produced from the context through its factory on every call.
   */
  @Override
  public PackageManager getPackageManager() {
    return providePackageManagerProvider.get();
  }

  /**
   * Scoped DateUtils, the same object every network provider captured.
   */
  @Override
  public DateUtils getDateUtils() {
    return provideDateUtilsProvider.get();
  }

  /**
   * Scoped TimeUtils, exposed only through this getter.
   */
  @Override
  public TimeUtils getTimeUtils() {
    return provideTimeUtilsProvider.get();
  }

  /**
   * Scoped DateFormatUtils; like TimeUtils, no binding in this class captures it.
   */
  @Override
  public DateFormatUtils getDateFormatUtils() {
    return provideDateFormatUtilsProvider.get();
  }

  /**
   * Each call asks the register factory again, combining its network provider, user storage,
   * request processor and keychain.
   */
  @Override
  public RegisterProvider getRegisterProvider() {
    return provideRegisterProvider.get();
  }

  /**
   * Unscoped: two calls go through the user provider factory twice, unlike getKeychainProvider,
   * which returns one object both times.
   */
  @Override
  public UserProvider getUserProvider() {
    return provideUserProvider.get();
  }

  /**
   * Unscoped payment method provider built from the request processor, keychain, user storage and
   * its network provider.
   */
  @Override
  public PaymentMethodProvider getPaymentMethodProvider() {
    return providePaymentMethodProvider.get();
  }

  /**
   * Unscoped; pairs the plan network and plan storage providers each time it is requested.
   */
  @Override
  public SubscriptionPlanProvider getSubscriptionPlanProvider() {
    return provideSubscriptionPlanProvider.get();
  }

  /**
   * Unscoped subscription provider combining its own network and storage bindings.
   */
  @Override
  public SubscriptionProvider getSubscriptionProvider() {
    return provideSubscriptionProvider.get();
  }

  /**
   * Reads the field spelled providerRatingProvider; unscoped like the other model providers.
   */
  @Override
  public RatingProvider getRatingProvider() {
    return providerRatingProvider.get();
  }

  /**
   * Returns the one Repository at the end of the scoped keychain, ApiClient and RetrofitDataSource
   * chain.
   */
  @Override
  public Repository getRepository() {
    return provideRepositoryProvider.get();
  }

  /**
   * Scoped: the same chat manager that App and the reconnection manager hold.
   */
  @Override
  public ChatManager getChatManager() {
    return provideChatManagerProvider.get();
  }

  /**
   * Unscoped; also pulls in the questionnaire network provider besides its own network and
   * storage.
   */
  @Override
  public SendedQuestionnaireProvider getSendedQuestionnaireProvider() {
    return providerSendedQuestionnaireProvider.get();
  }

  /**
   * Unscoped questionnaire provider built from the request processor, network and storage.
   */
  @Override
  public QuestionnaireProvider getQuestionnaireProvider() {
    return providerQuestionnaireProvider.get();
  }

  /**
   * Scoped reconnection manager. Its first get() also forces creation of the chat and signaling
   * managers if they do not exist yet.
   */
  @Override
  public ChatReconnectionManager getChatReconnectionManager() {
    return provideChatReconnectionManagerProvider.get();
  }

  /**
   * Returns the single locker manager shared with App.
   */
  @Override
  public LockerManager getLockerManager() {
    return provideLockerManagerProvider.get();
  }

  /**
   * Unscoped clinical history provider, with storage passed before network.
   */
  @Override
  public ClinicalHistoryProvider getClinicalHistoryProvider() {
    return provideClinicalHistoryProvider.get();
  }

  /**
   * Unscoped clipboard manager built from the context on each request.
   */
  @Override
  public ClipboardManager getClipboardManager() {
    return provideClipboardManagerProvider.get();
  }

  /**
   * Unscoped; combines the answer network and storage providers.
   */
  @Override
  public QuestionnaireAnswerProvider getQuestionnaireAnswerProvider() {
    return provideQuestionnaireAnswerProvider.get();
  }

  /**
   * Unscoped contract provider over its network and storage bindings.
   */
  @Override
  public ContractProvider getContractProvider() {
    return provideContractProvider.get();
  }

  /**
   * Unscoped contract template provider, rebuilt through its factory on each call.
   */
  @Override
  public ContractTemplateProvider getContractTemplateProvider() {
    return provideContractTemplateProvider.get();
  }

  /**
   * Returns the one dispatcher that every real-time controller in this component captures.
   */
  @Override
  public RealTimeMessageDispatcher getRealTimeMessageDispatcher() {
    return provideRealTimeMessageDispatcherProvider.get();
  }

  /**
   * Returns the scoped controller stored under the "sended" field name, typed as
   * NewQuestionnaireRealTimeController.
   */
  @Override
  public NewQuestionnaireRealTimeController getNewQuestionnaireRealTimeController() {
    return provideSendedQuestionnaireRealTimeControllerProvider.get();
  }

  /**
   * Scoped; shares its dispatcher, storage and network dependencies with the new-questionnaire
   * controller.
   */
  @Override
  public AnsweredQuestionnaireRealTimeController getAnsweredQuestionnaireRealTimeController() {
    return provideAnsweredQuestionnaireRealTimeControllerProvider.get();
  }

  /**
   * Unscoped video call provider; the four video call interactors capture the same binding.
   */
  @Override
  public VideoCallProvider getVideoCallProvider() {
    return provideVideoCallProvider.get();
  }

  /**
   * Unscoped token provider combining the token network and storage providers.
   */
  @Override
  public VideoCallTokenProvider getVideoCallTokenProvider() {
    return provideVideoTokenCallProvider.get();
  }

  /**
   * Despite its name, returns the scoped VideoCallSignalingManager, the same instance injected
   * into App.
   */
  @Override
  public VideoCallSignalingManager getCallEventsManagerReceiver() {
    return provideVideoCallSignalingManagerProvider.get();
  }

  /**
   * Scoped connection manager, only reachable through this getter.
   */
  @Override
  public VideoCallConnectionManager getVideoCallConnectionManager() {
    return provideVideoCallConnectionManagerProvider.get();
  }

  /**
   * Returns the single notification manager that App and the signaling manager also hold.
   */
  @Override
  public InAppNotificationManager getInAppNotificationManager() {
    return provideInAppNotificationManagerProvider.get();
  }

  /**
   * Unscoped; network-only model provider with no storage binding.
   */
  @Override
  public TherapistLevelProvider getTherapistLevelProvider() {
    return provideTherapistLevelProvider.get();
  }

  /**
   * Unscoped fast assignment provider backed only by its network provider.
   */
  @Override
  public FastAssignmentProvider getFastAssignmentProvider() {
    return provideFastAssignmentProvider.get();
  }

  /**
   * Unscoped; captures both the assignment and the user network providers.
   */
  @Override
  public AssignmentProvider getAssignmentProvider() {
    return provideAssignmentProvider.get();
  }

  /**
   * Unscoped therapists provider over its network provider only.
   */
  @Override
  public TherapistsProvider getTherapistsProvider() {
    return provideTherapistsProvider.get();
  }

  /**
   * Scoped assignment controller sharing the dispatcher and the user network provider with the two
   * below.
   */
  @Override
  public UserAddedToAssignmentsRealTimeController getUserAddedToAssignmentsRealTimeController() {
    return provideUserAddedToAssignmentsRealTimeControllerProvider.get();
  }

  /**
   * Scoped; same dependencies as the user-added controller.
   */
  @Override
  public UserRemovedFromAssignmentsRealTimeController getUserRemovedFromAssignmentsRealTimeController() {
    return provideUserRemovedFromAssignmentsRealTimeControllerProvider.get();
  }

  /**
   * Scoped, and the third controller built from the dispatcher and the user network provider.
   */
  @Override
  public UserAssignedRealTimeController getUserAssignedRealTimeController() {
    return provideUserAssignedRealTimeControllerProvider.get();
  }

  /**
   * Unscoped therapy pause provider combining its network and storage bindings.
   */
  @Override
  public TherapyPauseProvider getTherapyPauseProvider() {
    return provideTherapyPauseProvider.get();
  }

  /**
   * Unscoped; pairs the pause-reason network and storage providers.
   */
  @Override
  public TherapyPauseReasonProvider getTherapyPauseReasonProvider() {
    return provideTherapyPauseReasonProvider.get();
  }

  /**
   * Unscoped customer provider over its network and storage bindings.
   */
  @Override
  public CustomerProvider getCustomerProvider() {
    return provideCustomerProvider.get();
  }

  /**
   * Delegates to the bridge factory, so each call asks the ChatServiceComponent and throws if it
   * returns null.
   */
  @Override
  public ChatInterceptor getChatInterceptor() {
    return getChatIncerteptorProvider.get();
  }

  /**
   * Unscoped app rating provider backed only by its network provider.
   */
  @Override
  public AppRatingProvider getAppRatingProvider() {
    return provideAppRatingProvider.get();
  }

  /**
   * Scoped Flexo status controller writing through the Flexo status storage.
   */
  @Override
  public FlexoStatusRealTimeController getFlexoStatusRealTimeController() {
    return provideFlexoStatusRealTimeControllerProvider.get();
  }

  /**
   * Scoped; captures only the dispatcher.
   */
  @Override
  public FlexoQuestionRealTimeController getFlexoQuestionRealTimeController() {
    return provideFlexoQuestionRealTimeControllerProvider.get();
  }

  /**
   * Unscoped; the only Flexo model provider that also takes storage.
   */
  @Override
  public FlexoStatusProvider getFlexoStatusProvider() {
    return provideFlexoStatusProvider.get();
  }

  /**
   * Unscoped; shares the FlexoNetworkProvider binding with the status and answer providers.
   */
  @Override
  public FlexoQuestionProvider getFlexoQuestionProvider() {
    return provideFlexoQuestionProvider.get();
  }

  /**
   * Reads the field spelled provideFlexoAnsweProvider; unscoped like its siblings.
   */
  @Override
  public FlexoAnswerProvider getFlexoAnswerProvider() {
    return provideFlexoAnsweProvider.get();
  }

  /**
   * Collects the inputs for one component. Setters reject null through Preconditions and return
   * this for chaining, and calling a setter twice keeps the last value. build() fills in any
   * missing optional modules, so a builder that has been built once already holds those defaults.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private VersionModule versionModule;
  
    private BusModule busModule;
  
    private StorageModule storageModule;
  
    private SystemModule systemModule;
  
    private ModelModule modelModule;
  
    private UtilitiesModule utilitiesModule;
  
    private RepositoryModule repositoryModule;
  
    private RetrofitDataSourceModule retrofitDataSourceModule;
  
    private ChatManagerModule chatManagerModule;
  
    private UserModule userModule;
  
    private InAppNotificationsModule inAppNotificationsModule;
  
    private LockerModule lockerModule;
  
    private ForegroundManagerModule foregroundManagerModule;
  
    private RealTimeModule realTimeModule;
  
    private AppDataModule appDataModule;
  
    private QuestionnairesRealTimeControllerModule questionnairesRealTimeControllerModule;
  
    /**
     * Interactors module for video calls. Its setter is an overload of the managers module setter,
     * chosen by the argument's static type.
     */
    private VideoCallModule videoCallModule;
  
    // Video call managers module, distinct from the interactors VideoCallModule above.
    private com.ixneria.android.common.di.modules.VideoCallModule videoCallModule2;
  
    private VideoCallRealTimeControllerModule videoCallRealTimeControllerModule;
  
    private AssignmentsRealTimeControllerModule assignmentsRealTimeControllerModule;
  
    private FlexoRealTimeControllerModule flexoRealTimeControllerModule;
  
    /**
     * Required and not a module: it supplies the chat session, connection and interceptor through
     * the bridge factories.
     */
    private ChatServiceComponent chatServiceComponent;
  
    /**
     * Optional like the other modules; if absent, build() creates it, and every network provider
     * factory then uses that instance.
     */
    private NetworkModule networkModule;
  
    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }
    
    /**
     * Checks applicationModule first, then defaults the 22 optional module fields through their
     * no-argument constructors, then requires chatServiceComponent. If only the chat component is
     * missing, the defaults are already stored when the exception is thrown, so a retry reuses
     * them.
     */
    public ApplicationComponent build() {
      // ApplicationModule has no default because it is the sole source of the Context binding.
      if (applicationModule == null) {
        // The message is the module's canonical class name followed by " must be set". If both
        // required values are missing, only this one is reported.
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (versionModule == null) {
        this.versionModule = new VersionModule();
      }
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (systemModule == null) {
        this.systemModule = new SystemModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (utilitiesModule == null) {
        this.utilitiesModule = new UtilitiesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (retrofitDataSourceModule == null) {
        this.retrofitDataSourceModule = new RetrofitDataSourceModule();
      }
      if (chatManagerModule == null) {
        this.chatManagerModule = new ChatManagerModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (inAppNotificationsModule == null) {
        this.inAppNotificationsModule = new InAppNotificationsModule();
      }
      if (lockerModule == null) {
        this.lockerModule = new LockerModule();
      }
      if (foregroundManagerModule == null) {
        this.foregroundManagerModule = new ForegroundManagerModule();
      }
      if (realTimeModule == null) {
        this.realTimeModule = new RealTimeModule();
      }
      if (appDataModule == null) {
        this.appDataModule = new AppDataModule();
      }
      if (questionnairesRealTimeControllerModule == null) {
        this.questionnairesRealTimeControllerModule = new QuestionnairesRealTimeControllerModule();
      }
      if (videoCallModule == null) {
        this.videoCallModule = new VideoCallModule();
      }
      // Defaults the managers VideoCallModule, written out by its full name because the simple
      // name VideoCallModule refers to the interactors module in this file.
      if (videoCallModule2 == null) {
        this.videoCallModule2 = new com.ixneria.android.common.di.modules.VideoCallModule();
      }
      if (videoCallRealTimeControllerModule == null) {
        this.videoCallRealTimeControllerModule = new VideoCallRealTimeControllerModule();
      }
      if (assignmentsRealTimeControllerModule == null) {
        this.assignmentsRealTimeControllerModule = new AssignmentsRealTimeControllerModule();
      }
      if (flexoRealTimeControllerModule == null) {
        this.flexoRealTimeControllerModule = new FlexoRealTimeControllerModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Checked last, after every default is filled, because no module can stand in for the chat
      // component's bindings.
      if (chatServiceComponent == null) {
        throw new IllegalStateException(ChatServiceComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads the builder's fields at this moment. Building twice from one builder
      // passes the same module objects, but each component still gets its own scoped instances.
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws on null and otherwise returns its argument, so the assignment and the
      // check happen in one step.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  
    public Builder versionModule(VersionModule versionModule) {
      this.versionModule = Preconditions.checkNotNull(versionModule);
      return this;
    }
  
    public Builder busModule(BusModule busModule) {
      this.busModule = Preconditions.checkNotNull(busModule);
      return this;
    }
  
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }
  
    public Builder systemModule(SystemModule systemModule) {
      this.systemModule = Preconditions.checkNotNull(systemModule);
      return this;
    }
  
    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }
  
    public Builder utilitiesModule(UtilitiesModule utilitiesModule) {
      this.utilitiesModule = Preconditions.checkNotNull(utilitiesModule);
      return this;
    }
  
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  
    public Builder retrofitDataSourceModule(RetrofitDataSourceModule retrofitDataSourceModule) {
      this.retrofitDataSourceModule = Preconditions.checkNotNull(retrofitDataSourceModule);
      return this;
    }
  
    public Builder chatManagerModule(ChatManagerModule chatManagerModule) {
      this.chatManagerModule = Preconditions.checkNotNull(chatManagerModule);
      return this;
    }
  
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  
    public Builder inAppNotificationsModule(InAppNotificationsModule inAppNotificationsModule) {
      this.inAppNotificationsModule = Preconditions.checkNotNull(inAppNotificationsModule);
      return this;
    }
  
    public Builder lockerModule(LockerModule lockerModule) {
      this.lockerModule = Preconditions.checkNotNull(lockerModule);
      return this;
    }
  
    public Builder foregroundManagerModule(ForegroundManagerModule foregroundManagerModule) {
      this.foregroundManagerModule = Preconditions.checkNotNull(foregroundManagerModule);
      return this;
    }
  
    public Builder realTimeModule(RealTimeModule realTimeModule) {
      this.realTimeModule = Preconditions.checkNotNull(realTimeModule);
      return this;
    }
  
    public Builder appDataModule(AppDataModule appDataModule) {
      this.appDataModule = Preconditions.checkNotNull(appDataModule);
      return this;
    }
  
    public Builder questionnairesRealTimeControllerModule(QuestionnairesRealTimeControllerModule questionnairesRealTimeControllerModule) {
      this.questionnairesRealTimeControllerModule = Preconditions.checkNotNull(questionnairesRealTimeControllerModule);
      return this;
    }
  
    public Builder videoCallModule(VideoCallModule videoCallModule) {
      this.videoCallModule = Preconditions.checkNotNull(videoCallModule);
      return this;
    }
  
    public Builder videoCallRealTimeControllerModule(VideoCallRealTimeControllerModule videoCallRealTimeControllerModule) {
      this.videoCallRealTimeControllerModule = Preconditions.checkNotNull(videoCallRealTimeControllerModule);
      return this;
    }
  
    /**
     * Overload for the managers module; it writes to videoCallModule2. A bare null argument would
     * be ambiguous between the two videoCallModule overloads and would not compile.
     */
    public Builder videoCallModule(com.ixneria.android.common.di.modules.VideoCallModule videoCallModule) {
      this.videoCallModule2 = Preconditions.checkNotNull(videoCallModule);
      return this;
    }
  
    /**
     * Accepts the module only to null-check it. The value is not stored and nothing in the graph
     * reads it.
     */
    @Deprecated
    public Builder assignmentModule(AssignmentModule assignmentModule) {
      Preconditions.checkNotNull(assignmentModule);
      return this;
    }
  
    /**
     * Like assignmentModule, this validates and then discards its argument.
     */
    @Deprecated
    public Builder therapistsModule(TherapistsModule therapistsModule) {
      Preconditions.checkNotNull(therapistsModule);
      return this;
    }
  
    public Builder assignmentsRealTimeControllerModule(AssignmentsRealTimeControllerModule assignmentsRealTimeControllerModule) {
      this.assignmentsRealTimeControllerModule = Preconditions.checkNotNull(assignmentsRealTimeControllerModule);
      return this;
    }
  
    /**
     * Validates and discards its argument; the app rating bindings come from NetworkModule and
     * ModelModule instead.
     */
    @Deprecated
    public Builder appRatingModule(AppRatingModule appRatingModule) {
      Preconditions.checkNotNull(appRatingModule);
      return this;
    }
  
    public Builder flexoRealTimeControllerModule(FlexoRealTimeControllerModule flexoRealTimeControllerModule) {
      this.flexoRealTimeControllerModule = Preconditions.checkNotNull(flexoRealTimeControllerModule);
      return this;
    }
  
    /**
     * Required before build(). The reference is captured by the bridge factories, which call into
     * it on every request.
     */
    public Builder chatServiceComponent(ChatServiceComponent chatServiceComponent) {
      this.chatServiceComponent = Preconditions.checkNotNull(chatServiceComponent);
      return this;
    }
  
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
