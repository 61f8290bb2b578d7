/*
 * Turns Android resources into the strings, colors, drawables and resource ids that the UI layer
 * asks for through ResourceManager. It also builds composite texts such as prices with currency,
 * billing intervals, goal progress lines and formatted bank numbers. It maps server-supplied keys
 * (API error names, assignment areas, pause reasons, availability, card brands) to localized text,
 * with a fixed fallback for unknown keys. Composite methods reuse simpler ones:
 * getSubscriptionStatusPromoMessage calls getFormattedPrice and formatInterval, and getApiError
 * falls back to getGenericErrorDescription. The only state is the injected Context, so calls may
 * come in any order and each one resolves against that context's configuration at call time.
 */
package com.ixneria.android.ui.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.ibm.icu.text.RuleBasedNumberFormat
import com.ixneria.android.R
import com.ixneria.android.core.model.entities.GenderPreference
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity
import com.ixneria.android.core.model.entities.payments.CardBrand
import com.ixneria.android.core.model.entities.subscriptions.PlanInterval
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity
import com.ixneria.android.utils.DateUtils

import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Stateless apart from the Context, so every lookup reflects that context's current configuration
 * (locale, theme, display) at the moment of the call rather than at construction.
 */
class AndroidResourceManager(private val context: Context) : ResourceManager {

