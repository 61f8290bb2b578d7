/*
 * Shows one contract's document and lets a client user accept it. The logged-in user is read once
 * from cache when the presenter is built. Each resume registers for interactor events and requests
 * the contract by id, cache first, in its html view. Bus subscribers do the rendering: a contract
 * response or model change sets the title and html and picks between the accept control and the
 * accepted mark, while a sign response unblocks the view and shows the contract as accepted.
 * setContractId must be called before onResume, otherwise no request is sent.
 */
package com.ixneria.android.ui.contracts.presenter;

import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheElseNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.contracts.GetContract;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.contracts.view.ContractDetailView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContractDetailPresenter extends BaseViewPresenter<ContractDetailView> {

    private GetContract getContract;
    private GetUserMe getUserMe;
    private SignContract signContract;
    /**
     * The same view given to super, kept here with its ContractDetailView type.
     */
    private ContractDetailView view;
    private String contractId;
    private UserEntity loggedUser;

    public ContractDetailPresenter(EventBus eventBus, Router router, ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager, ContractDetailView view, GetContract getContract, GetUserMe getUserMe, SignContract signContract) {
        super(eventBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.getContract = getContract;
        this.getUserMe = getUserMe;
        this.signContract = signContract;
        // Read only here, so a role change after construction is not picked up. onResume and
        // toggleContractActions dereference this value, so the cache must already hold the user.
        this.loggedUser = getLoggedUser();
    }

    /**
     * Runs getUserMe with a cache-only policy and then reads the entity straight from the response
     * object. This depends on execute filling the response before it returns, and on the cached
     * entity being a UserEntity.
     */
    private UserEntity getLoggedUser() {
        EntityRequest request = new EntityRequest();
        request.cachePolicyClass = CacheOnlyRequest.class;
        EntityResponse response = new EntityResponse<>();
        getUserMe.execute(request, response);
        return (UserEntity) response.entity;
    }

    @Override
    public void onStart() {
        view.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribers are registered before the request goes out, so its response events can be
        // received.
        interactorBus.register(this);
        getContract.register();
        getUserMe.register();

        getContract();

        // Non-client users get hideAccept(false) on every resume; clients instead have their
        // accept state set by toggleContractActions once the contract arrives.
        if(!loggedUser.getRole().isClient()) {
            view.hideAccept(false);
        }
    }

    private void getContract() {
        // A null or empty id sends no request, so nothing is rendered.
        if (contractId != null && !contractId.isEmpty()) {
            GetContract.Request request = new GetContract.Request();
            // With cache-else-network, a cached contract answers without a network call; the view
            // field asks for html, which matches what showContractHtml renders.
            request.cachePolicyClass = CacheElseNetworkRequest.class;
            request.id = contractId;
            request.view = "html";
            getContract.execute(request);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After this, bus events no longer reach this presenter until the next resume.
        interactorBus.unregister(this);
        getContract.unregister();
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> responseEvent) {
        // Interactors are told apart by identity, because every ResponseEvent of EntityResponse
        // reaches this one method.
        if (responseEvent.getInteractor() == getContract) {
            ContractEntity contractEntity = (ContractEntity) responseEvent.getResponse().entity;
            view.setTitle(contractEntity.getDocumentName());
            view.showContractHtml(contractEntity.getHtml());
            toggleContractActions(contractEntity);
        } else if (responseEvent.getInteractor() == signContract) {
            view.unBlockView();
            view.hideAccept(true);
            view.showContractAcceptedMark();
        }
    }

    private void toggleContractActions(ContractEntity contractEntity) {
        // The checkbox text is set for every role, but only clients get an accept state: the
        // accepted mark if the contractor side has signed, otherwise showAccept(true).
        view.setCheckboxText(resourceManager.getContractCheckboxTitle(contractEntity.getDocumentName()));
        if (loggedUser.getRole().isClient()) {
            if (contractEntity.isSignedByContractor()) {
                view.showContractAcceptedMark();
            } else {
                view.showAccept(true);
            }
        }
    }

    /**
     * A changed contract from getContract is rendered exactly like a fresh response.
     */
    @Subscribe
    public void onModelChangeEvent(ModelChangedEvent modelChangedEvent) {
        if (modelChangedEvent.getInteractor() == getContract) {
            ContractEntity contractEntity = (ContractEntity) ((EntityResponse)modelChangedEvent.getResponse()).entity;
            view.setTitle(contractEntity.getDocumentName());
            view.showContractHtml(contractEntity.getHtml());
            toggleContractActions(contractEntity);
        }
    }

    @Subscribe
    public void onError(ErrorEvent errorEvent) {
        // Errors from getUserMe are also checked for an invalid API token; any error event,
        // whatever its interactor, unblocks the view and shows the generic error.
        if (errorEvent.getInteractor() == getUserMe) {
            handleInvalidApiToken(errorEvent);
        }
        view.unBlockView();
        showGenericError();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * Blocks the view until the sign response or an error event unblocks it. The request marks
     * only the contractor side as signed, leaves the other side null, and uses the
     * network-then-cache policy.
     */
    public void onAcceptContract() {
        view.blockView();

        SignContract.Request request = new SignContract.Request();
        request.contractedSigned = null;
        request.contractorSigned = true;
        request.id = contractId;
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        signContract.execute(request);
    }
}
