/*
 * Keeps a notification badge showing how many assignments are open to the logged user. On attach
 * it registers on the event bus, requests the assignment list for that user from the network, and
 * subscribes to three real-time streams. The list response sets the count outright, and each
 * stream event then raises or lowers it by one. Every change passes through updateBadgeNumber,
 * which decides whether the badge is shown, and detach undoes each registration and subscription.
 */
package com.ixneria.android.ui.fastassignment.presenter;

import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.assignments.GetAssignmentsList;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgePresenter;
import com.ixneria.android.ui.fastassignment.view.AssignmentsBadgeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AssignmentsBadgePresenter extends NotificationBadgePresenter {

    private final AssignmentsBadgeView view;
    private GetUserMe getUserMe;
    private GetAssignmentsList getAssignmentsList;
    private UserEntity loggedUser;
    /**
     * Count behind the badge, starting at 0. Each list response replaces it, and each real-time
     * event moves it by one, so it can go below zero when removals outnumber the listed items.
     */
    private int assignments;
    private final UserAssignedRealTimeController userAssignedRealTimeController;
    private final UserRemovedFromAssignmentsRealTimeController userRemovedFromAssignmentsRealTimeController;
    private final UserAddedToAssignmentsRealTimeController userAddedToAssignmentsRealTimeController;
    /**
     * These handles are set in subscribeToRealTimeControllers and released in
     * unsubscribeRealTimeControllers.
     */
    private Subscription userAddedSubscription;
    private Subscription userRemovedSubscription;
    private Subscription userAssignedSubscription;

    public AssignmentsBadgePresenter(EventBus interactorBus,
                                     ResourceManager resourceManager,
                                     AssignmentsBadgeView view,
                                     GetUserMe getUserMe,GetAssignmentsList getAssignmentsList,
                                     UserAssignedRealTimeController userAssignedRealTimeController,
                                     UserRemovedFromAssignmentsRealTimeController userRemovedFromAssignmentsRealTimeController,
                                     UserAddedToAssignmentsRealTimeController userAddedToAssignmentsRealTimeController) {

        super(interactorBus, resourceManager);
        this.view = view;
        this.getAssignmentsList = getAssignmentsList;
        this.getUserMe = getUserMe;
        this.userAssignedRealTimeController = userAssignedRealTimeController;
        this.userRemovedFromAssignmentsRealTimeController = userRemovedFromAssignmentsRealTimeController;
        this.userAddedToAssignmentsRealTimeController = userAddedToAssignmentsRealTimeController;
        this.loggedUser = getLoggedUser(getUserMe);
        assignments = 0;
    }

    @Override
    public void onAttachView() {
        // The presenter joins the bus before the request is executed, so the list response has a
        // subscriber when it is posted.
        interactorBus.register(this);
        getUserMe.register();
        getAssignmentsList.register();
        getAssignments();
        // Streams are subscribed after the request is sent. An event arriving before the response
        // changes the count, but the response then overwrites it with the list size.
        subscribeToRealTimeControllers();
    }

    private void getAssignments(){
        EntityListRequest getAssignmentsRequest = new EntityListRequest();
        getAssignmentsRequest.params.put(GetAssignmentsList.FilterParams.ASSIGNABLE_TO.toString(),
                loggedUser.getId());
        getAssignmentsRequest.cachePolicyClass = NetworkOnlyRequest.class;
        getAssignmentsList.execute(getAssignmentsRequest);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityListResponse> response) {
        // Every ResponseEvent on the bus reaches this handler whatever its payload type, so the
        // identity check keeps other interactors' responses from resetting the count.
        if (response.getInteractor() == getAssignmentsList) {
            assignments = response.getResponse().entities.size();
            updateBadgeNumber(assignments);
        }
    }

    /**
     * Zero or less, such as -1 after more removals than the list held, sets the view to 0 and
     * hides it; a positive number is shown as it is.
     */
    private void updateBadgeNumber(int number){
        if(number > 0){
            view.setNumber(number);
            view.show();
        }else{
            view.setNumber(0);
            view.hide();
        }
    }

    private void subscribeToRealTimeControllers() {
        userAddedSubscription = userAddedToAssignmentsRealTimeController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignmentEntity -> {
                    // An added event raises the count, for example from 3 after the list response
                    // to 4.
                    assignments++;
                    updateBadgeNumber(assignments);
                });

        userRemovedSubscription = userRemovedFromAssignmentsRealTimeController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignmentEntity -> {
                    // Removal and assignment events both lower the count without inspecting the
                    // entity. From 4, a removal gives 3 and a later assignment gives 2.
                    assignments--;
                    updateBadgeNumber(assignments);
                });
        userAssignedSubscription = userAssignedRealTimeController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignmentEntity -> {
                    assignments--;
                    updateBadgeNumber(assignments);
                });
    }

    @Override
    public void onDetachView() {
        // Detach mirrors onAttachView: the bus and both interactors are unregistered, then the
        // three stream subscriptions are released.
        interactorBus.unregister(this);
        getUserMe.unregister();
        getAssignmentsList.unregister();
        unsubscribeRealTimeControllers();
    }

    private void unsubscribeRealTimeControllers(){
        // Each subscription is released only if it is still active, so one that has already ended
        // is left alone.
        if(!userAddedSubscription.isUnsubscribed()){
            userAddedSubscription.unsubscribe();
        }
        if(!userRemovedSubscription.isUnsubscribed()){
            userRemovedSubscription.unsubscribe();
        }
        if(!userAssignedSubscription.isUnsubscribed()){
            userAssignedSubscription.unsubscribe();
        }
    }
}
