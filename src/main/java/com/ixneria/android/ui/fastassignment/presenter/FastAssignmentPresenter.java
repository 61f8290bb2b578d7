/*
 * Drives the fast-assignment screen, where the logged user sees customers waiting to be assigned
 * and can claim one. On resume it registers on the event bus, sets the title, requests the
 * assignable list from the network and subscribes to three real-time streams. On pause it releases
 * the streams and leaves the bus. List responses fill the view with view models built from each
 * entity, and real-time events add, remove or mark rows. assignUser sends a claim whose outcome
 * arrives later as a response or error event, and the view stays blocked until one of the handlers
 * unblocks it.
 */
package com.ixneria.android.ui.fastassignment.presenter;

import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.assignments.AssignCustomer;
import com.ixneria.android.core.interactors.assignments.GetAssignmentsList;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.AssignmentEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.fastassignment.adapter.AssignmentViewModel;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FastAssignmentPresenter extends BaseViewPresenter<FastAssignmentView> {

    private final FastAssignmentView view;
    private final GetAssignmentsList getAssignmentsList;
    private final AssignCustomer assignCustomer;
    /**
     * Entities from the last list response. The field is null until the first response arrives,
     * and addAssignment uses that to ignore real-time additions made before the list exists.
     */
    private List<AssignmentEntity> assignments;
    private final UserEntity loggedUser;
    /**
     * Customer id from the most recent assignUser call, which the response and 403 handlers use to
     * find the row. A second call before the first result overwrites it, so only the latest claim
     * is tracked.
     */
    private String userBeingAssigned;
    private final UserAssignedRealTimeController userAssignedRealTimeController;
    private final UserRemovedFromAssignmentsRealTimeController userRemovedFromAssignmentsRealTimeController;
    private final UserAddedToAssignmentsRealTimeController userAddedToAssignmentsRealTimeController;

    private Subscription userAddedSubscription;
    private Subscription userRemovedSubscription;
    private Subscription userAssignedSubscription;

    public FastAssignmentPresenter(EventBus interactorBus, Router router,
                                   ResourceManager resourceManager,
                                   ChatReconnectionManager chatReconnectionManager,
                                   FastAssignmentView view,
                                   GetAssignmentsList getAssignmentsList,
                                   AssignCustomer assignCustomer,
                                   GetUserMe getUserMe,
                                   UserAssignedRealTimeController userAssignedRealTimeController,
                                   UserRemovedFromAssignmentsRealTimeController userRemovedFromAssignmentsRealTimeController,
                                   UserAddedToAssignmentsRealTimeController userAddedToAssignmentsRealTimeController) {

        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.getAssignmentsList = getAssignmentsList;
        this.assignCustomer = assignCustomer;
        this.view = view;
        this.userAssignedRealTimeController = userAssignedRealTimeController;
        this.userRemovedFromAssignmentsRealTimeController = userRemovedFromAssignmentsRealTimeController;
        this.userAddedToAssignmentsRealTimeController = userAddedToAssignmentsRealTimeController;

        loggedUser = getLoggedUser(getUserMe);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before the list request means the response event has a subscriber when it is
        // posted. This is paired with the unregister in onPause.
        interactorBus.register(this);
        view.setTitle(resourceManager.getFastAssignmentTitle());
        getAssignmentsList();
        // Fresh subscriptions are made on every resume, replacing the handles released in the
        // previous onPause.
        subscribeToRealTimeControllers();
    }

    private void subscribeToRealTimeControllers() {
        userAddedSubscription = userAddedToAssignmentsRealTimeController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignmentEntity -> addAssignment(assignmentEntity));

        userRemovedSubscription = userRemovedFromAssignmentsRealTimeController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignmentEntity -> view.removeAssignment(assignmentEntity.getCustomerId()));
        userAssignedSubscription = userAssignedRealTimeController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignmentEntity -> onUserAssignedReceived(assignmentEntity));
    }

    /**
     * If the event's therapist id equals the logged user's id, the row is marked as assigned. An
     * assignment to anyone else removes the row from this user's screen.
     */
    private void onUserAssignedReceived(AssignmentEntity assignmentEntity) {
        if(isAssignedToLoggedTherapist(assignmentEntity)){
            view.setUserAssigned(assignmentEntity.getCustomerId());
        }else{
            view.removeAssignment(assignmentEntity.getCustomerId());
        }
    }

    private void addAssignment(AssignmentEntity assignmentEntity) {
        if(assignments != null){
            assignments.add(assignmentEntity);
            view.addAssignment(getAssignmentViewModel(assignmentEntity));
        }
    }

    private boolean isAssignedToLoggedTherapist(AssignmentEntity assignmentEntity){
        return assignmentEntity.getTherapistId().equals(loggedUser.getId());
    }

    private void getAssignmentsList() {
        // The view is blocked even when there is no logged user. In that case the sign-in screen
        // is opened instead of sending the request.
        view.blockView();
        if(loggedUser != null) {
            EntityListRequest getAssignmentsRequest = new EntityListRequest();
            getAssignmentsRequest.params.put(GetAssignmentsList.FilterParams.ASSIGNABLE_TO.toString(),
                    loggedUser.getId());
            getAssignmentsRequest.cachePolicyClass = NetworkOnlyRequest.class;
            getAssignmentsList.execute(getAssignmentsRequest);
        }else{
            router.openSignIn();
        }
    }

    @Subscribe
    public void onAssigmentsListRetrieved(ResponseEvent<EntityListResponse> response) {
        if (response.getInteractor() == getAssignmentsList) {
            view.unBlockView();
            // The response's entity list is kept as is, so later real-time additions append to
            // that same list.
            assignments = response.getResponse().entities;
            List<AssignmentViewModel> assignmentsViewModels = new ArrayList<>();
            for(AssignmentEntity assignment : assignments){
                assignmentsViewModels.add(getAssignmentViewModel(assignment));
            }
            // An empty response shows the empty-list state rather than passing an empty list to
            // setAssignments.
            if(!assignmentsViewModels.isEmpty()){
                view.setAssignments(assignmentsViewModels);
            }else{
                view.showEmptyList();
            }
        }
    }

    /**
     * The resource manager turns area, availability and gender preference into display text. The
     * sent time goes through TimeUtils.convertTime with SECOND as the source unit and MILLISECOND
     * as the target before it reaches the view model.
     */
    private AssignmentViewModel getAssignmentViewModel(AssignmentEntity assignment){
        return new AssignmentViewModel(assignment.getCustomer().getUserName(),
                resourceManager.getAssignmentArea(assignment.getCustomerArea()),
                resourceManager.getAvailability(assignment.getCustomerAvailability()),
                resourceManager.getGenderPreference(assignment.getGenderPreference()),
                assignment.getCustomerGender(),
                TimeUtils.convertTime(assignment.getSentAt(), TimeUtils.SECOND, TimeUtils.MILLISECOND),
                assignment.getCustomerId());
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<BaseResponse> response) {
        if (response.getInteractor() == assignCustomer) {
            view.unBlockView();
            // A successful claim unblocks the view and marks the row stored by assignUser as
            // assigned.
            view.setUserAssigned(userBeingAssigned);
        }
    }

    @Subscribe
    public void onInteractorError(ErrorEvent errorEvent) {
        // Errors from any other interactor return here and leave the view's blocked state
        // untouched.
        if(errorEvent.getInteractor() != assignCustomer && errorEvent.getInteractor() != getAssignmentsList){
            return;
        }
        view.unBlockView();
        // For the assign call, a 403 is read as the customer already taken, so the
        // row from the last assignUser call is removed.
        if(errorEvent.getInteractor() == assignCustomer && errorEvent.getErrorHandler().hasError(403)){
            view.removeAssignment(userBeingAssigned);
            view.showUserAlreadyAssignedError(resourceManager.getUserAlreadyAssignedErrorMessage());
        }else{
            super.showGenericError();
        }
        // A failed list request shows the generic error and then the empty-list state.
        if(errorEvent.getInteractor() == getAssignmentsList){
            view.showEmptyList();
        }
    }

    public void assignUser(String userId) {
        userBeingAssigned = userId;
        view.blockView();
        AssignCustomer.Request request = new AssignCustomer.Request();
        request.id = userId;
        // This relies on the logged user set in the constructor. The claim carries the customer id
        // plus the logged user's id as therapist.
        request.therapistId = loggedUser.getId();
        request.cachePolicyClass = NetworkOnlyRequest.class;
        assignCustomer.execute(request);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Streams are released before the presenter leaves the bus, so neither streams nor bus
        // events reach the view while it is paused.
        unsubscribeFromRealTimeControllores();
        interactorBus.unregister(this);
    }

    private void unsubscribeFromRealTimeControllores(){
        if(!userAddedSubscription.isUnsubscribed()){
            userAddedSubscription.unsubscribe();
        }
        if(!userAssignedSubscription.isUnsubscribed()){
            userAssignedSubscription.unsubscribe();
        }
        if(!userRemovedSubscription.isUnsubscribed()){
            userRemovedSubscription.unsubscribe();
        }
    }

    /**
     * Nothing happens on destroy, start or stop, because all setup and teardown is tied to
     * onResume and onPause.
     */
    @Override
    public void onDestroy() { }

    @Override
    public void onStart() { }

    @Override
    public void onStop() { }
}
