/*
 * Turns each navigation request of the Router interface into an Android Intent that is launched
 * from the one Activity this router holds. Ids and options travel to the target screen as Intent
 * extras under string-literal keys, so the target must read them with the same key strings.
 * Methods that take a request code, and the therapist-about-customer questionnaire method, use
 * startActivityForResult, so the outcome comes back to the held activity's onActivityResult. The
 * goBack family finishes the held activity, optionally setting a result first. The chat,
 * walkthrough, sign-in and sign-up entry points replace the whole task instead of stacking on top
 * of it.
 */
package com.ixneria.android.ui.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.core.common.constants.GlobalConstants;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.chat.activities.ChatGalleryActivity;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryActivity;
import com.ixneria.android.ui.components.webview.view.WebViewActivity;
import com.ixneria.android.ui.contracts.view.ContractDetailActivity;
import com.ixneria.android.ui.contracts.view.ContractsActivity;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountActivity;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentActivity;
import com.ixneria.android.ui.forcesignout.view.BlurDialogActivity;
import com.ixneria.android.ui.help.view.HelpActivity;
import com.ixneria.android.ui.locker.view.SetupLockPasswordPasscodeActivity;
import com.ixneria.android.ui.questionnaires.view.CompletedTherapistQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.PendingTherapistQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersActivity;
import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesActivity;
import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordActivity;
import com.ixneria.android.ui.register.signin.view.SignInActivity;
import com.ixneria.android.ui.settings.account.view.AccountSettingsActivity;
import com.ixneria.android.ui.settings.account.view.ChangeEmailActivity;
import com.ixneria.android.ui.settings.account.view.ChangePasswordActivity;
import com.ixneria.android.ui.settings.account.view.ChangePhoneActivity;
import com.ixneria.android.ui.settings.account.view.ChangeUserNameActivity;
import com.ixneria.android.ui.settings.account.view.TherapistAccountActivity;
import com.ixneria.android.ui.settings.areas.view.AreasSettingsActivity;
import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsActivity;
import com.ixneria.android.ui.settings.bank.view.EditBankNumberActivity;
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsActivity;
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsActivity;
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanActivity;
import com.ixneria.android.ui.settings.main.view.SettingsActivity;
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsActivity;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionActivity;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardActivity;
import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationActivity;
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardActivity;
import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationActivity;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesActivity;
import com.ixneria.android.ui.userprofile.view.CustomerProfileActivity;
import com.ixneria.android.ui.userprofile.view.TherapistProfileActivity;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;
import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity;

/**
 * Router implementation bound to a single screen; create one per Activity, because every launch
 * and every finish goes through that instance.
 */
public class AndroidRouter implements Router {

    /**
     * Context for every startActivity call and the activity that goBack finishes, so a router
     * never outlives or switches the screen it was built with.
     */
    private final Activity activity;

    public AndroidRouter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void goBack() {
        // Finishing pops only the held activity; whatever is below it in the back stack resumes.
        activity.finish();
    }

    @Override
    public void goBackOnActivityResult(int result) {
        // The result has to be set before finish, because the caller's onActivityResult is
        // delivered from the state present when the activity finishes.
        activity.setResult(result);
        goBack();
    }

    @Override
    public void goBackToPlansOnResult(int result, String selectedPlanId, String selectedPromotionPlanId) {
        // The result Intent reuses the plan and promotion-plan keys that openAddCard and
        // openSelectPaymentMethods put on their outgoing intents, so the chosen ids make a full
        // round trip back to the caller.
        Intent activityResultIntent = new Intent();
        activityResultIntent.putExtra("bundle_const_plan_id", selectedPlanId);
        activityResultIntent.putExtra("bundle_const_promotion_plan_id", selectedPromotionPlanId);
        activity.setResult(result, activityResultIntent);
        goBack();
    }

