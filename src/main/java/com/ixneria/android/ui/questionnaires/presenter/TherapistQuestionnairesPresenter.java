/*
 * Shows the logged-in therapist's sent questionnaires and routes to filling them in. The list is
 * either pending or completed, and either about the service or about one patient. Two setters
 * choose the mode before the lifecycle runs: completed picks the filter, the title and whether
 * rows are clickable, while about switches to the patient questionnaire type and adds an about-id
 * filter. Each resume blocks the view and fetches with network-then-cache; a response, a later
 * model change carrying a differing list, or any error event unblocks it. A fulfilled
 * questionnaire either goes back with an OK result or flags a notice shown on the next render.
 */
package com.ixneria.android.ui.questionnaires.presenter;

import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireType;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.view.TherapistQuestionnairesView;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TherapistQuestionnairesPresenter extends BaseViewPresenter<TherapistQuestionnairesView> {
    /**
     * Set by onQuestionnaireFulfilled in completed mode; the next showQuestionnaires call shows
     * the fulfilled notice once and then clears it.
     */
    private boolean shouldShowQuestionnaireHasBeenFullfiled = false;
    /**
     * Chosen through setCompleted; false selects the pending list.
     */
    private boolean completed;
    /**
     * Id of the patient the questionnaires are about, or null for therapist-about-therapychat
     * questionnaires.
     */
    private String about;
    private GetSendedQuestionnaires getSendedQuestionnaires;
    /**
     * Last list rendered; onSelectQuestionnaire searches it and onModelChanged compares against
     * it.
     */
    private List<SendedQuestionnaireEntity> receivedQuestionnaires;
    private TherapistQuestionnairesView view;
    private UserEntity loggedUser;

    public TherapistQuestionnairesPresenter(
            EventBus interactorBus,
            Router router,
            ResourceManager resourceManager,
            ChatReconnectionManager reconnectionManager,
            TherapistQuestionnairesView view,
            GetSendedQuestionnaires getSendedQuestionnaires,
            KeychainProvider keychainProvider) {
        super(interactorBus, router, resourceManager, reconnectionManager, view);
        this.view = view;
        this.getSendedQuestionnaires = getSendedQuestionnaires;
        // The logged user is read once at construction, so the user id in every request is fixed
        // for this presenter's life.
        this.loggedUser = (UserEntity) keychainProvider.getLoggedUser().entity;
    }

    @Override
    public void onStart() {
        view.setDisplayHomeAsUpEnabled(true);
        setTitle();
    }

    /**
     * Only completed mode with an about id gets the about-patient title; pending mode, or a null
     * about, both use the my-tests title.
     */
    private void setTitle() {
        if(!completed) {
            view.setTitle(resourceManager.getMyTestsTitle());
        } else if (about == null) {
            view.setTitle(resourceManager.getMyTestsTitle());
        } else {
            view.setTitle(resourceManager.getTherapistAboutPatientQuestionnairesTitle());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays blocked until showQuestionnaires or onErrorEvent unblocks it.
        view.blockView();
        // Registered before the request is executed so the resulting events reach these
        // subscribers.
        interactorBus.register(this);
        getSendedQuestionnaires.register();
        getQuestionnaires(completed);
        // Rows respond to taps only in the pending list, where questionnaires can still be filled
        // in.
        if (isQuestionnairesClickable()) {
            view.setupListClickListener();
        }
    }

    private boolean isQuestionnairesClickable() {
        return !completed;
    }

    /**
     * Example: about "p1" with completed true sends COMPLETED "true", TYPE THERAPIST_ABOUT_PATIENT
     * and ABOUT_ID "p1" for the logged user; about null sends THERAPIST_ABOUT_THERAPYCHAT and no
     * ABOUT_ID.
     */
    private void getQuestionnaires(boolean completed) {
        QuestionnaireType type = (about != null) ? QuestionnaireType.THERAPIST_ABOUT_PATIENT : QuestionnaireType.THERAPIST_ABOUT_THERAPYCHAT;

        GetSendedQuestionnaires.Request request = new GetSendedQuestionnaires.Request();
        request.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), String.valueOf(completed));
        request.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(), type.toString());

        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.userId = loggedUser.getId();

        if(about != null) {
            request.params.put(GetSendedQuestionnaires.FilterParams.ABOUT_ID.toString(), about);
        }

        getSendedQuestionnaires.execute(request);
    }

    @Subscribe
    public void onSendedQuestionnairesRetrieved(ResponseEvent<EntityListResponse> event) {
        // List responses from other interactors on the shared bus are ignored by comparing the
        // interactor reference.
        if (event.getInteractor() == getSendedQuestionnaires) {
            receivedQuestionnaires = event.getResponse().entities;
            showQuestionnaires(receivedQuestionnaires);
        }
    }

    private void showQuestionnaires(List<SendedQuestionnaireEntity> sendedQuestionnaireList) {
        List<QuestionnaireViewModel> questionnaireViewModels = new ArrayList<>();
        for(SendedQuestionnaireEntity entity: sendedQuestionnaireList) {
            long date;
            // Example: an updated date of 0 with a created date of 1500 gives 1500; any nonzero
            // updated date takes precedence over the created date.
            if(entity.getUpdatedDate() != 0) {
                date = entity.getUpdatedDate();
            } else {
                date = entity.getCreatedDate();
            }
            // Every row carries the presenter's completed flag rather than a value taken from the
            // entity.
            questionnaireViewModels.add(
                    new QuestionnaireViewModel(entity.getId(), entity.getQuestionnaire().getName(), date, entity.getRenderUrl(), completed)
                    );
        }
        toggleEmptyQuestionnairesMessageVisibility(questionnaireViewModels);
        view.setQuestionnairesList(questionnaireViewModels);
        // Unblocking here ends the block set in onResume, and also runs after a model-change
        // redraw.
        view.unBlockView();

        // The notice is shown after the list so it follows the refreshed data; clearing the flag
        // limits it to one display.
        if(shouldShowQuestionnaireHasBeenFullfiled) {
            view.showQuestionnairesFulfilled();
            shouldShowQuestionnaireHasBeenFullfiled = false;
        }
    }

    private void toggleEmptyQuestionnairesMessageVisibility(List<QuestionnaireViewModel> questionnaireList) {
        if(questionnaireList.size() > 0) {
            view.hideEmptyQuestionnairesList();
        } else {
            view.showEmptyQuestionnairesList(resourceManager.getNoQuestionnaires());
        }
    }

    @Subscribe
    public void onModelChanged(ModelChangedEvent event) {
        EntityListRequest request = (EntityListRequest) event.getInteractor().getRequest();
        // Reacts only to changes from this presenter's interactor; List.equals compares element by
        // element, so an equal list causes no redraw.
        if (event.getInteractor() == getSendedQuestionnaires) {
            List<SendedQuestionnaireEntity> curQuestionnaireList = ((EntityListResponse)event.getResponse()).entities;
            if(!receivedQuestionnaires.equals(curQuestionnaireList)) {
                receivedQuestionnaires = curQuestionnaireList;
                showQuestionnaires(receivedQuestionnaires);
            }
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Unblocks for any ErrorEvent on the bus, whichever interactor raised it, so a failed
        // fetch does not leave the screen blocked.
        view.unBlockView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume so no bus events reach this presenter while it is paused.
        interactorBus.unregister(this);
        getSendedQuestionnaires.unregister();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Read in onStart for the title and in onResume for the query and click setup, so it takes
     * effect only if set before those run.
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void onClickDoQuestionnaire() {
        // Opens the pending list for the same about id, or the therapist's own pending list when
        // about is null; both calls pass false.
        if(about != null) {
            router.openTherapistAboutCustomerQuestionnaires(false, about);
        } else {
            router.openTherapistQuestionnaires(false);
        }
    }

    /**
     * Ids come from the list rows; an id not found in receivedQuestionnaires does nothing,
     * otherwise the entry's render URL opens with the fill-in request code.
     */
    public void onSelectQuestionnaire(String questionnaireId) {
        SendedQuestionnaireEntity entity = findQuestionnairebyId(questionnaireId);
        if(entity != null) {
            router.openQuestionnaire(entity.getRenderUrl(), BundleConstants.REQUEST_CODE_FULFILL_QUESTIONNAIRE);
        }
    }

    /**
     * Linear search by sent-entry id where the first match wins; returns null when no entry
     * matches.
     */
    private SendedQuestionnaireEntity findQuestionnairebyId(String id) {
        for(SendedQuestionnaireEntity item: receivedQuestionnaires) {
            if (item.getId().equals(id))
                return  item;
        }
        return null;
    }

    public void onQuestionnaireFulfilled() {
        // Pending mode goes back through the router with RESULT_OK; completed mode defers to the
        // next render, which shows the notice.
        if(!completed) {
            router.goBackOnActivityResult(BundleConstants.RESULT_OK);
        } else {
            shouldShowQuestionnaireHasBeenFullfiled = true;
        }
    }
}
