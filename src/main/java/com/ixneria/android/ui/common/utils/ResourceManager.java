/*
 * Declares the contract through which UI code obtains display strings, color ints, drawable
 * resource ids, a Drawable, screen dimensions, a Locale and a build-type string. As an interface
 * it holds no state and imposes no call order; what each value contains, and whether it is cached
 * or computed per call, rests with the implementing class. Parameterized methods receive raw
 * inputs such as counts, entity objects, enums and numbers already turned into text, so formatting
 * choices sit with the implementation. The @ColorInt and @DrawableRes annotations are the only
 * typing here that separates color values from resource ids.
 */
package com.ixneria.android.ui.common.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.ixneria.android.core.model.entities.GenderPreference;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;
import com.ixneria.android.core.model.entities.payments.CardBrand;
import com.ixneria.android.core.model.entities.subscriptions.PlanInterval;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity;

import java.util.Locale;

/**
 * Every member is abstract with no default body, so each implementing class must supply all of
 * them; adding a method here stops every implementer from compiling until it adds a matching one.
 */
public interface ResourceManager {
    String getMyTestsTitle();

    String getPendingTestsTitle(int count);

    String getNoQuestionnaires();

    String getSendTestTitle();

    String getInProgressVideoCallTitle();

    String getPasswordChangedSuccessText();

    String getPendingContractsModalMessage();

    String getPendingContractsModalLink();

    String getTherapistToPatientQuestionnairesTitle();

    String getTherapistAboutPatientQuestionnairesTitle();

    /**
     * This is the only member returning a Locale, and it takes no parameters, so the
     * implementation alone decides which locale callers see.
     */
    Locale getLocale();

    String getCardEndedIn();

    String getExpirationDateMessage();

    String getTherapistExpirationDateMessage();

    String getRenovationDateMessage();

    String getCustomerTherapyEndedAnnouncementMessage();

    String getTherapistTherapyEndedAnnouncementMessage();

    String getCustomerRenewalPendingAnnouncementMessage();

    String getCustomerRenewalPendingAnnouncementButton();

    String getTherapistTherapyCanceledAnnouncementMessage();

    String getTherapistRenewalPendingAnnouncementMessage();

    String getPaymentPendingMessage();

    String getNotificationsDisabledAnnouncementMessage();

    String getNotificationsDisabledAnnouncementButton();

    String getInvalidEmailOrPasswordError();

    String getInvalidEmailOrPasswordPossitive();

    String getInvalidEmailOrPasswordErrorTitle();

    String getRecoveryEmailSendedDialogTitle();

    String getRecoveryEmailSendedDialogDescription();

    String getRecoveryEmailSendedDialogPossitive();

    String getAddCardErrorMessage(String description);

    String getCommonDialogTitle();

    String getCommonDialogCancelButton();

    String getNotesDialogMessage();

    String getNotesDialogSaveButton();

    String getNotesDialogCancelButton();

    String getCustomerAboutNotes();

    String getPlanVideocalls(int videocalls);

    /**
     * Takes the PlanInterval enum, whereas formatInterval below takes a raw int, so callers
     * holding only a number use that one instead.
     */
    String getPlanInterval(PlanInterval interval);

    String formatInterval(int interval);

    String getMaxCapacityErrorText();

    String getUserAlreadyAssignedErrorMessage();

    String getMaxCapacityEmptyErrorText();

    @NonNull
    String getPasscodesNotMatchError();

    String getPasswordNotEqualText();

    String getPasscodeAlreadyUsedError();

    String getPasscodeError();

    String getSettingsTitle();

    String getAccountSettingsTitle();

    String getMyPreferencesTitle();

    String getAvailabilityChangedSuccessText();

    String getCapacityChangedSuccessText();

    String getDescriptionChangedSuccessText();

    String getDescriptionFormatErrorText();

    String getAvailability(String availability);

    /**
     * Returns a plain int with no unit annotation, so whether the value is in pixels or some other
     * unit is fixed by the implementation, not by this signature; getScreenHeight has the same
     * shape.
     */
    int getScreenWidth();

    int getScreenHeight();

    int getTextColor();

    String getSetPasscodeHint();

    String getSetNewPasscodeHint();

    String getchangePasscodeHint();

    String getConfirmPasscodeHint();

    String getOnboardLegalText1();

    String getOnboardLegalText2();

    String getOnboardLegalText3();

    String getOnboardLegalText4();

    String getSetPassCodeTitle();

    String getAvailabilitySettingsTitle();

    String getCapacitySettingsTitle();

    String getAreasSettingsTitle();

    String getMyDescriptionTitle();

    String getDeleteAccountTitle();

    String getChangePasswordTitle();

    String getChangePasscodeTitle();

    String getChangeEmailTitle();

    String getChangePhoneTitle();

    String getPhoneErrorMessage();

    String getChangeUserNameTitle();

    String getSignOutTitle();

    String getApiError(String message);

    String getDefaultNeutralDialogButton();

    String getDefaultAffirmativeDialogButton();

    String getDefaultNegativeDialogButton();

    /**
     * The currency arrives as a String rather than a typed value, and getFormattedPrice below also
     * takes the amount as a String, so callers pass both as text and any numeric handling is the
     * implementation's.
     */
    String getCurrencySymbol(String currency);

    String getFormattedPrice(String amount, String currency);

    /**
     * The parameter is a long, wider than the int counts used elsewhere, so values beyond the int
     * range can be passed without truncation; getBreakActiveBanner likewise takes a long.
     */
    String getSubscriptionStatusPromoTitle(long trial);

    String getSubscriptionStatusPromoMessage(SubscriptionPlanEntity plan);