    @Override
    public void openChat() {
        Intent intent = new Intent(activity, ChatActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so the
        // chat screen becomes the root and Back from it leaves the app instead of returning to the
        // previous screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void openWalkThrough() {
        Intent intent = new Intent(activity, WalkThroughActivity.class);
        // Same task-replacing flags as openChat, so no earlier screen stays behind the
        // walkthrough.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void openSignIn() {
        Intent intent = new Intent(activity, SignInActivity.class);
        // Clears the task so that signing in starts from an empty back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void openSignUp() {
        Intent intent = new Intent(activity, SignInActivity.class);
        // This boolean extra is the only difference from openSignIn; both open SignInActivity with
        // a cleared task, so any sign-up-specific start has to come from SignInActivity reading
        // this key.
        intent.putExtra("bundle_const_login_direct_sign_up", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void openPlans(String customerId) {
        Intent intent = new Intent(activity, PlansActivity.class);
        // customerId is stored as given; a null id becomes an absent String extra on the plans
        // screen.
        intent.putExtra("bundle_const_customer_id", customerId);
        activity.startActivity(intent);
    }

    @Override
    public void openAddCard(int requestCode, String planId, String promotionPlanId) {
        Intent intent = new Intent(activity, AddCardActivity.class);
        intent.putExtra("bundle_const_plan_id", planId);
        intent.putExtra("bundle_const_promotion_plan_id", promotionPlanId);
        // The caller picks the request code and must check for that same code in its
        // onActivityResult to get the plan ids sent back by goBackToPlansOnResult.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openSelectPaymentMethods(int requestCode) {
        Intent intent = new Intent(activity, SelectCardActivity.class);
        // This overload sends no plan extras, so SelectCardActivity sees both plan keys as absent;
        // the overload below fills them in.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openSelectPaymentMethods(int requestCode, String planId, String promotionPlanId) {
        Intent intent = new Intent(activity, SelectCardActivity.class);
        intent.putExtra("bundle_const_plan_id", planId);
        intent.putExtra("bundle_const_promotion_plan_id", promotionPlanId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openTherapistProfile(String therapistId) {
        Intent intent = new Intent(activity, TherapistProfileActivity.class);
        intent.putExtra("bundle_const_therapist_id", therapistId);
        activity.startActivity(intent);
    }

    @Override
    public void openChangeTherapistActivity() {

    }

    @Override
    public void openCustomerProfile(String customerId) {
        Intent intent = new Intent(activity, CustomerProfileActivity.class);
        intent.putExtra("bundle_const_customer_id", customerId);
        activity.startActivity(intent);
    }

    @Override
    public void openMySubscription() {
        Intent intent = new Intent(activity, MySubscriptionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openHelp() {
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openFaq(Boolean isOpenedFromSupport) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The boxed Boolean is unboxed by the ternary, so a null argument throws
        // NullPointerException; true selects FAQ_SUPPORT, false selects FAQ_HELP. The section is
        // sent as its String.valueOf text, so the web view reads it as a string.
        intent.putExtra("web_view_activity_section", String.valueOf(isOpenedFromSupport ? GlobalConstants.Section.FAQ_SUPPORT : GlobalConstants.Section.FAQ_HELP));
        activity.startActivity(intent);
    }

    @Override
    public void openPrivacyPolicy() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Same WebViewActivity as the FAQ; only the section extra decides which page it shows.
        intent.putExtra("web_view_activity_section", String.valueOf(GlobalConstants.Section.PRIVACY_POLICY));
        activity.startActivity(intent);
    }

    @Override
    public void openTermsAndConditions() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_view_activity_section", String.valueOf(GlobalConstants.Section.TERMS_OF_SERVICE));
        activity.startActivity(intent);
    }

    @Override
    public void openTherapistPreferences() {
        Intent intent = new Intent(activity, PreferencesSettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openTherapistIncentivePlan() {
        Intent intent = new Intent(activity, IncentivePlanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openMyAccount() {
        Intent intent = new Intent(activity, AccountSettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openTherapistAccount() {
        Intent intent = new Intent(activity, TherapistAccountActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openAreasPreferences(int requestCode) {
        Intent intent = new Intent(activity, AreasSettingsActivity.class);
        // The areas, availability and capacity settings screens are all opened for a result, using
        // the request code the caller supplies.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openAvailabilityPreferences(int requestCode) {
        Intent intent = new Intent(activity, AvailabilitySettingsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openCapacityPreferences(int requestCode) {
        Intent intent = new Intent(activity, CapacitySettingsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openForgotPassword() {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openGifPreview(String gifId) {
        Intent intent = new Intent(activity, ChatGalleryActivity.class);
        // Gif and image previews share ChatGalleryActivity; which keys are present tells the
        // gallery what to show, and this path sets only the gif id.
        intent.putExtra("CHAT_GIF_ID_KEY", gifId);
        activity.startActivity(intent);
    }

    @Override
    public void openImagePreview(String imageUrl, String hdImageUrl) {
        Intent intent = new Intent(activity, ChatGalleryActivity.class);
        // The thumbnail key receives imageUrl and the full-image key receives hdImageUrl, so the
        // argument order matters.
        intent.putExtra("CHAT_IMAGE_THUMBNAIL_KEY", imageUrl);
        intent.putExtra("CHAT_IMAGE_URL_KEY", hdImageUrl);
        activity.startActivity(intent);
    }

    @Override
    public void openInformedConsent() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_view_activity_section", String.valueOf(GlobalConstants.Section.INFORMED_CONSENT));
        activity.startActivity(intent);
    }

    @Override
    public void openCustomerQuestionnaires(String customerId) {
        Intent intent = new Intent(activity, PatientQuestionnairesActivity.class);
        intent.putExtra("bundle_const_customer_id", customerId);
        activity.startActivity(intent);
    }

    @Override
    public void openSendQuestionnaire(String customerId) {
        Intent intent = new Intent(activity, SendQuestionnairesActivity.class);
        intent.putExtra("bundle_const_customer_id", customerId);
        activity.startActivity(intent);
    }

    @Override
    public void openTherapistQuestionnaires(boolean isSent) {
        // isSent true opens the completed questionnaires list and false opens the pending one,
        // without a customer filter and without waiting for a result.
        Intent intent = isSent ? new Intent(activity, CompletedTherapistQuestionnairesActivity.class) : new Intent(activity, PendingTherapistQuestionnairesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openTherapistAboutCustomerQuestionnaires(boolean isSent, String customerId) {
        Intent intent = isSent ? new Intent(activity, CompletedTherapistQuestionnairesActivity.class) : new Intent(activity, PendingTherapistQuestionnairesActivity.class);
        intent.putExtra("bundle_const_customer_id", customerId);
        // Unlike most for-result calls here, the request code is fixed to
        // BundleConstants.REQUEST_CODE_FULFILL_QUESTIONNAIRE, so the caller's onActivityResult
        // must match that constant rather than a code it chose.
        activity.startActivityForResult(intent, BundleConstants.REQUEST_CODE_FULFILL_QUESTIONNAIRE);
    }

    @Override
    public void openQuestionnaire(String typeformId, int requestCode) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The web view is told both the questionnaire section and the typeform id; the caller's
        // request code comes back with the result.
        intent.putExtra("web_view_activity_section", String.valueOf(GlobalConstants.Section.TYPEFORM_QUESTIONNAIRE));
        intent.putExtra("bundle_const_typeform_id", typeformId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openQuestionnaireAnswers(String questionnaireSentId, String questionnaireName, long questionnaireDate) {
        Intent intent = new Intent(activity, QuestionnaireAnswersActivity.class);
        intent.putExtra("bundle_const_sende_questionnaire_id", questionnaireSentId);
        intent.putExtra("bundle_const_sended_questionnaire_name", questionnaireName);
        // The date is put as a long, so the answers screen has to read it with getLongExtra under
        // this key.
        intent.putExtra("bundle_const_sended_questionnaire_date", questionnaireDate);
        activity.startActivity(intent);
    }

    @Override
    public void openForceSignOut() {
        Intent intent = new Intent(activity, BlurDialogActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openClinicalHistory(String customerId) {
        Intent intent = new Intent(activity, ClinicalHistoryActivity.class);
        intent.putExtra("bundle_const_customer_id", customerId);
        activity.startActivity(intent);
    }

    @Override
    public void openSetupLockerPasscode() {
        Intent intent = new Intent(activity, SetupLockPasswordPasscodeActivity.class);
        // The locker mode travels under the same "web_view_activity_section" key the web view
        // screens use, so SetupLockPasswordPasscodeActivity reads NEW_PASSCODE or CHANGE_PASSCODE
        // from that key.
        intent.putExtra("web_view_activity_section", String.valueOf(GlobalConstants.SetupLockerMode.NEW_PASSCODE));
        activity.startActivity(intent);
    }

    @Override
    public void openChangeLockerPasscode() {
        Intent intent = new Intent(activity, SetupLockPasswordPasscodeActivity.class);
        // Identical to openSetupLockerPasscode except for the CHANGE_PASSCODE mode value.
        intent.putExtra("web_view_activity_section", String.valueOf(GlobalConstants.SetupLockerMode.CHANGE_PASSCODE));
        activity.startActivity(intent);
    }

    @Override
    public void openContracts(String customerId) {
        Intent intent = new Intent(activity, ContractsActivity.class);
        intent.putExtra("bundle_const_customer_id", customerId);
        activity.startActivity(intent);
    }

    @Override
    public void openContractDetail(String customerId) {
        Intent intent = new Intent(activity, ContractDetailActivity.class);
        intent.putExtra("bundle_const_customer_id", customerId);
        activity.startActivity(intent);
    }

    @Override
    public void openVideoCall(String videocallRoom, boolean isIncoming) {
        Intent videoCallIntent = new Intent(activity, VideoCallActivity.class);
        // Both extras are added only when a room is given; with a null room, isIncoming is dropped
        // too and the call screen receives neither key.
        if (videocallRoom != null) {
            videoCallIntent.putExtra("bundle_const_videocall_room", videocallRoom);
            videoCallIntent.putExtra("bundle_const_videocall_incoming", isIncoming);
        }
        // CLEAR_TOP finishes any activities above an existing VideoCallActivity in this task
        // before it is shown, so returning to an ongoing call does not pile extra screens on the
        // stack.
        videoCallIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        videoCallIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(videoCallIntent);
    }

    @Override
    public void openAppSettings() {
        // Opens the system app-details page for this app, addressed by a "package:<name>" URI
        // built from the running package, for example "package:" followed by getPackageName().
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // NEW_TASK starts the settings page in its own task, NO_HISTORY drops it once the user
        // leaves it, and EXCLUDE_FROM_RECENTS keeps it out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    @Override
    public void openChangeUserName() {
        Intent intent = new Intent(activity, ChangeUserNameActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openChangeUserEmail() {
        Intent intent = new Intent(activity, ChangeEmailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openChangeUserPassword(int requestCode) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        // Changing the password is opened for a result so the caller can react, under its own
        // request code, to how the change ended.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openChangeUserPhone() {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openEditDescription(int requestCode) {
        Intent intent = new Intent(activity, DescriptionSettingsActivity.class);
        // The description and bank-number editors both report back through the caller-supplied
        // request code.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openEditBankNumber(int requestCode) {
        Intent intent = new Intent(activity, EditBankNumberActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openDeleteAccount() {
        Intent intent = new Intent(activity, DeleteAccountActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openFastAssignment() {
        Intent intent = new Intent(activity, FastAssignmentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openTherapyPauses(String customerId) {
        Intent intent = new Intent(activity, TherapyPausesActivity.class);
        // The pause list and the pause-creation screen both receive the customer id under the
        // shared customer key.
        intent.putExtra("bundle_const_customer_id", customerId);
        activity.startActivity(intent);
    }

    @Override
    public void openCreatePause(String customerId) {
        Intent intent = new Intent(activity, TherapyPauseCreationActivity.class);
        intent.putExtra("bundle_const_customer_id", customerId);
        activity.startActivity(intent);
    }

    @Override
    public void openSubscriptionCancelation() {
        Intent intent = new Intent(activity, SubscriptionCancelationActivity.class);
        activity.startActivity(intent);
    }
}
