/*
 * Declares navigation actions as void methods, so a caller starts a transition and gets nothing
 * back from the call itself. It holds no state and needs no call order. Several methods take an
 * int request code or activity-result value alongside ids passed as Strings, and the implementing
 * class decides how each target is opened.
 */
package com.ixneria.android.ui.common.utils;

public interface Router {

    void goBack();
    /**
     * Unlike goBack, this method and the next take an activity-result code, and
     * goBackToPlansOnResult also accepts plan and payment-method ids.
     */
    void goBackOnActivityResult(int activityResult);
    void goBackToPlansOnResult(int activityResult, String planId, String paymentMethodId);

    void openClinicalHistory(String userId);

    void openSignIn();

    void openSignUp();

    void openForgotPassword();

    /**
     * Takes a boxed Boolean rather than a boolean, so null is a possible argument, and unboxing it
     * would throw a NullPointerException.
     */
    void openFaq(Boolean fromSettings);

    void openTherapistAccount();

    void openPlans(String paymentMethodId);

    void openPrivacyPolicy();

    void openSettings();

    void openForceSignOut();

    void openTermsAndConditions();

    void openMySubscription();

    void openVideoCall(String userId, boolean caller);

    void openAreasPreferences(int requestCode);

    void openCustomerQuestionnaires(String customerId);

    void openTherapistQuestionnaires(boolean fromActiveChat);

    void openQuestionnaireAnswers(String answersId, String patientId, long answersTime);

    void openMyAccount();

    void openTherapistIncentivePlan();

    void openEditDescription(int descriptionLength);

    void openChangeUserPassword(int changePassword);

    void openChangeUserEmail();

    void openChangeUserPhone();

    void openChangeUserName();

    void openCapacityPreferences(int requestCode);

    void openAvailabilityPreferences(int requestCode);

    void openTherapistPreferences();

    void openTherapistProfile(String therapistId);

    void openContracts(String userId);

    void openTherapistAboutCustomerQuestionnaires(boolean questionnaireAttached, String customerId);

    void openContractDetail(String contractId);

    /**
     * Overloaded with the one-argument version below; this form also takes plan and payment-method
     * ids, and callers without them use the shorter form.
     */
    void openSelectPaymentMethods(int requestCode, String planId, String paymentMethodId);

    void openSelectPaymentMethods(int requestCode);

    void openImagePreview(String imageUrl, String ownerName);

    void openGifPreview(String gifUrl);

    void openQuestionnaire(String questionnaireId, int adapterPosition);

    void openChangeTherapistActivity();

    void openCreatePause(String customerId);

    void openTherapyPauses(String customerId);

    void openSubscriptionCancelation();

    void openFastAssignment();

    void openChat();

    void openAddCard(int activityResult, String planId, String paymentMethodId);

    void openWalkThrough();

    void openInformedConsent();

    void openCustomerProfile(String customerId);

    void openHelp();

    void openSendQuestionnaire(String customerId);

    void openChangeLockerPasscode();

    void openSetupLockerPasscode();

    void openDeleteAccount();

    void openAppSettings();

    void openEditBankNumber(int requestCode);
}
