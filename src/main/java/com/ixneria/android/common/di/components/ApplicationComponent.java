/*
 * Defines the application-wide Dagger graph. Bindings from the listed modules, plus the types
 * exposed by ChatServiceComponent, are assembled under the @PerApplication scope, and each
 * abstract getter makes one binding reachable from outside. Screen components such as
 * BannerViewComponent name this interface as a dependency and can use only the types returned
 * here. A binding a screen needs must therefore have a getter, even if a module here already
 * provides it. inject(App) fills the application's own @Inject members from the same graph.
 */
package com.ixneria.android.common.di.components;

import android.content.Context;

import com.ixneria.android.App;
import com.ixneria.android.chat.di.components.ChatServiceComponent;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.modules.AppDataModule;
import com.ixneria.android.common.di.modules.AppRatingModule;
import com.ixneria.android.common.di.modules.ApplicationModule;
import com.ixneria.android.common.di.modules.BusModule;
import com.ixneria.android.common.di.modules.ForegroundManagerModule;
import com.ixneria.android.common.di.modules.InAppNotificationsModule;
import com.ixneria.android.common.di.modules.LockerModule;
import com.ixneria.android.common.di.modules.ModelModule;
import com.ixneria.android.common.di.modules.NetworkModule;
import com.ixneria.android.common.di.modules.RealTimeModule;
import com.ixneria.android.common.di.modules.RepositoryModule;
import com.ixneria.android.common.di.modules.RetrofitDataSourceModule;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.SystemModule;
import com.ixneria.android.common.di.modules.UtilitiesModule;
import com.ixneria.android.common.di.modules.chat.ChatManagerModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.TherapistsModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.VersionModule;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule;
import com.ixneria.android.common.di.modules.interactors.realtime.AssignmentsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.FlexoRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.QuestionnairesRealTimeControllerModule;
import com.ixneria.android.common.di.modules.interactors.realtime.VideoCallRealTimeControllerModule;
import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.common.utils.DateFormatUtils;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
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
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallTokenProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.FlexoQuestionRealTimeController;
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;
import com.ixneria.android.domain.repositories.Repository;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.managers.videocall.VideoCallConnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.Component;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@PerApplication
@Component(
        dependencies = {ChatServiceComponent.class},
        modules = {
            ApplicationModule.class,
            VersionModule.class,
            BusModule.class,
            NetworkModule.class,
            StorageModule.class,
            SystemModule.class,
            ModelModule.class,
            UtilitiesModule.class,
            RepositoryModule.class,
            RetrofitDataSourceModule.class,
            ChatManagerModule.class,
            UserModule.class,
            InAppNotificationsModule.class,
            LockerModule.class,
            ForegroundManagerModule.class,
            RealTimeModule.class,
            AppDataModule.class,
            QuestionnairesRealTimeControllerModule.class,
            VideoCallModule.class,
            VideoCallRealTimeControllerModule.class,
            com.ixneria.android.common.di.modules.VideoCallModule.class,
            AssignmentModule.class,
            TherapistsModule.class,
            AssignmentsRealTimeControllerModule.class,
            AppRatingModule.class,
            FlexoRealTimeControllerModule.class

        }
)
public interface ApplicationComponent {

    // Dependent components receive Context only through this getter; which Context it is depends
    // on the module that binds it.
    Context getContext();

    // ############
    //   System
    // ############
    KeychainProvider getKeychainProvider();

    // Returns the app's own com.ixneria.android.ui.common.utils.PackageManager, not
    // android.content.pm.PackageManager; the import decides which type Dagger matches.
    PackageManager getPackageManager();

    ResourceManager getResourceManager();

    ThreadManager getThreadManager();

    // Likewise the project's ClipboardManager from the managers.system package, not the Android
    // framework class of the same simple name.
    ClipboardManager getClipboardManager();

    LocationProvider getLocationProvider();

    // ############
    //     Bus
    // ############
    @Named("modelBus") EventBus getModelBus();

    // Both buses are plain EventBus instances told apart only by the @Named string. An injection
    // point must carry the same name, modelBus or interactorBus, because an unqualified EventBus
    // request matches neither binding.
    @Named("interactorBus") EventBus getInteractorBus();

