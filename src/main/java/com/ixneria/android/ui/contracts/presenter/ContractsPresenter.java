/*
 * Drives a contract list screen in which a therapist and a client see and sign the contracts
 * between them. The constructor reads the logged user once from cache, and that user's role
 * decides the labels, the request filters and how entities become view models. onResume registers
 * this presenter on the event bus and starts loading; results arrive in the @Subscribe handlers,
 * which merge them into `contracts` and call populateView to rebuild the shown list. Real-time
 * streams of single contracts feed the same merge. setCustomerId must be called before onResume,
 * because the requests and the therapist filter read customerId; onPause undoes what onResume
 * registers.
 */
package com.ixneria.android.ui.contracts.presenter;

import android.util.Log;

import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.contracts.SignAllContracts;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.contracts.view.ContractsView;
import com.ixneria.android.ui.contracts.viewmodel.ContractViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ContractsPresenter extends BaseViewPresenter<ContractsView> {

    private Subscription sentContractsSubscription;
    private Subscription signedContractsSubscription;
    private ContractsView view;
    private GetContractList getContractList;
    private CreatePendingContracts createPendingContracts;
    private SignContract signContract;
    private SignAllContracts signAllContracts;
    private GetUserMe getUserMe;
    private UserEntity loggedUser;
    /**
     * Every contract received so far, in display order. A list response replaces it, and single
     * updates are merged in by updateContractList.
     */
    private List<ContractEntity> contracts;
    /**
     * View models rebuilt from `contracts` on each populateView call; hasPendingContracts and the
     * empty placeholder read this list, not `contracts`.
     */
    private List<ContractViewModel> contractsToShow;
    /**
     * Id of the contractor (the client) that requests and the therapist real-time filter match
     * against.
     */
    private String customerId;
    private ContractsSentRealTimeController sentRTContoller;
    private ContractsSignedRealTimeController signedRTController;


    public ContractsPresenter(EventBus interactorBus,
                              Router router,
                              ResourceManager resourceManager,
                              ChatReconnectionManager chatReconnectionManager,
                              ContractsView view,
                              GetContractList getContractList,
                              CreatePendingContracts createPendingContracts,
                              SignContract signContract,
                              SignAllContracts signAllContracts,
                              GetUserMe getUserMe,
                              ContractsSentRealTimeController sentRTContoller,
                              ContractsSignedRealTimeController signedRTController) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.getContractList = getContractList;
        this.createPendingContracts = createPendingContracts;
        this.signContract = signContract;
        this.getUserMe = getUserMe;
        this.signAllContracts = signAllContracts;
        this.sentRTContoller = sentRTContoller;
        this.signedRTController = signedRTController;

        // Read once, so every role check in this presenter uses the role held at construction
        // time.
        this.loggedUser = getLoggedUser();
        this.contracts = new ArrayList<>();
    }

    /**
     * Runs getUserMe synchronously with a cache-only policy and returns the entity that execute
     * stored in the passed response object.
     */
    private UserEntity getLoggedUser() {
        EntityRequest request = new EntityRequest();
        request.cachePolicyClass = CacheOnlyRequest.class;
        EntityResponse<UserEntity> response = new EntityResponse<>();
        getUserMe.execute(request, response);
        return (UserEntity) response.entity;
    }

    @Override
    public void onStart() {
        view.setDisplayHomeAsUpEnabled(true);
        view.setTitle(resourceManager.getContractsTitle());
        view.setAllContractsButtonText(loggedUser.getRole().isClient() ?
                resourceManager.getAcceptAllContracts() : resourceManager.getSendAllContracts());
        // Send mode is on for every role except client.
        view.setSendMode(loggedUser.getRole().isClient() ? false : true);
    }

    @Override
    public void onResume() {
        super.onResume();

        interactorBus.register(this);
        getContractList.register();
        createPendingContracts.register();
        getContractList.register();
        signContract.register();
        getUserMe.register();

        // A therapist first asks for pending contracts to be created; the list is fetched only
        // when that response reaches onInteractorResponse. Any other role fetches at once and
        // starts with the bulk button hidden.
        if (loggedUser.getRole().isTherapist())
            createPendingContracts();
        else {
            getContractsToShow();
            view.hideAllContractsButton();
        }

        // New subscriptions are made on each resume; onPause cancels them, so the two calls must
        // stay paired.
        subscribetToRealTimeControllers();
    }


    /**
     * Both streams use the same role filter and each gets its own subscriber; events are moved to
     * the main thread because onNext updates the view.
     */
    private void subscribetToRealTimeControllers() {
        signedContractsSubscription =
                signedRTController.getObservable()
                        .filter(entity -> shouldKeepContract(entity))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getContractsSubscriber());

        sentContractsSubscription =
                sentRTContoller.getObservable()
                        .filter(entity -> shouldKeepContract(entity))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getContractsSubscriber());
    }


    //filter Contracts by Therapist/Contractor ids
    private boolean shouldKeepContract(ContractEntity entity){
        // A therapist keeps only contracts between customerId as contractor and themselves as
        // contracted; a client keeps every contract where they are the contractor; any other role
        // keeps none. Example: therapist t1 viewing customer c7 keeps (c7, t1) and drops (c7, t2).
        if(loggedUser.getRole().isTherapist()){
            String contractorId = customerId;
            String contractedId = loggedUser.getId();
            if(entity.getContractorId().equals(contractorId) && entity.getContractedId().equals(contractedId))
                return true;
        } else if(loggedUser.getRole().isClient()){
            String contractorId = loggedUser.getId();
            if(entity.getContractorId().equals(contractorId))
                return true;
        }
        return false;
    }

    /**
     * onNext merges one contract and redraws only when the merge changed the list. Errors are
     * swallowed, and under Rx rules the stream delivers nothing more after an error.
     */
    private Subscriber<ContractEntity> getContractsSubscriber() {
        return new Subscriber<ContractEntity>() {
            @Override
            public void onCompleted() {
                Log.d("Contracts Presenter", "on subscription completed");
            }

            @Override
            public void onError(Throwable e) {
                //Nothing to show
            }

            @Override
            public void onNext(ContractEntity contractEntity) {
                Log.d("Contracts Presenter", "Received Contract entity from real time controller");
                if (updateContractList(contractEntity)) {
                    populateView(contracts);
                }
            }
        };
    }

    private void createPendingContracts() {
        // The view stays blocked until populateView or onErrorEvent unblocks it.
        view.blockView();

        CreatePendingContracts.Request request = new CreatePendingContracts.Request();
        request.contracted_id = loggedUser.getId();
        request.contractor_id = customerId;
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        createPendingContracts.execute(request);
    }

    private void getContractsToShow() {
        view.blockView();
        getContracts(loggedUser.getRole().isTherapist());
    }

    /**
     * The contractor filter always uses customerId; the contracted filter is added only for
     * therapists, so a client sees contracts from any contracted party.
     */
    private void getContracts(boolean includeContracted) {
        EntityListRequest request = new EntityListRequest();
        request.params.put(GetContractList.FilterParams.CONTRACTOR_ID.toString(), customerId);
        if (includeContracted)
            request.params.put(GetContractList.FilterParams.CONTRACTED_ID.toString(), loggedUser.getId());
        request.cachePolicyClass = CacheThenNetworkRequest.class;
        getContractList.execute(request);
    }

    @Override
    public void onPause() {
        super.onPause();
        interactorBus.unregister(this);
        getContractList.unregister();
        createPendingContracts.unregister();
        getContractList.unregister();
        signContract.unregister();
        getUserMe.unregister();
        unsubscribeFromRealTimeControllores();
    }

    private void unsubscribeFromRealTimeControllores() {
        // Checking isUnsubscribed first makes cancelling an already finished stream a no-op.
        if (!sentContractsSubscription.isUnsubscribed())
            sentContractsSubscription.unsubscribe();

        if (!signedContractsSubscription.isUnsubscribed())
            signedContractsSubscription.unsubscribe();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * One handler serves several interactors, told apart by identity. A createPendingContracts
     * response only triggers the list fetch, a getContractList response replaces the whole list,
     * and a signAllContracts response merges each returned contract.
     */
    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityListResponse> response) {
        if (response.getInteractor() == createPendingContracts)
            getContractsToShow();

        if (response.getInteractor() == getContractList) {
            contracts = response.getResponse().entities;
            populateView(contracts);
        }

        if (response.getInteractor() == signAllContracts) {
            boolean needToUpdateViews = false;
            List<ContractEntity> entities = response.getResponse().entities;
            for (ContractEntity entity : entities) {
                // Every entity is merged even after one change is found; the flag only keeps the
                // first true. Example: three contracts come back and only the second differs, so
                // the flag becomes true and the view is redrawn once.
                boolean wasContractUpdated = updateContractList(entity);
                if(!needToUpdateViews)
                    needToUpdateViews = wasContractUpdated;
            }
            if (needToUpdateViews){
                populateView(contracts);
            } else {
                // Nothing changed, so no redraw happens, but the view blocked by signAllContracts
                // must still be released.
                view.unBlockView();
            }
        }
    }

    /**
     * Looks a contract up by id. If its id is known and the entity differs, it replaces the old
     * one in place and returns true; if it is equal, it returns false. An unknown id is inserted
     * at the front. Example: [A, B] with a changed B gives [A, B'] and true; a new C then gives
     * [C, A, B'].
     */
    private boolean updateContractList(ContractEntity entity){
        for (int i = 0; i < contracts.size(); i++) {
            if (contracts.get(i).getId().equals(entity.getId())){
                if(!contracts.get(i).equals(entity)) {
                    contracts.set(i, entity);
                    return true;
                } else {
                    return false;
                }
            }
        }
        contracts.add(0, entity);
        return true;
    }

    @Subscribe
    public void OnSignSingleContractResponse(ResponseEvent<EntityResponse> event){
        if (event.getInteractor() == signContract){
            ContractEntity entity = (ContractEntity) event.getResponse().entity;
            boolean wasContractUpdated = updateContractList(entity);
            if (wasContractUpdated){
                populateView(contracts);
            } else {
                view.unBlockView();
            }
        }
    }

    /**
     * Always unblocks first, then rebuilds contractsToShow for the role, toggles the empty
     * placeholder and hands the list to the view.
     */
    private void populateView(List<ContractEntity> entities) {
        view.unBlockView();

        if (loggedUser.getRole().isTherapist())
            showContractsAsTherapist(entities);
        else  if(loggedUser.getRole().isClient())
            showContractsAsPatient(entities);

        if (contractsToShow.isEmpty())
            view.showEmptyPlaceHolder();
        else view.hideEmptyPlaceHolder();

        view.setContracts(contractsToShow);

        toggleAllContractsButtonVisibility();
    }

    private void toggleAllContractsButtonVisibility() {
        // The bulk button appears only for non-client roles and only while something is still
        // pending.
        if (hasPendingContracts() && !loggedUser.getRole().isClient())
            view.showAllContractsButton();
        else
            view.hideAllContractsButton();
    }

    /**
     * For a client, an item is pending while the contractor has not signed; for a therapist, it is
     * pending while it is not yet sent. The loop stops at the first match.
     */
    private boolean hasPendingContracts() {
        boolean hasPending = false;

        for (int i = 0; i < contractsToShow.size() && !hasPending; i++) {

            ContractViewModel wrapper = contractsToShow.get(i);
            if (loggedUser.getRole().isClient() && wrapper.isPending()){
                hasPending = true;
            } else if(loggedUser.getRole().isTherapist() && !wrapper.isSent()){
                hasPending = true;
            }

        }
        return hasPending;
    }

    /**
     * Therapist rows include every contract. Pending means the contractor (client) has not signed,
     * and sent means the contracted party has. The date shown is the later of the two signing
     * times, which are kept in seconds: signing times 1000 and 0 give 1000 s, shown as 1,000,000
     * ms.
     */
    private void showContractsAsTherapist(List<ContractEntity> entities) {
        contractsToShow = new ArrayList<>();
        for (ContractEntity entity : entities) {
            boolean isPending = !entity.isSignedByContractor();
            boolean isSent = entity.isSignedByContracted();
            long timeStamp = entity.getContractedSignedDate() > entity.getContractorSignedDate() ?
                    entity.getContractedSignedDate() : entity.getContractorSignedDate();

            ContractViewModel wrapper = new ContractViewModel(
                    entity.getId(),
                    entity.getDocumentName(),
                    isPending,
                    new Date(TimeUtils.convertTime(timeStamp, TimeUtils.SECOND, TimeUtils.MILLISECOND)),
                    isSent);
            contractsToShow.add(wrapper);
        }
    }

    private void showContractsAsPatient(List<ContractEntity> entities) {
        contractsToShow = new ArrayList<>();
        for (ContractEntity entity : entities) {
            // A client sees only contracts the contracted party has already signed, so every row
            // is marked as sent.
            if (!entity.isSignedByContracted())
                continue;
            boolean isPending = !entity.isSignedByContractor();
            boolean isSent = true;
            long timeStamp = entity.getContractedSignedDate() > entity.getContractorSignedDate() ?
                    entity.getContractedSignedDate() : entity.getContractorSignedDate();

            ContractViewModel wrapper = new ContractViewModel(
                    entity.getId(),
                    entity.getDocumentName(),
                    isPending,
                    new Date(TimeUtils.convertTime(timeStamp, TimeUtils.SECOND, TimeUtils.MILLISECOND)),
                    isSent);
            contractsToShow.add(wrapper);
        }
    }

    @Subscribe
    public void onModelChange(ModelChangedEvent event) {
        // Only getContractList changes replace the list, but the view is redrawn for any model
        // change event.
        if (event.getInteractor() == getContractList) {
            contracts = ((EntityListResponse) event.getResponse()).entities;
        }
        populateView(contracts);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        view.unBlockView();
        // A getUserMe failure also goes through the invalid-token handling; every error ends with
        // the generic error message.
        if (event.getInteractor() == getUserMe)
            handleInvalidApiToken(event);
        showGenericError();
    }

    /**
     * Must be set before onResume runs.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onStop() {

    }

    public void onContractContainerClicked(String contractId) {
        router.openContractDetail(contractId);
    }

    public void onContractNameClicked(String contractId) {
        router.openContractDetail(contractId);
    }

    public void onContractButtonClicked(String contractId) {
        // A click on a contract's button signs only that contract; the handler above it opens the
        // detail screen.
        signContract(contractId);
    }

    /**
     * Each role sets only its own signature flag and leaves the other one null. Other roles return
     * before blocking the view, so no request is sent.
     */
    private void signContract(String contractId) {
        SignContract.Request request = new SignContract.Request();
        if (loggedUser.getRole().isTherapist()) {
            request.contractedSigned = true;
            request.contractorSigned = null;
        } else if (loggedUser.getRole().isClient()) {
            request.contractedSigned = null;
            request.contractorSigned = true;
        } else {
            return;
        }
        request.id = contractId;
        request.cachePolicyClass = NetworkThenCacheRequest.class;

        view.blockView();
        signContract.execute(request);
    }

    public void onAllContractsButtonClicked() {
        signAllContracts();
    }

    /**
     * A therapist signs as the contracted party for the pair (customerId, self); a client signs as
     * the contractor for the pair (self, their own therapist).
     */
    private void signAllContracts() {
        SignAllContracts.Request request = new SignAllContracts.Request();
        request.cachePolicyClass = NetworkThenCacheRequest.class;

        if (loggedUser.getRole().isTherapist()) {
            request.contractedSigned = true;
            request.contractedId = loggedUser.getId();
            request.contractorId = customerId;
        } else if (loggedUser.getRole().isClient()) {
            request.contractorSigned = true;
            request.contractorId = loggedUser.getId();
            request.contractedId = loggedUser.getTherapist();
        } else {
            return;
        }

        view.blockView();
        signAllContracts.execute(request);
    }
}
