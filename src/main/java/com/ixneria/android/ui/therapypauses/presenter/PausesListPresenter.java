/*
 * Loads and shows a customer's therapy pauses, either past ones or current and upcoming ones, and
 * handles deleting one. onStart registers the interactors and this presenter on the bus, then asks
 * for the customer; when a customer arrives that differs from the one held, pauses are fetched
 * from the network with a filter at today's UTC midnight. Replies come back as bus events, matched
 * by interactor and, for fetches, by the code of the latest request. Deleting takes two steps:
 * onDeletePauseClicked remembers the pause and asks the view to confirm, then confirmDeletePause
 * or cancelDelete acts on it. setUserId and setPastPausesMode should be set before onStart,
 * because the first requests read them.
 */
package com.ixneria.android.ui.therapypauses.presenter;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.TherapyPauses.DeleteTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheElseNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.model.entities.CustomerEntity;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.adapter.PausesAdapter;
import com.ixneria.android.ui.therapypauses.view.PausesListView;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PausesListPresenter extends BaseViewPresenter<PausesListView> implements PausesAdapter.OnDeleteClickListener {
    private GetTherapyPauses getTherapyPauses;
    private DeleteTherapyPause deleteTherapyPause;
    private GetCustomer getCustomer;
    private final DateUtils dateUtils;
    private PausesListView view;
    private CustomerEntity customer;
    private List<TherapyPauseEntity> pausesList;
    private String userId;
    private boolean pastPausesMode;
    /**
     * Code of the most recent pause fetch; replies carrying any other code are ignored, so an
     * older fetch that finishes late cannot overwrite newer results.
     */
    private int getPausesRequestCode;
    /**
     * Set by onDeletePauseClicked and read by confirmDeletePause and the delete reply; null means
     * no delete is pending.
     */
    private TherapyPauseEntity pauseToBeDeleted;


    public PausesListPresenter(EventBus eventBus,
                               Router router,
                               ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager,
                               PausesListView view,
                               GetTherapyPauses getTherapyPauses,
                               GetCustomer getCustomer,
                               DeleteTherapyPause deleteTherapyPause,
                               DateUtils dateUtils) {
        super(eventBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.getTherapyPauses = getTherapyPauses;
        this.getCustomer = getCustomer;
        this.deleteTherapyPause = deleteTherapyPause;
        this.dateUtils = dateUtils;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
        // The interactors and this presenter are registered before the customer request so its
        // reply reaches the subscriber methods; onStop undoes each registration.
        getTherapyPauses.register();
        getCustomer.register();
        deleteTherapyPause.register();
        interactorBus.register(this);
        retrieveCustomer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void retrieveCustomer() {
        GetCustomer.Request request = new GetCustomer.Request();
        request.userId = userId;
        // A cached customer is used when present, and the network is asked only otherwise.
        request.cachePolicyClass = CacheElseNetworkRequest.class;
        getCustomer.execute(request);
    }

    private void retrievePauses() {
        view.blockView();
        EntityListRequest request = new EntityListRequest();
        // Pauses always come from the network, so the list reflects the server rather than the
        // cache.
        request.cachePolicyClass = NetworkOnlyRequest.class;
        request.code = BaseRequest.generateRandomCode();
        // The random code is stored before execute so the reply can be matched against it in the
        // event handlers.
        getPausesRequestCode = request.code;
        // customer is non-null here: every caller either just set it from a reply or checked it
        // first, as refresh does.
        request.params.put(GetTherapyPauses.FilterParams.CUSTOMER_ID.toString(), customer.getId());
        //Current day at midnight
        long timestampMidnight = dateUtils.getCurrentDayAtMidnight(TimeZone.getTimeZone("UTC"))
                .getTime();
        // The filter takes seconds, so the midnight milliseconds are divided down; for example
        // 86400000 ms becomes "86400".
        String timestampMidnightInSeconds = String.valueOf(TimeUtils.convertTime(timestampMidnight, TimeUtils.MILLISECOND, TimeUtils.SECOND));
        //Get lower than actual date if pause end date is before today
        if (pastPausesMode) {
            // Both modes filter on the same midnight value and differ only in which parameter
            // carries it.
            request.params.put(GetTherapyPauses.FilterParams.END_BEFORE_EXCLUDING.toString(),
                    timestampMidnightInSeconds);
            //Get greater or equals than actual date if pause end date is after today
        } else {
            request.params.put(GetTherapyPauses.FilterParams.END_AFTER.toString(),
                    timestampMidnightInSeconds);
        }

        getTherapyPauses.execute(request);
    }

    @Override
    public void onStop() {
        getTherapyPauses.unregister();
        getCustomer.unregister();
        deleteTherapyPause.unregister();
        interactorBus.unregister(this);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> responseEvent) {
        // Interactors are matched by instance, so only replies from this presenter's own
        // GetCustomer are handled here.
        if (responseEvent.getInteractor() == getCustomer) {
            CustomerEntity customer = (CustomerEntity) responseEvent.getResponse().entity;
            // Pauses are fetched only for a new or changed customer, so repeated delivery of an
            // equal customer does not start another fetch.
            if (this.customer == null || !this.customer.equals(customer)) {
                this.customer = customer;
                retrievePauses();
            }
        }
    }

    @Subscribe
    public void onInteractorListResponse(ResponseEvent<EntityListResponse> listResponseEvent) {
        // A fetch reply is used only if it comes from getTherapyPauses and carries the latest
        // request code.
        if (listResponseEvent.getInteractor() == getTherapyPauses && listResponseEvent.code == getPausesRequestCode) {
            view.unBlockView();
            updatePausesList(listResponseEvent.getResponse().entities);
            updateView();
        }
        // A delete reply is not matched by code; the remembered pause is removed from the local
        // list by equals and the view is redrawn without a new fetch.
        if (listResponseEvent.getInteractor() == deleteTherapyPause) {
            view.unBlockView();
            pausesList.remove(pauseToBeDeleted);
            updateView();
        }

    }

    @Subscribe
    public void onModelChanged(ModelChangedEvent modelChangedEvent) {
        if (modelChangedEvent.getInteractor() == getCustomer) {
            CustomerEntity customer = ((CustomerEntity) ((EntityResponse) modelChangedEvent.getResponse()).entity);
            if (this.customer == null || !this.customer.equals(customer)) {
                this.customer = customer;
                retrievePauses();
            }
        }
        // A model change for the latest fetch is handled like a fetch reply, and it also clears
        // any pending delete.
        if (modelChangedEvent.getInteractor() == getTherapyPauses && modelChangedEvent.code == getPausesRequestCode) {
            view.unBlockView();
            updatePausesList(((EntityListResponse) modelChangedEvent.getResponse())
                    .entities);
            updateView();
            pauseToBeDeleted = null;
        }
    }

    @Subscribe
    public void onInteractorError(ErrorEvent errorEvent) {
        // A delete error unblocks the view and drops the pending pause, and a pause fetch error
        // unblocks the view. Every error, from any interactor, shows the generic error.
        if (errorEvent.getInteractor() == deleteTherapyPause) {
            view.unBlockView();
            pauseToBeDeleted = null;
        }
        if (errorEvent.getInteractor() == getTherapyPauses) {
            view.unBlockView();
        }
        super.showGenericError();
    }

    private void updatePausesList(List<TherapyPauseEntity> entities) {
        // The response list is sorted in place by the entity's natural order, then reversed in
        // past mode so the newest comes first.
        Collections.sort(entities);
        if (pastPausesMode) {
            Collections.reverse(entities);
        }
        // When the new list equals the held one, the held instance is kept instead of being
        // replaced.
        if (pausesList == null || !pausesList.equals(entities)) {
            this.pausesList = entities;
        }
    }

    private void updateView() {
        // Both null, before any fetch, and empty show the empty state; the list is passed to the
        // view in either case.
        if (pausesList == null || pausesList.size() == 0) {
            view.showEmptyList();
        } else {
            view.hideEmptyList();
        }
        view.setPauseList(pausesList);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPastPausesMode(boolean pastPausesMode) {
        this.pastPausesMode = pastPausesMode;
    }

    @Override
    public void onDeletePauseClicked(String pauseId) {
        // The id is looked up in the current list; if nothing matches, pauseToBeDeleted becomes
        // null and no dialog is shown.
        pauseToBeDeleted = findPauseById(pauseId);
        if (pauseToBeDeleted != null){
            view.showConfirmDelete(resourceManager.getBreaksDeleteTitle(),
                    resourceManager.getBreaksDeleteDescription(pauseToBeDeleted),
                    resourceManager.getBreaksDeleteAffirmativeButton(),
                    resourceManager.getDefaultNegativeDialogButton());
        }
    }

    /**
     * Returns the pause by the id passed on parameters
     *
     * @param pauseId the pause id to retrieve
     * @return TherapyPauseEntity the pause object or null if not found
     */
    private TherapyPauseEntity findPauseById(String pauseId) {
        // Linear search by id that returns the first match.
        for (TherapyPauseEntity pause : pausesList){
            if (pause.getId().equals(pauseId)){
                return pause;
            }
        }
        return null;
    }

    public void confirmDeletePause() {
        // A confirm with no pending pause, for example after cancelDelete, does nothing.
        if  (pauseToBeDeleted != null) {
            view.blockView();
            EntityRequest request = new EntityRequest();
            request.id = pauseToBeDeleted.getId();
            // The delete goes to the network first, and the cache is updated afterwards.
            request.cachePolicyClass = NetworkThenCacheRequest.class;
            deleteTherapyPause.execute(request);
        }
    }

    public void cancelDelete() {
        // Clearing the pending pause turns a later confirmDeletePause into a no-op.
        pauseToBeDeleted = null;
    }

    public void refresh() {
        // With a known customer the pauses are fetched straight away; otherwise the customer reply
        // triggers the fetch, since the held customer is still null.
        if (customer != null) {
            retrievePauses();
        } else {
            retrieveCustomer();
        }
    }
}
