/*
 * Defines the calls that update the medal row and the two titled target sections, and
 * IncentivePlanActivity implements each of them.
 */
package com.ixneria.android.ui.settings.incentive.view

import com.ixneria.android.core.model.entities.TherapistLevelStatus
import com.ixneria.android.ui.common.base.mvp.views.BaseView
import com.ixneria.android.ui.settings.account.viewmodel.TargetViewModel

interface IncentivePlanView : BaseView {
    fun showBadges(level: Int, status: TherapistLevelStatus)
    fun setCompletedTargets(completedTargets: List<TargetViewModel>, title: String)
    fun setUncompletedTargets(uncompletedTargets: List<TargetViewModel>, title: String)
}
