package com.ixneria.android.managers.apprate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.components.dialogs.ModalDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.AppRatingsApi;

@RunWith(RobolectricTestRunner.class)
public class AppRatingPromptTest {

    @Rule public final AppRule app = new AppRule();

    private static ModalDialog dialog(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ModalDialog && ((ModalDialog) child).getDialog() != null) {
                    return (ModalDialog) child;
                }
            }
        }
        return null;
    }

    @Test
    public void customerAskedToRateTheAppVotesAndIsSentToTheStore() {
        AppRatingsApi.AppRating rating = AppRatingsApi.of(app.server.backend, app.customer.id, "android");
        rating.status = "show";
        app.signIn(app.customer);

        FragmentActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app.start(), ChatActivity.class)).setup().get();

        app.waitUntil(() -> dialog(chat) != null);
        ModalDialog prompt = dialog(chat);
        assertEquals(chat.getString(R.string.ratings_title), ((TextView) prompt.getDialog().findViewById(R.id.title_text)).getText().toString());
        prompt.getDialog().findViewById(R.id.positive_button).performClick();
        app.waitUntil(() -> "voted".equals(rating.status));
        assertEquals("market://details?id=" + chat.getPackageName(), shadowOf(chat).getNextStartedActivity().getDataString());
    }
}
