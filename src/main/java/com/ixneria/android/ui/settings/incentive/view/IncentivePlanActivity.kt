/*
 * Shows a therapist's incentive level as a row of four medal icons and lists their targets in two
 * sections, completed and uncompleted, inside one sectioned RecyclerView. setupComponent builds
 * the Dagger component and injects the presenter and the shared targetsAdapter, and initViews
 * attaches that adapter to the list. After that, the presenter drives the screen through the
 * IncentivePlanView calls. Both target setters go through setTargets, which creates a section
 * under a fixed tag the first time and reuses it on later calls, so repeated updates replace a
 * section's rows instead of adding new sections.
 */
package com.ixneria.android.ui.settings.incentive.view

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.incentive.DaggerIncentivePlanViewComponent
import com.ixneria.android.common.di.components.settings.incentive.IncentivePlanViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.settings.incentive.IncentivePlanViewModule
import com.ixneria.android.core.model.entities.TherapistLevelStatus
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.settings.account.adapter.TargetsSection
import com.ixneria.android.ui.settings.account.viewmodel.TargetViewModel
import com.ixneria.android.ui.settings.incentive.presenter.IncentivePlanPresenter
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import javax.inject.Inject

class IncentivePlanActivity : BaseActivity(), IncentivePlanView {

    /**
     * These tags are the keys setTargets uses to find a section in targetsAdapter, so each kind of
     * target has at most one section.
     */
    private val SECTION_COMPLETED_TAG = "completed"
    private val SECTION_UNCOMPLETED_TAG = "uncompleted"

    @Inject
    lateinit var incentivePresenter: IncentivePlanPresenter

    @Inject
    lateinit var targetsAdapter: SectionedRecyclerViewAdapter

    override fun getLayoutResourceId(): Int = R.layout.activity_incentive_plan

    override fun setupComponent(appComponent: ApplicationComponent) {
        // The built component is stored in the inherited field and cast back to the concrete type
        // for injection. Until inject runs, both lateinit fields are unset, and reading them
        // throws.
        component = DaggerIncentivePlanViewComponent.builder()
            .applicationComponent(appComponent)
            .presentationModule(PresentationModule(this))
            .incentivePlanViewModule(IncentivePlanViewModule(this))
            .build()

        (component as IncentivePlanViewComponent).inject(this)
    }

    override fun initViews() {
        setDisplayHomeAsUpEnabled(true)

        // This is a plain vertical list, and the sectioned adapter supplies the headers itself.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.isSmoothScrollbarEnabled = true

        val rvList = findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = layoutManager
        // Sections added later by setTargets still appear, because they go into this same adapter
        // instance and are followed by notifyDataSetChanged.
        rvList.adapter = targetsAdapter
    }


    override fun getPresenter(): IncentivePlanPresenter = incentivePresenter

    /**
     * Show small icons with the level
     */
    override fun showBadges(level: Int, status: TherapistLevelStatus) {
        // For PENDING, medal i (0 to 3) shows "forward" when level == i, "complete" when level >
        // i, and "inactive" otherwise. For level 2, medals one and two are complete, three is
        // forward and four is inactive. A level of 4 or more marks all four complete, and a
        // negative level leaves all inactive. Any status other than PENDING or WARNING leaves the
        // icons unchanged.
        if (status == TherapistLevelStatus.PENDING) {
            findViewById<ImageView>(R.id.ivMedalOne).setImageResource(
                if (level  == 0)
                    R.drawable.level_medal_forward
                else {
                    if (level > 0)
                        R.drawable.level_medal_complete
                    else
                        R.drawable.level_medal_inactive
                }
            )

            findViewById<ImageView>(R.id.ivMedalTwo).setImageResource(
                if (level  == 1)
                    R.drawable.level_medal_forward
                else {
                    if (level > 1)
                        R.drawable.level_medal_complete
                    else
                        R.drawable.level_medal_inactive
                }
            )

            findViewById<ImageView>(R.id.ivMedalThree).setImageResource(
                if (level  == 2)
                    R.drawable.level_medal_forward
                else {
                    if (level > 2)
                        R.drawable.level_medal_complete
                    else
                        R.drawable.level_medal_inactive
                }
            )

            findViewById<ImageView>(R.id.ivMedalFour).setImageResource(
                if (level  == 3)
                    R.drawable.level_medal_forward
                else {
                    if (level > 3)
                        R.drawable.level_medal_complete
                    else
                        R.drawable.level_medal_inactive
                }
            )
        } else if (status == TherapistLevelStatus.WARNING) {
            // For WARNING, the "backward" medal is the one at index level - 1, and the rest follow
            // the same complete/inactive rule. For level 2, medal one is complete, two is
            // backward, and three and four are inactive. At level 0 no index matches, so all four
            // are inactive.
            findViewById<ImageView>(R.id.ivMedalOne).setImageResource(
                if (level - 1 == 0)
                    R.drawable.level_medal_backward
                else {
                    if (level > 0)
                        R.drawable.level_medal_complete
                    else
                        R.drawable.level_medal_inactive
                }
            )

            findViewById<ImageView>(R.id.ivMedalTwo).setImageResource(
                if (level - 1 == 1)
                    R.drawable.level_medal_backward
                else {
                    if (level > 1)
                        R.drawable.level_medal_complete
                    else
                        R.drawable.level_medal_inactive
                }
            )

            findViewById<ImageView>(R.id.ivMedalThree).setImageResource(
                if (level - 1 == 2)
                    R.drawable.level_medal_backward
                else {
                    if (level > 2)
                        R.drawable.level_medal_complete
                    else
                        R.drawable.level_medal_inactive
                }
            )

            findViewById<ImageView>(R.id.ivMedalFour).setImageResource(
                if (level - 1 == 3)
                    R.drawable.level_medal_backward
                else {
                    if (level > 3)
                        R.drawable.level_medal_complete
                    else
                        R.drawable.level_medal_inactive
                }
            )
        }
    }

    /**
     * The title is applied only when the section is first created. On a later call with the same
     * tag, the existing section keeps its header and just gets the new list.
     */
    protected fun setTargets(targets: List<TargetViewModel>,
                             title: String, sectionTag: String) {
        val section: TargetsSection

        if (targetsAdapter.getSection(sectionTag) == null) {
            section = TargetsSection(this, title)
            targetsAdapter.addSection(sectionTag, section)
        } else {
            // The cast expects the section stored under this tag to be the TargetsSection that the
            // branch above created.
            section = targetsAdapter.getSection(sectionTag) as TargetsSection
        }

        section.setHasHeader(true)
        section.setTargetsList(targets)
        // A full refresh is used because a call can both add a whole section and change rows,
        // which shifts the adapter positions of everything after it.
        targetsAdapter.notifyDataSetChanged()
    }

    /**
     * Completed and uncompleted targets are kept in separate tagged sections, so updating one
     * leaves the other untouched.
     */
    override fun setCompletedTargets(completedTargets: List<TargetViewModel>, title: String) {
        setTargets(completedTargets, title,
            SECTION_COMPLETED_TAG)
    }

    override fun setUncompletedTargets(uncompletedTargets: List<TargetViewModel>, title: String) {
        setTargets(uncompletedTargets, title,
            SECTION_UNCOMPLETED_TAG)
    }

    override fun destroy() {
    }

}
