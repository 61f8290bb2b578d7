/*
 * Tests the clinical questionnaires flow against the test server's backend and the app's own
 * components. It covers the customer's pending and completed lists, filling in a form in the web
 * view, a therapist sending a questionnaire and reading its answers, looking up stored
 * questionnaires by type, and realtime events. The send helper creates a sent questionnaire by
 * name, complete fills in answers chosen by question type, and the list, texts and find helpers
 * locate the fragment for a status and the views inside it. Two tests skip the screens and build
 * an interactor or the realtime controller from the application component to check local storage
 * directly.
 */
package com.ixneria.android.ui.questionnaires;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.NetworkModule;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.core.common.events.RealTimeMessageEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.model.datastructure.Pair;
import com.ixneria.android.core.model.entities.Entity;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireType;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.model.event.EventType;
import com.ixneria.android.core.realtime.model.network.RealTimeDataProvider;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;
import com.ixneria.android.chat.domain.datasources.database.DatabaseClient;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.testing.Screens;
import com.ixneria.android.ui.components.webview.view.WebViewActivity;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersActivity;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import standin.backend.Backend;
import standin.backend.Call;
import standin.backend.Clinical;

@RunWith(RobolectricTestRunner.class)
public class QuestionnairesTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void aCustomerFillsInAPendingQuestionnaireInTheWebViewAndItComesBackCompleted() {
        // One questionnaire stays pending and another is completed before sign-in, so both lists
        // have an entry.
        Clinical.SentQuestionnaire pending = send("Wellbeing check", app.customer, app.customer);
        complete(send("Your therapist", app.customer, app.customer));
        app.signIn(app.customer);
        app.start();
        // The lists are opened only once the chat is stored locally.
        app.waitUntil(() -> DatabaseClient.getDbInstance().where(Chat.class).count() == 1);
        Activity lists = Screens.open(router -> router.openCustomerQuestionnaires(app.customer.id)).get();
        app.waitUntil(() -> texts(lists, "pending").contains("Wellbeing check") && texts(lists, "completed").contains("Your therapist"));

