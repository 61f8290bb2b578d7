/*
 * Drives a screen for editing a maximum capacity number. On resume it subscribes to the bus,
 * registers both interactors and loads assignment data with the view blocked. The read response is
 * stored in fastAssignmentEntity, and its capacity is shown. Saving validates the input, blocks
 * the view and sends an update, and the update's response unblocks the view and goes back with
 * RESULT_OK. Errors from either interactor unblock the view, and every subscription is dropped
 * again on pause.
 */
package com.ixneria.android.ui.settings.capacity.presenter

import com.ixneria.android.common.constants.BundleConstants
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity
import com.ixneria.android.core.model.entities.FastAssignmentEntity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CapacitySettingsPresenter(
  interactorBus: EventBus,
  router: Router,
  resourceManager: ResourceManager,
  chatReconnectionManager: ChatReconnectionManager,
  view: CapacitySettingsView,
  private val readFastAssignment: ReadFastAssignment,
  private val updateCapacity: UpdateTherapistsCapacity
) : BaseViewPresenter<CapacitySettingsView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

  /**
   * Holds the latest assignment data, which stays null until the first read response arrives; that
   * response also triggers prepareCapacity.
   */
  private var fastAssignmentEntity: FastAssignmentEntity? = null

  override fun onStart() {
    view.setTitle(resourceManager.capacitySettingsTitle)
  }

  override fun onResume() {
    super.onResume()
    interactorBus.register(this)
    readFastAssignment.register()
    updateCapacity.register()
    loadCapacity()
  }

  override fun onPause() {
    super.onPause()
    interactorBus.unregister(this)
    readFastAssignment.unregister()
    updateCapacity.unregister()
  }

  override fun onDestroy() = Unit
  override fun onStop() = Unit

  ////////////////////////////////////////////////////////////////////////////
  /// UI EVENTS

  fun onSaveClick(capacity: String) {
    // An empty field gets its own message, separate from the invalid-number message below.
    if (capacity.isEmpty()) {
      view.showTextDialog(
          resourceManager.genericErrorTitle,
          resourceManager.maxCapacityEmptyErrorText,
          resourceManager.defaultNeutralDialogButton)
      return
    }

    // toIntOrNull yields null both for non-digit text and for values beyond Int range, so both
    // cases land in the range error below.
    val capacityNumber = capacity.toIntOrNull()
    // For example, "40" passes and is sent, while "41" or "abc" shows the capacity error and
    // nothing is sent.
    if (capacityNumber == null || capacityNumber > MAX_CAPACITY_NUMBER) {
      view.showTextDialog(
          resourceManager.genericErrorTitle,
          resourceManager.maxCapacityErrorText,
          resourceManager.defaultNeutralDialogButton)
      return
    }

    updateCapacity(capacityNumber)
  }

  fun onCloseClick() {
    router.goBack()
  }

  ////////////////////////////////////////////////////////////////////////////
  /// LOAD ENTITIES

  private fun loadCapacity() {
    // The view stays blocked until prepareCapacity or an error response unblocks it.
    view.blockView()
    val request = BaseRequest()
    request.cachePolicyClass = NetworkOnlyRequest::class.java
    readFastAssignment.execute(request)
  }

  private fun prepareCapacity() {
    // This is non-null here, because the method is only called right after the field is assigned
    // in onInteractorResponse.
    val capacity = fastAssignmentEntity!!.capacity
    view.setCapacity(capacity)
    view.unBlockView()
  }

  private fun updateCapacity(capacity: Int) {
    // The view stays blocked until the update response or an error from updateCapacity unblocks
    // it.
    view.blockView()
    val updateAvailabilityRequest = getUpdateAvailabilityRequest(capacity)
    updateAvailabilityRequest.cachePolicyClass = NetworkOnlyRequest::class.java
    updateCapacity.execute(updateAvailabilityRequest)
  }

  ////////////////////////////////////////////////////////////////////////////
  /// REQUEST BUILDERS

  private fun getUpdateAvailabilityRequest(capacity: Int): UpdateTherapistsCapacity.Request {
    val request = UpdateTherapistsCapacity.Request()
    request.cachePolicyClass = NetworkOnlyRequest::class.java
    request.capacity = capacity
    return request
  }

  ////////////////////////////////////////////////////////////////////////////
  /// SUBSCRIBERS

  @Subscribe
  fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
    // Responses are matched by interactor identity, so responses from unrelated interactors on the
    // same bus are ignored.
    if (responseEvent.interactor === readFastAssignment) {
      fastAssignmentEntity = responseEvent.response!!.entity as FastAssignmentEntity
      prepareCapacity()
    }
    if (responseEvent.interactor == updateCapacity) {
      view.unBlockView()
      router.goBackOnActivityResult(BundleConstants.RESULT_OK)
    }
  }

  @Subscribe
  fun onErrorResponse(errorEvent: ErrorEvent) {
    // Only errors from this screen's two interactors unblock the view; other error events on the
    // bus are ignored.
    if (errorEvent.interactor === readFastAssignment || errorEvent.interactor === updateCapacity) {
      view.unBlockView()
    }
  }

  companion object {
    /**
     * Inclusive upper limit checked in onSaveClick.
     */
    private const val MAX_CAPACITY_NUMBER = 40
  }
}
