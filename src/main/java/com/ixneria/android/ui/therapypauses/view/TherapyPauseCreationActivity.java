/*
 * Lets the user pick a pause start date, end date and reason from three spinners, then confirm.
 * Each user pick is sent to the presenter, and the presenter-facing view methods fill the
 * spinners, unlock the end date spinner, preselect an end date and turn the confirm button on or
 * off. initViews attaches the injected adapters, so injection in setupComponent has to run before
 * it. The selectorsEnabled flag is shared by all the listeners: item-selected events are ignored
 * until the user first touches any spinner. The end date spinner stays non-clickable until
 * enableEndDateSelector is called.
 */
package com.ixneria.android.ui.therapypauses.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.therapypauses.DaggerTherapyPauseCreationViewComponent;
import com.ixneria.android.common.di.components.therapypauses.TherapyPauseCreationViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPauseCreationViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.therapypauses.adapter.DropDownDateAdapter;
import com.ixneria.android.ui.therapypauses.adapter.DropDownReasonsAdapter;
import com.ixneria.android.ui.therapypauses.presenter.TherapyPauseCreationPresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TherapyPauseCreationActivity extends BaseActivity implements TherapyPauseCreationView {

    @Inject
    TherapyPauseCreationPresenter presenter;

    @Inject
    @Named("startDate") DropDownDateAdapter startDateAdapter;
    @Inject
    @Named("endDate") DropDownDateAdapter endDateAdapter;
    @Inject
    DropDownReasonsAdapter reasonsAdapter;

    @BindView(R.id.startDateSelector) Spinner startDateSelector;
    @BindView(R.id.endDateSelector) Spinner endDateSelector;
    @BindView(R.id.reasonSelector) Spinner reasonSelector;

    @BindView(R.id.confirm) Button confirm;

    /**
     * Becomes true on the first touch of any spinner and is never set back to false in this class,
     * so the selection events the spinners fire during setup are dropped.
     */
    private boolean selectorsEnabled = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pause_creation;
    }

    @Override
    protected void initViews() {
        // The button starts disabled; only enableConfirmButton turns it on again.
        disableConfirmButton();

        startDateSelector.setAdapter(startDateAdapter);
        startDateAdapter.setIntroMessage(getResources().getString(R.string.breaks_start_date_title));

        endDateSelector.setAdapter(endDateAdapter);
        // Being non-clickable is what the end date touch listener checks: while it is false, a
        // touch shows a hint instead of opening the dropdown.
        endDateSelector.setClickable(false);
        endDateAdapter.setIntroMessage(getResources().getString(R.string.breaks_end_date_title));

        reasonSelector.setAdapter(reasonsAdapter);

        setUpSelectorsTouchEventListeners();
        setupSelectorSelectedItemListeners();
    }

    private void setUpSelectorsTouchEventListeners() {
        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown;
        // performClick is called for accessibility click handling.
        View.OnTouchListener onTouchListener = (view, motionEvent) -> {
            enableSelectors();
            view.performClick();
            return false;
        };
        startDateSelector.setOnTouchListener(onTouchListener);
        reasonSelector.setOnTouchListener(onTouchListener);
        // This spinner gets its own listener so that it can block the dropdown until an end date
        // is allowed.
        endDateSelector.setOnTouchListener((view, motionEvent) -> {
            enableSelectors();
            if(!endDateSelector.isClickable()) {
                // only show snackbar if action is up. If not, It will be shown twice:
                // * First on ACTION_DOWN, which would trigger another one on ACTION_UP
                // * second on ACTION_UP
                if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Snackbar snackbar = Snackbar.make(confirm, R.string.breaks_end_date_placeholder, Snackbar.LENGTH_LONG);

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.colorAccent));

                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX; an
                    // SP unit would scale the size a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.snackbar_textsize));

                    snackbar.show();
                }
                // Consuming both ACTION_DOWN and ACTION_UP keeps the locked spinner from opening,
                // even though the hint is only built on ACTION_UP.
                return true;
            } else {
                view.performClick();
                return false;
            }
        });
    }


    // We need the selectorsEnabled flag because we have to process the onItemSelected event
    // in order to set the selected item to the adapter. But, when the view is created,
    // onItemSelected gets called with value 0, when we don't want any of that to get processed
    // or there would automatically be reasons and dates selected. If the selector is touched,
    // then we do want to process the selections
    private void enableSelectors() {
        selectorsEnabled = true;
    }

    private void setupSelectorSelectedItemListeners() {
        startDateSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> pParent, View pView, int pPosition, long pID) {
                // Without this guard the position-0 event fired at layout time would send a start
                // date the user never chose.
                if(selectorsEnabled) {
                    // The adapter is marked selected on the first real pick after each
                    // setStartDates call, which resets the mark to false.
                    if(!startDateAdapter.isSelected())
                        startDateAdapter.setSelected(true);
                    // getItem returns Object, so the adapter's items must be Long or this cast
                    // throws ClassCastException.
                    presenter.setStartDate((Long) startDateAdapter.getItem(pPosition));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> pAdapterView) { }
        });

        endDateSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> pParent, View pView, int pPosition, long pID) {
                if(selectorsEnabled) {
                    if(!endDateAdapter.isSelected())
                        endDateAdapter.setSelected(true);
                    // Mirrors the start date handling, but this is only reachable once the spinner
                    // is clickable or an end date has been set programmatically.
                    presenter.setEndDate((Long) endDateAdapter.getItem(pPosition));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> pAdapterView) { }
        });

        reasonSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> pParent, View pView, int pPosition, long pID) {
                // Position 0 is never sent to the presenter, even after a touch. For example, a
                // touch that leaves the spinner on the first entry sends no reason.
                if(selectorsEnabled && pPosition > 0)
                    presenter.setReason((String) reasonsAdapter.getItem(pPosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> pAdapterView) { }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent pApplicationComponent) {
        // Both the view module and the presentation module get this activity, which is how the
        // presenter reaches the view methods below.
        component = DaggerTherapyPauseCreationViewComponent.builder()
                .applicationComponent(pApplicationComponent)
                .userModule(new UserModule())
                .therapyPausesModule(new TherapyPausesModule())
                .therapyPauseCreationViewModule(new TherapyPauseCreationViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build();

        ((TherapyPauseCreationViewComponent) component).inject(this);
    }

    @Override
    protected void setDataToPresenter(Intent pIntent) {
        // Intents with no extras simply leave the presenter without a user id.
        Bundle bundle = pIntent.getExtras();
        if (bundle != null) {
            String customerId = bundle.getString("bundle_const_customer_id");
            // A missing or empty id is skipped rather than passed on as an empty string.
            if (customerId != null && !customerId.isEmpty()) {
                presenter.setUserId(customerId);

            }
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void enableConfirmButton() {
        confirm.setEnabled(true);
        // The text colour follows the enabled state: white when enabled, grey_text when disabled.
        confirm.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void disableConfirmButton() {
        confirm.setEnabled(false);
        confirm.setTextColor(getResources().getColor(R.color.grey_text));
    }

    @Override
    public void setStartDates(List<Long> pPauseStartDates) {
        startDateAdapter.setDates(pPauseStartDates);
        // A new list clears the selected mark, so the next pick marks the adapter as selected
        // again.
        startDateAdapter.setSelected(false);
    }

    @Override
    public void setEndDates(List<Long> pEndDates) {
        endDateAdapter.setDates(pEndDates);
        endDateAdapter.setSelected(false);
    }

    @Override
    public void enableEndDateSelector() {
        // Once clickable, the end date touch listener falls through to performClick and returns
        // false, letting the dropdown open.
        endDateSelector.setClickable(true);
    }

    @Override
    public void setReasons(List<String> pReasons) {
        reasonsAdapter.setReasonKeys(pReasons);
    }

    @Override
    public void selectEndDate(Long pEndDate) {
        // A change of selection can fire the end date listener, which sends the date back through
        // presenter.setEndDate once selectorsEnabled is true.
        endDateSelector.setSelection(endDateAdapter.getItemPosition(pEndDate));
    }

    @OnClick(R.id.confirm)
    public void onClickConfirm() {
        // The confirm click only delegates; the presenter decides what confirming does.
        presenter.confirm();
    }
}
