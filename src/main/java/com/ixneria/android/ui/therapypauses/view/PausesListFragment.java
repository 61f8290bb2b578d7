/*
 * Fragment that shows pauses in a vertical RecyclerView and implements PausesListView for its
 * presenter. Dagger supplies the presenter and the adapter in setupComponent. The presenter gets
 * the customer id and a past-pauses flag from the fragment arguments, receives adapter clicks, and
 * drives the list, the empty placeholder and the delete confirmation dialog, whose choices are
 * sent back to it.
 */
package com.ixneria.android.ui.therapypauses.view;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.therapypauses.DaggerTherapyPausesListViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesListViewModule;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;
import com.ixneria.android.ui.common.base.BaseFragment;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.therapypauses.adapter.PausesAdapter;
import com.ixneria.android.ui.therapypauses.presenter.PausesListPresenter;

import java.util.List;

import javax.inject.Inject;

public class PausesListFragment extends BaseFragment implements PausesListView {

    @Inject
    PausesListPresenter presenter;

    @Inject
    PausesAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyPlaceHolderGroup)
    Group emptyPlaceHolder;

    /**
     * Gives the injected presenter to BaseFragment.
     */
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds the component from the application component plus this fragment's modules, then
        // fills the presenter and adapter fields.
        DaggerTherapyPausesListViewComponent.builder()
                .applicationComponent(applicationComponent)
                .presentationModule(new PresentationModule(getActivity()))
                .therapyPausesListViewModule(new TherapyPausesListViewModule(this))
                .therapyPausesModule(new TherapyPausesModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setDataToPresenter() {
        // getArguments() must not be null, so the fragment has to be created with a bundle. A
        // missing string key yields null, and a missing boolean reads as false.
        Bundle bundle = getArguments();
        this.presenter.setUserId(bundle.getString("bundle_const_customer_id"));
        this.presenter.setPastPausesMode(bundle.getBoolean("bundle_const_pauses_status_past"));
    }

    @Override
    protected void initViews(View view) {

        // Vertical layout that is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(adapter);
        // The presenter itself is the adapter's click listener, so item clicks go straight to it.
        this.adapter.setOnClickListener(this.presenter);
    }

    @Override
    protected void destroy() {
    }

    @Override
    protected void destroyViews() {
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_pauses_list;
    }

    @Override
    public void showEmptyList() {
        // Only the placeholder group is shown; the list itself is not hidden here.
        this.emptyPlaceHolder.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideEmptyList() {
        this.emptyPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void setPauseList(List<TherapyPauseEntity> pauseList) {
        this.adapter.setPauses(pauseList);
    }

    @Override
    public void showConfirmDelete(String title, String message, String deleteButton, String cancelButton) {

        // Caution-styled, cancelable dialog. The positive button calls confirmDeletePause, while
        // the negative button and the cancel listener both call cancelDelete, and each handler
        // dismisses the dialog itself.
        ModalDialog dialog = new ModalDialog.Builder()
                .setCancelable(true)
                .setTitle(title)
                .setMessage(message)
                .setCautionMode(true)
                .setPositiveButton(deleteButton, (di, i) -> {
                    this.presenter.confirmDeletePause();
                    di.dismiss();
                })
                .setNegativeButton(cancelButton, (di, i) -> {
                    this.presenter.cancelDelete();
                    di.dismiss();
                })
                .setCancelListener((di, i) -> {
                    this.presenter.cancelDelete();
                    di.dismiss();
                })
                .build();
        // Shown through the child fragment manager with no tag.
        dialog.show(this.getChildFragmentManager(), null);

    }

    /**
     * May be called before injection; the null check skips the refresh while presenter is not yet
     * set.
     */
    public void refresh() {
        if(this.presenter!=null)
            this.presenter.refresh();
    }
}
