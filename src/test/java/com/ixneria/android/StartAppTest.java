/*
 * Starts App, then follows screen after screen. open builds each started activity under
 * Robolectric, and next polls App and the current screen for the intent they start. The loop ends
 * once two seconds pass with none. The last activity that did not finish is the screen reached.
 * visibleTexts walks its views depth first, collecting shown texts and, for empty fields, their
 * hints. The test passes on the sign-in or walk-through screen.
 */
package com.ixneria.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.register.signin.view.SignInActivity;
import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: the stand-in server (seeded as StandInServer.main says), App and the launcher
 * activity under Robolectric, then each screen the app opens; prints the screen reached and its
 * visible texts. Run: mvn -o test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void withoutStoredUserTheAppReachesSignIn() throws Exception {
        App started = app.start();
        System.out.println("Stand-in server at " + app.server.url());
        // The launcher intent names ChatActivity explicitly, so open can read a class name from
        // its component.
        Activity screen = open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(started, ChatActivity.class));
        Intent next;
        while ((next = next(started, screen)) != null) {
            Activity opened = open(next);
            // An activity that is already finishing after setup does not replace the current
            // screen.
            if (!opened.isFinishing()) {
                screen = opened;
            }
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(screen instanceof SignInActivity || screen instanceof WalkThroughActivity);
    }

    /** The next screen the app or the current screen opens, waiting up to 2 s for answers that open one. */
    private Intent next(App started, Activity screen) {
        // One-element array so the lambda can hand its result out.
        Intent[] next = new Intent[1];
        // The deadline is fixed before waiting, so the condition turns true after 2 s even with no
        // intent, and null is returned.
        long end = System.currentTimeMillis() + 2000;
        app.waitUntil(() -> {
            // The app's started intents are checked first, then the current screen's.
            next[0] = shadowOf(started).getNextStartedActivity();
            if (next[0] == null) {
                next[0] = shadowOf(screen).getNextStartedActivity();
            }
            return next[0] != null || System.currentTimeMillis() > end;
        });
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so every followed intent must be explicit;
        // an unknown class name throws ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Opens " + type.getSimpleName());
        // setup drives the activity through create, start and resume and makes it visible, so its
        // views can be walked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void visibleTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is hidden, so a hidden container drops
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
