/*
 * Drives an answer-input view for server-driven questions. A status can arrive from either
 * realtime observable, from an interactor response or from a model-change event, and every such
 * path ends in processFlexoStatus. On a QUESTION status that method fetches the question, and
 * processFlexoQuestion renders it as text or list input. onStart registers on both event buses and
 * subscribes to both streams, and onStop undoes all four. Answers are passed to the analytics
 * helper and then sent through AnswerToFlexoQuestion with a network-only policy.
 */
package com.ixneria.android.ui.flexo.presenter

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixneria.android.chat.domain.Connectivity
import com.ixneria.android.chat.events.ConnectivityChangedEvent
import com.ixneria.android.core.common.error.entities.Error
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ModelChangedEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion
import com.ixneria.android.core.interactors.flexo.GetFlexoQuestion
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionType
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity
import com.ixneria.android.core.model.entities.flexo.FlexoStatusType
import com.ixneria.android.core.realtime.controller.FlexoQuestionRealTimeController
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.flexo.view.AnswerOption
import com.ixneria.android.ui.flexo.view.CollectionItemController
import com.ixneria.android.ui.flexo.view.FlexoInputView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class FlexoInputPresenter(interactorBus: EventBus,
                          router: Router,
                          resourceManager: ResourceManager,
                          chatReconnectionManager: ChatReconnectionManager,
                          view: FlexoInputView,
                          private val getFlexoQuestion: GetFlexoQuestion,
                          private val getFlexoStatus: GetFlexoStatus,
                          private val answerToFlexoQuestion: AnswerToFlexoQuestion,
                          val answerOptionsAdapter: CollectionItemController<AnswerOption>,
                          val flexoStatusRTController: FlexoStatusRealTimeController,
                          val flexoQuestionRTController: FlexoQuestionRealTimeController,
                          private val connectivity: Connectivity,
                          private val defaultEventBus: EventBus) : BaseViewPresenter<FlexoInputView>(interactorBus, router, resourceManager,
        chatReconnectionManager, view), FlexoEventTracker {

    /**
     * Set only by Text questions and null until one arrives, which makes sendTextAnswer a no-op.
     * Multiple questions leave it untouched because each AnswerOption carries its own stage.
     */
    private var currentStage: String? = null

    /**
     * Kept so onStop can cancel them; onStart replaces both on every start.
     */
    private var statusSubscription: Subscription? = null
    private var questionSubscription: Subscription? = null

    private val eventTrackerHelper = FlexoEventTrackerPresenterHelper()

    override fun onStart() {
        // Registration precedes readFlexoStatus below so that the status response can be received
        // by this presenter.
        defaultEventBus.register(this)
        interactorBus.register(this)

        // Both streams are moved to the main thread because their handlers call into the view.
        statusSubscription = flexoStatusRTController.observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { flexoStatus -> processFlexoStatus(flexoStatus) }

        questionSubscription = flexoQuestionRTController.observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { flexoQuestion -> processFlexoQuestion(flexoQuestion) }

        // Offline, no request is made; onConectivityChanged issues it once a connected event
        // arrives.
        if (connectivity.isConnected) {
            readFlexoStatus()
        } else {
            view.showNoConnectionAdvise()
        }
    }

    private fun readFlexoStatus() {
        // Status uses NetworkThenCacheRequest, while question reads and answers use
        // NetworkOnlyRequest.
        getFlexoStatus.execute(BaseRequest().apply { cachePolicyClass = NetworkThenCacheRequest::class.java })
    }

    @Subscribe
    fun onConectivityChanged(connectivityChangedEvent: ConnectivityChangedEvent) {
        if (connectivityChangedEvent.isConnected) {
            readFlexoStatus()
            // The spinner is cleared by processFlexoQuestion or by a status error in the
            // ErrorEvent handler.
            view.showLoading()
        } else {
            view.showNoConnectionAdvise()
        }
    }

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        val interactor = responseEvent.interactor
        // Matches by equality against the injected interactor instances, so events from any other
        // interactor fall through with no effect.
        when (interactor) {
            getFlexoStatus -> processFlexoStatus(responseEvent.response.entity as FlexoStatusEntity)
            getFlexoQuestion -> processFlexoQuestion(responseEvent.response.entity as FlexoQuestionEntity)
            answerToFlexoQuestion -> Log.d(javaClass.simpleName, "flexo question answered")
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe
    fun onModelChanged(event: ModelChangedEvent) {
        val interactor = event.interactor
        when (interactor) {
            getFlexoStatus -> processFlexoStatus((event.response as EntityResponse<FlexoStatusEntity>).entity)
            getFlexoQuestion -> processFlexoQuestion((event.response as EntityResponse<FlexoQuestionEntity>).entity)
            answerToFlexoQuestion -> Log.d(javaClass.simpleName, "flexo question answered")
        }
    }

    @Subscribe
    fun onInteractorResponse(errorEvent: ErrorEvent) {
        if (errorEvent.interactor == getFlexoQuestion) {
            val errors = errorEvent.errorHandler.errors
            processFlexoQuestionErrors(errors)
        } else if (errorEvent.interactor == answerToFlexoQuestion || errorEvent.interactor == getFlexoStatus) {
            view.hideLoading()
        }
    }

    private fun processFlexoQuestionErrors(errors: List<Error>) {
        // Only code -400 has any effect, and other question errors leave the view unchanged. Given
        // errors [500, -400], any is true, but the recorded exception uses errors[0], the 500's
        // message. errors[0] exists whenever any matched.
        val isEmptyFlexoStatus = errors.any { it.code == -400 }
        if (isEmptyFlexoStatus) {
            view.showLoading()
            FirebaseCrashlytics.getInstance().log("Error while reading flexo question")
            FirebaseCrashlytics.getInstance().recordException(Exception(errors[0].message))
        }
    }

    private fun processFlexoStatus(flexoStatus: FlexoStatusEntity) {
        // INACTIVE only logs and leaves the view as it is. WAITING shows the spinner, and QUESTION
        // starts a question read. Each early return skips the log below, which therefore runs only
        // for types not listed here.
        when (flexoStatus.type) {
            FlexoStatusType.INACTIVE -> {
                Log.d(javaClass.simpleName, "flexo is inactive")
                return
            }
            FlexoStatusType.WAITING -> {
                view.showLoading()
                return
            }
            FlexoStatusType.QUESTION -> {
                readFlexoQuestion(flexoStatus.questionId)
                return
            }
            else -> {
            }
        }
        Log.d(javaClass.simpleName, "flexo status is null")
    }

    private fun readFlexoQuestion(questionId: String) {
        // Each read goes to the network, so a repeated status for the same question fetches it
        // again.
        val request = EntityRequest().apply {
            id = questionId
            cachePolicyClass = NetworkOnlyRequest::class.java
        }
        getFlexoQuestion.execute(request)
    }

    private fun processFlexoQuestion(question: FlexoQuestionEntity) {
        // With a null type no input is shown, but the spinner is still hidden below.
        question.type?.also {
            when (it) {
                is FlexoQuestionType.Text -> {
                    currentStage = question.stageId
                    view.showTextInput(it.textAnswerType, it.placeholder)
                }
                is FlexoQuestionType.Multiple -> {
                    // Old options are cleared before the list is shown, so stale choices never
                    // appear alongside the new ones.
                    answerOptionsAdapter.removeAll()
                    view.showListInput()
                    answerOptionsAdapter.replaceAll(it.options.map { option ->
                        AnswerOption(option.message, option.value ?: "null", question.stageId)
                    })
                }
            }
        }
        // Reached for every question, including those with a null type.
        view.hideLoading()
    }

    override fun onStop() {
        // Mirrors onStart, so no bus events or realtime updates reach the view while stopped.
        interactorBus.unregister(this)
        defaultEventBus.unregister(this)

        statusSubscription?.also { unsubscribe(it) }
        questionSubscription?.also { unsubscribe(it) }
    }

    private fun unsubscribe(subscription: Subscription) {
        // Checked first so a subscription already ended by its stream is not unsubscribed twice.
        if (!subscription.isUnsubscribed) subscription.unsubscribe()
    }

    fun sendAnswerOption(answerOption: AnswerOption) {
        val request = AnswerToFlexoQuestion.Request().apply {
            cachePolicyClass = NetworkOnlyRequest::class.java
        }
        // The spinner stays up after sending, because the answer response only logs. It clears
        // when the next question arrives or on an answer error.
        view.showLoading()
        request.apply {
            stageId = answerOption.stageId
            value = answerOption.value
        }
        // Analytics runs before the request, so the answer is tracked even if sending fails.
        processAnswerForAnalytics(answerOption)
        answerToFlexoQuestion.execute(request)
    }

    fun sendTextAnswer(answer: String) {
        // Ignored until a Text question has set currentStage.
        currentStage?.also { stage ->
            view.showLoading()
            val request = AnswerToFlexoQuestion.Request().apply {
                cachePolicyClass = NetworkOnlyRequest::class.java
                stageId = stage
                value = answer
            }
            // Wrapped with an empty message so the tracker receives the same shape as list
            // answers.
            processAnswerForAnalytics(AnswerOption("", answer, stage))
            answerToFlexoQuestion.execute(request)
        }
    }

    /**
     * Empty because all teardown happens in onStop.
     */
    override fun onDestroy() {

    }

    /**
     * Fulfils FlexoEventTracker by delegating to the helper created with this presenter.
     */
    override fun processAnswerForAnalytics(answerOption: AnswerOption) {
        eventTrackerHelper.processAnswerForAnalytics(answerOption)
    }
}
