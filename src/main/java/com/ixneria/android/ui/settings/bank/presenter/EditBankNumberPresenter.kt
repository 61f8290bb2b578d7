/*
 * Drives a screen that shows and edits a bank account number. On each resume it subscribes to the
 * interactor bus, registers the read interactor and requests the current assignment data, then
 * fills the field from the response. Saving checks the entered length before sending an update
 * request, and a response from the update interactor ends the screen by going back with RESULT_OK.
 * Bus subscription lasts only from resume to pause, so events posted while paused are not
 * delivered to this presenter.
 */
package com.ixneria.android.ui.settings.bank.presenter

import com.ixneria.android.common.constants.BundleConstants
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber
import com.ixneria.android.core.model.entities.FastAssignmentEntity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.bank.view.EditBankNumberView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditBankNumberPresenter(
  interactorBus: EventBus,
  router: Router,
  resourceManager: ResourceManager,
  chatReconnectionManager: ChatReconnectionManager,
  view: EditBankNumberView,
  private val readFastAssignment: ReadFastAssignment,
  private val updateBankNumber: UpdateTherapistsBankNumber
) : BaseViewPresenter<EditBankNumberView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

  companion object {
    /**
     * Minimum accepted length; the save check sets no upper limit, so longer input is not
     * rejected.
     */
    private const val BANK_NUMBER_LENGTH = 24
  }

  override fun onStart() {
    view.setTitle(resourceManager.bankNumberTitle)
  }

  override fun onResume() {
    super.onResume()
    // Subscribing before loadBankAccount issues its request lets this presenter receive the
    // response event for that request.
    interactorBus.register(this)
    readFastAssignment.register()
    loadBankAccount()
  }

  override fun onPause() {
    super.onPause()
    interactorBus.unregister(this)
    readFastAssignment.unregister()
  }

  override fun onDestroy() = Unit
  override fun onStop() = Unit

  ////////////////////////////////////////////////////////////////////////////
  /// UI EVENTS

  fun onSaveClick(text: String) {
    // A 23-character entry shows the format error dialog and sends nothing, while any entry of 24
    // or more characters goes on to build the update request.
    if (text.isEmpty() || text.length < BANK_NUMBER_LENGTH) {
      view.showTextDialog(
          resourceManager.genericErrorTitle,
          resourceManager.bankNumberFormatErrorText,
          resourceManager.defaultNeutralDialogButton)
      return
    }

    val request = UpdateTherapistsBankNumber.Request().apply {
      ccc = text
      cachePolicyClass = NetworkOnlyRequest::class.java
    }
    updateBankNumber.execute(request)
  }

  fun onCloseClick() {
    router.goBack()
  }

  ////////////////////////////////////////////////////////////////////////////
  /// LOAD ENTITIES

  private fun loadBankAccount() {
    val request = BaseRequest()
    request.cachePolicyClass = NetworkOnlyRequest::class.java
    readFastAssignment.execute(request)
  }

  ////////////////////////////////////////////////////////////////////////////
  /// SUBSCRIBERS

  @Subscribe
  fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
    // Responses are told apart by the identity of the interactor that produced them, and events
    // from any other interactor fall through both checks.
    if (responseEvent.interactor === readFastAssignment) {
      val entity = responseEvent.response!!.entity as FastAssignmentEntity
      view.showBankAccount(text = entity.backAccount)
    }
    if (responseEvent.interactor === updateBankNumber) {
      // A response from the update interactor ends the flow by going back with RESULT_OK.
      router.goBackOnActivityResult(BundleConstants.RESULT_OK)
    }
  }

  @Subscribe
  fun onErrorResponse(errorEvent: ErrorEvent) {
    // Any error event unblocks the view, whichever interactor raised it.
    view.unBlockView()
  }
}
