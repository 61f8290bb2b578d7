/*
 * Exercises the contracts feature against the test server's backend. It covers a therapist listing
 * and sending contracts, the chat screen creating the missing ones, a customer accepting a
 * contract, and the pending-contracts badge counting them. Tests create contracts directly through
 * the helpers at the bottom, which build one contract per backend document between the therapist
 * and a given customer, and then look contracts up by document name. A contract counts as signed
 * when its contractedSigned or contractorSigned field is nonzero, and as unsigned at zero.
 */
package com.ixneria.android.ui.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.datasources.database.DatabaseClient;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.model.storage.daos.ContractDao;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.testing.Screens;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.contracts.view.PendingContractsBadge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.realm.Realm;
import standin.backend.Backend;
import standin.backend.Clinical;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void aTherapistOpeningTheContractsCreatesThePendingOnesAndSendsOneThenAll() {
        app.signIn(app.therapist);
        app.start();
        // Nothing was created beforehand, so opening the list is what creates the contracts, two
        // in total here.
        Activity screen = Screens.open(router -> router.openContracts(app.customer.id)).get();
        app.waitUntil(() -> Screens.texts(screen).contains("Data protection"));
        assertEquals(2, app.server.backend.clinical.contracts.size());

        Screens.click(screen, "Informed consent");
        // The click on a row starts the detail screen, and its bundle_const_customer_id extra must
        // carry the contract's id.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(contract("Informed consent").id, detail.getStringExtra("bundle_const_customer_id"));

        // Clicking Send signs only Informed consent on the therapist's side; Data protection stays
        // at zero until the send-all button is used.
        Screens.click(screen, "Send");
        app.waitUntil(() -> contract("Informed consent").contractedSigned != 0);
        assertEquals(0, contract("Data protection").contractedSigned);

        Screens.click(screen, screen.getString(R.string.button_send_all));
        app.waitUntil(() -> contract("Data protection").contractedSigned != 0);
        // Once every contract is sent, no Send label is left in the list.
        app.waitUntil(() -> !Screens.texts(screen).contains("Send"));
    }

    @Test
    public void aTherapistOpeningTheChatWithTheCustomerCreatesTheirPendingContracts() {
        app.signIn(app.therapist);
        app.start();
        // The chat has to be stored locally first, because the chat screen is then started on that
        // chat's backend id.
        app.waitUntil(() -> DatabaseClient.getDbInstance().where(Chat.class).count() == 1);
        Screens.start(new Intent(app.start(), ChatActivity.class)
                .putExtra("bundle_const_chat_id", app.server.backend.chatOf(app.customer, app.therapist).id));
        // Opening the chat alone must create both contracts, with the customer as contractor and
        // no therapist signature yet.
        app.waitUntil(() -> app.server.backend.clinical.contracts.size() == 2);
        assertEquals(app.customer.id, contract("Data protection").contractor);
        assertEquals(0, contract("Data protection").contractedSigned);
    }

    @Test
    public void aCustomerAcceptsAContractInItsPageAndTheListShowsItAccepted() {
        // Both contracts exist and are already signed by the therapist before the customer signs
        // in.
        send("Informed consent");
        send("Data protection");
        app.signIn(app.customer);
        app.start();
        Activity list = Screens.open(router -> router.openContracts(app.customer.id)).get();
        app.waitUntil(() -> Screens.texts(list).contains("Data protection"));

        Screens.click(list, "Informed consent");
        // The detail screen is started from the intent the list click produced, so the list
        // activity stays and its rows can be checked after accepting.
        Activity detail = Screens.start(shadowOf(list).getNextStartedActivity()).get();
        app.waitUntil(() -> detail.findViewById(R.id.acceptContainer).isShown());
        assertTrue(Screens.texts(detail).contains("Informed consent"));
        assertTrue(Screens.texts(detail).contains(detail.getString(R.string.contract_accept_title) + " Informed consent"));
        ((CheckBox) detail.findViewById(R.id.acceptCheckbox)).setChecked(true);
        // The checkbox is ticked before the accept button is pressed.
        detail.findViewById(R.id.acceptButton).performClick();
        app.waitUntil(() -> detail.findViewById(R.id.acceptedMark).isShown());
        assertNotEquals(0, contract("Informed consent").contractorSigned);
        assertEquals(0, contract("Data protection").contractorSigned);
        // Indexes 2 and 4 of the list's texts are read as the subtitles of the accepted and the
        // pending contract, so any extra text view in a row shifts these positions.
        app.waitUntil(() -> Screens.texts(list).get(2).startsWith(list.getString(R.string.contract_accepted_subtitle)));
        assertTrue(Screens.texts(list).get(4).startsWith(list.getString(R.string.contract_pending_subtitle)));
    }

    @Test
    public void thePendingContractsBadgeCountsTheContractsSentToTheCustomerUntilSigned() {
        app.signIn(app.customer);
        app.start();
        app.waitUntil(() -> DatabaseClient.getDbInstance().where(Chat.class).count() == 1);
        // The badge sits in a bare host activity, so only the badge's own loading decides what it
        // shows.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PendingContractsBadge badge = new PendingContractsBadge(host);
        host.setContentView(badge);

        // The contracts are created after the badge is attached and are not sent yet.
        createContracts();
        // The badge's first list (the two contracts, not sent yet) has come back and is stored.
        app.waitUntil(() -> Realm.getDefaultInstance().where(ContractDao.class).count() == 2);
        // The therapist's PATCH to the all endpoint signs every contract with this customer on the
        // therapist side, and only then does the badge count them as 2.
        Screens.sendJson(app, app.therapist, "PATCH", "/v1.0/contracts/all", "{\"contracted_signed\":true,\"contractor_uuid\":\"" + app.customer.id + "\"}");
        app.waitUntil(() -> badge.isShown() && badge.getText().toString().equals("2"));
        // The customer signing one contract takes the badge from 2 to 1.
        Screens.sendJson(app, app.customer, "PATCH", "/v1.0/contracts/" + contract("Data protection").id, "{\"contractor_signed\":true}");
        app.waitUntil(() -> badge.getText().toString().equals("1"));
    }

    @Test
    public void aTherapistsContractsAndBadgeKeepToTheCustomerShown() {
        // A second customer paired with the same therapist gets two contracts first, so the screen
        // has to keep to the customer it was opened for.
        Backend.User other = app.server.backend.addUser(Backend.CUSTOMER, "other@example.com", "other123", "Other");
        app.server.backend.pair(other, app.therapist);
        createContracts(other);
        app.signIn(app.therapist);
        app.start();
        Activity screen = Screens.open(router -> router.openContracts(app.customer.id)).get();
        app.waitUntil(() -> Screens.texts(screen).contains("Data protection"));
        // Four is the other customer's two plus the two that opening the screen creates for this
        // customer.
        assertEquals(4, app.server.backend.clinical.contracts.size());
        // Only this customer's two rows appear, each with its unsent Send label.
        assertEquals(List.of("Informed consent", "Send", "Data protection", "Send"), Screens.texts(screen.findViewById(R.id.recyclerView)));

        // As the customer profile sets up its badge: the customer is set before the badge shows.
        PendingContractsBadge badge = new PendingContractsBadge(screen);
        badge.setPatientId(app.customer.id);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(badge);
        app.waitUntil(() -> badge.isShown() && badge.getText().toString().equals("2"));
        // After the count reaches 2, the test waits another second of wall time and checks again,
        // so a later reload that counted the other customer's contracts would change it.
        long end = System.currentTimeMillis() + 1000;
        app.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals("2", badge.getText().toString());
    }

    /**
     * Returns the first backend contract whose document has this name. When more than one customer
     * has a contract for that document, the map's iteration order decides which one comes back.
     */
    private Clinical.Contract contract(String name) {
        for (Clinical.Contract contract : app.server.backend.clinical.contracts.values()) {
            if (contract.document.documentName.equals(name)) {
                return contract;
            }
        }
        throw new AssertionError("No contract " + name);
    }

    /** The therapist's contract with the customer for this document, sent (signed by the therapist). */
    private void send(String name) {
        createContracts();
        // Setting the therapist's signature time directly marks the contract as sent.
        contract(name).contractedSigned = Clinical.seconds();
    }

    private void createContracts() {
        // Contracts are created only when the map is empty, so calling send twice builds them
        // once.
        if (app.server.backend.clinical.contracts.isEmpty()) {
            createContracts(app.customer);
        }
    }

    /** The therapist's contracts with the customer, unsigned. */
    private void createContracts(Backend.User customer) {
        // One contract is made per backend document, so each customer gets as many contracts as
        // there are documents.
        for (Clinical.Document document : app.server.backend.clinical.documents.values()) {
            Clinical.Contract contract = new Clinical.Contract();
            contract.id = Backend.newId();
            contract.document = document;
            contract.contracted = app.therapist.id;
            contract.contractor = customer.id;
            app.server.backend.clinical.contracts.put(contract.id, contract);
        }
    }
}
