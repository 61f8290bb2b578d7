/*
 * Tests the question-and-answer input fragment, hosted on its own in a themed AppCompat activity.
 * Questions are added to the backend with a stage id, a prompt and a kind. Option questions show
 * as a list of choices; text questions show as a composer whose hint is the prompt and whose input
 * type follows the kind. Each answer is expected in the backend's answer list in the order sent,
 * with its stage id and value.
 */
package com.ixneria.android.ui.flexo.view;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.FlexoApi;

@RunWith(RobolectricTestRunner.class)
public class FlexoInputFragmentTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void showsEachQuestionAndSendsItsAnswer() {
        // The option question carries label and value pairs, so choosing Yes must send yes.
        FlexoApi.addQuestion(app.server.backend, "1_1", "Shall we start?", null, "Yes", "yes", "No", "no");
        FlexoApi.addQuestion(app.server.backend, "1_2", "Your email", "email");
        FlexoApi.addQuestion(app.server.backend, "1_3", "A password", "password");
        FlexoApi.addQuestion(app.server.backend, "1_4", "Your name", "plain");
        app.signIn(app.customer);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity's views, because AppCompat widgets
        // need an AppCompat theme.
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity screen = host.setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the lookups below.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FlexoInputFragment()).commitNow();
        // The options are read only once the backend holds a chat session for the customer.
        app.waitUntil(() -> app.server.backend.chatSessions.containsKey(app.customer.id));

        RecyclerView options = screen.findViewById(R.id.inputList);
        // Two children, one for each option.
        app.waitUntil(() -> options.getChildCount() == 2);
        assertEquals("Yes\nNo\n", Screens.texts(options));
        // Tapping the first option answers 1_1, and the email question then becomes current.
        options.getChildAt(0).performClick();
        answer(screen, "Your email", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, "ana@example.com");
        answer(screen, "A password", InputType.TYPE_TEXT_VARIATION_PASSWORD, "secret");
        // A variation of 0 means the plain question expects TYPE_CLASS_TEXT alone.
        answer(screen, "Your name", 0, "Ana");

        app.waitUntil(() -> app.server.backend.flexoAnswers.size() == 4);
        String[] values = {"yes", "ana@example.com", "secret", "Ana"};
        // Answers are checked by position: stage ids 1_1 to 1_4 with values in the same order they
        // were sent.
        for (int i = 0; i < values.length; i++) {
            assertEquals("1_" + (i + 1), app.server.backend.flexoAnswers.get(i).stageId);
            assertEquals(values[i], app.server.backend.flexoAnswers.get(i).value);
        }
    }

    @Test
    public void aTextQuestionWithoutPlaceholderIsShownAndAnswered() {
        // The placeholder is set to null on the returned question, so there is no hint to wait
        // for; the test waits for the composer to become visible instead.
        FlexoApi.addQuestion(app.server.backend, "1_1", "Your name", "plain").placeholder = null;
        app.signIn(app.customer);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity screen = host.setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FlexoInputFragment()).commitNow();

        EditText composer = screen.findViewById(R.id.et_chat_text_composer);
        app.waitUntil(() -> composer.getVisibility() == View.VISIBLE);
        composer.setText("Ana");
        Screens.click(screen, R.id.bt_chat_send_text_event);
        app.waitUntil(() -> app.server.backend.flexoAnswers.size() == 1);
        assertEquals("1_1", app.server.backend.flexoAnswers.get(0).stageId);
        assertEquals("Ana", app.server.backend.flexoAnswers.get(0).value);
    }

    /**
     * Waits until the composer's hint is the question's prompt, which marks that question as
     * current, then checks that the input type is the text class ORed with the variation, and
     * types and sends the answer. String.valueOf turns a null hint into the text null, so the
     * comparison never throws.
     */
    private void answer(AppCompatActivity screen, String question, int variation, String text) {
        EditText composer = screen.findViewById(R.id.et_chat_text_composer);
        app.waitUntil(() -> question.equals(String.valueOf(composer.getHint())));
        assertEquals(InputType.TYPE_CLASS_TEXT | variation, composer.getInputType());
        composer.setText(text);
        Screens.click(screen, R.id.bt_chat_send_text_event);
    }
}