        Screens.click(list(lists, "pending"), "Wellbeing check");
        // The click starts the form for a result with request code 827, and the same intent is
        // used later when the result is handed back.
        ShadowActivity.IntentForResult form = shadowOf(lists).getNextStartedActivityForResult();
        assertEquals(827, form.requestCode);
        Activity web = Screens.start(form.intent).get();
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(pending.json(app.server.url()).optString("render_url"), shadowOf(page).getLastLoadedUrl());
        // The form is posted straight to the backend, as the page would post it. The reply is
        // taken as the next address, and giving it to the web view client finishes the screen with
        // 445.
        String next = Screens.send(app, app.customer, "POST", "/forms/" + pending.id, "application/x-www-form-urlencoded", "q1=4&q2=true");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, app.server.url() + next);
        assertTrue(web.isFinishing());
        assertEquals(445, shadowOf(web).getResultCode());

        // Robolectric does not carry the web screen's result back to the list by itself, so it is
        // delivered here by hand with code 445. After that the list shows the confirmation text
        // and moves the item to completed.
        shadowOf(lists).receiveResult(form.intent, 445, null);
        app.waitUntil(() -> Screens.texts(lists).contains(lists.getString(R.string.test_fulfilled_confirmation)));
        app.waitUntil(() -> !texts(lists, "pending").contains("Wellbeing check") && texts(lists, "completed").contains("Wellbeing check"));
        // The backend record itself is marked completed by the post.
        assertTrue(pending.completed);
    }

    @Test
    public void anAnsweredEventForAQuestionnaireAlreadyListedAsCompletedListsItOnce() {
        Clinical.SentQuestionnaire answered = send("Wellbeing check", app.customer, app.customer);
        complete(answered);
        Clinical.SentQuestionnaire pending = send("Your therapist", app.customer, app.customer);
        app.signIn(app.customer);
        app.start();
        app.waitUntil(() -> DatabaseClient.getDbInstance().where(Chat.class).count() == 1);
        Activity lists = Screens.open(router -> router.openCustomerQuestionnaires(app.customer.id)).get();
        app.waitUntil(() -> texts(lists, "completed").contains("Wellbeing check") && texts(lists, "pending").contains("Your therapist"));

        // The answered event is sent again for a questionnaire that is already in the completed
        // list, and the list must not add it a second time.
        app.server.backend.sendRealtime(app.customer.id, "questionnaire_answered", answered.json(app.server.url()));
        // Answering the other one sends its event after the first, so once it is listed both were handled.
        Screens.send(app, app.customer, "POST", "/forms/" + pending.id, "application/x-www-form-urlencoded", "q1=4");
        app.waitUntil(() -> texts(lists, "completed").contains("Your therapist"));
        // frequency counts exact matches, so a duplicate row would give 2.
        assertEquals(1, Collections.frequency(texts(lists, "completed"), "Wellbeing check"));
    }

    @Test
    public void aTherapistSendsAQuestionnaireToTheCustomer() {
        app.signIn(app.therapist);
        app.start();
        Activity lists = Screens.open(router -> router.openCustomerQuestionnaires(app.customer.id)).get();
        Screens.click(lists, lists.getString(R.string.test_send_title));
        Activity screen = Screens.start(shadowOf(lists).getNextStartedActivity()).get();
        app.waitUntil(() -> Screens.texts(screen).contains("Wellbeing check"));
        // The send screen lists questionnaires in a recycler, and Wellbeing check must be its
        // first entry.
        assertEquals(List.of("Wellbeing check"), Screens.texts(screen.findViewById(R.id.recyclerView)).subList(0, 1));

        Screens.click(screen, "Wellbeing check");
        // Tapping the entry sends the questionnaire; the only backend record must name the
        // customer as recipient and the therapist as sender.
        app.waitUntil(() -> app.server.backend.clinical.sentQuestionnaires.size() == 1);
        Clinical.SentQuestionnaire sent = app.server.backend.clinical.sentQuestionnaires.values().iterator().next();
        assertEquals(app.customer.id, sent.who);
        assertEquals(app.therapist.id, sent.sentBy);
        assertEquals("Wellbeing check", sent.questionnaire.name);
    }

    @Test
    public void aTherapistSeesItsPendingAndCompletedQuestionnairesAboutTheCustomer() {
        // Both questionnaires are addressed to the therapist and are about the customer. The false
        // and true passed to the route choose the pending and the completed list.
        Clinical.SentQuestionnaire pending = send("Patient progress", app.therapist, app.customer);
        complete(send("Patient progress", app.therapist, app.customer));
        app.signIn(app.therapist);
        app.start();
        Activity pendingList = Screens.open(router -> router.openTherapistAboutCustomerQuestionnaires(false, app.customer.id)).get();
        app.waitUntil(() -> Screens.texts(pendingList).contains("Patient progress"));
        Screens.click(pendingList, "Patient progress");
        Intent form = shadowOf(pendingList).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), form.getComponent().getClassName());
        // A pending questionnaire opens WebViewActivity with its render address in the
        // bundle_const_typeform_id extra.
        assertEquals(pending.json(app.server.url()).optString("render_url"), form.getStringExtra("bundle_const_typeform_id"));

        Activity completedList = Screens.open(router -> router.openTherapistAboutCustomerQuestionnaires(true, app.customer.id)).get();
        app.waitUntil(() -> Screens.texts(completedList).contains("Patient progress"));
    }

    @Test
    public void aTherapistReadsTheAnswersOfAQuestionnaireTheCustomerCompleted() {
        // complete answers the first question with 4 and the yes/no question with true; the
        // answers screen shows these as the number and the localized yes.
        complete(send("Wellbeing check", app.customer, app.customer));
        app.signIn(app.therapist);
        app.start();
        Activity lists = Screens.open(router -> router.openCustomerQuestionnaires(app.customer.id)).get();
        app.waitUntil(() -> texts(lists, "completed").contains("Wellbeing check"));
        Screens.click(list(lists, "completed"), "Wellbeing check");
        Intent answers = shadowOf(lists).getNextStartedActivity();
        assertEquals(QuestionnaireAnswersActivity.class.getName(), answers.getComponent().getClassName());
        Activity screen = Screens.start(answers).get();
        app.waitUntil(() -> Screens.texts(screen).contains("1. How do you feel this week?"));
        List<String> texts = Screens.texts(screen);
        // Each answer is the text right after its numbered question.
        assertEquals("4", texts.get(texts.indexOf("1. How do you feel this week?") + 1));
        assertEquals(screen.getString(R.string.test_answer_yes), texts.get(texts.indexOf("2. Did you sleep well?") + 1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storedQuestionnairesAreFoundByTheTypeTheListsAskFor() {
        send("Wellbeing check", app.customer, app.customer);
        send("Your therapist", app.customer, app.customer);
        app.signIn(app.customer);
        // The component supplies the buses, thread manager and storage provider for an interactor
        // built outside the screens.
        ApplicationComponent c = app.component();
        Activity lists = Screens.open(router -> router.openCustomerQuestionnaires(app.customer.id)).get();
        // Both questionnaires are pending, and the wait ends once both appear in the list.
        app.waitUntil(() -> texts(lists, "pending").containsAll(List.of("Wellbeing check", "Your therapist")));

        GetSendedQuestionnaires.Request request = new GetSendedQuestionnaires.Request();
        request.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), "false");
        request.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(), QuestionnaireType.PATIENT_ABOUT_THERAPIST.toString());
        request.userId = app.customer.id;
        // CacheOnlyRequest keeps the read to the local store, so the result reflects what the
        // lists stored.
        request.cachePolicyClass = CacheOnlyRequest.class;
        List<SendedQuestionnaireEntity> stored = ((ResponseEvent<EntityListResponse<SendedQuestionnaireEntity>>) app.answer(
                new QuestionnaireModule().provideGetSendedQuestionnaires(c.getInteractorBus(), c.getModelBus(), c.getThreadManager(),
                        c.getSendedQuestionnaireProvider()), request)).getResponse().entities;
        // Of the two stored pending questionnaires, only Your therapist has the
        // patient-about-therapist type, so exactly one comes back.
        assertEquals(1, stored.size());
        assertEquals("Your therapist", stored.get(0).getQuestionnaire().getName());
    }

    @Test
    public void aQuestionnaireEventArrivingAsItsControllerSubscribesLeavesLaterEventsStored() throws Exception {
        Clinical.SentQuestionnaire first = send("Wellbeing check", app.customer, app.customer);
        Clinical.SentQuestionnaire second = send("Your therapist", app.customer, app.customer);
        app.signIn(app.customer);
        ApplicationComponent c = app.component();
        // The test feeds raw messages into this provider itself further down.
        RealTimeDataProvider socket = new RealTimeDataProvider();
        RealTimeMessageDispatcher dispatcher = new RealTimeMessageDispatcher(c.getApiParser(), socket) {
            // The first event comes in while the controller is still being built.
            @Override
            public Observable<Pair<EventType, Entity>> getRealTimeEntitiesObservable() {
                // startWith puts the first questionnaire's NEW_QUESTIONNAIRE event ahead of
                // anything from the socket, so it is emitted as soon as the controller subscribes.
                return super.getRealTimeEntitiesObservable().startWith(new Pair<>(EventType.NEW_QUESTIONNAIRE,
                        c.getApiParser().parseToEntity(first.json(app.server.url()).toString(), SendedQuestionnaireEntity.class)));
            }
        };
        StorageModule storage = new StorageModule();
        SendedQuestionnaireStorageProvider sent = storage.provideSendedQuestionnaireStorageProvider(storage.provideStorageParser());
        // The io scheduler runs inline, so the controller subscribes, and takes that event, inside its constructor.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            new NewQuestionnaireRealTimeController(dispatcher, sent, storage.provideQuestionnaireStorageProvider(storage.provideStorageParser()),
                    new NetworkModule().provideQuestionnaireNetworkProvider(c.getKeychainProvider(), c.getHttpClient(), c.getApiParser(),
                            c.getResourceManager(), c.getPackageManager(), c.getDateUtils(),
                            storage.provideHttpCallStorageProvider(storage.provideStorageParser())));
        } finally {
            // Resetting in finally restores the default schedulers even if the constructor throws,
            // so other code does not keep running io work inline.
            RxJavaHooks.reset();
        }

        // The second event arrives over the socket after construction. It must still reach
        // storage, which shows that handling the first event did not end the subscription.
        socket.onMessageReceived(new RealTimeMessageEvent(Call.obj("type", "new_questionnaire", "data", second.json(app.server.url())).toString()));
        // The entity is read back by id; null would mean the event was never stored.
        SendedQuestionnaireEntity stored = sent.read(second.id).entity;
        assertNotNull(stored);
        assertEquals("Your therapist", stored.getQuestionnaire().getName());
    }

    /**
     * Sends the first backend questionnaire with this name to who, about the given user, from the
     * therapist. An unknown name fails the test.
     */
    private Clinical.SentQuestionnaire send(String name, Backend.User who, Backend.User about) {
        for (Clinical.Questionnaire questionnaire : app.server.backend.clinical.questionnaires.values()) {
            if (questionnaire.name.equals(name)) {
                return app.server.backend.clinical.sendQuestionnaire(questionnaire, who, about.id, app.therapist.id);
            }
        }
        throw new AssertionError(name);
    }

    private void complete(Clinical.SentQuestionnaire sent) {
        JSONArray answers = new JSONArray();
        // Answers are numbered from 1 in question order, and each question array holds the type at
        // 0 and the text at 1. A yes_no question gets true, short_text gets Well, and any other
        // type gets 4.
        for (int i = 0; i < sent.questionnaire.questions.size(); i++) {
            String[] question = sent.questionnaire.questions.get(i);
            answers.put(Call.obj("question_type", question[0], "order", i + 1, "question", question[1],
                    "answer", question[0].equals("yes_no") ? (Object) true : question[0].equals("short_text") ? "Well" : 4));
        }
        app.server.backend.clinical.complete(sent, answers);
    }

    /** The list fragment of the customer questionnaires screen showing this status. */
    static View list(Activity screen, String status) {
        // Picks the fragment whose arguments hold this status under
        // bundle_const_clinical_test_status; fragments without arguments are skipped.
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && status.equals(fragment.getArguments().getString("bundle_const_clinical_test_status"))) {
                // getView is null if the fragment has no view yet.
                return fragment.getView();
            }
        }
        throw new AssertionError("No " + status + " list");
    }

    static List<String> texts(Activity screen, String status) {
        return Screens.texts(list(screen, status));
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