    // ############
    //     Time
    // ############
    DateUtils getDateUtils();

    DateFormatUtils getDateFormatUtils();

    TimeUtils getTimeUtils();

    // ############
    //     HTTP
    // ############
    HttpClient getHttpClient();

    // ############
    //    Parsers
    // ############
    ApiParser getApiParser();

    // ############
    //    Providers
    // ############
    AppRatingProvider getAppRatingProvider();

    // Each provider getter exposes a binding to dependent components. A getter for an unscoped
    // binding builds a new instance per call, while a @PerApplication one returns the shared
    // instance. Deleting a getter makes any dependent component that injects that provider without
    // binding it itself fail at compile time with a missing binding.
    AssignmentProvider getAssignmentProvider();

    CustomerProvider getCustomerProvider();

    RegisterProvider getRegisterProvider();

    UserProvider getUserProvider();

    ContractTemplateProvider getContractTemplateProvider();

    QuestionnaireProvider getQuestionnaireProvider();

    QuestionnaireAnswerProvider getQuestionnaireAnswerProvider();

    ClinicalHistoryProvider getClinicalHistoryProvider();

    ContractProvider getContractProvider();

    RatingProvider getRatingProvider();

    FlexoStatusProvider getFlexoStatusProvider();

    FlexoQuestionProvider getFlexoQuestionProvider();

    FlexoAnswerProvider getFlexoAnswerProvider();

    TherapyPauseReasonProvider getTherapyPauseReasonProvider();

    SendedQuestionnaireProvider getSendedQuestionnaireProvider();

    TherapyPauseProvider getTherapyPauseProvider();

    PaymentMethodProvider getPaymentMethodProvider();

    SubscriptionProvider getSubscriptionProvider();

    SubscriptionPlanProvider getSubscriptionPlanProvider();

    TherapistLevelProvider getTherapistLevelProvider();

    FastAssignmentProvider getFastAssignmentProvider();

    TherapistsProvider getTherapistsProvider();

    // ############
    //  Repository
    // ############
    Repository getRepository();

    // ############
    //      Chat
    // ############
    ChatInterceptor getChatInterceptor();

    // Chat types appear under two headings, here and later with ChatReconnectionManager; the
    // grouping is layout only, since Dagger ignores the order of provision methods.
    ChatManager getChatManager();

    // ############
    //   App Locker
    // ############
    LockerManager getLockerManager();

    // ############
    //      InApp
    // ############
    InAppNotificationManager getInAppNotificationManager();

    // ############
    //    Video
    // ############
    VideoCallConnectionManager getVideoCallConnectionManager();

    // Dagger matches provision methods by return type and qualifier, not by method name, so this
    // getter supplies VideoCallSignalingManager to dependents despite its name.
    VideoCallSignalingManager getCallEventsManagerReceiver();

    VideoCallTokenProvider getVideoCallTokenProvider();

    VideoCallProvider getVideoCallProvider();

    // ############
    //     Chat
    // ############
    ChatReconnectionManager getChatReconnectionManager();

    // ############
    //    RealTime
    // ############
    RealTimeMessageDispatcher getRealTimeMessageDispatcher();

    // Real-time controllers are exposed one by one; a dependent component sees a controller only
    // if its getter is listed here, whatever the real-time modules bind.
    NewQuestionnaireRealTimeController getNewQuestionnaireRealTimeController();

    AnsweredQuestionnaireRealTimeController getAnsweredQuestionnaireRealTimeController();

    FlexoQuestionRealTimeController getFlexoQuestionRealTimeController();

    FlexoStatusRealTimeController getFlexoStatusRealTimeController();

    UserAssignedRealTimeController getUserAssignedRealTimeController();

    UserAddedToAssignmentsRealTimeController getUserAddedToAssignmentsRealTimeController();

    // Added-to and removed-from assignment controllers are separate types, so each needs its own
    // binding and its own getter.
    UserRemovedFromAssignmentsRealTimeController getUserRemovedFromAssignmentsRealTimeController();

    // Members injection for App: Dagger sets App's @Inject fields and methods, including inherited
    // ones but not those declared only in a subclass, and those fields stay unset until this is
    // called.
    void inject(App app);
}