    String getSubscriptionStatusInactiveTitle();

    String getSubscriptionStatusChangedTitle();

    String getSubscriptionStatusChangedMessage();

    String getCancelSubscriptionTitle();

    String getDeleteAccountMessage();

    String getChoosePlanTitle();

    String getConnectedFromOtherLocationsTitle();

    String getConnectedFromOtherLocationsDescription();

    int getSubscriptionBackgroundResourceId(SubscriptionPlanEntity plan);

    String getChannelName(String channel);

    @ColorInt
    int getErrorColor();

    @ColorInt
    int getCaptionColor();

    String getCancelSubscriptionDescription();

    String getCancelSubscriptionAlertTitle();

    String getCancelSubscriptionAlertDescription();

    String getPrivacyEnabledIncomingTextMessageDescription();

    String getCancelSubscriptionAffirmativeButton();

    String getSignOutMessage();

    String getSignOutAffirmativeAction();

    String getSaveChangesDialogTitle();

    int getSubscriptionTitleColor(SubscriptionPlanEntity plan);

    int getPlanIntroductionColor(SubscriptionPlanEntity plan);

    /**
     * Returns a drawable resource id rather than a Drawable, so the caller must resolve it;
     * getCardBrandLogo below returns a ready Drawable object instead.
     */
    @DrawableRes
    int getSubscriptionImage(SubscriptionPlanEntity plan);

    int getCardBackgroundColor(@DrawableRes int drawableRes);

    Drawable getCardBrandLogo(CardBrand brand);

    String getTotalSelectedAreasText(int size);

    String getGenderPreference(GenderPreference preference);

    String getAreasChangedSuccessText();

    /**
     * Takes the enabled and total counts as separate ints, and the signature does not require
     * enabled to stay within total, so keeping that range falls to the caller.
     */
    String getAreasEnables(int enabled, int total);

    String getChangePlanTitle(String plan);

    String getAssignmentArea(String area);

    String getPendingContractsSendedReminder();

    String getMySubscriptionTitle();

    String getMaintenancePlanTitle();

    /**
     * Takes price, interval and period as three Strings in the same order as
     * getChangePlanDescription, so callers must keep to that positional order.
     */
    String getMaintenancePlanDescription(String price, String interval, String period);

    String getPlanCanceledDescription();

    String getChangePlanDescription(String price, String interval, String period);

    String getMaintenancePlanCancelButton();

    String getChangeSubscriptionTitle();

    String getPlansTitle();

    String getPlanSessionDiscountTitle(String discount);

    String getNoActiveSubscription();

    String getSendAllContracts();

    String getAcceptAllContracts();

    String getBankNumberTitle();

    String getBankNumberFormatErrorText();

    String getFormattedBankNumber(String formattedNumber);

    String getBankNumberChangedSuccessText();

    String getLevelTitle(int level);

    String getReasonDescription(String reason);

    String getUserAlreadyRegisterNegative();

    String getUserAlreadyRegisterPossitive();

    String getUserAlreadyRegisterdErrorTitle();

    String getUserAlreadyRegisteredError();

    String getGoalSqq1ScoreTitle();

    String getGoalSqq1Scoresubtitle(String medium, String increaseMax);

    String getGoalWorkingPeriodTitle();

    String getGoalWorkingPeriodSubtitle(String averageTime, String averageTimeGoal);

    String getGoalSqq2ScoreTitle();

    String getGoalSqq2Scoresubtitle(String medium, String increaseMax);

    String getGoalTrialToSubscriptionRateTitle();

    String getGoalTrialToSubscriptionRatesubtitle(String ratioPatientsPay, String increaseMax);

    String getGoalDaysInLevelTitle();

    String getGoalDaysInLevelSubtitleTitle(String average, String averageGoal);

    String getGoalRatioPatients10SessionsTitle();

    String getGoalRatioPatients10SessionsSubtitle(String average, String averageGoal);

    String getGoalActivePatientsTitle();

    String getGoalActivePatientssubtitle(String number, String votes);

    String getGenericErrorTitle();

    String getGenericErrorDescription();

    String getDefaultCoachName();

    String getDefaultCoachDescription();

    String getLevelTargetsSectionTitle(int level);

    String getUncompletedGoalsTitle();

    String getCompletedGoalsTitle();

    String getBreaksTitle();

    String getBreaksReasonTitle();

    String getNewBreakTitle();

    String getBreakActiveBanner(long currentTime);

    String getBuildType();

    String getAddCardTitle();

    String getInvalidCurrentPasswordText();

    String getPasswordInvalidText();

    String getProfileTitle();

    String getIncomingCallTitle();

    String getOutGoingCallSubtitle(String name);

    String getRemoteAudioMutedMessage(String name);

    String getRemoteVideoMuteMessage(String name);

    String getSelectCardTitle();

    String getCounterText(int maxLength);

    String getExportUserId(String userId);

    String getFillOutQuestionnairesTitle();

    String getFastAssignmentTitle();

    String getInvalidEmail();

    String getInvalidSingleEmail();

    String getEmailValidationMissmatch();

    String getBreaksDeleteTitle();

    /**
     * Receives the whole pause entity rather than selected fields, so the implementation chooses
     * which of its values appear in the text.
     */
    String getBreaksDeleteDescription(TherapyPauseEntity breakEntity);

    String getBreaksDeleteAffirmativeButton();

    String getBreakAlreadyExistsErrorTitle();

    String getBreakAlreadyExistsErrorDescription();

    String getInformationTitle();

    String getHelpTitle();

    String getPendingContractsToSendReminder();

    String getIncentivePlanTitle();

    String getContractsTitle();

    String getContractCheckboxTitle(String contract);

}
