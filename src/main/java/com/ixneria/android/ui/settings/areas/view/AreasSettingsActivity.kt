/*
 * Hosts the areas settings screen. It builds its dependency graph, shows the presenter's entries
 * in a vertical RecyclerView and forwards list, save and close actions to the presenter. Adapter
 * callbacks route selection and arrow clicks into the presenter, which rebuilds the whole list and
 * pushes it back through setAreas.
 */
package com.ixneria.android.ui.settings.areas.view

import android.view.Menu
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.areas.AreasSettingsViewComponent
import com.ixneria.android.common.di.components.settings.areas.DaggerAreasSettingsViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.settings.areas.AreasSettingsViewModule
import com.ixneria.android.core.model.entities.AreasEntity
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.settings.areas.adapter.AreasSettingsAdapter
import com.ixneria.android.ui.settings.areas.presenter.AreasSettingsPresenter
import kotlinx.android.synthetic.main.activity_therapist_areas.*
import javax.inject.Inject

class AreasSettingsActivity : BaseActivity(), AreasSettingsView {

    @Inject
    lateinit var areasAdapter: AreasSettingsAdapter


    @Inject
    lateinit var areasSettingsPresenter: AreasSettingsPresenter

    override fun getPresenter(): AreasSettingsPresenter = areasSettingsPresenter

    override fun getLayoutResourceId(): Int = R.layout.activity_therapist_areas


    /**
     * Builds the screen's Dagger component from the application component and this activity, then
     * injects the lateinit adapter and presenter that initViews uses, so injection has to come
     * first.
     */
    override fun setupComponent(appComponent: ApplicationComponent?) {

        component = DaggerAreasSettingsViewComponent.builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .areasSettingsViewModule(AreasSettingsViewModule(this))
                .build()

        (component as AreasSettingsViewComponent).inject(this)
    }

    override fun initViews() {
        setDisplayHomeAsUpEnabled(false)

        rvAreasList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvAreasList.adapter = areasAdapter

        // The adapter reports a sub-area id with its new checked state, and the arrow callback
        // reports an area id, matching selectArea and areaArrowClick.
        areasAdapter.onAreaClick = { i, b -> areasSettingsPresenter.selectArea(i, b) }
        areasAdapter.onAreaArrowClick = { areasSettingsPresenter.areaArrowClick(it)}
        // Scrolls the list to the position the adapter reports for a header.
        areasAdapter.onHeaderVisible = {
            scrollToPosition(it)
        }

        btSave.setOnClickListener {
            presenter.onSaveClick()
        }
    }

    override fun addArea(area: AreasEntity) {
        areasAdapter.add(area)
    }

    /**
     * Each rebuild from the presenter replaces the whole content instead of merging it.
     */
    override fun setAreas(areas: List<AreasEntity>) {
        areasAdapter.clearAll()
        areasAdapter.add(areas)
    }

    override fun setTotalSelectedAreas(text: String) {
        tvTotal.text = text
    }

    override fun scrollToPosition(position: Int) {
        rvAreasList.scrollToPosition(position)
    }

    override fun destroy() {

    }

    private fun initMenu(menu: Menu) {
        // Returning false leaves the item unconsumed, so the normal menu handling still runs after
        // onCloseClick.
        menu.findItem(R.id.closeMark).setOnMenuItemClickListener {
            presenter.onCloseClick()
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The close item exists only after inflation, so it has to be wired here before the base
        // class handles the menu.
        menuInflater.inflate(R.menu.menu_close, menu)
        initMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }
}
