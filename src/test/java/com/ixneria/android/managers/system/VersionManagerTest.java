package com.ixneria.android.managers.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixneria.android.R;
import com.ixneria.android.core.model.entities.VersionEntity;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.model.storage.VersionStorageProviderAdapter;
import com.ixneria.android.model.storage.common.utils.StorageParserImpl;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.testing.Screens;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.register.signin.view.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionManagerTest {

    @Rule public final AppRule app = new AppRule();

    /** Starts the app with the server's minimum version and waits until it is cached. */
    private void startWithMinimum(String min) {
        // Both arguments get the same value; waiting on the stored minimum afterwards means the
        // app has written it before any screen is opened.
        app.server.backend.setVersions(min, min);
        app.start();
        app.waitUntil(() -> min.equals(cachedMin()));
    }

    private BaseActivity openScreen() {
        // app.start() creates the app first so the intent has a context; setup() takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity(SignInActivity.class, new Intent(app.start(), SignInActivity.class)).setup().get();
    }

    private static String cachedMin() {
        try {
            // Reads the stored version row with id "1"; a missing row and a storage error both
            // give null, so a waitUntil on it keeps polling instead of failing.
            VersionEntity version = new VersionStorageProviderAdapter(new StorageParserImpl()).read("1").entity;
            return version == null ? null : version.getMin();
        } catch (StorageProviderException e) {
            return null;
        }
    }

    private static ModalDialog dialog(BaseActivity screen) {
        // Returns the first ModalDialog among the screen's attached fragments, or null when none
        // is attached.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ModalDialog) {
                return (ModalDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void appOlderThanTheServersMinimumIsAskedToUpdate() {
        startWithMinimum("72");
        BaseActivity screen = openScreen();

        // The fragment alone is not enough: the next lines read views from its Dialog, so that
        // must exist too.
        app.waitUntil(() -> dialog(screen) != null && dialog(screen).getDialog() != null);
        ModalDialog update = dialog(screen);
        assertEquals("Update required", ((TextView) update.getDialog().findViewById(R.id.title_text)).getText().toString());
        update.getDialog().findViewById(R.id.positive_button).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + screen.getPackageName(), store.getDataString());
    }

    @Test
    public void theScreenResumedAfterTheUpdateDialogOpensAndAsksAgain() {
        startWithMinimum("74");
        // Opens the screen the app itself started when it was created, then waits for the dialog
        // there before a second sign-in screen is opened.
        BaseActivity signIn = (BaseActivity) Screens.start(shadowOf(app.start()).getNextStartedActivity()).get();
        app.waitUntil(() -> dialog(signIn) != null);

        BaseActivity relaunched = openScreen();

        // The second screen must show its own dialog.
        app.waitUntil(() -> dialog(relaunched) != null && dialog(relaunched).getDialog().isShowing());
    }

    @Test
    public void aCachedMinimumTheServerNoLongerAsksForShowsNoUpdateDialog() {
        startWithMinimum("72");
        // The server now reports 71 while the cache still holds 72.
        app.server.backend.setVersions("71", "71");

        BaseActivity screen = openScreen();

        // Waiting until the cache reads 71 means the null dialog check is made after the app has
        // taken the server's lower minimum.
        app.waitUntil(() -> "71".equals(cachedMin()));
        assertNull(dialog(screen));
    }
}
