/*
 * Drives the clinical history notes screen: it loads one customer's notes, fills the editor,
 * tracks whether the text differs from what was last loaded or saved, and saves it. Loads and
 * saves run through two interactors whose results come back as events on the interactor bus.
 * onStart therefore registers them and this presenter before the first load, and onStop
 * unregisters them. The view is blocked while a request runs and is unblocked on the matching
 * model change, save response or any error. setCustomerId must run before onStart, because onStart
 * loads by that id.
 */
package com.ixneria.android.ui.clinicalhistory.presenter;

import com.ixneria.android.R;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.user.GetClinicalHistory;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;
import com.ixneria.android.core.model.entities.ClinicalHistoryEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryView;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClinicalHistoryPresenter extends BaseViewPresenter implements
        BasePresenter {

    private ClinicalHistoryView view;
    private GetClinicalHistory getClinicalHistory;
    private UpdateClinicalHistory updateClinicalHistory;
    /**
     * Id sent with requests. setCustomerId sets it, then each loaded entity replaces it with its
     * customer uuid, and saves reuse that value.
     */
    private String customerId;
    /**
     * Id of the loaded note, sent with saves so the update targets it; it stays null until a load
     * arrives.
     */
    private String noteId;
    /**
     * Mirrors whether the editor is in edit mode; typing shows the save menu only while this is
     * true.
     */
    private boolean isEditable = false;
    /**
     * Reference text for change checks: the notes loaded into an empty editor, or the editor text
     * after a successful save.
     */
    private String note = "";

    public ClinicalHistoryPresenter(EventBus eventBus,
                                    GetClinicalHistory getClinicalHistory,
                                    UpdateClinicalHistory updateClinicalHistory, Router router, ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager,
                                    ClinicalHistoryView view) {

        super(eventBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.getClinicalHistory = getClinicalHistory;
        this.updateClinicalHistory = updateClinicalHistory;
    }

    @Override
    public void onStart() {
        // Registration comes before the load below so its result events can be delivered here;
        // onStop undoes the same set.
        getClinicalHistory.register();
        updateClinicalHistory.register();
        this.interactorBus.register(this);
        view.setTitle(R.string.history_header_title);
        getClinicalHistory(customerId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed; onPause unregisters it, so the two calls stay paired.
        chatReconnectionManager.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        chatReconnectionManager.unregister();
    }

    @Override
    public void onStop() {
        this.interactorBus.unregister(this);
        getClinicalHistory.unregister();
        updateClinicalHistory.unregister();
    }

    @Override
    public void onBackPressed() {

        // The comparison ignores case, so an edit that only changes case (note "Fever", text
        // "fever") counts as unchanged and leaves without saving.
        if (note.toString().equalsIgnoreCase(view.getEditText())) {
            router.goBack();
        } else if (!view.getEditText().toString().trim().isEmpty()) {
            // Text differs and is not blank, so ask whether to save; the dialog's buttons decide
            // saving and navigation.
            view.showDialog(resourceManager.getSaveChangesDialogTitle(),
                    resourceManager.getNotesDialogMessage(),
                    resourceManager.getNotesDialogSaveButton(),
                    resourceManager.getNotesDialogCancelButton());
        } else if (view.getEditText().toString().trim().isEmpty()) {
            // Text differs but is blank or only whitespace, so leave without saving or asking.
            routeToBack();
        }

    }

    public void getClinicalHistory(String customerId) {
        // Stays blocked until onModelChange or onInteractorError unblocks it; a getClinicalHistory
        // response alone does not unblock it.
        view.blockView();
        EntityRequest requestValue = new EntityRequest();
        requestValue.id = customerId;
        // Cache-first policy; the data is applied in onModelChange, not from the response event.
        requestValue.cachePolicyClass = CacheThenNetworkRequest.class;
        getClinicalHistory.execute(requestValue);
    }

    public void saveClinicalHistory() {
        // Unblocked by the update response in onInteractorResponse or by an error.
        view.blockView();
        UpdateClinicalHistory.Request request = new UpdateClinicalHistory.Request();
        request.customerId = customerId;
        // noteId comes from the last loaded entity, so it is still null before any load.
        request.id = noteId;
        request.notes = view.getEditText().toString();
        // Writes use a network-first policy.
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        updateClinicalHistory.execute(request);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event) {

        // A load response is ignored because the loaded entity is applied in onModelChange.
        if (event.getInteractor() == getClinicalHistory) {
            // Nothing to do here
        } else if (event.getInteractor() == updateClinicalHistory) {
            // After a successful save the current text becomes the new reference, so later
            // comparisons treat it as unchanged.
            note = view.getEditText();
            view.hideMenu();
            view.unBlockView();
        }


    }

    @Subscribe
    public void onModelChange(ModelChangedEvent event) {
        if (event.getInteractor() == getClinicalHistory) {
            // Assumes the event carries an EntityResponse wrapping a ClinicalHistoryEntity; any
            // other type makes these casts throw.
            ClinicalHistoryEntity clinicalHistoryEntity = ((ClinicalHistoryEntity) ((EntityResponse) event.getResponse()).entity);
            this.customerId = clinicalHistoryEntity.getCustomerUuid();
            this.noteId = clinicalHistoryEntity.getId();
            // Only an empty editor is filled, so text already in the field, whether typed or
            // loaded by an earlier event, is not overwritten and note keeps its old value.
            if (view.getEditText().equals("")) {
                note = clinicalHistoryEntity.getNotes();
                // Turning the flag off makes onTextChanged return early, so filling the field from
                // code does not show the save menu. The flag starts false in
                // ClinicalHistoryActivity, so this is where text-change handling is first switched
                // on.
                view.setTextChangeListenerEnable(false);
                view.setEditText(note.toString());
                view.setTextChangeListenerEnable(true);
            }
            view.unBlockView();
        }
    }

    @Subscribe
    public void onInteractorError(ErrorEvent errorEvent) {
        if (errorEvent.getInteractor() == getClinicalHistory) {
            // Nothing to do here
        } else if (errorEvent.getInteractor() == updateClinicalHistory) {
            // Nothing to do here
        }
        // Any error event unblocks the view, whichever interactor raised it.
        view.unBlockView();
    }

    @Override
    public void onDestroy() {
        // Nothing to do here
    }

    private boolean isValid(EntityResponse response) {
        // The null check runs before the getId calls; an empty id is rejected just like a null
        // one.
        return response.entity != null
                && response.entity.getId() != null
                && !response.entity.getId().equals("")
                && response.entity instanceof ClinicalHistoryEntity;
    }

    private boolean isVoid(EntityResponse response) {
        // Casts without checking, so the entity must already pass isValid; returns true for an
        // empty notes string.
        return ((ClinicalHistoryEntity) response.entity).getNotes().equalsIgnoreCase("");
    }

    private String getNote(EntityResponse response) {
        return ((ClinicalHistoryEntity) response.entity).getNotes();
    }

    private String getNoteId(EntityResponse response) {
        return ((ClinicalHistoryEntity) response.entity).getId();
    }

    public void setCustomerId(String customerId) {
        // Must be set before onStart, which loads with this id.
        this.customerId = customerId;
    }

    public void enableEditionMode() {
        // Enters edit mode from the floating button: hides it, makes the field editable and opens
        // the keyboard.
        view.hideFab();
        setViewEditable(true);
        view.showKeyboard();
    }

    public void showSaveMenu() {
        // With no reference text any input counts as a change; for example, note "" and text "a"
        // shows the menu.
        if (note == null || note.equals("")) {
            view.showMenu();
        } else if (!note.toString().equalsIgnoreCase(view.getEditText())) {
            view.showMenu();
        } else {
            view.hideMenu();
        }
    }

    public void hideSaveMenu() {
        view.hideMenu();
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setViewEditable(boolean isEditable) {
        // Keeps the flag and the view in step; the fab is hidden while editable and shown
        // otherwise.
        this.isEditable = isEditable;
        view.setEditableMode(isEditable);
        view.setFabVisibility(isEditable);
    }

    public void routeToBack() {
        router.goBack();
    }

    public void onTextChanged() {
        // Ignores changes while the view's flag is off, for example during the setEditText call in
        // onModelChange.
        if (!view.istextChangeListenerEnable()) {
            return;
        }
        // Non-blank text in edit mode defers to showSaveMenu, which still hides the menu when the
        // text matches note. Blank text or read-only mode only hides a menu that is visible.
        if (view.getEditText().trim().length() > 0 && isEditable()) {
            showSaveMenu();
        }else if (view.isMenuActionVisible()){
            hideSaveMenu();
        }
    }


}
