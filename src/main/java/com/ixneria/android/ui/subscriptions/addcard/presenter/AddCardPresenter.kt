/*
 * Drives a card-entry screen: it formats the typed card number, expiry and CVC, checks their
 * combined length, and then runs a chain of interactor requests whose results come back through
 * the two EventBus subscriber methods. For a non-guest user, addCard requests a card setup
 * intention, and the returned client secret goes with the stored card to StripeManager. For a
 * guest, the user's email is changed first, and that change's success event starts the same
 * setup-intention request. The card field carries parsed data from addCard to the response
 * handler. Events reach this presenter only between onResume and onPause.
 */
package com.ixneria.android.ui.subscriptions.addcard.presenter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixneria.android.core.common.error.entities.ErrorHandler
import com.ixneria.android.core.common.error.exceptions.InvalidEmailException
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest
import com.ixneria.android.core.interactors.payments.AddCard
import com.ixneria.android.core.interactors.payments.CreateCardSetupIntentionInteractor
import com.ixneria.android.core.interactors.user.ChangeUserEmail
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.core.model.entities.Email
import com.ixneria.android.core.model.entities.Entity
import com.ixneria.android.core.model.entities.UserEntity
import com.ixneria.android.core.model.entities.payments.stripe.CardSetupIntentionEntity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.managers.payments.StripeManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Suppress("LongMethod", "MagicNumber")
class AddCardPresenter(
    addCardView: AddCardView,
    private val addCard: AddCard,
    interactorBus: EventBus,
    private val stripeManager: StripeManager,
    router: Router,
    resourceManager: ResourceManager,
    chatReconnectionManager: ChatReconnectionManager,
    private val createCardSetupIntention: CreateCardSetupIntentionInteractor,
    private val changeUserEmail: ChangeUserEmail,
    getUserMe: GetUserMe
) : BaseViewPresenter<AddCardView>(
    interactorBus,
    router,
    resourceManager,
    chatReconnectionManager,
    addCardView
) {

    /**
     * The last card that passed the length check in addCard. It stays null until then, and the
     * setup-intention response handler does nothing while it is null.
     */
    private var card: Card? = null
    private var cardAdded: Boolean = false
    /**
     * When this is non-blank, manageCardAdded returns to the plans screen with it and with
     * promotionPlanId instead of a plain result.
     */
    var planId: String? = null
    var promotionPlanId: String? = null
    /**
     * Resolved through the base class on first access, which is the guest check in onResume.
     */
    private val user: UserEntity by lazy { super.getLoggedUser(getUserMe) }

    override fun onDestroy() {
        // Nothing to do
    }

    override fun onStart() {
        view.setTitle(resourceManager.getAddCardTitle())
    }

    override fun onResume() {
        super.onResume()
        // These registrations are undone in onPause, so interactor responses that arrive while
        // paused are not handled here.
        interactorBus.register(this)
        addCard.register()
        chatReconnectionManager.register()
        if (cardAdded) {
            router.goBack()
        }
        // Only guest users keep the email field, whose value goes to the four-argument addCard
        // overload.
        if (!user.email.isGuest) {
            view.hideEmail()
        }
    }

    override fun onPause() {
        super.onPause()
        interactorBus.unregister(this)
        addCard.unregister()
        chatReconnectionManager.unregister()
    }

    override fun onStop() {
        // Nothing to do
    }

    override fun onBackPressed() {
        router.goBack()
    }

    fun addCard(
        number: String,
        expiration: String,
        cvc: String,
        isGuest: Boolean = false
    ): Boolean {
        // Only the sum of the three lengths is compared, against 19 + 5 + 3 = 27. For example,
        // "4242 4242 4242 4242", "12/25" and "123" pass.
        if ((number.length + expiration.length + cvc.length) !=
            (CARD_TOTAL_SYMBOLS + EXPIRATION_TOTAL_SYMBOLS + CVC_LENGTH)
        ) {
            view.showErrorDialog(resourceManager.getAddCardErrorMessage("Dummy error message"))
            return false
        }
        // Removes the spaces added by formatting, so "4242 4242 4242 4242" becomes
        // "4242424242424242".
        val cardNumber = number.replace(CARD_NUMBER_DIVIDER.toRegex(), "")
        // "12/25" becomes ["12", "25"], giving month "12" and year "25". Index 1 exists only when
        // the text contains the divider.
        val expirationParts =
            expiration.split(EXPIRATION_DIVIDER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        card = Card(
            cardNumber,
            expirationParts[0],
            expirationParts[1],
            cvc
        )
        // Guests get true without a request, so the caller can change the email first. That
        // change's success event then calls askForPermissionToAddCard.
        if (!isGuest) {
            // Ask for permission to add card, through the back-end
            askForPermissionToAddCard()
        }
        return true
    }

    /**
     * Guest path: the email change is sent only when the card fields pass the length check and the
     * card has been stored.
     */
    fun addCard(number: String, expiration: String, cvc: String, email: String) {
        if (addCard(number, expiration, cvc, true)) {
            // If add card is correct change the user's email
            changeEmail(email)
        }
    }

    private fun changeEmail(email: String) {
        try {
            // An invalid address raised here shows the invalid-email dialog. If it is raised while
            // building Email, the view is never blocked.
            doChangeEmail(Email(email))
        } catch (e: InvalidEmailException) {
            view.showTextDialog(
                resourceManager.getGenericErrorTitle(),
                resourceManager.getInvalidSingleEmail(),
                resourceManager.getDefaultNeutralDialogButton()
            )
        }
    }

    private fun doChangeEmail(userMail: Email) {
        view.blockView()
        val request = ChangeUserEmail.Request()
        request.email = userMail
        request.cachePolicyClass = NetworkThenCacheRequest::class.java
        changeUserEmail.execute(request)
    }

    private fun askForPermissionToAddCard() {
        // The view stays blocked until onErrorResponse or a later step unblocks it.
        view.hideEmail()
        view.blockView()
        val request = BaseRequest()
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        createCardSetupIntention.execute(request)
    }

    private fun addCardToStripe(card: Card, clientSecret: String) {
        // The month and year strings are parsed with toInt, so "12" becomes 12 and "25" becomes
        // 25. The trailing lambda unblocks the view and shows the add-card error. If the view can
        // no longer be used, the exception is logged to Crashlytics instead of propagating.
        cardAdded = false
        stripeManager.addCard(
            card.number,
            card.expirationMonth.toInt(),
            card.expirationYear.toInt(),
            card.cvc,
            clientSecret
        ) {
            try {
                view.unBlockView()
                view.showErrorDialog(resourceManager.getAddCardErrorMessage("Dummy error message"))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(
                    "Add card failure: activity paused while requesting token to stripe"
                )
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Sends the payment method id to the back end. Its success event leads to manageCardAdded and
     * its error event to the addCard branch of onErrorResponse.
     */
    fun addCardToPlatform(paymentMethodId: String) {
        val request = AddCard.Request()
        request.paymentMethodId = paymentMethodId
        request.cachePolicyClass = NetworkThenCacheRequest::class.java
        addCard.execute(request)
    }

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<out Entity>>) {
        // Compares the event's interactor instance with the injected ones, so each response goes
        // to the step that sent the request.
        when (responseEvent.interactor) {
            addCard -> {
                manageCardAdded()
            }
            createCardSetupIntention -> {
                // The response entity is cast to CardSetupIntentionEntity, and its client secret
                // is paired with the card stored by addCard.
                card?.let { card ->
                    val entity = responseEvent.response.entity as CardSetupIntentionEntity
                    addCardToStripe(card, entity.clientSecret)
                }
            }
            changeUserEmail -> {
                // The second step of the guest path: the email was accepted, so the setup
                // intention is requested now.
                askForPermissionToAddCard()
            }
        }
    }

    private fun manageCardAdded() {
        view.unBlockView()
        // Both routes pass the same result code, 445. A blank or null planId takes the plain
        // back-with-result route.
        if (!planId.isNullOrBlank()) {
            router.goBackToPlansOnResult(
                445, planId, promotionPlanId
            )
        } else {
            router.goBackOnActivityResult(445)
        }
    }

    @Subscribe
    fun onErrorResponse(errorEvent: ErrorEvent) {
        // Every branch unblocks the view that the matching request had blocked before showing its
        // dialog.
        when (errorEvent.interactor) {
            addCard -> {
                view.unBlockView()
                val errorHandler: ErrorHandler = errorEvent.errorHandler
                errorHandler.errors
                view.showErrorDialog()
            }
            createCardSetupIntention -> {
                view.unBlockView()
                view.showErrorDialog()
            }
            changeUserEmail -> {
                view.unBlockView()
                view.showTextDialog(
                    resourceManager.getGenericErrorTitle(),
                    resourceManager.getInvalidSingleEmail(),
                    resourceManager.getDefaultNeutralDialogButton()
                )
            }
        }
    }

    fun formatCardNumberWithSpaces(text: String) {
        view.showCardFormatted(
            formatText(
                text,
                CARD_NUMBER_DIVIDER_POSITION,
                CARD_NUMBER_DIVIDER
            )
        )
    }

    /**
     * Keeps only the digits and then groups them. For example, "4242abc42424" becomes "424242424"
     * and then "4242 4242 4".
     */
    private fun formatText(text: String, dividerPosition: Int, divider: String): String {
        return getTextWithDivider(getTrimmedText(text), dividerPosition, divider)
    }

    /**
     * The checks read the raw text, so a typed divider such as "1/" leaves the month unchanged.
     * Examples: "2" becomes "02", "13" becomes "013" and is shown as "01/3", and "29" becomes
     * "09".
     */
    fun formatExpiration(text: String) {
        val expirationText = StringBuilder()
        expirationText.append(text)
        // Check first number corresponding to month {01 = January ... 12 = December}
        if (
            (text.length == 1 && text[0] > '1') ||
            (text.length >= 2 && text[0] == '1' && text[1] > '2')
        ) {
            // Prepend zero to month first character for cases like: 2, 9, 13, 16
            expirationText.insert(0, '0')
        } else if (text.length > 1 && text[0] > '1') {
            // Replace first character from month for case: 29, 38, 45
            expirationText.setCharAt(0, '0')
        }
        view.showExpirationFormatted(
            formatText(
                expirationText.toString(),
                EXPIRATION_DIVIDER_POSITION,
                EXPIRATION_DIVIDER
            )
        )
    }

    private fun getTextWithDivider(
        source: String,
        dividerPosition: Int,
        divider: String
    ): String {

        // For 16 digits grouped by 4, the capacity is 16 + 1 * 4 + 1 = 21, which is enough for the
        // 19-character result.
        val result = StringBuilder(
            source.length + divider.length * (source.length / dividerPosition) + 1
        )

        // The prefix is empty only on the first pass, so "424242424" builds "4242", then " 4242",
        // then " 4".
        var index = 0
        var prefix = ""
        while (index < source.length) {
            // Don't put divider before the first group of digits.
            result.append(prefix)
            prefix = divider
            // The last group is clamped to the text's end, so a partial group such as "4" is kept.
            val end = if (index + dividerPosition < source.length) {
                index + dividerPosition
            } else {
                source.length
            }
            result.append(source.substring(index, end))
            index += dividerPosition
        }
        return result.toString()
    }

    // Keeps only the digits of the text
    private fun getTrimmedText(text: String): String {
        return text.replace("[^\\d]".toRegex(), "")
    }

    fun onClickCvcQuestion() {
        view.showCvcInfoDialog()
    }

    fun onClickDeleteCardNumber() {
        view.deleteCardNumber()
    }

    fun onClickExpirationQuestion() {
        view.showExpirationInfoDialog()
    }

    fun formatCvc(text: String) {
        // Non-digits are dropped, so "1a2" becomes "12". The length is not capped here and is
        // checked only in addCard.
        val textFormatted = getTrimmedText(text)
        view.showCvcFormatted(textFormatted)
    }

    companion object {
        /**
         * The dividers are used both to format input and, in addCard, as regexes to parse it back,
         * so a change here affects both steps.
         */
        private const val CARD_NUMBER_DIVIDER = " "
        private const val CARD_NUMBER_DIVIDER_POSITION = 4
        private const val EXPIRATION_DIVIDER = "/"
        private const val EXPIRATION_DIVIDER_POSITION = 2

        private const val CARD_NUMBER_REGEX = "\\d"
        /**
         * The length check in addCard compares the combined field lengths with the sum 19 + 5 + 3
         * = 27.
         */
        private const val CARD_TOTAL_SYMBOLS = 16 + 3 // Number + number spaces
        private const val EXPIRATION_TOTAL_SYMBOLS = 4 + 1 // Date + divider
        private const val CVC_LENGTH = 3
    }
}
