/*
 * Drives the account settings screen: it shows the signed-in user's name, email, avatar and phone,
 * and for non-client users their level, badges and goal targets, and handles name, email, password
 * and phone changes and sign-out. On resume it registers on the interactor bus, draws the user it
 * already has, then starts a user refresh and, for clients, a customer read. Results come back as
 * bus events, and onInteractorResponse sends each one on by which interactor produced it. A
 * refreshed user redraws the screen, and for non-clients that redraw also requests the level.
 * Sign-out success and sign-out failure both lead to finishLogout, which clears tracking state and
 * opens sign-in.
 */
package com.ixneria.android.ui.settings.account.presenter;

import com.ixneria.android.chat.utils.Utils;
import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.core.model.entities.CustomerEntity;
import com.ixneria.android.core.model.entities.Goal;
import com.ixneria.android.core.model.entities.GoalStatus;
import com.ixneria.android.core.model.entities.TherapistLevelEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.view.AccountSettingsView;
import com.ixneria.android.ui.settings.account.viewmodel.TargetViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountSettingsPresenter extends BaseViewPresenter<AccountSettingsView> implements BasePresenter {


    private SignOut signOut;
    /**
     * Kept as its concrete type so the presenter can call AccountSettingsView methods directly;
     * the same instance is also passed to the superclass.
     */
    private AccountSettingsView view;
    private GetUserMe getUserMe;
    private ChatManager chatManager;
    private GetTherapistLevel getTherapistLevel;
    private GetCustomer getCustomer;

    /**
     * Current user that the screen is drawn from. It is replaced whenever a getUserMe response
     * arrives, so later clicks and sign-out use the freshest copy.
     */
    private UserEntity loggedUser;

    public AccountSettingsPresenter(EventBus interactorsBus,
                                    Router router,
                                    AccountSettingsView view,
                                    ResourceManager resourceManager,
                                    ChatReconnectionManager chatReconnectionManager,
                                    GetUserMe getUserMe,
                                    SignOut signOut,
                                    ChatManager chatManager,
                                    GetTherapistLevel getTherapistLevel,
                                    GetCustomer getCustomer) {

        super(interactorsBus, router, resourceManager, chatReconnectionManager, view);

        this.getUserMe = getUserMe;
        this.signOut = signOut;
        this.view = view;
        this.chatManager = chatManager;
        this.getTherapistLevel = getTherapistLevel;
        this.getCustomer = getCustomer;

        // May give null if no user is available yet; onResume asks again before anything reads the
        // field.
        this.loggedUser = super.getLoggedUser(getUserMe);
    }



    @Override
    public void onStart() {
        view.setTitle(resourceManager.getAccountSettingsTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so responses are only handled while the screen is
        // resumed and registration never happens twice in a row.
        interactorBus.register(this);

        // Retry covers a constructor lookup that found no user. The calls below dereference
        // loggedUser, so it must be non-null by this point.
        if(loggedUser == null){
            loggedUser = super.getLoggedUser(getUserMe);
        }

        // The screen is drawn from the local user first. The network refresh then redraws it when
        // its response reaches onInteractorResponse.
        updateViewWithUserInfo();
        updateUserFromNetwork();
        readCustomer();

    }

    private void updateUserFromNetwork() {
        EntityRequest request = new EntityRequest();
        // Network first with cache as fallback, so the redraw triggered by the response uses
        // server data when it can be reached.
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        getUserMe.execute(request);
    }

    private void updateViewWithUserInfo() {
        // Clients get a text avatar and editable name and email. Everyone else gets an image
        // avatar, no phone row, locked name and email, and a level request.
        if(loggedUser.getRole().isClient()){
            hideTherapistLevelInfo();
            enableAccountModifiers();
            view.showTextAvatar(Utils.getIconText(loggedUser.getUserName()));
            view.hideImageAvatar();
            view.hideAccountSettingsTitle();
        }else {
            view.showImageAvatar(loggedUser.getAvatarUrl().toString());
            view.hideTextAvatar();
            view.showHeaderColorFilter();
            view.hidePhone();
            // Runs on every redraw, so a resume that also receives a getUserMe response requests
            // the level twice.
            getTherapistLevelInfo();
            disableAccountModifiers();
        }

        view.showUserName(loggedUser.getUserName());
        view.showEmail(loggedUser.getEmail().toString());
    }

    private void readCustomer(){
        // Only clients have a customer record with a phone to show, so no request is sent for
        // other roles.
        if(loggedUser.getRole().isClient()) {
            GetCustomer.Request request = new GetCustomer.Request();
            request.cachePolicyClass = NetworkThenCacheRequest.class;
            request.userId = loggedUser.getId();
            getCustomer.execute(request);
        }
    }

    private void getTherapistLevelInfo() {
        BaseRequest request = new BaseRequest();
        // Network only: level data is never served from cache, and a failure ends up in
        // onErrorResponse, which hides the level section.
        request.cachePolicyClass = NetworkOnlyRequest.class;
        getTherapistLevel.execute(request);
    }

    private void hideTherapistLevelInfo() {
        view.hideBadges();
        view.hideLevelTargets();
    }

    private void enableAccountModifiers() {
        view.enableChangeEmail();
        view.enableChangeName();
    }

    private void showTherapistLevelInfo(TherapistLevelEntity therapistLevel) {
        view.showBadges(therapistLevel.getLevel(), therapistLevel.getStatus());
        view.showLevel(resourceManager.getLevelTitle(therapistLevel.getLevel()));
        // The targets section is titled for the next level, e.g. level 2 gives the title for level
        // 3.
        view.setLevelTargetsSectionTitle(resourceManager.getLevelTargetsSectionTitle(therapistLevel.getLevel() + 1));
        view.showLevelTargets();

    }

    private void disableAccountModifiers() {
        view.disableChangeEmail();
        view.disableChangename();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the register in onResume, or the presenter keeps receiving events after the
        // screen leaves the foreground.
        interactorBus.unregister(this);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStop() {
    }

    @SuppressWarnings("unused")
    public void onChangeNameClicked() {
        // Same client check as updateViewWithUserInfo, so non-clients cannot reach the edit
        // screens even though their buttons are only disabled.
        if(loggedUser.getRole().isClient()) {
            router.openChangeUserName();
        }
    }

    @SuppressWarnings("unused")
    public void onChangeEmailClicked() {
        if(loggedUser.getRole().isClient()) {
            router.openChangeUserEmail();
        }
    }

    @SuppressWarnings("unused")
    public void onChangePasswordClicked() {
        // The request code lets this screen recognise the result that ChangePasswordPresenter
        // returns with RESULT_OK.
        router.openChangeUserPassword(BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_PASSWORD);
    }

    @SuppressWarnings("unused")
    public void onSignOutClicked() {
        view.showConfirmSignOutDialog(
                resourceManager.getSignOutTitle(),
                resourceManager.getSignOutMessage(),
                resourceManager.getSignOutAffirmativeAction(),
                resourceManager.getDefaultNegativeDialogButton());
    }

    @SuppressWarnings("unused")
    public void confirmSignOut() {
        // The view stays blocked until SignOutResponse or onErrorResponse unblocks it.
        view.blockView();

        SignOut.Request request = new SignOut.Request();
        request.cachePolicyClass = CacheThenNetworkRequest.class;
        // The push token and the platform string are sent so the server can drop this device's
        // push registration.
        request.pushToken = loggedUser.getPushToken();
        request.platform = "android";

        signOut.execute(request);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void SignOutResponse(ResponseEvent<BaseResponse> response) {
        // Unblocking happens before the interactor check, so any response event delivered here
        // unblocks the view.
        view.unBlockView();
        if (response.getInteractor() == signOut) {
            finishLogout();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> response) {
        // The entity is cast according to which interactor answered. An entity of another type
        // would throw ClassCastException.
        if(response.getInteractor() == getTherapistLevel){
            TherapistLevelEntity therapistLevel = (TherapistLevelEntity) response.getResponse().entity;
            showTherapistLevelInfo(therapistLevel);
            showLevelTargets(therapistLevel.getGoals());
            showMedals(therapistLevel);
        }

        if(response.getInteractor() == getCustomer){
            CustomerEntity customer = (CustomerEntity) response.getResponse().entity;

            // A null or empty phone shows the change-phone prompt text in the phone row instead of
            // a number.
            if(customer.getPhoneNumber() != null && !customer.getPhoneNumber().isEmpty()) {
                view.setUserPhone(customer.getPhoneNumber());
            }else{
                view.setUserPhone(resourceManager.getChangePhoneTitle());
            }
        }

        if(response.getInteractor() == getUserMe){
            // Replacing the field before redrawing means later role checks and sign-out use the
            // refreshed user.
            loggedUser = (UserEntity) response.getResponse().entity;
            updateViewWithUserInfo();
        }
    }

    private void showMedals(TherapistLevelEntity therapistLevel) {
        view.showBadges(therapistLevel.getLevel(), therapistLevel.getStatus());
    }

    private void showLevelTargets(List<Goal> goals) {
        List<TargetViewModel> targetViewModels = new ArrayList<>();
        List<TargetViewModel> targetCompletedViewModels = new ArrayList<>();

        // Goals are split into two lists: completed ones, and those still in progress or going
        // backwards.
        for (Goal goal : goals) {
            String targetName = getTargetName(goal.getIdentifier());

            // Goals whose type has no title (unknown or unparseable identifiers) are left out of
            // both lists.
            if(targetName == null) continue;

            String targetProgressText = getTargetProgressText(goal.getIdentifier(), goal.getCurrentValue(), goal.getMaxValue());

            if(goal.getStatus() == GoalStatus.COMPLETED) {
                targetCompletedViewModels.add(new TargetViewModel(targetName, 100, targetProgressText, TargetViewModel.Status.COMPLETED));
            }else if(goal.getStatus() == GoalStatus.PENDING) {
                // Percentage is a fraction; e.g. 0.456 × 100 = 45.6, which rounds to 46.
                int progress = Math.round(goal.getPercentage() * 100);
                targetViewModels.add(new TargetViewModel(targetName, progress, targetProgressText, TargetViewModel.Status.FORWARD));
            }else if(goal.getStatus() == GoalStatus.WARNING) {
                // Warning goals are drawn full at 100 with a backward status, not with their real
                // percentage. Statuses other than these three are dropped.
                targetViewModels.add(new TargetViewModel(targetName, 100, targetProgressText, TargetViewModel.Status.BACKWARD));
            }
        }

        // Each list goes to the view only when it has at least one entry.
        if(!targetViewModels.isEmpty()) {
            view.setUncompletedTargets(targetViewModels, resourceManager.getUncompletedGoalsTitle());
        }

        if(!targetCompletedViewModels.isEmpty()) {
            view.setCompletedTargets(targetCompletedViewModels, resourceManager.getCompletedGoalsTitle());
        }

        view.showLevelTargets();
    }

    @Nullable
    private String getTargetName(String goalIdentifier) {
        Goal.Type goalType;

        try{
             // Any parse failure, including a null or unrecognised identifier, is treated as
             // UNKNOWN, which gives no title.
             goalType = Goal.Type.fromString(goalIdentifier);
        }catch(Exception e){
            goalType = Goal.Type.UNKNOWN;
        }

        switch(goalType){
            case WORKING_PERIOD:
                return resourceManager.getGoalWorkingPeriodTitle();
            case ACTIVE_PATIENTS:
                return resourceManager.getGoalActivePatientsTitle();
            case RATIO_PATIENTS_10_SESSIONS:
                return resourceManager.getGoalRatioPatients10SessionsTitle();
            case SQQ1_SCORE:
                return resourceManager.getGoalSqq1ScoreTitle();
            case SQQ2_SCORE:
                return resourceManager.getGoalSqq2ScoreTitle();
            case TRIAL_TO_SUBSCRIPTION_RATE:
                return resourceManager.getGoalTrialToSubscriptionRateTitle();
            case DAYS_IN_LEVEL:
                return resourceManager.getGoalDaysInLevelTitle();
            default:
                return null;

        }
    }

    private String getTargetProgressText(String goalIdentifier, String currentValue, String maxValue) {
        Goal.Type goalType;

        try{
            goalType = Goal.Type.fromString(goalIdentifier);
        }catch(Exception e){
            goalType = Goal.Type.UNKNOWN;
        }

        switch(goalType){
            case WORKING_PERIOD:
                return resourceManager.getGoalWorkingPeriodSubtitle(currentValue, maxValue);
            case ACTIVE_PATIENTS:
                return resourceManager.getGoalActivePatientssubtitle(currentValue, maxValue);
            case RATIO_PATIENTS_10_SESSIONS:
                return resourceManager.getGoalRatioPatients10SessionsSubtitle(currentValue, maxValue);
            case SQQ1_SCORE:
                return resourceManager.getGoalSqq1Scoresubtitle(currentValue, maxValue);
            case SQQ2_SCORE:
                return resourceManager.getGoalSqq2Scoresubtitle(currentValue, maxValue);
            case TRIAL_TO_SUBSCRIPTION_RATE:
                return resourceManager.getGoalTrialToSubscriptionRatesubtitle(currentValue, maxValue);
            case DAYS_IN_LEVEL:
                return resourceManager.getGoalDaysInLevelSubtitleTitle(currentValue, maxValue);
            default:
                // Falls back to the raw identifier; showLevelTargets never gets here, because it
                // has already skipped goals without a title.
                return goalIdentifier;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onErrorResponse(ErrorEvent error) {
        // Unblocks on every error, including errors from the level and customer requests.
        view.unBlockView();
        if (error.getInteractor() == signOut) {
            // A failed sign-out still ends the local session the same way a successful one does.
            finishLogout();
        }else if (error.getInteractor() == getTherapistLevel) {
            hideTherapistLevelInfo();
        }else if (error.getInteractor() == getCustomer) {
            view.showTextDialog(resourceManager.getGenericErrorTitle(), resourceManager.getGenericErrorDescription(), resourceManager.getDefaultNeutralDialogButton());
        }
    }

    private void finishLogout() {
        EventTracker.INSTANCE.sendEvent(new Event("logout"));

        // Reset userId
        EventTracker.INSTANCE.setProperty(new Property("userId", null));
        // Reset role
        EventTracker.INSTANCE.setProperty(new Property("role", null));

        // Reset subscribed
        EventTracker.INSTANCE.setProperty(new Property("subscribed", null));

        // Chat is stopped before navigating, so no chat connection outlives the signed-out
        // session.
        chatManager.stopChat(false);
        router.openSignIn();
    }

    @SuppressWarnings("unused")
    public void onChangePhoneClicked() {
        router.openChangeUserPhone();
    }
}
