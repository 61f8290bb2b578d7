/*
 * Drives the card-selection screen: it loads the user's payment cards, lets the user make one the
 * default or delete one, and routes back with a result once a card is chosen or added. Requests go
 * out through the payment interactors. Their results return as ResponseEvent or ErrorEvent posts
 * on interactorBus, which this presenter handles only while registered, between onResume and
 * onPause. Each request first blocks the view, and the matching response or a server error
 * unblocks it. planId and promotionPlanId are set by the activity, and they decide which route the
 * final result takes.
 */
package com.ixneria.android.ui.subscriptions.selectcard.presenter;

import com.ixneria.android.core.common.error.constants.ServerErrorCodes;
import com.ixneria.android.core.common.error.entities.Error;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.payments.DeletePaymentMethod;
import com.ixneria.android.core.interactors.payments.GetPaymentMethods;
import com.ixneria.android.core.interactors.payments.SetDefaultPaymentMethod;
import com.ixneria.android.core.model.entities.payments.CardEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCardPresenter extends BaseViewPresenter implements BasePresenter {

    private SelectCardView selectCardView;
    private GetPaymentMethods getPaymentMethods;
    private DeletePaymentMethod deletePaymentMethod;
    private SetDefaultPaymentMethod setDefaultPaymentMethod;

    /**
     * Copied from the launching intent. When non-empty, a successful selection returns to the
     * plans screen. When null or empty, the screen simply finishes with a result.
     */
    private String planId;
    /**
     * Passed along unchanged to the add-card screen and to the plans-return route; it may be null.
     */
    private String promotionPlanId;

    public SelectCardPresenter(EventBus interactorBus,
                               SelectCardView selectCardView,
                               SetDefaultPaymentMethod setDefaultPaymentMethod,
                               GetPaymentMethods getPaymentMethods,
                               Router router,
                               ResourceManager resourceManager,
                               DeletePaymentMethod deletePaymentMethod,
                               ChatReconnectionManager chatReconnectionManager) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, selectCardView);

        this.selectCardView = selectCardView;
        this.setDefaultPaymentMethod = setDefaultPaymentMethod;
        this.getPaymentMethods = getPaymentMethods;
        this.deletePaymentMethod = deletePaymentMethod;
    }

    @Override
    public void onStart() {
        selectCardView.setTitle(resourceManager.getSelectCardTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the @Subscribe handlers from getting
        // bus events while the screen is not in the foreground.
        interactorBus.register(this);
        setDefaultPaymentMethod.register();
        getPaymentMethods.register();
        // The list reloads on every resume, so coming back from the add-card screen refreshes it.
        // The bus and interactor are registered first so that the response is not missed.
        getCardList();
        chatReconnectionManager.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        interactorBus.unregister(this);
        setDefaultPaymentMethod.unregister();
        getPaymentMethods.unregister();
        chatReconnectionManager.unregister();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onBackPressed() {
        router.goBack();
    }
    /**
     * Opens the add-card screen with the current plan ids; its outcome comes back through
     * SelectCardActivity.onActivityResult.
     */
    public void onAddCardClick(){
        // 825: request code for the add-card screen
        router.openAddCard(825, planId, promotionPlanId);
    }

    /**
     * Blocks the view until onCardsRetreieved unblocks it; NetworkThenCacheRequest is the cache
     * policy handed to the interactor.
     */
    private void getCardList() {
        selectCardView.blockView();
        GetPaymentMethods.Request request = new GetPaymentMethods.Request();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        getPaymentMethods.execute(request);
    }

    @Subscribe
    public void onCardsRetreieved(ResponseEvent<EntityListResponse> event){
        // The identity check is needed because every EntityListResponse posted on the shared bus
        // reaches this method, whichever interactor sent it.
        if (event.getInteractor() == getPaymentMethods){
            selectCardView.unBlockView();
            EntityListResponse response = event.getResponse();
            populateViewWithCards(response.entities);
        }
    }

    private void populateViewWithCards(List<CardEntity> list){
        selectCardView.showCards(list);
    }

    /**
     * Asks the server, with no cache policy, to make cardId the default card. The reply is handled
     * in onInteractorResponse, which unblocks the view and closes the screen.
     */
    public void selectCard(String id){
        selectCardView.blockView();
        SetDefaultPaymentMethod.Request request = new SetDefaultPaymentMethod.Request();
        request.cardId = id;
        request.cachePolicyClass = NetworkOnlyRequest.class;
        setDefaultPaymentMethod.execute(request);
    }

    /**
     * On success, onInteractorResponse reloads the whole list instead of removing the card
     * locally.
     */
    public void deleteCard(String id){
        selectCardView.blockView();
        DeletePaymentMethod.Request request = new DeletePaymentMethod.Request();
        request.id = id;
        request.cachePolicyClass = NetworkOnlyRequest.class;
        deletePaymentMethod.execute(request);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event){
        // Once the default card is set, the screen closes with result 445. For example, planId
        // "p1" goes back to the plans screen with "p1", while a null or "" planId just finishes
        // with the result.
        if(event.getInteractor() == setDefaultPaymentMethod) {
            selectCardView.unBlockView();
            // 445: result code for a successfully chosen card
            if(planId != null && !planId.isEmpty()){
                router.goBackToPlansOnResult(445, planId, promotionPlanId);
            }else {
                router.goBackOnActivityResult(445);
            }
        }else if(event.getInteractor() == deletePaymentMethod){
            // getCardList blocks the view again, and the fresh list response unblocks it.
            getCardList();
        }
    }

    @Subscribe
    public void onInteractorError(ErrorEvent event){
        // Shows at most one dialog: the first error whose code counts as a server error unblocks
        // the view, shows its message and ends the loop. Errors of other codes leave the view as
        // it is.
        for(Error error : event.getErrorHandler().getErrors()) {
            if (ServerErrorCodes.isServerError(error.getCode())) {
                selectCardView.unBlockView();
                selectCardView.showTextDialog(resourceManager.getGenericErrorTitle(), resourceManager.getApiError(error.getKey()), resourceManager.getDefaultNeutralDialogButton());
                break;
            }
        }
    }

    /**
     * Used when the added card came back without a plan id: finish with the success result.
     */
    public void onCardAddedSuccessfully(){
        router.goBackOnActivityResult(445);
    }

    /**
     * Uses the planId returned by the add-card screen rather than the field, together with the
     * stored promotionPlanId.
     */
    public void onCardAddedSuccessfully(String planId){
        router.goBackToPlansOnResult(445, planId, promotionPlanId);
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPromotionPlanId(String promotionPlanId) {
        this.promotionPlanId = promotionPlanId;
    }
}
