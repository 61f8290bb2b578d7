/*
 * Counts the contracts waiting on the logged user and shows that number on a notification badge.
 * Contract lists from GetContractList and single contracts from two real-time streams go through
 * the same per-contract merge, which removes signed contracts from pendingContracts and adds
 * unsigned ones. The badge number is always the size of that list. A therapist counts contracts
 * for one patient only: the fetch is skipped until setPatientId supplies an id, and each new id
 * clears the count and fetches again. onAttachView and onDetachView pair the event bus
 * registration and the stream subscriptions.
 */
package com.ixneria.android.ui.contracts.presenter;

import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgePresenter;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PendingContractsBadgePresenter extends NotificationBadgePresenter {


    private GetContractList getContractList;
    private NotificationBadgeView view;
    private GetUserMe getUserMe;
    private UserEntity loggedUser;
    private List<ContractEntity> pendingContracts;
    private ContractsSignedRealTimeController signedContractRTController;
    private ContractsSentRealTimeController sentContractRTContoller;
    /**
     * Starts empty, so a therapist's first fetch in onAttachView is skipped until setPatientId
     * runs.
     */
    private String patientId;
    private Subscription sentContractSubscription;
    private Subscription signedContractSubscription;

    public PendingContractsBadgePresenter(EventBus interactorBus,
                                          ResourceManager resourceManager,
                                          NotificationBadgeView view,
                                          GetContractList getContractList,
                                          GetUserMe getUserMe,
                                          ContractsSignedRealTimeController signedContractRTController,
                                          ContractsSentRealTimeController sentContractRTContoller) {
        super(interactorBus, resourceManager);
        this.view = view;
        this.getContractList = getContractList;
        this.getUserMe = getUserMe;
        this.signedContractRTController = signedContractRTController;
        this.sentContractRTContoller = sentContractRTContoller;

        this.loggedUser = getLoggedUser(getUserMe);

        pendingContracts = new ArrayList<>();
        patientId = "";
    }

    @Override
    public void onAttachView() {
        interactorBus.register(this);
        getContractList.register();

        // Therapists filter by patient and self; other roles filter by self as contractor.
        getContracts(loggedUser.getRole().isTherapist());

        subscribeToRealTimeControllers();
    }

    private void getContracts() {
        if (loggedUser == null)
            return;

        if (loggedUser.getRole().isClient()) {
            EntityListRequest request = new EntityListRequest();
            request.params.put(GetContractList.FilterParams.CONTRACTOR_ID.toString(),
                    loggedUser.getId());
            request.cachePolicyClass = NetworkThenCacheRequest.class;
            getContractList.execute(request);
        }
    }

    /**
     * Builds the filters for the role before the patient check, then skips the execute when a
     * therapist has no patient yet.
     */
    private void getContracts(boolean includeContracted){
        EntityListRequest request = new EntityListRequest();
        if (includeContracted){
            request.params.put(GetContractList.FilterParams.CONTRACTOR_ID.toString(),
                    patientId);
            request.params.put(GetContractList.FilterParams.CONTRACTED_ID.toString(),
                    loggedUser.getId());
        } else{
            request.params.put(GetContractList.FilterParams.CONTRACTOR_ID.toString(),
                    loggedUser.getId());
        }
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        // a therapist needs a patient to filter by
        if (includeContracted && (patientId == null || patientId.isEmpty()))
            return;
        getContractList.execute(request);
    }


    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityListResponse> response) {
        // Returned contracts are merged into the pending list, not used to replace it, and the
        // badge is refreshed after each list response.
        if (response.getInteractor() == getContractList) {
            updateContractList(response.getResponse().entities);
            updateBadgeNumber();
        }
    }

    /**
     * Merges every entity and returns true if at least one merge changed the list.
     */
    private boolean updateContractList(List<ContractEntity> entities){
        boolean needToUpdateBadge = false;
        for (ContractEntity entity : entities) {
            boolean isListUpdated = updateContractList(entity);
            if (!needToUpdateBadge)
                needToUpdateBadge = isListUpdated;
        }
        return needToUpdateBadge;
    }

    /**
     * Clears the list in place, or creates it if it is null.
     */
    private void resetContractList(){
        if (pendingContracts == null)
            pendingContracts = new ArrayList<>();
        else
            pendingContracts.clear();
    }

    /**
     * With nothing pending, the badge is set to 0 and hidden.
     */
    private void updateBadgeNumber() {
        int pending = pendingContracts.size();
        if (pending > 0) {
            view.setNumber(pending);
            view.show();
        } else {
            view.setNumber(0);
            view.hide();
        }
    }

    /**
     * Both streams share the same filter and the same kind of subscriber, so sent and signed
     * events are counted alike.
     */
    private void subscribeToRealTimeControllers() {
        sentContractSubscription =
                sentContractRTContoller.getObservable()
                        .filter(entity -> getContractFilter(entity))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getSentContractSubscriber());

        signedContractSubscription =
                signedContractRTController.getObservable()
                        .filter(entity -> getContractFilter(entity))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getSentContractSubscriber());
    }

    /**
     * A therapist accepts only contracts where they are contracted and the current patient is
     * contractor. Every other role accepts contracts where they are the contractor.
     */
    private boolean getContractFilter(ContractEntity entity){
        if (loggedUser.getRole().isTherapist()){
            if (!entity.getContractedId().equals(loggedUser.getId()))
                return false;
            if (!entity.getContractorId().equals(patientId))
                return false;
            return true;
        } else {
            if (!entity.getContractorId().equals(loggedUser.getId()))
                return false;
            return true;
        }
    }
    private Subscriber<ContractEntity> getSentContractSubscriber() {
        return new Subscriber<ContractEntity>() {
            @Override
            public void onCompleted() {
                //nothing to do
            }

            @Override
            public void onError(Throwable e) {
                //nothing to do
            }

            @Override
            public void onNext(ContractEntity entity) {
                // The badge is redrawn only when the merge changed the list.
                if (updateContractList(entity)){
                    updateBadgeNumber();
                }
            }
        };
    }

    private boolean updateContractList(ContractEntity entity) {
        // The add step runs only when nothing was removed. Example: for a client, a contract both
        // parties signed is removed, and the add check is never reached.
        return removeSignedContractFromList(entity) || addUnsignedContractToList(entity);
    }

    /** removes contracts that were signed
     *
     * @return true if list was updated
     */
    private boolean removeSignedContractFromList(ContractEntity entity){
        // A therapist drops a contract once they have signed it as contracted; a client drops one
        // only when both sides have signed, and returns at once.
        boolean updated = false;
        for (int i = 0; i < pendingContracts.size(); i++) {
            if (pendingContracts.get(i).getId().equals(entity.getId())){
                if (loggedUser.getRole().isTherapist()){
                    if (entity.isSignedByContracted()){
                        pendingContracts.remove(i);
                        updated = true;
                    }
                } else if (entity.isSignedByContractor() && entity.isSignedByContracted()){
                    pendingContracts.remove(i);
                    return true;
                }
            }
        }
        return updated;
    }

    /** adds contracts that haven't been signed
     *
     * @return true if list was updated
     */
    private boolean addUnsignedContractToList(ContractEntity entity){
        boolean updated = false;
        // A contract already counted (from a list answer or a real-time event) is not counted twice.
        for (ContractEntity pending : pendingContracts) {
            if (pending.getId().equals(entity.getId()))
                return false;
        }
        // A therapist counts contracts they have not signed yet; a client counts contracts the
        // therapist signed that the client has not signed.
        if (loggedUser.getRole().isTherapist()){
            if (!entity.isSignedByContracted()){
                pendingContracts.add(entity);
                updated = true;
            }
        } else if (!entity.isSignedByContractor() && entity.isSignedByContracted()){
            pendingContracts.add(entity);
            updated = true;
        }
        return updated;
    }

    @Override
    public void onDetachView() {
        // Undoes onAttachView's registration and real-time subscriptions.
        interactorBus.unregister(this);
        getUserMe.unregister();
        getContractList.unregister();
        unsubscribeRealTimeControllers();
    }

    private void unsubscribeRealTimeControllers() {
        // Checking isUnsubscribed first makes cancelling an already finished stream a no-op.
        if (!sentContractSubscription.isUnsubscribed()){
            sentContractSubscription.unsubscribe();
        }
        if (!signedContractSubscription.isUnsubscribed()){
            signedContractSubscription.unsubscribe();
        }
    }

    /**
     * Switching patient clears the count, hides the badge through updateBadgeNumber with zero, and
     * then fetches the list for the new id.
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
        resetContractList();
        updateBadgeNumber();
        getContracts(loggedUser.getRole().isTherapist());
    }
}