    /**
     * Returns the primary locale of the context's configuration, not Locale.getDefault(); the two
     * can differ when the app overrides its configuration.
     */
    override fun getLocale(): Locale {
        // Before API 24 a configuration held a single locale field. From API 24 it holds a
        // priority-ordered LocaleList, and index 0 is the user's first choice.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            context.resources.configuration.locale
        } else {
            context.resources.configuration.locales[0]
        }
    }

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and returns its pixel width.
     * The value follows the current orientation, so it swaps with getScreenHeight on rotation.
     */
    override fun getScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        windowManager.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics.widthPixels
    }

    /**
     * Same lookup as getScreenWidth but returns pixel height. Width and height come from two
     * separate getMetrics calls, so a rotation between the two calls could mix orientations.
     */
    override fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        windowManager.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }

    override fun getInvalidEmailOrPasswordError(): String {
        return context.resources.getString(R.string.onboard_email_invalid_error)
    }

    /**
     * The title reuses the forgot-password error title string, so editing that resource changes
     * both dialogs.
     */
    override fun getInvalidEmailOrPasswordErrorTitle(): String {
        return context.resources.getString(R.string.forgot_password_error_title)
    }

    override fun getUserAlreadyRegisteredError(): String {
        return context.resources.getString(R.string.onboard_email_exits_error_msg)
    }

    override fun getUserAlreadyRegisterdErrorTitle(): String {
        return context.resources.getString(R.string.onboard_email_exits_error)
    }

    /**
     * Shares the generic cancel button string with getCommonDialogCancelButton.
     */
    override fun getUserAlreadyRegisterNegative(): String {
        return context.resources.getString(R.string.button_cancel)
    }

    override fun getUserAlreadyRegisterPossitive(): String {
        return context.resources.getString(R.string.onboard_email_exits_error_remember_button)
    }

    override fun getInvalidEmailOrPasswordPossitive(): String {
        return context.resources.getString(R.string.button_accept)
    }

    override fun getCardEndedIn(): String {
        return context.resources.getString(R.string.card_last_four_introduction)
    }

    override fun getNoActiveSubscription(): String {
        return context.resources.getString(R.string.subscription_empty_title)
    }

    /**
     * Resolves a server error key to a localized message by looking up a string resource of the
     * same name at runtime. Example: for "card_declined" it first tries R.string.card_declined,
     * then R.string.api_error_card_declined, and if neither exists it returns the generic error
     * description. A null key skips both lookups.
     */
    override fun getApiError(apiKey: String?): String {
        if (apiKey == null) return getGenericErrorDescription()

        // getIdentifier returns 0 when no such resource exists
        var idResource = context.resources.getIdentifier(apiKey, "string", context.packageName)

        // A zero id means the bare key has no string resource. The key is then retried with the
        // api_error_ prefix, so server keys can be added as resources under either name.
        if (idResource == 0) {
            val apiErrorKey = "api_error_" + apiKey

            idResource = context.resources.getIdentifier(apiErrorKey, "string", context.packageName)

            // Neither name matched, so the generic message is used instead of passing 0 to
            // getString, which would throw Resources.NotFoundException.
            if (idResource == 0) return getGenericErrorDescription()
        }

        return context.resources.getString(idResource)
    }

    override fun getMySubscriptionTitle(): String = context.resources.getString(R.string.subscription_title)

    override fun getAddCardTitle(): String = context.resources.getString(R.string.add_card_title)

    override fun getPlansTitle(): String = context.resources.getString(R.string.plans_title)

    override fun getSelectCardTitle(): String = context.resources.getString(R.string.select_card_title)

    override fun getInformationTitle(): String = context.resources.getString(R.string.dialog_title_information)

    override fun getSettingsTitle(): String = context.resources.getString(R.string.settings_title)

    override fun getHelpTitle(): String = context.resources.getString(R.string.settings_help_title)

    override fun getMyPreferencesTitle(): String = context.resources.getString(R.string.settings_my_preferences_title)

    override fun getAccountSettingsTitle(): String = context.resources.getString(R.string.account_title)

    /**
     * The title reuses the email input placeholder string rather than a dedicated title resource.
     */
    override fun getChangeEmailTitle(): String = context.resources.getString(R.string.onboard_email_placeholder)

    override fun getChangePasswordTitle(): String = context.resources.getString(R.string.account_change_password_title)

    override fun getChangeUserNameTitle(): String = context.resources.getString(R.string.account_name_title)

    override fun getGenericErrorTitle(): String {
        return context.resources.getString(R.string.error_default_title)
    }

    override fun getGenericErrorDescription(): String {
        return context.resources.getString(R.string.error_default_msg)
    }

    /**
     * The neutral and affirmative default buttons both resolve to button_ok, so the two are
     * indistinguishable in text.
     */
    override fun getDefaultNeutralDialogButton(): String {
        return context.resources.getString(R.string.button_ok)
    }

    override fun getDefaultAffirmativeDialogButton(): String {
        return context.resources.getString(R.string.button_ok)
    }

    override fun getDefaultNegativeDialogButton(): String {
        return context.resources.getString(R.string.button_return)
    }

    /**
     * Maps each PlanInterval to its label. Any value other than DAY, YEAR or MONTH falls through
     * to the month label.
     */
    override fun getPlanInterval(interval: PlanInterval): String {
        return when (interval) {
            PlanInterval.DAY -> {
                context.resources.getString(R.string.plans_interval_day)
            }

            PlanInterval.YEAR -> {
                context.resources.getString(R.string.plans_interval_year)
            }

            PlanInterval.MONTH -> {
                context.resources.getString(R.string.plans_interval_month)
            }

            else ->
                context.resources.getString(R.string.plans_interval_month)
        }
    }

    override fun getPlanCanceledDescription(): String {
        return context.resources.getString(R.string.subscription_status_cancelled_title)
    }

    /**
     * ContextCompat.getColor resolves the color using the context's theme on API 23 and later. The
     * subscription color methods further down use Resources.getColor without a theme.
     */
    override fun getErrorColor(): Int {
        return ContextCompat.getColor(context, R.color.error)
    }

    override fun getTextColor(): Int {
        return ContextCompat.getColor(context, R.color.body)
    }

    override fun getCaptionColor(): Int {
        return ContextCompat.getColor(context, R.color.grey_text)
    }

    /**
     * Text shown for an incoming chat message in place of its content, so the message body is not
     * revealed.
     */
    override fun getPrivacyEnabledIncomingTextMessageDescription(): String {
        return context.resources.getString(R.string.chat_client_notification_event_message)
    }
    override fun getDefaultCoachName(): String {
        return context.getString(R.string.coach_default_title)
    }

    override fun getDefaultCoachDescription(): String {
        return context.getString(R.string.coach_default_body)
    }

    override fun getRecoveryEmailSendedDialogTitle(): String {
        return context.getString(R.string.forgot_password_success_title)
    }

    override fun getRecoveryEmailSendedDialogDescription(): String {
        return context.getString(R.string.forgot_password_success_msg)
    }

    override fun getRecoveryEmailSendedDialogPossitive(): String {
        return context.getString(R.string.button_accept)
    }

    override fun getProfileTitle(): String {
        return context.getString(R.string.profile_title)
    }

    override fun getOnboardLegalText1(): String {
        return context.getString(R.string.onboard_legals_text1)
    }

    override fun getOnboardLegalText2(): String {
        return context.getString(R.string.onboard_legals_text2)
    }

    override fun getOnboardLegalText3(): String {
        return context.getString(R.string.onboard_legals_text3)
    }

    override fun getOnboardLegalText4(): String {
        return context.getString(R.string.onboard_legals_text4)
    }

    override fun getSubscriptionStatusChangedTitle(): String {
        return context.getString(R.string.subscription_status_changed_title)
    }

    override fun getSubscriptionStatusChangedMessage(): String {
        return context.getString(R.string.subscription_status_changed_message)
    }

    /**
     * endDate is in seconds since the epoch. It is converted to milliseconds for java.util.Date
     * and rendered in LONG date style, for example a full month name, then placed into the promo
     * title's format argument.
     */
    override fun getSubscriptionStatusPromoTitle(endDate: Long): String {
        val date = Date(TimeUnit.SECONDS.toMillis(endDate))
        // DateFormat.getDateInstance uses the JVM default locale, not getLocale(), so the date
        // follows the device default even when the app configuration differs.
        val formattedDate = DateFormat.getDateInstance(DateFormat.LONG).format(date)

        return context.getString(R.string.subscription_status_promo_title, formattedDate)
    }

    /**
     * Builds the promo line from price, currency and billing interval. Example: customerPrice
     * 49.5, currency "eur", intervalCount 4 gives "50€/" followed by the month label, which is
     * then inserted into the promo message string.
     */
    override fun getSubscriptionStatusPromoMessage(subscription: SubscriptionPlanEntity): String {
        // The "###" pattern drops all decimals and rounds with DecimalFormat's default HALF_EVEN
        // mode: 49.5 becomes "50", but 48.5 becomes "48".
        val price = DecimalFormat("###").format(subscription.customerPrice)
        val currency = subscription.currency
        val interval = formatInterval(subscription.intervalCount)

        // The interval text starts with "/", so it is appended directly to the price with no
        // separator, e.g. "£30" + "/two months".
        val message = "${getFormattedPrice(price, currency)}$interval"

        return context.getString(R.string.subscription_status_promo_message, message)
    }

    override fun getSubscriptionStatusInactiveTitle(): String {
        return context.getString(R.string.subscription_status_inactive_title)
    }

    override fun getCancelSubscriptionTitle(): String {
        return context.getString(R.string.subscription_cancel_title)
    }

    override fun getCancelSubscriptionDescription(): String {
        return context.getString(R.string.subscription_cancel_msg)
    }

    override fun getMaintenancePlanTitle(): String {
        return context.getString(R.string.plans_maintenance_title)
    }

    /**
     * The price is prefixed or suffixed with its currency symbol through getFormattedPrice, and
     * the result fills the single format argument of the support description string.
     */
    override fun getMaintenancePlanDescription(planTitle: String, planPrice: String, currency: String): String {
        val planPrice = getFormattedPrice(planPrice, currency)
        return context.getString(R.string.support_description, planPrice)
    }

    /**
     * Reuses the cancel-subscription title string as the button label.
     */
    override fun getMaintenancePlanCancelButton(): String {
        return context.getString(R.string.subscription_cancel_title)
    }

    override fun getNotificationsDisabledAnnouncementMessage(): String {
        return context.getString(R.string.announcement_push_notifications_title)
    }

    override fun getCustomerRenewalPendingAnnouncementMessage(): String {
        return context.getString(R.string.announcement_renewal_pending_title_patient)
    }

    override fun getTherapistRenewalPendingAnnouncementMessage(): String {
        return context.getString(R.string.announcement_renewal_pending_title_therapist)
    }

    override fun getCustomerTherapyEndedAnnouncementMessage(): String {
        return context.getString(R.string.announcement_subscription_finished_title_patient)
    }

    override fun getTherapistTherapyEndedAnnouncementMessage(): String {
        return context.getString(R.string.announcement_subscription_finished_title_therapist)
    }

    override fun getTherapistTherapyCanceledAnnouncementMessage(): String {
        return context.getString(R.string.announcement_subscription_canceled_title)
    }

    override fun getNotificationsDisabledAnnouncementButton(): String {
        return context.getString(R.string.button_enable)
    }

    override fun getCustomerRenewalPendingAnnouncementButton(): String {
        return context.getString(R.string.button_check)
    }

    /**
     * Builds a plan's extra videocall label. For 1 it returns "+1 " plus the singular title, for 3
     * it returns "+3 " plus the plural title.
     */
    override fun getPlanVideocalls(videocalls: Int): String {
        var videocallsString = "+$videocalls"

        // Zero or negative counts return a lone period rather than "+0" text. The caller is
        // expected to treat that period as the "no extra calls" suffix.
        if (videocalls <= 0) {
            return "."
        } else if (videocalls == 1) {
            videocallsString += " " + context.getString(R.string.plans_videocall_title)
        } else {
            videocallsString += " " + context.getString(R.string.plans_videocalls_title)
        }

        return videocallsString
    }

    override fun getDeleteAccountTitle(): String {
        return context.resources.getString(R.string.account_delete_title)
    }

    override fun getDeleteAccountMessage(): String {
        return context.resources.getString(R.string.account_delete_msg)
    }

    override fun getInvalidEmail(): String {
        return context.resources.getString(R.string.mail_invalid_error)
    }

    override fun getInvalidSingleEmail(): String {
        return context.resources.getString(R.string.mail_generic_error)
    }

    override fun getEmailValidationMissmatch(): String {
        return context.resources.getString(R.string.mail_not_equal_error)
    }


    override fun getSignOutTitle(): String {
        return context.resources.getString(R.string.settings_signout_title)
    }

    override fun getSignOutMessage(): String {
        return context.resources.getString(R.string.settings_signout_msg)
    }

    override fun getSignOutAffirmativeAction(): String {
        return context.resources.getString(R.string.settings_signout_action)
    }

    /**
     * Appends the count in parentheses after the title, e.g. pending 2 gives "<title> (2)"; the
     * number is not localized.
     */
    override fun getPendingTestsTitle(pending: Int): String {
        return context.getString(R.string.pending_tests_title) +" ("+pending+")"
    }

    override fun getSendTestTitle(): String {
        return context.getString(R.string.test_send_title)
    }

    override fun getMyTestsTitle(): String {
        return context.getString(R.string.my_tests_title)
    }

    override fun getTherapistToPatientQuestionnairesTitle(): String {
        return context.getString(R.string.test_patient_title)
    }

    override fun getConnectedFromOtherLocationsTitle(): String {
        return context.resources.getString(R.string.error_connected_from_other_locations_title)
    }

    override fun getConnectedFromOtherLocationsDescription(): String {
        return context.resources.getString(R.string.error_connected_from_other_locations_description)
    }

    override fun getPasscodeError(): String {
        return context.getString(R.string.passcode_invalid_code_error)
    }

    override fun getSetPassCodeTitle(): String {
        return context.getString(R.string.passcode_set_code_title)
    }

    /**
     * Reuses the account change-password title string for the passcode screen.
     */
    override fun getChangePasscodeTitle(): String {
        return context.getString(R.string.account_change_password_title)
    }

    override fun getSetPasscodeHint(): String {
        return context.getString(R.string.passcode_request_code_msg)
    }

    override fun getConfirmPasscodeHint(): String {
        return context.getString(R.string.passcode_confirm_code_msg)
    }

    override fun getchangePasscodeHint(): String {
        return context.getString(R.string.passcode_old_code_msg)
    }

    override fun getSetNewPasscodeHint(): String {
        return context.getString(R.string.passcode_new_code_msg)
    }

    override fun getPasscodeAlreadyUsedError(): String {
        return context.getString(R.string.passcode_already_used)
    }

    override fun getPasscodesNotMatchError(): String {
        return context.getString(R.string.passcode_not_equal_code_error)
    }

    override fun getCustomerAboutNotes(): String {
        return context.resources.getString(R.string.history_hint)
    }

    override fun getCommonDialogTitle(): String {
        return context.resources.getString(R.string.dialog_common_title)
    }

    override fun getCommonDialogCancelButton(): String {
        return context.getString(R.string.button_cancel)
    }

    override fun getSaveChangesDialogTitle(): String {
        return context.getString(R.string.dialog_save_changes_title)
    }

    override fun getNotesDialogCancelButton(): String {
        return context.getString(R.string.dialog_notes_button_cancel_changes)
    }

    override fun getNotesDialogMessage(): String {
        return context.resources.getString(R.string.dialog_notes_message)
    }

    override fun getNotesDialogSaveButton(): String {
        return context.resources.getString(R.string.dialog_notes_button_save_changes)
    }

    /**
     * Concatenates the export label, a space and the raw id; no format argument is used, so the id
     * always comes after the label.
     */
    override fun getExportUserId(id: String): String {
        return context.getString(R.string.profile_export_uuid_title) + " " + id
    }

    override fun getTherapistAboutPatientQuestionnairesTitle(): String {
        return context.resources.getString(R.string.test_therapist_title)
    }

    override fun getFillOutQuestionnairesTitle(): String {
        return context.resources.getString(R.string.test_make_title)
    }

    override fun getNoQuestionnaires(): String {
        return context.getString(R.string.test_empty_title)
    }

    override fun getContractsTitle(): String {
        return context.resources.getString(R.string.contracts_title)
    }

    override fun getAcceptAllContracts(): String {
        return context.getString(R.string.button_accept_all)
    }

    override fun getSendAllContracts(): String {
        return context.getString(R.string.button_send_all)
    }

    override fun getPendingContractsToSendReminder(): String {
        return context.getString(R.string.contract_reminder_title)
    }

    override fun getPendingContractsSendedReminder(): String {
        return context.getString(R.string.contract_pending_title)
    }

    override fun getPendingContractsModalMessage(): String {
        return context.getString(R.string.contracts_subtitle)
    }

    override fun getPendingContractsModalLink(): String {
        return context.getString(R.string.contracts_show_title)
    }

    override fun getInProgressVideoCallTitle(): String {
        return context.getString(R.string.videocall_in_progress_title)
    }

    override fun getIncomingCallTitle(): String {
        return context.getString(R.string.videocall_incoming_title)
    }

    /**
     * The user name fills the %s placeholder in the string resource, so its position in the
     * sentence is decided by each translation.
     */
    override fun getOutGoingCallSubtitle(userName: String): String {
        return context.getString(R.string.videocall_outgoing_subtitle, userName)
    }

    override fun getRemoteAudioMutedMessage(userName: String): String {
        return context.getString(R.string.videocall_remote_audio_disable, userName)
    }

    override fun getRemoteVideoMuteMessage(userName: String): String {
        return context.getString(R.string.videocall_remote_video_disable, userName)
    }

    override fun getGoalTrialToSubscriptionRateTitle(): String {
        return context.getString(R.string.account_goal_trial_to_subscription_rate_title)
    }

    override fun getGoalSqq2ScoreTitle(): String {
        return context.getString(R.string.account_goal_sqq2_score_title)
    }

    override fun getGoalSqq1ScoreTitle(): String {
        return context.getString(R.string.account_goal_sqq1_score_title)
    }

    override fun getGoalRatioPatients10SessionsTitle(): String {
        return context.getString(R.string.account_goal_ratio_patients_10_sessions_title)
    }

    override fun getGoalActivePatientsTitle(): String {
        return context.getString(R.string.account_goal_active_patients_title)
    }

    override fun getGoalWorkingPeriodTitle(): String {
        return context.getString(R.string.account_goal_working_period_title)
    }

    override fun getGoalDaysInLevelTitle(): String {
        return context.getString(R.string.account_goal_days_in_level_title)
    }

    /**
     * Joins the progress parts with single spaces. Example: "3" and "6" give "3 <of> 6 <period
     * suffix>", where the connecting word and suffix come from resources.
     */
    override fun getGoalWorkingPeriodSubtitle(currentValue: String, maxValue: String): String {
        val current = currentValue
        val of = context.getString(R.string.account_goal_of)
        val goal = maxValue
        val month = context.getString(R.string.account_goal_working_period_subtitle)

        return "$current $of $goal $month"
    }

    override fun getGoalActivePatientssubtitle(currentValue: String, maxValue: String): String {
        val current = currentValue
        val of = context.getString(R.string.account_goal_of)
        val goal = maxValue
        val month = context.getString(R.string.account_goal_active_patients_subtitle)

        return "$current $of $goal $month"
    }

    override fun getGoalRatioPatients10SessionsSubtitle(currentValue: String, maxValue: String): String {
        val current = currentValue + context.getString(R.string.account_goal_ratio_patients_10_sessions_subtitle)
        val of = context.getString(R.string.account_goal_of)
        val goal = maxValue
        val month = context.getString(R.string.account_goal_ratio_patients_10_sessions_subtitle)

        return "$current $of $goal $month"
    }

    /**
     * Score subtitles carry no trailing unit: "7" and "10" give "7 <of> 10".
     */
    override fun getGoalSqq1Scoresubtitle(currentValue: String, maxValue: String): String {
        val current = currentValue
        val of = context.getString(R.string.account_goal_of)
        val goal = maxValue

        return "$current $of $goal"
    }

    override fun getGoalSqq2Scoresubtitle(currentValue: String, maxValue: String): String {
        val current = currentValue
        val of = context.getString(R.string.account_goal_of)
        val goal = maxValue

        return "$current $of $goal"
    }

    override fun getGoalTrialToSubscriptionRatesubtitle(currentValue: String, maxValue: String): String {
        val current = currentValue + context.getString(R.string.account_goal_ratio_patients_10_sessions_subtitle)
        val of = context.getString(R.string.account_goal_of)
        val goal = maxValue
        val month = context.getString(R.string.account_goal_ratio_patients_10_sessions_subtitle)

        return "$current $of $goal $month"
    }

    /**
     * Same "current of goal suffix" layout, with the days-in-level suffix as the final word.
     */
    override fun getGoalDaysInLevelSubtitleTitle(currentValue: String, maxValue: String): String {
        val current = currentValue
        val of = context.getString(R.string.account_goal_of)
        val goal = maxValue
        val month = context.getString(R.string.account_goal_days_in_level_subtitle)

        return "$current $of $goal $month"
    }

    override fun getUncompletedGoalsTitle(): String {
        return context.getString(R.string.account_section_incompleted_title)
    }

    override fun getCompletedGoalsTitle(): String {
        return context.getString(R.string.account_section_completed_title)
    }

    /**
     * Appends the level number after a space, e.g. level 3 gives "<goals title> 3".
     */
    override fun getLevelTargetsSectionTitle(level: Int): String {
        return context.getString(R.string.account_section_goals_title) + " " + level
    }

    override fun getLevelTitle(level: Int): String {
        return context.getString(R.string.account_level_title) + " " + level
    }

    override fun getFastAssignmentTitle(): String {
        return context.getString(R.string.assignments_title)
    }

    /**
     * Maps assignment area keys from the server to labels by exact, case-sensitive match. Several
     * keys share a label: "academical" and "academic_professional" both give the
     * academic/professional text, and "couples" gives the same text as "couple". Any unlisted key,
     * including one in a different case, falls back to the generic "other" label.
     */
    override fun getAssignmentArea(key: String): String {
        return when (key) {
            "motivation" -> context.getString(R.string.assignments_area_motivation)
            "labor_motivation" -> context.getString(R.string.assignments_area_labor_motivation)
            "academic_professional" -> context.getString(R.string.assignments_area_academic_professional)
            "academical" -> context.getString(R.string.assignments_area_academic_professional)
            "labor_stress" -> context.getString(R.string.assignments_area_labor_stress)
            "labor_mobbing_bullying" -> context.getString(R.string.assignments_area_labor_mobbing_bullying)
            "labor_other" -> context.getString(R.string.assignments_area_labor_other)
            "anxiety" -> context.getString(R.string.assignments_area_anxiety)
            "anxiety_phobia" -> context.getString(R.string.assignments_area_anxiety_phobia)
            "anxiety_panic" -> context.getString(R.string.assignments_area_anxiety_panic)
            "anxiety_worry" -> context.getString(R.string.assignments_area_anxiety_worry)
            "anxiety_obsession" -> context.getString(R.string.assignments_area_anxiety_obsession)
            "anxiety_other" -> context.getString(R.string.assignments_area_anxiety_other)
            "anxiety_and_or_obsessive_and_catastrophic_thoughts" -> context.getString(R.string.assignments_area_anxiety_and_or_obsessive_and_catastrophic_thoughts)
            "phobias" -> context.getString(R.string.assignments_area_phobias)
            "feeding_problem" -> context.getString(R.string.assignments_area_feeding_problem)
            "addiction" -> context.getString(R.string.assignments_area_addiction)
            "past_recent_trauma_physical_or_psychological" -> context.getString(R.string.assignments_area_past_recent_trauma_physical_or_psychological)
            "impulse_control_problem_and_or_aggressiveness" -> context.getString(R.string.assignments_area_impulse_control_problem_and_or_aggressiveness)
            "couple_and_or_sexual" -> context.getString(R.string.assignments_area_couple_and_or_sexual)
            "couple" -> context.getString(R.string.assignments_area_couple)
            "family" -> context.getString(R.string.assignments_area_family)
            "sexual" -> context.getString(R.string.assignments_area_sexual)
            "sexual_alone" -> context.getString(R.string.assignments_area_sexual_alone)
            "sexual_couple" -> context.getString(R.string.assignments_area_sexual_couple)
            "sexual_trauma" -> context.getString(R.string.assignments_area_sexual_trauma)
            "sexual_other" -> context.getString(R.string.assignments_area_sexual_other)
            "emotional_dependence" -> context.getString(R.string.assignments_area_emotional_dependence)
            "social" -> context.getString(R.string.assignments_area_social)
            "social_social" -> context.getString(R.string.assignments_area_social_social)
            "social_family" -> context.getString(R.string.assignments_area_social_family)
            "social_anxiety" -> context.getString(R.string.assignments_area_social_anxiety)
            "gender_or_sexual_identity" -> context.getString(R.string.assignments_area_gender_or_sexual_identity)
            "social_other" -> context.getString(R.string.assignments_area_social_other)
            "development_motivation" -> context.getString(R.string.assignments_area_development_motivation)
            "self_esteem" -> context.getString(R.string.assignments_area_self_esteem)
            "development_other" -> context.getString(R.string.assignments_area_development_other)
            "development_selfesteem" -> context.getString(R.string.assignments_area_development_selfesteem)
            "mood" -> context.getString(R.string.assignments_area_mood)
            "mourning" -> context.getString(R.string.assignments_area_mourning)
            "mourning_terminal" -> context.getString(R.string.assignments_area_mourning_terminal)
            "mourning_recent_relative" -> context.getString(R.string.assignments_area_mourning_recent_relative)
            "mourning_recent_friend" -> context.getString(R.string.assignments_area_mourning_recent_friend)
            "mourning_trauma" -> context.getString(R.string.assignments_area_mourning_trauma)
            "mourning_other" -> context.getString(R.string.assignments_area_mourning_other)
            "depression_chronic" -> context.getString(R.string.assignments_area_depression_chronic)
            "depression_recent" -> context.getString(R.string.assignments_area_depression_recent)
            "death_of_a_loved_one" -> context.getString(R.string.assignments_area_death_of_a_loved_one)
            "life_crisis_unhappiness" -> context.getString(R.string.assignments_area_life_crisis_unhappiness)
            "depression_postnatal" -> context.getString(R.string.assignments_area_depression_postnatal)
            "feeling_of_unreality" -> context.getString(R.string.assignments_area_feeling_of_unreality)
            "depression_other" -> context.getString(R.string.assignments_area_depression_other)
            "couples_emotional_dependency" -> context.getString(R.string.assignments_area_couples_emotional_dependency)
            "couples_alone" -> context.getString(R.string.assignments_area_couples_alone)
            "couples_couple" -> context.getString(R.string.assignments_area_couples_couple)
            "couples" -> context.getString(R.string.assignments_area_couple)
            "couples_other" -> context.getString(R.string.assignments_area_couples_other)
            "depression" -> context.getString(R.string.assignments_area_depression)
            "other_low" -> context.getString(R.string.assignments_area_other_low)
            "other_medium" -> context.getString(R.string.assignments_area_other_medium)
            "other_high" -> context.getString(R.string.assignments_area_other_high)
            "other" -> context.getString(R.string.assignments_area_other)
            else -> context.getString(R.string.assignments_area_other)
        }
    }


    /**
     * Unknown availability keys get the same label as "mornings_afternoon", so a new server value
     * silently shows as full availability.
     */
    override fun getAvailability(key: String): String {
        return when (key) {
            "mornings_afternoon" -> context.getString(R.string.assignments_availability_morning_afternoon)
            "mornings" -> context.getString(R.string.assignments_availability_morning)
            "afternoons" -> context.getString(R.string.assignments_availability_afternoon)
            else -> context.getString(R.string.assignments_availability_morning_afternoon)
        }
    }

    /**
     * Matches on genderPreference.toString(), so it depends on that method producing exactly
     * "female", "male" or "no_gender_preference". Any other string gets the undefined label.
     */
    override fun getGenderPreference(genderPreference: GenderPreference): String {
        return when (genderPreference.toString()) {
            "female" -> context.getString(R.string.assignments_gender_preference_female)
            "male" -> context.getString(R.string.assignments_gender_preference_male)
            "no_gender_preference" -> context.getString(R.string.assignments_gender_preference_undefined)
            else -> {
                context.getString(R.string.assignments_gender_preference_undefined)
            }
        }
    }

    override fun getUserAlreadyAssignedErrorMessage(): String {
        return context.getString(R.string.assignments_user_already_assigned_error)
    }

    /**
     * Returns a raw resource id that may be either a color (null or maintenance plan) or a
     * drawable (any other plan). Callers must load it through an API that accepts both kinds, such
     * as a background resource setter.
     */
    override fun getSubscriptionBackgroundResourceId(plan: SubscriptionPlanEntity?): Int {
        return when {
            plan == null -> R.color.transparent
            plan.isMaintenance -> {
                R.color.subscription_header_background_maintenance
            }
            else -> {
                R.drawable.subscription_active_background_pattern
            }
        }
    }

    /**
     * A null plan means no subscription and gets the inactive header. Maintenance plans get their
     * own header, and every other plan gets the active one.
     */
    override fun getSubscriptionImage(currentPlan: SubscriptionPlanEntity?): Int {
        return when {
            currentPlan == null -> R.drawable.plan_inactive_subscription_header
            currentPlan.isMaintenance -> {
                R.drawable.plan_maintenance_subscription_header
            }
            else -> {
                R.drawable.plan_active_subscription_header
            }
        }
    }

    override fun getChoosePlanTitle(): String {
        return context.getString(R.string.subscription_status_none_title)
    }

    override fun getChangeSubscriptionTitle(): String {
        return context.getString(R.string.subscription_change_title)
    }

    /**
     * Uses Resources.getColor without a theme. Maintenance plans get their specific title color
     * and every other plan gets white text.
     */
    override fun getSubscriptionTitleColor(plan: SubscriptionPlanEntity): Int {
        return if (plan.isMaintenance) {
            context.resources.getColor(R.color.subscription_header_title_color_maintenance)
        } else {
            context.resources.getColor(R.color.white)
        }
    }

    override fun getPlanIntroductionColor(plan: SubscriptionPlanEntity): Int {
        return if (plan.isMaintenance) {
            context.resources.getColor(R.color.subscription_header_intro_color_maintenance)
        } else {
            context.resources.getColor(R.color.white)
        }
    }

    /**
     * Loads the brand logo through Resources.getDrawable without a theme. Brands other than the
     * four listed get the default card image.
     */
    override fun getCardBrandLogo(brand: CardBrand): Drawable {
        return when (brand) {
            CardBrand.VISA -> {
                context.resources.getDrawable(R.drawable.img_visa)
            }
            CardBrand.MASTERCARD -> {
                context.resources.getDrawable(R.drawable.img_master)
            }
            CardBrand.AMERICAN_EXPRESS -> {
                context.resources.getDrawable(R.drawable.american_express_logo)
            }
            CardBrand.DISCOVER -> {
                context.resources.getDrawable(R.drawable.discover_logo)
            }
            else -> {
                context.resources.getDrawable(R.drawable.card_brand_default)
            }
        }
    }

    /**
     * Chooses one of three card colors from the last four digits, so the same card always gets the
     * same color.
     */
    override fun getCardBackgroundColor(lastFour: Int): Int {
        val colors = intArrayOf(R.color.card_1, R.color.card_2, R.color.card_3)
        // The index is the remainder after dividing by three: 4242 % 3 is 0, giving card_1, and
        // 1234 % 3 is 1, giving card_2.
        val index = lastFour % colors.size

        return context.resources.getColor(colors[index])
    }

    /**
     * Matches the payment provider's English error text after lowercasing, so "Your card is not
     * supported" matches. The match is exact, so a trailing period or different wording falls back
     * to the generic error message.
     */
    override fun getAddCardErrorMessage(message: String): String {
        return when (message.lowercase()) {
            "your card is not supported" -> {
                context.getString(R.string.card_not_suported_error)
            }
            "your card number is incorrect" -> {
                context.getString(R.string.card_number_error)
            }

            else -> {
                context.getString(R.string.error_default_msg)
            }
        }
    }

    override fun getExpirationDateMessage(): String {
        return context.getString(R.string.subscription_status_cancelled_expiration_date)
    }

    override fun getRenovationDateMessage(): String {
        return context.getString(R.string.profile_subscription_active_title)
    }

    override fun getTherapistExpirationDateMessage(): String {
        return context.getString(R.string.profile_subscription_cancelled_title)
    }

    override fun getPaymentPendingMessage(): String {
        return context.getString(R.string.profile_subscription_pending_payment_title)
    }

    override fun getBreaksReasonTitle(): String {
        return context.getString(R.string.breaks_reason_title)
    }

    /**
     * Maps pause reason keys to labels. Unknown keys return an empty string instead of a fallback
     * label, so the caller gets nothing to display.
     */
    override fun getReasonDescription(reasonKey: String): String {
        return when (reasonKey) {
            "need_a_break" -> context.getString(R.string.breaks_reason_need_a_break)
            "holidays" -> context.getString(R.string.breaks_reason_holidays)
            "work_issues" -> context.getString(R.string.breaks_reason_work_issues)
            "personal_issues" -> context.getString(R.string.breaks_reason_personal_issues)
            "other" -> context.getString(R.string.breaks_reason_other)
            "related_to_third_parties" -> context.getString(R.string.breaks_reason_related_to_third_parties)
            "medical_reasons" -> context.getString(R.string.breaks_reason_medical_reasons)
            else -> ""
        }
    }

    override fun getBreaksTitle(): String {
        return context.getString(R.string.breaks_title)
    }

    override fun getNewBreakTitle(): String {
        return context.getString(R.string.breaks_new_title)
    }

    override fun getBreaksDeleteTitle(): String {
        return context.getString(R.string.breaks_delete_title)
    }

    override fun getBreaksDeleteAffirmativeButton(): String {
        return context.getString(R.string.breaks_delete_title)
    }

    /**
     * Pause dates are stored in seconds and multiplied by 1000 before being passed to
     * DateUtils.getDate. The start and end texts fill the two placeholders of the delete subtitle
     * in that order.
     */
    override fun getBreaksDeleteDescription(pause: TherapyPauseEntity): String {
        val startDate = DateUtils.getDate(context, pause.startDate * 1000)
        val endDate = DateUtils.getDate(context, pause.endDate * 1000)

        return context.getString(R.string.breaks_delete_subtitle, startDate, endDate)
    }

    /**
     * The end date is in seconds, scaled to milliseconds as in getBreaksDeleteDescription, and
     * appended after the banner title with a space.
     */
    override fun getBreakActiveBanner(endDate: Long): String {
        return "${context.getString(R.string.announcement_current_break_title)} ${DateUtils.getDate(context, endDate * 1000)}"
    }

    override fun getBreakAlreadyExistsErrorTitle(): String {
        return context.getString(R.string.breaks_error_title)
    }

    override fun getBreakAlreadyExistsErrorDescription(): String {
        return context.getString(R.string.breaks_error_description)
    }

    override fun getContractCheckboxTitle(documentName: String): String {
        return "${context.getString(R.string.contract_accept_title)} $documentName"
    }

    override fun getCancelSubscriptionAffirmativeButton(): String {
        return context.getString(R.string.unsubscribe_plan_action)
    }

    override fun getCancelSubscriptionAlertTitle(): String {
        return context.getString(R.string.unsubscribe_alert_title)
    }

    override fun getCancelSubscriptionAlertDescription(): String {
        return context.getString(R.string.unsubscribe_alert_message)
    }

    override fun getChangePhoneTitle(): String {
        return context.getString(R.string.phone_title)
    }

    override fun getPhoneErrorMessage(): String {
        return context.getString(R.string.phone_invalid_error)
    }

    /**
     * Compares the channel id with the assignments channel id from resources. Any other id,
     * including an unknown one, gets the main channel title.
     */
    override fun getChannelName(channelId: String): String {
        return if (channelId == context.resources.getString(R.string.push_channel_assignments_id)) {
            context.resources.getString(R.string.push_channel_assignments_title)
        } else {
            context.resources.getString(R.string.push_channel_main_title)
        }
    }

    /**
     * Matching ignores case, so "EUR" and "eur" both give "€". Any currency outside the three
     * listed falls back to the pound sign.
     */
    override fun getCurrencySymbol(currency: String): String {
        return when (currency.lowercase()) {
            "gbp" -> "£"
            "eur" -> "€"
            "usd" -> "$"
            else ->
                "£"
        }
    }

    override fun getChangePlanTitle(title: String): String {
        return context.getString(R.string.plans_change_title) + " " + title
    }

    /**
     * The title and the currency-formatted price fill the change message's two placeholders in
     * that order.
     */
    override fun getChangePlanDescription(title: String, price: String, currency: String): String {
        val formattedPlanPrice = getFormattedPrice(price, currency)

        return context.getString(R.string.plans_change_msg, title, formattedPlanPrice)
    }

    /**
     * Euro amounts take the symbol after the number and pound or dollar amounts before it.
     * Examples: "30"/"EUR" gives "30€", "30"/"usd" gives "$30". The price string is used as given,
     * with no rounding or grouping.
     */
    override fun getFormattedPrice(price: String, currency: String): String {
        when (currency.lowercase()) {
            "gbp" -> return "£$price"
            "eur" -> return "$price€"
            "usd" -> return "$$price"
        }

        // Reached only when no currency matched, so unknown currencies are shown in pounds,
        // matching getCurrencySymbol.
        return "£$price"
    }

    /**
     * Turns a count of weeks into a "/..." suffix. 1 gives "/" plus the week label and 4 gives "/"
     * plus the month label. 8, 12, 16 and 20 are shown as months: 12 becomes "three", giving
     * "/three months" in an English locale. Any other count, including 0, is spelled out in weeks,
     * e.g. 6 gives "/six weeks".
     */
    override fun formatInterval(intervalCount: Int): String {
        // Spell-out uses Locale.getDefault(), not getLocale(), so the number words follow the JVM
        // default locale.
        val ruleNumberFormat = RuleBasedNumberFormat(Locale.getDefault(), RuleBasedNumberFormat.SPELLOUT)
        var number = ""

        // Single week and single month show no number, only the unit. The listed multiples of four
        // are divided by four to count months, e.g. 16 / 4 = 4.
        number = when (intervalCount) {
            1, 4 -> {
                ""
            }
            8, 12, 16, 20 -> {
                ruleNumberFormat.format((intervalCount / 4).toLong())
            }
            else -> {
                ruleNumberFormat.format(intervalCount.toLong())
            }
        }

        // Only the plural units carry a leading space, to separate them from the spelled-out
        // number. Singular units sit directly after "/" because the number part is empty.
        val unity = when (intervalCount) {
            1 -> {
                context.getString(R.string.plans_interval_week)
            }
            4 -> {
                context.getString(R.string.plans_interval_month)
            }
            8, 12, 16, 20 -> {
                " " + context.getString(R.string.plans_interval_months)
            }
            else -> {
                " " + context.getString(R.string.plans_interval_weeks)
            }
        }

        // The result always begins with "/" so it can be appended straight after a formatted
        // price.
        return "/$number$unity"
    }

    override fun getPlanSessionDiscountTitle(discount: String): String {
        return context.getString(R.string.plans_session_discount_title, discount)
    }

    override fun getAreasSettingsTitle(): String {
        return context.getString(R.string.therapist_preferences_areas_title)
    }

    override fun getAvailabilitySettingsTitle(): String {
        return context.getString(R.string.therapist_preferences_availability_title)
    }

    override fun getCapacitySettingsTitle(): String {
        return context.getString(R.string.therapist_preferences_capacity_title)
    }

    /**
     * Both numbers fill the string's integer placeholders in order, e.g. enable 3 and total 10 for
     * a "3 of 10" style text.
     */
    override fun getAreasEnables(enable: Int, total: Int): String {
        return context.getString(R.string.therapist_preferences_total_areas, enable, total)
    }

    override fun getMyDescriptionTitle(): String {
        return context.getString(R.string.therapist_account_change_description)
    }

    override fun getIncentivePlanTitle(): String {
        return context.getString(R.string.settings_incentive_plan_title)
    }

    override fun getBankNumberTitle(): String {
        return context.getString(R.string.therapist_account_bank_number_title)
    }

    /**
     * The length fills a placeholder in the counter string, so its wording and position depend on
     * the translation.
     */
    override fun getCounterText(length: Int): String {
        return context.getString(R.string.therapist_account_counter, length)
    }

    override fun getPasswordChangedSuccessText(): String {
        return context.getString(R.string.therapist_account_password_success_msg)
    }

    override fun getDescriptionChangedSuccessText(): String {
        return context.getString(R.string.therapist_account_description_success_msg)
    }

    override fun getBankNumberChangedSuccessText(): String {
        return context.getString(R.string.therapist_account_bank_number_success_msg)
    }

    /**
     * The areas, availability and capacity success messages all share one resource, so editing it
     * changes all three.
     */
    override fun getAreasChangedSuccessText(): String {
        return context.getString(R.string.therapist_preferences_change_success)
    }

    override fun getAvailabilityChangedSuccessText(): String {
        return context.getString(R.string.therapist_preferences_change_success)
    }

    override fun getCapacityChangedSuccessText(): String {
        return context.getString(R.string.therapist_preferences_change_success)
    }

    override fun getTotalSelectedAreasText(total: Int): String {
        return context.getString(R.string.therapist_preferences_total_selected_areas, total)
    }

    /**
     * Groups the input into blocks of four characters separated by spaces, without removing
     * existing spaces or other characters. "12345678" becomes "1234 5678 ", with a trailing space
     * because a space follows every fourth character, including the last.
     */
    override fun getFormattedBankNumber(text: String): String {
        var formattedNumber = ""
        var counter = 0
        for (character in text) {
            counter++
            formattedNumber += character

            // The counter resets after each inserted space, so blocks stay four characters long
            // however long the input is.
            if (counter == 4) {
                formattedNumber += " "
                counter = 0
            }
        }

        return formattedNumber
    }

    override fun getInvalidCurrentPasswordText(): String {
        return context.getString(R.string.password_invalid_current_error)
    }

    override fun getMaxCapacityErrorText(): String {
        return context.getString(R.string.therapist_preferences_capacity_error)
    }

    override fun getMaxCapacityEmptyErrorText(): String {
        return context.getString(R.string.therapist_preferences_capacity_error_empty)
    }

    override fun getDescriptionFormatErrorText(): String {
        return context.getString(R.string.therapist_account_change_description_error)
    }

    override fun getBankNumberFormatErrorText(): String {
        return context.getString(R.string.therapist_account_bank_account_error)
    }

    override fun getPasswordNotEqualText(): String {
        return context.resources.getString(R.string.password_not_equal_error)
    }

    override fun getPasswordInvalidText(): String {
        return context.resources.getString(R.string.account_invalid_password_error)
    }
    
    /**
     * Returns a fixed string, independent of the actual Gradle build variant.
     */
    override fun getBuildType(): String = "release"
}
