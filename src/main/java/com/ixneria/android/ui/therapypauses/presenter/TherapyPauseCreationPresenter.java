/*
 * Drives the screen for creating a therapy pause. It loads the customer and the pause reasons
 * through interactors, offers start and end date choices, and sends a create request once a
 * reason, a start and an end are set. Interactor results arrive on interactorBus and are routed by
 * comparing event.getInteractor() against the injected interactors, so one presenter handles
 * customer, reason and creation results. The setters called by the view share reason, startDate
 * and endDate, and each reruns the same check for enabling the confirm button. confirm() also
 * needs a customer to have arrived; a creation result closes the screen, and a rejected creation
 * shows a dialog.
 */
package com.ixneria.android.ui.therapypauses.presenter;

import android.util.ArrayMap;
import android.util.Log;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauseReasons;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheElseNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.model.entities.CustomerEntity;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseReasonEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TherapyPauseCreationPresenter extends BaseViewPresenter<TherapyPauseCreationView> {

    private final GetTherapyPauseReasons getTherapyPauseReasons;
    private final TherapyPauseCreationView view;
    private CreateTherapyPause createTherapyPause;
    /**
     * Reason entities keyed by getKey(). Stays null until the first reasons result arrives, then
     * is cleared and refilled on each later result, so it holds only the latest list.
     */
    private Map<String, TherapyPauseReasonEntity> reasons;
    /**
     * Reason the user has picked. It is null until setReason finds a matching key, and goes back
     * to null when a key is not in reasons.
     */
    private TherapyPauseReasonEntity reason;
    /**
     * For startDate and endDate, 0 means not yet chosen, and that is how the enable and confirm
     * checks test them.
     */
    private long startDate;
    private long endDate;
    private String userId;
    private final DateUtils dateUtils;
    private GetCustomer getCustomer;
    private CustomerEntity customer;
    /**
     * Count passed to dateUtils.getMondays for the start choices; the end choices use one fewer,
     * 25.
     */
    private final int MAX_WEEKS= 26;

    public TherapyPauseCreationPresenter(EventBus interactorBus, Router router,
                                         ResourceManager resourceManager,
                                         ChatReconnectionManager chatReconnectionManager,
                                         TherapyPauseCreationView view,
                                         GetTherapyPauseReasons getTherapyPauseReasons,
                                         CreateTherapyPause createTherapyPause,
                                         GetCustomer getCustomer,
                                         DateUtils dateUtils) {
        super(interactorBus, router, resourceManager,chatReconnectionManager, view);
        this.view = view;
        this.getTherapyPauseReasons = getTherapyPauseReasons;
        this.dateUtils = dateUtils;
        this.createTherapyPause = createTherapyPause;
        this.getCustomer = getCustomer;
    }

    @Override
    public void onStart() {
        view.setDisplayHomeAsUpEnabled(true);
        view.setTitle(resourceManager.getNewBreakTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        getTherapyPauseReasons.register();
        createTherapyPause.register();
        getCustomer.register();
        interactorBus.register(this);

        // Both requests are sent after the interactors and this presenter are registered, so their
        // results, delivered as bus events, can reach the @Subscribe methods below.
        retrieveCustomer();
        retrieveReasons();
        // Start choices come from dateUtils.getMondays in UTC, from now, with a count of 26.
        view.setStartDates(dateUtils.getMondays(TimeZone.getTimeZone("UTC"),new Date(System.currentTimeMillis()),MAX_WEEKS));
        // End choices start from now plus the TimeUtils.convertTime(7L, 5, 1) offset, and the sum
        // is used as milliseconds by new Date. The count is 25, and setStartDate later replaces
        // this list.
        long firstPossibleEndDate = System.currentTimeMillis()+TimeUtils.convertTime(7L ,5,1);
        view.setEndDates(dateUtils.getMondays(TimeZone.getTimeZone("UTC"),new Date(firstPossibleEndDate),MAX_WEEKS-1));
    }

    private void retrieveCustomer() {
        GetCustomer.Request request = new GetCustomer.Request();
        // userId is still null here if setUserId has not been called before onResume.
        request.userId = this.userId;
        request.cachePolicyClass = CacheElseNetworkRequest.class;
        this.getCustomer.execute(request);
    }

    private void retrieveReasons() {
        EntityListRequest request = new EntityListRequest();
        request.cachePolicyClass = CacheThenNetworkRequest.class;
        this.getTherapyPauseReasons.execute(request);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
        // Each branch compares the sender by identity, so results from other interactors are
        // ignored here. A getCustomer result stores the customer that confirm() needs.
        if (event.getInteractor() == getCustomer) {
            CustomerEntity newUserEntity = (CustomerEntity) event.getResponse().entity;

            // The stored customer is replaced only when it differs by equals, so an equal result
            // keeps the existing instance.
            if (this.customer == null || !this.customer.equals(newUserEntity)) {
                this.customer = newUserEntity;
            }
        }
        // Any creation response closes the screen through router.goBack().
        if (event.getInteractor() == createTherapyPause) {
            router.goBack();
        }
    }

    @Subscribe
    public void onInteractorResponseList(ResponseEvent<EntityListResponse> event) {

        if (event.getInteractor() == getTherapyPauseReasons) {
            List<TherapyPauseReasonEntity> newReasons = (List<TherapyPauseReasonEntity>) event.getResponse().entities;
            // The map is created once and reused, and clear() drops reasons missing from the new
            // list. With duplicate keys the later entity wins, because put overwrites.
            if (reasons == null) {
                this.reasons = new ArrayMap<>();
            } else {
                this.reasons.clear();
            }

            for (TherapyPauseReasonEntity r : newReasons) {
                this.reasons.put(r.getKey(), r);
            }
            // Keys are taken from the map, so duplicates collapse into one and the order follows
            // the map's iteration, which need not match the response order.
            this.view.setReasons(new ArrayList(this.reasons.keySet()));
        }
    }

    @Subscribe
    public void onModelChanged(ModelChangedEvent event) {
        // Updates to data that is already loaded are handled like direct responses, with the
        // response cast to the matching type.
        if (event.getInteractor() == getCustomer) {
            CustomerEntity newUserEntity = ((EntityResponse<CustomerEntity>) event.getResponse()).entity;
            if (this.customer == null || !this.customer.equals(newUserEntity)) {
                this.customer = newUserEntity;
            }

        }

        if (event.getInteractor() == getTherapyPauseReasons) {
            List<TherapyPauseReasonEntity> newReasons = (List<TherapyPauseReasonEntity>) ((EntityListResponse) event.getResponse()).entities;
            if (reasons == null) {
                this.reasons = new ArrayMap<>();
            } else {
                this.reasons.clear();
            }

            // Unlike onInteractorResponseList, keys are passed in response order, and a duplicated
            // key appears twice in the list even though the map keeps only its last entity.
            List<String> keys = new ArrayList<>();
            for (TherapyPauseReasonEntity r : newReasons) {
                this.reasons.put(r.getKey(), r);
                keys.add(r.getKey());
            }
            this.view.setReasons(keys);
        }

    }

    @Subscribe
    public void onInteractorError(ErrorEvent event) {
        // Every error is logged with the interactor's class name. Only creation errors answered
        // with HTTP 400 lead to a dialog; all other errors are only logged.
        Log.e("ERROR", "" + event.getInteractor().getClass().getSimpleName());

        if (event.getInteractor() == createTherapyPause) {
            if (event.getErrorHandler().hasError(HttpURLConnection.HTTP_BAD_REQUEST)) {
                // Only the first error in the handler's list decides the dialog. For example, the
                // key break_already_exist selects the specific dialog, and any other key falls to
                // showGenericError().
                String key = ((com.ixneria.android.core.common.error.entities.Error) event.getErrorHandler().getErrors().get(0)).getKey();
                switch (key) {
                    case "break_already_exist":

                        view.showTextDialog(resourceManager.getBreakAlreadyExistsErrorTitle(), resourceManager.getBreakAlreadyExistsErrorDescription(),resourceManager.getDefaultNeutralDialogButton());

                        break;
                    default:
                       showGenericError();
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering from interactorBus stops the @Subscribe methods from getting events while
        // the screen is paused. onResume registers again and reloads.
        getTherapyPauseReasons.unregister();
        interactorBus.unregister(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Picking a start rebuilds the end choices and disables confirm. endDate is cleared to 0.
     */
    public void setStartDate(long date) {
        startDate = date;
        endDate = 0;
        resetEndDate(startDate);
    }

    private void resetEndDate(long startDate) {
        // startDate plus the TimeUtils.convertTime(7L, 5, 2) offset is multiplied by 1000 because
        // Date takes milliseconds, so this path treats startDate and the offset as seconds. For
        // example, a startDate of 1000 gives a Date at (1000 + offset) * 1000 ms.
        Date firstEndDate = new Date((startDate+TimeUtils.convertTime(7L,5,2))*1000);
        // The count is 25, one less than for the start choices.
        List<Long> validEndDates = dateUtils.getMondays(TimeZone.getTimeZone("UTC"),firstEndDate,MAX_WEEKS-1);
        view.setEndDates(validEndDates);
        view.enableEndDateSelector();
        view.disableConfirmButton();
    }

    private boolean isEndDateSettedOutOfRange(List<Long> validEndDates){
        return endDate<validEndDates.get(0) || endDate > validEndDates.get(validEndDates.size());
    }

    public void setReason(String key) {
        // A key not found in reasons sets reason to null, and the confirm button is then left as
        // it was, not disabled.
        reason = reasons.get(key);
        if (reason != null && startDate != 0 && endDate != 0) {
            view.enableConfirmButton();
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // Changing the user id does not reload the customer; it only reruns the enable check the
        // other setters use.
        if (reason != null && startDate != 0 && endDate != 0) {
            view.enableConfirmButton();
        }
    }

    public void setEndDate(long date) {
        // Any non-zero value enables the button when a reason and a start are already set.
        this.endDate = date;
        if (reason != null && startDate != 0 && endDate != 0) {
            view.enableConfirmButton();
        }
    }

    public void confirm() {
        // customer is checked only here and not in the enable checks, so a click before the
        // customer has loaded shows the generic error dialog.
        if (reason != null && startDate != 0 && endDate != 0 && customer != null) {
            CreateTherapyPause.Request request = new CreateTherapyPause.Request();
            request.cachePolicyClass = NetworkThenCacheRequest.class;
            request.customerId = customer.getId();
            request.startDate = startDate;
            // The duration is the difference in the same unit as the two dates. For example, a
            // start of 1000 and an end of 5000 give 4000.
            request.duration = (endDate - startDate);
            request.reasonId = reason.getId();
            createTherapyPause.execute(request);
        } else {
            view.showTextDialog(resourceManager.getGenericErrorTitle(), resourceManager.getGenericErrorDescription(),resourceManager.getDefaultNeutralDialogButton());
        }
    }
}
