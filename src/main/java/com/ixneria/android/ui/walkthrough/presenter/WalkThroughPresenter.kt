/*
 * Supplies the walkthrough pages and routes the screen's sign-in and sign-up actions. onStart
 * builds the page list from resource ids and hands it to the view, which forwards it to the pager
 * adapter. The other lifecycle and back-press hooks are empty.
 */
package com.ixneria.android.ui.walkthrough.presenter

import com.ixneria.android.R
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.walkthrough.view.WalkThroughData
import com.ixneria.android.ui.walkthrough.view.WalkThroughView

import org.greenrobot.eventbus.EventBus

class WalkThroughPresenter(interactorBus: EventBus,
                           router: Router,
                           resourceManager: ResourceManager,
                           chatReconnectionManager: ChatReconnectionManager,
                           view: WalkThroughView) :
        BaseViewPresenter<WalkThroughView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

    override fun onStart() {
        // Arguments follow the WalkThroughData order: image, background, title, description,
        // layout. All five pages share one item layout, and list order is page order. The
        // activity's indicator maps positions 0 to 4 to its five radio buttons, so a sixth entry
        // would get no indicator.
        val dataList = listOf(
                WalkThroughData(R.drawable.wt_image_1, R.drawable.wt_wave_1, R.string.walk_through_title_one, R.string.walk_through_description_one, R.layout.item_walk_through),
                WalkThroughData(R.drawable.wt_image_2, R.drawable.wt_wave_2, R.string.walk_through_title_two, R.string.walk_through_description_two, R.layout.item_walk_through),
                WalkThroughData(R.drawable.wt_image_3, R.drawable.wt_wave_3, R.string.walk_through_title_three, R.string.walk_through_description_three, R.layout.item_walk_through),
                WalkThroughData(R.drawable.wt_image_4, R.drawable.wt_wave_4, R.string.walk_through_title_four, R.string.walk_through_description_four, R.layout.item_walk_through),
                WalkThroughData(R.drawable.wt_image_5, R.drawable.wt_wave_5, R.string.walk_through_title_five, R.string.walk_through_description_five, R.layout.item_walk_through))

        // Runs each time onStart is called, so the list is rebuilt and the adapter notified again
        // on every call.
        view.setDataList(dataList)
    }

    /**
     * Nothing is kept across these lifecycle steps, so these hooks have no work.
     */
    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}

    /**
     * Navigation goes through the injected router, so the presenter holds no reference to other
     * screens.
     */
    fun onSignInClick() {
        router.openSignIn()
    }

    fun onSignUpClick() {
        router.openSignUp()
    }

    /**
     * Adds no back-press handling of its own.
     */
    override fun onBackPressed() {}

}
