/*
 * Drives the screen that changes the logged-in user's phone number. On resume it subscribes to the
 * shared interactor bus and loads the customer record with a cache-then-network request. The
 * customer then arrives through a response or model-changed event and is kept in a field. Typing
 * calls validatePhone, which toggles the save button and an inline error. Saving calls
 * changePhone, which sends a ChangeUserPhone request keyed on the customer id; success navigates
 * back and failure shows an error dialog. Subscriptions are made in onResume and dropped in
 * onPause, so events are handled only while the screen is resumed.
 */
package com.ixneria.android.ui.settings.account.presenter;

import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.user.ChangeUserPhone;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.CustomerEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.view.ChangePhoneView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePhonePresenter extends BaseViewPresenter<ChangePhoneView> implements BasePresenter {

    private String currentPhone;
    private ChangePhoneView view;
    private ChangeUserPhone changeUserPhone;
    private GetCustomer getCustomer;
    /**
     * Resolved once at construction through the inherited getLoggedUser; its id keys the customer
     * lookup in readCustomer.
     */
    private final UserEntity loggedUser;
    /**
     * Stays null until a getCustomer response or model-change event sets it; while it is null,
     * changePhone sends nothing.
     */
    private CustomerEntity customer;

    public ChangePhonePresenter(ChangePhoneView view,
                                ChangeUserPhone changeUserPhone,
                                EventBus interactorBus, ResourceManager resourceManager,
                                Router router,
                                ChatReconnectionManager chatReconnectionManager,
                                GetCustomer getCustomer, GetUserMe getUserMe) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.changeUserPhone = changeUserPhone;
        this.getCustomer = getCustomer;
        loggedUser = getLoggedUser(getUserMe);
    }

    @Override
    public void onStart() {
        view.setTitle(resourceManager.getChangePhoneTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing before readCustomer lets this presenter receive the customer response even
        // if it is posted straight away.
        interactorBus.register(this);
        changeUserPhone.register();
        readCustomer();
    }


    private void readCustomer() {
        GetCustomer.Request request = new GetCustomer.Request();
        // With a cache-then-network policy the customer can be delivered more than once; both
        // handlers overwrite the field, so the latest delivery wins.
        request.cachePolicyClass = CacheThenNetworkRequest.class;
        request.userId = loggedUser.getId();
        getCustomer.execute(request);
    }


    @Override
    public void onPause() {
        super.onPause();
        interactorBus.unregister(this);
        changeUserPhone.unregister();
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> response) {
        // The bus is shared, so events are matched to this presenter's own interactors by
        // reference.
        if (response.getInteractor() == changeUserPhone) {
            view.unBlockView();
            router.goBack();
        }
        if (response.getInteractor() == getCustomer) {
            // The entity is cast without a check, so the getCustomer response must carry a
            // CustomerEntity.
            this.customer = (CustomerEntity) response.getResponse().entity;
        }
    }

    @Subscribe
    public void onModelChange(ModelChangedEvent event) {
        if (event.getInteractor() == getCustomer) {
            EntityResponse response = (EntityResponse) event.getResponse();
            this.customer = (CustomerEntity) response.entity;
        }
    }

    @Subscribe
    public void onErrorResponse(ErrorEvent errorEvent) {
        if (errorEvent.getInteractor() == changeUserPhone) {
            view.unBlockView();
            showPhoneError();
        }
    }

    public void onCancelClicked() {
        router.goBack();
    }

    public void changePhone(String typedPhone) {
        // A non-empty entry must be an optional '+' followed by 5 to 15 digits; "+34600" passes,
        // while "1234" fails and opens the error dialog. An empty entry skips the check and goes
        // on to the request.
        if (typedPhone.length() >= 1 && !typedPhone.matches("\\+?\\d{5,15}")) {
            showPhoneError();
        } else if(customer != null) {
            ChangeUserPhone.Request request = new ChangeUserPhone.Request();
            request.cachePolicyClass = NetworkThenCacheRequest.class;
            request.id = customer.getId();
            request.phoneNumber = typedPhone;
            changeUserPhone.execute(request);
        }
    }


    /**
     * Expects a non-empty message from the resource manager, because the first character is split
     * off and upper-cased, so "invalid phone" becomes "Invalid phone".
     */
    private void showPhoneError() {
        String errorMessage = resourceManager.getPhoneErrorMessage();
        errorMessage = errorMessage.substring(0, 1).toUpperCase() + errorMessage.substring(1);

        String phoneDialogButton = resourceManager.getDefaultNeutralDialogButton();
        String errorTitle = resourceManager.getGenericErrorTitle();

        view.showTextDialog(errorTitle, errorMessage, phoneDialogButton);
    }

    public void validatePhone(String typedPhone) {
        if (isPhoneInvalid(typedPhone)) {
            view.disableSaveButton();
            view.showInlinePhoneNotValidError();
        } else {
            view.enableSaveButton();
            view.hideInlinePhoneNotValidError();
        }
    }

    /**
     * Looser than changePhone: input of length 0 or 1 is never flagged, and 1 to 15 digits pass,
     * so "12" keeps save enabled here but is rejected by changePhone's 5-digit minimum.
     */
    private boolean isPhoneInvalid(String typedPhone) {
        return typedPhone.length() > 1 && !typedPhone.matches("\\+?\\d{1,15}");
    }
}
