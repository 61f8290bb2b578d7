/*
 * Presenter for the incentive plan screen: it sets the title on start, and on each resume it
 * subscribes to the interactor bus and asks GetTherapistLevel for the therapist's level. The
 * result comes back as a ResponseEvent to onInteractorResponse, which shows the level badges and
 * turns the goals into two lists of TargetViewModel: uncompleted and completed. Subscribing in
 * onResume and unsubscribing in onPause means responses reach this presenter only while the screen
 * is in the foreground.
 */
package com.ixneria.android.ui.settings.incentive.presenter

import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel
import com.ixneria.android.core.model.entities.Goal
import com.ixneria.android.core.model.entities.GoalStatus
import com.ixneria.android.core.model.entities.TherapistLevelEntity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.account.viewmodel.TargetViewModel
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class IncentivePlanPresenter(
        interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: IncentivePlanView,
        private val getTherapistLevel: GetTherapistLevel) :
        BaseViewPresenter<IncentivePlanView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

    override fun onStart() {
        view.setTitle(resourceManager.getIncentivePlanTitle())
    }

    override fun onResume() {
        super.onResume()
        // Registering before the request is executed ensures the subscriber is already listening
        // when the response is posted; a response posted before registration would never reach
        // onInteractorResponse.
        interactorBus.register(this)
        getTherapistLevelInfo()
    }

    private fun getTherapistLevelInfo() {
        val request = BaseRequest()
        // Sets the NetworkOnlyRequest cache policy on a new request each time, so every resume
        // issues its own level request.
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        getTherapistLevel.execute(request)
    }

    private fun showTherapistLevelInfo(levelInfo: TherapistLevelEntity) {
        view.showBadges(levelInfo.level, levelInfo.status)
    }

    /**
     * Sorts the goals into completed and uncompleted rows, skipping any goal whose type has no
     * title. COMPLETED and WARNING rows are drawn at 100, with WARNING marked BACKWARD. PENDING
     * rows use the fraction scaled and rounded, so a percentage of 0.456 becomes 45.6 and then 46.
     * Goals with any other status are dropped.
     */
    private fun showLevelTargets(goals: List<Goal>, levelInfo: TherapistLevelEntity) {
        val uncompletedTargetsList = mutableListOf<TargetViewModel>()
        val completedTargetsList = mutableListOf<TargetViewModel>()
        for (goal in goals) {
            val targetName = getTargetName(goal.identifier)
            if (targetName != null) {
                val progressText = getTargetProgressText(goal.identifier, goal.currentValue, goal.maxValue)
                if (goal.status == GoalStatus.COMPLETED) {
                    completedTargetsList.add(TargetViewModel(targetName, 100, progressText, TargetViewModel.Status.COMPLETED))
                } else if (goal.status == GoalStatus.PENDING) {
                    uncompletedTargetsList.add(TargetViewModel(targetName, Math.round(goal.percentage * 100), progressText, TargetViewModel.Status.FORWARD))
                } else if (goal.status == GoalStatus.WARNING) {
                    uncompletedTargetsList.add(TargetViewModel(targetName, 100, progressText, TargetViewModel.Status.BACKWARD))
                }
            }
        }
        // Each section is passed to the view only when it has at least one row. The uncompleted
        // title names the next level, so a therapist at level 2 sees the section title for level
        // 3.
        if (uncompletedTargetsList.isNotEmpty()) {
            view.setUncompletedTargets(uncompletedTargetsList, resourceManager.getLevelTargetsSectionTitle(levelInfo.level + 1))
        }
        if (completedTargetsList.isNotEmpty()) {
            view.setCompletedTargets(completedTargetsList, resourceManager.getCompletedGoalsTitle())
        }
    }

    /**
     * Returns null for any identifier that fromString rejects or that maps to a type without a
     * title. The null tells showLevelTargets to leave that goal out.
     */
    private fun getTargetName(goalIdentifier: String): String? {
        val goalType = try {
            Goal.Type.fromString(goalIdentifier)
        } catch (e: Exception) {
            Goal.Type.UNKNOWN
        }

        return when (goalType) {
            Goal.Type.WORKING_PERIOD -> resourceManager.getGoalWorkingPeriodTitle()
            Goal.Type.ACTIVE_PATIENTS -> resourceManager.getGoalActivePatientsTitle()
            Goal.Type.RATIO_PATIENTS_10_SESSIONS -> resourceManager.getGoalRatioPatients10SessionsTitle()
            Goal.Type.SQQ1_SCORE -> resourceManager.getGoalSqq1ScoreTitle()
            Goal.Type.SQQ2_SCORE -> resourceManager.getGoalSqq2ScoreTitle()
            Goal.Type.TRIAL_TO_SUBSCRIPTION_RATE -> resourceManager.getGoalTrialToSubscriptionRateTitle()
            Goal.Type.DAYS_IN_LEVEL -> resourceManager.getGoalDaysInLevelTitle()
            else -> null
        }
    }

    private fun getTargetProgressText(goalIdentifier: String, currentValue: String, maxValue: String): String {
        // The identifier is parsed the same way as in getTargetName, so a goal that reaches this
        // method always resolves to a type that has a subtitle.
        val goalType = try {
            Goal.Type.fromString(goalIdentifier)
        } catch (e: Exception) {
            Goal.Type.UNKNOWN
        }

        return when (goalType) {
            Goal.Type.WORKING_PERIOD -> resourceManager.getGoalWorkingPeriodSubtitle(currentValue, maxValue)
            Goal.Type.ACTIVE_PATIENTS -> resourceManager.getGoalActivePatientssubtitle(currentValue, maxValue)
            Goal.Type.RATIO_PATIENTS_10_SESSIONS -> resourceManager.getGoalRatioPatients10SessionsSubtitle(currentValue, maxValue)
            Goal.Type.SQQ1_SCORE -> resourceManager.getGoalSqq1Scoresubtitle(currentValue, maxValue)
            Goal.Type.SQQ2_SCORE -> resourceManager.getGoalSqq2Scoresubtitle(currentValue, maxValue)
            Goal.Type.TRIAL_TO_SUBSCRIPTION_RATE -> resourceManager.getGoalTrialToSubscriptionRatesubtitle(currentValue, maxValue)
            Goal.Type.DAYS_IN_LEVEL -> resourceManager.getGoalDaysInLevelSubtitleTitle(currentValue, maxValue)
            // Unknown goal types fall back to the raw identifier
            else -> goalIdentifier
        }
    }

    private fun showMedals(levelInfo: TherapistLevelEntity) {
        view.showBadges(levelInfo.level, levelInfo.status)
    }

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        // The bus delivers every EntityResponse event to this subscriber, so the reference
        // comparison keeps only responses from this presenter's own GetTherapistLevel instance.
        // The cast fails with a ClassCastException if that entity is of any other type.
        if (responseEvent.interactor === getTherapistLevel) {
            val levelInfo = responseEvent.response.entity as TherapistLevelEntity
            showTherapistLevelInfo(levelInfo)

            val goals = levelInfo.goals
            showLevelTargets(goals, levelInfo)
            showMedals(levelInfo)
        }
    }

    override fun onPause() {
        // Unregistering here balances the register call in onResume. Without it, a second resume
        // would try to register the same subscriber again, and paused screens would still receive
        // events.
        super.onPause()
        interactorBus.unregister(this)
    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }
}
