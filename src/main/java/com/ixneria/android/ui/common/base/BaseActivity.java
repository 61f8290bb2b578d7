/*
 * Abstract base activity that builds the screen, wires dependencies and passes the lifecycle on to
 * a presenter. In onCreate it sets the content view, binds views and injects the component once,
 * then hands intent data to the presenter, caches the presenter and sets up the toolbar and
 * subclass views, in that order. Later callbacks relay start, resume, pause, stop and destroy to
 * the presenter. Presenter state travels through the saved-instance Bundle as string pairs. A
 * blocking spinner dialog and a single text dialog are offered through ToolBarView.
 */
package com.ixneria.android.ui.common.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixneria.android.App;
import com.ixneria.android.R;
import com.ixneria.android.chat.behaviours.AppStatusBehaviour;
import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.ui.chat.presenters.BaseChatPresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBar;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity implements ToolBarView {

    protected static final int OPAQUE = 255;
    protected static final int TRANSPARENT = 0;

    protected DiComponent component;
    protected @BindView(R.id.coordinator) CoordinatorLayout coordinatorLayout;
    protected @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.videoCallProgressBar) VideoCallProgressBar videoCallProgressBar;
    @BindView(R.id.content) View content;

    private final AppStatusBehaviour appStatusBehaviour;
    private ViewGroup view;
    /**
     * Filled by initPresenter. onResume, onPause, the back navigation click and the progress bar
     * click use this field, while onStart, onStop, onDestroy and state saving and restoring call
     * getPresenter() directly.
     */
    private BasePresenter presenter;
    private ViewGroup contentContainer;
    private boolean isInjected;
    /**
     * Set while a dialog from showTextDialog is up; further calls are ignored until its positive
     * button clears the flag.
     */
    private boolean isDialogShown;
    private Dialog spinnerProgressDialog;

    public BaseActivity() {
        appStatusBehaviour = new AppStatusBehaviour();
        isInjected = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinner dialog is built first so that blockView works for anything that runs later
        // in onCreate.
        createBlockDialog();
        // A base layout of 0 makes the subclass layout the whole content view. Otherwise the base
        // layout is set and the subclass layout goes inside its R.id.content container, and
        // nothing goes there if the subclass id is 0.
        if (getBaseLayout() == 0) {
            setContentView(this.getLayoutResourceId());
        } else {
            setContentView(getBaseLayout());
            contentContainer = findViewById(R.id.content);
            if (getLayoutResourceId() != 0) {
                // Inflating against the container without attaching gives the view layout params
                // from that container before addView attaches it.
                view = (ViewGroup) LayoutInflater.from(this).inflate(this.getLayoutResourceId(), contentContainer, false);
                contentContainer.addView(view);
            }
        }
        // Binding has to follow setContentView, because the fields are looked up in the views just
        // installed.
        ButterKnife.bind(this);
        // setupComponent runs before any getPresenter call below.
        injectDependencies();
        // Chat presenters get the saved state when the activity is recreated, and the launching
        // intent's extras otherwise.
        if (getPresenter() != null && getPresenter() instanceof BaseChatPresenter) {
            ((BaseChatPresenter) getPresenter()).onCreate(this.retrieveExtras(savedInstanceState));
        }
        // Intent data reaches the presenter before the presenter field is cached and before the
        // toolbar and views are set up.
        setDataToPresenter(getIntent());
        this.initPresenter();
        this.initToolbar();
        this.initViews();
        setProgressBarAnimatorListener();
    }

    private void setProgressBarAnimatorListener() {
        if (videoCallProgressBar != null) {
            // Each animation callback asks the content for a new layout pass, so it is measured
            // again as the bar animates.
            videoCallProgressBar.setAnimatorListener(animation -> {
                if (content != null) {
                    content.requestLayout();
                }
            });
        }
    }

    /**
     * Subclasses may return 0 to skip the shared shell layout.
     */
    protected int getBaseLayout() {
        return R.layout.activity_base;
    }

    private void initToolbar() {
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setElevation(this.getToolbarElevation());
                // Up navigation starts hidden; a screen shows it through
                // setDisplayHomeAsUpEnabled.
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
            }
        }
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean activate) {
        if (getSupportActionBar() != null && toolbar != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_ico);
            getSupportActionBar().setDisplayHomeAsUpEnabled(activate);
            getSupportActionBar().setDisplayShowHomeEnabled(activate);
            // The click listener is set only when enabling, and the lambda reads the presenter
            // field at click time rather than when it is set.
            if (activate) {
                toolbar.setNavigationOnClickListener(v -> presenter.onBackPressed());
            }
        }
    }

    protected float getToolbarElevation() {
        // The dimension is resolved to whole pixels, then widened to float.
        return getResources().getDimensionPixelSize(R.dimen.tiny_block);
    }

    protected abstract int getLayoutResourceId();

    protected abstract void initViews();

    protected void setDataToPresenter(Intent intent) {}

    protected abstract void setupComponent(ApplicationComponent component);

    public abstract void destroy();

    protected abstract BasePresenter getPresenter();

    private void initPresenter() {
        // The field is filled only if it is empty, so a presenter already cached is kept.
        if (presenter == null) presenter = getPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getPresenter() != null) getPresenter().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        if(videoCallProgressBar != null) {
            videoCallProgressBar.onResume();
        }
        appStatusBehaviour.onResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
        if(videoCallProgressBar != null) {
            videoCallProgressBar.onPause();
        }
        appStatusBehaviour.onPaused();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (getPresenter() != null) getPresenter().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) getPresenter().onDestroy();
        // Presenter teardown happens before the subclass's own destroy().
        destroy();
    }

    @Override
    public void showTextDialog(String title, String message, String dismissText) {
        if (!isDialogShown) {
            isDialogShown = true;
            new ModalDialog.Builder()
                    .setCancelable(true)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(dismissText, (dialog, which) -> {
                        dialog.dismiss();
                        // Clearing the flag here lets the next showTextDialog call open a new
                        // dialog.
                        isDialogShown = false;
                    })
                    .build()
                    .show(getSupportFragmentManager(), null);
        }
    }

    private void injectDependencies() {
        // The guard limits setupComponent to one call per activity instance.
        if (!isInjected) {
            this.setupComponent(App.getApp(this).getApplicationComponent());
            isInjected = true;
        }
    }

    public void addFragment(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment, tag).commit();
    }

    public void clearFragmentsFromBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void replaceFragment(int containerViewId, Fragment fragment, String tag, String backStackTag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment, tag);
        // A back stack entry is added only for a non-empty tag. With null or "" the fragment is
        // replaced without one, so Back will not reverse this transaction.
        if (backStackTag != null && !backStackTag.isEmpty()) transaction.addToBackStack(backStackTag);
        transaction.commit();
    }

    public void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    @Override
    public void blockView() {
        spinnerProgressDialog.show();
        // The content is set after show, so the custom layout replaces the one the dialog installs
        // when it is first shown.
        spinnerProgressDialog.setContentView(R.layout.progressdialog);
    }

    private void createBlockDialog() {
        spinnerProgressDialog = new ProgressDialog(this);
        // A transparent window background leaves only the custom spinner layout visible.
        spinnerProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither outside touches nor Back dismiss it; unBlockView does.
        spinnerProgressDialog.setCanceledOnTouchOutside(false);
        spinnerProgressDialog.setCancelable(false);
    }

    @Override
    public void unBlockView() {
        spinnerProgressDialog.dismiss();
    }

    @Override
    public void setTitle(String title) {
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
    }

    private Bundle retrieveExtras(Bundle savedInstanceState) {
        // Saved state takes priority over intent extras; on a first launch with no extras this
        // returns null.
        if (savedInstanceState != null) {
            return savedInstanceState;
        }
        return getIntent().getExtras();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (getPresenter() != null) {
            HashMap<String, String> map = getHashMapFromSaveInstance(savedInstanceState);
            getPresenter().deserializeState(map);
        }
    }

    private HashMap<String, String> getHashMapFromSaveInstance(Bundle savedInstanceState) {
        HashMap<String, String> map = new HashMap<>();
        // Every key is read as a string, so entries stored with other types come back as null in
        // the map.
        for (String key : savedInstanceState.keySet()) {
            map.put(key, savedInstanceState.getString(key));
        }
        return map;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Presenter pairs go in before super so they are saved with the framework state. For
        // example, {"page":"2"} becomes putString("page","2") and is read back by
        // onRestoreInstanceState into the same map.
        if (getPresenter() != null) {
            HashMap<String, String> map = getPresenter().serializeState();
            setBundleFromHashMap(outState, map);
        }
        // An empty Bundle at this point is only logged to Crashlytics; saving still goes ahead.
        if (outState.isEmpty()) {
            FirebaseCrashlytics.getInstance().log(
                    "outState is empty when trying call super.onSaveInstanceState()" +
                            " this may cause a bug");
        }
        super.onSaveInstanceState(outState);
    }

    private void setBundleFromHashMap(Bundle outState, HashMap<String, String> map) {
        for (String key : map.keySet()) {
            outState.putString(key, map.get(key));
        }
    }

    @Optional
    @OnClick(R.id.videoCallProgressBar)
    public void onVideoCallProgressBarClick() {
        if (presenter instanceof BaseViewPresenter) {
            ((BaseViewPresenter) presenter).onVideoCallProgressBarClicked();
        }
    }
}
