/*
 * Binds each storage provider interface to its adapter class, and every adapter is constructed
 * around an injected StorageParser. provideStorageParser supplies that parser as a new
 * StorageParserImpl. No binding here carries a scope annotation, so each module method builds a
 * new object every time it is called. Adding a storage type means adding one method that returns
 * the interface, constructs its adapter and takes the parser as its only parameter.
 */
package com.ixneria.android.common.di.modules;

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
import com.ixneria.android.model.storage.ClinicalHistoryStorageProviderAdapter;
import com.ixneria.android.model.storage.ContractStorageProviderAdapter;
import com.ixneria.android.model.storage.ContractTemplateStorageProviderAdapter;
import com.ixneria.android.model.storage.CustomerStorageProviderAdapter;
import com.ixneria.android.model.storage.FlexoStatusStorageProviderAdapter;
import com.ixneria.android.model.storage.HttpCallStorageProviderAdapter;
import com.ixneria.android.model.storage.QuestionnaireAnswerStorageProviderAdapter;
import com.ixneria.android.model.storage.QuestionnaireStorageProviderAdapter;
import com.ixneria.android.model.storage.RatingStorageProviderAdapter;
import com.ixneria.android.model.storage.SendedQuestionnaireStorageProviderAdapter;
import com.ixneria.android.model.storage.SubscriptionPlanStorageProviderAdapter;
import com.ixneria.android.model.storage.SubscriptionStorageProviderAdapter;
import com.ixneria.android.model.storage.TherapyPauseReasonStorageProviderAdapter;
import com.ixneria.android.model.storage.TherapyPauseStorageProviderAdapter;
import com.ixneria.android.model.storage.UserStorageProviderAdapter;
import com.ixneria.android.model.storage.VersionStorageProviderAdapter;
import com.ixneria.android.model.storage.VideoCallStorageProviderAdapter;
import com.ixneria.android.model.storage.VideoCallTokenStorageProviderAdapter;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.common.utils.StorageParserImpl;

import dagger.Provides;

@dagger.Module
public class StorageModule {
    /**
     * The parser binding appears below this method. Binding order inside a module has no effect on
     * how Dagger resolves dependencies.
     */
    @Provides
    public VersionStorageProvider provideVersionStorageProvider(StorageParser storageParser) {
        return new VersionStorageProviderAdapter(storageParser);
    }

    /**
     * Each call returns a fresh StorageParserImpl. Adapters built from separate calls therefore
     * hold separate parser objects rather than one shared instance.
     */
    @Provides
    public StorageParser provideStorageParser() {
        return new StorageParserImpl();
    }

    /**
     * User storage follows the same pattern as every other binding: the interface is satisfied by
     * its adapter, which is given the parser.
     */
    @Provides
    public UserStorageProvider provideUserStorageProvider(StorageParser storageParser) {
        return new UserStorageProviderAdapter(storageParser);
    }

    @Provides
    public HttpCallStorageProvider provideHttpCallStorageProvider(StorageParser storageParser) { return new HttpCallStorageProviderAdapter(storageParser); }

    @Provides
    public SubscriptionPlanStorageProvider provideSubscriptionPlanStorageProvider(StorageParser storageParser) { return new SubscriptionPlanStorageProviderAdapter(storageParser); }

    @Provides
    public SubscriptionStorageProvider provideSubscriptionStorageProvider(StorageParser storageParser) { return new SubscriptionStorageProviderAdapter(storageParser); }

    @Provides
    public RatingStorageProvider provideRatingStorageProvider(StorageParser storageParser) { return new RatingStorageProviderAdapter(storageParser); }

    /**
     * Questionnaire storage, sent questionnaires and questionnaire answers are three separate
     * interfaces, each bound to its own adapter.
     */
    @Provides
    public QuestionnaireStorageProvider provideQuestionnaireStorageProvider(StorageParser storageParser) { return new QuestionnaireStorageProviderAdapter(storageParser); }

    @Provides
    public SendedQuestionnaireStorageProvider provideSendedQuestionnaireStorageProvider(StorageParser storageParser) { return new SendedQuestionnaireStorageProviderAdapter(storageParser); }

    @Provides
    public ClinicalHistoryStorageProvider provideClinicalHistoryStorageProvider(StorageParser storageParser) { return new ClinicalHistoryStorageProviderAdapter(storageParser); }

    @Provides
    public QuestionnaireAnswerStorageProvider provideQuestionnaireAnswerStorageProvider(StorageParser storageParser) { return new QuestionnaireAnswerStorageProviderAdapter(storageParser); }

    /**
     * Contract and contract template storage are distinct bindings, so they can be replaced
     * independently.
     */
    @Provides
    public ContractStorageProvider provideContractStorageProvider(StorageParser storageParser) { return new ContractStorageProviderAdapter(storageParser); }

    @Provides
    public ContractTemplateStorageProvider provideContractTemplateStorageProvider(StorageParser storageParser) { return new ContractTemplateStorageProviderAdapter(storageParser); }

    @Provides
    public VideoCallStorageProvider provideVideoCallStorageProvider(StorageParser storageParser) { return new VideoCallStorageProviderAdapter(storageParser); }

    /**
     * VideoCallTokenStorageProvider is bound apart from VideoCallStorageProvider. Both take the
     * same parser type but map to different adapters.
     */
    @Provides
    public VideoCallTokenStorageProvider provideVideoCallTokenStorageProvider(StorageParser storageParser) { return new VideoCallTokenStorageProviderAdapter(storageParser); }

    @Provides
    public CustomerStorageProvider provideCustomerStorageProvider(StorageParser storageParser) { return new CustomerStorageProviderAdapter(storageParser); }

    /**
     * The method name says TherapyPauses while the returned type is TherapyPauseStorageProvider.
     * Dagger keys the binding by return type, so the name does not affect injection.
     */
    @Provides
    public TherapyPauseStorageProvider provideTherapyPausesStorageProvider(StorageParser storageParser) { return new TherapyPauseStorageProviderAdapter(storageParser); }

    @Provides
    public TherapyPauseReasonStorageProvider provideTherapyPauseReasonStorageProvider(StorageParser storageParser) { return new TherapyPauseReasonStorageProviderAdapter(storageParser); }

    /**
     * Like every other method here, this one is unscoped, and each injection point gets its own
     * FlexoStatusStorageProviderAdapter.
     */
    @Provides
    public FlexoStatusStorageProvider provideFlexoStatusStorageProvider(StorageParser storageParser) { return new FlexoStatusStorageProviderAdapter(storageParser); }
}
