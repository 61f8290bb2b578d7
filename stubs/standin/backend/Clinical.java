// Part of the stand-in for the app's backend: the state of questionnaires, contracts, clinical histories and therapy pauses.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One per Backend (Backend.clinical). Its API handlers lock this object; test seeding goes through
 * the add/send/complete methods.
 */
public class Clinical {

    public static class Questionnaire {
        public String id;
        public String name;
        public int type;
        public int triggerId;
        public boolean visible = true;
        public String typeformId;
        /** Each question: {question_type, text}. */
        public List<String[]> questions = new ArrayList<>();
        public long created;

        public JSONObject json() {
            return Call.obj("id", id, "name", name, "type", String.valueOf(type), "trigger_id", triggerId,
                    "visible", visible, "typeform_id", typeformId, "created", created, "updated", created);
        }
    }

    /** A questionnaire sent to "who" to fill in, about "about"; its form is at /forms/{id}. */
    public static class SentQuestionnaire {
        public String id;
        public Questionnaire questionnaire;
        public String who;
        public String about;
        public String sentBy;
        public boolean completed;
        public String answersId;
        public JSONArray answers = new JSONArray();
        public long created;
        public long updated;

        public JSONObject json(String baseUrl) {
            return Call.obj("id", id, "questionnaire_uuid", questionnaire.id, "who_uuid", who, "about_uuid", about,
                    "sent_by", sentBy, "type", String.valueOf(questionnaire.type), "completed", completed,
                    "render_url", baseUrl + "/forms/" + id, "created", created, "updated", updated);
        }
    }

    /** A contract template. */
    public static class Document {
        public String id;
        public String templateName;
        public String documentName;
        public String language;
        public String html;

        public JSONObject json() {
            return Call.obj("id", id, "template_name", templateName, "document_name", documentName,
                    "version", "1", "language", language, "visible", true);
        }
    }

    /** A document between the contracted (therapist) and the contractor (customer); dates in seconds, 0 = unsigned. */
    public static class Contract {
        public String id;
        public Document document;
        public String contracted;
        public String contractor;
        public long contractedSigned;
        public long contractorSigned;

        public JSONObject json() {
            return Call.obj("id", id, "template_name", document.templateName, "document_name", document.documentName,
                    "document_version", "1", "html", document.html, "contracted_uuid", contracted,
                    "contractor_uuid", contractor, "contracted_signed_date", contractedSigned,
                    "contractor_signed_date", contractorSigned, "updated", Math.max(contractedSigned, contractorSigned));
        }
    }

    /** The notes about a customer, keyed by the customer's user id. */
    public static class ClinicalHistory {
        public String id;
        public String customerUserId;
        public String notes = "";
        public long created;

        public JSONObject json() {
            return Call.obj("id", id, "customer_uuid", customerUserId, "notes", notes, "created", created);
        }
    }

    /** A therapy pause of a customer record; times in seconds. */
    public static class Break {
        public String id;
        public String customerId;
        public String reasonId;
        public long start;
        public long end;

        public JSONObject json(long now) {
            return Call.obj("id", id, "customer_uuid", customerId, "reason_uuid", reasonId, "start_at", start,
                    "end_at", end, "is_active", start <= now && now < end, "is_cancelable", now < start);
        }
    }

    public final Map<String, Questionnaire> questionnaires = new LinkedHashMap<>();
    public final Map<String, SentQuestionnaire> sentQuestionnaires = new LinkedHashMap<>();
    public final Map<String, Document> documents = new LinkedHashMap<>();
    public final Map<String, Contract> contracts = new LinkedHashMap<>();
    public final Map<String, ClinicalHistory> clinicalHistories = new LinkedHashMap<>();
    /** Pause reasons: id -> key. */
    public final Map<String, String> breakReasons = new LinkedHashMap<>();
    public final Map<String, Break> breaks = new LinkedHashMap<>();

    public static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Adds a questionnaire of a type (1 patient about patient, 2 patient about therapist, 3 therapist
     * about patient, 4 therapist about the service) and a trigger (3 = sent by the therapist on demand).
     */
    public synchronized Questionnaire addQuestionnaire(String name, int type, int triggerId, String[]... questions) {
        Questionnaire questionnaire = new Questionnaire();
        questionnaire.id = Backend.newId();
        questionnaire.name = name;
        questionnaire.type = type;
        questionnaire.triggerId = triggerId;
        questionnaire.typeformId = "form-" + questionnaire.id.substring(0, 8);
        questionnaire.questions.addAll(Arrays.asList(questions));
        questionnaire.created = seconds();
        questionnaires.put(questionnaire.id, questionnaire);
        return questionnaire;
    }

    public synchronized SentQuestionnaire sendQuestionnaire(Questionnaire questionnaire, Backend.User who, String about, String sentBy) {
        SentQuestionnaire sent = new SentQuestionnaire();
        sent.id = Backend.newId();
        sent.questionnaire = questionnaire;
        sent.who = who.id;
        sent.about = about;
        sent.sentBy = sentBy;
        sent.created = seconds();
        sentQuestionnaires.put(sent.id, sent);
        return sent;
    }

    /** Stores the answers (items {question_type, order, question, answer}) and completes the questionnaire. */
    public synchronized void complete(SentQuestionnaire sent, JSONArray answers) {
        sent.answers = answers;
        sent.answersId = Backend.newId();
        sent.completed = true;
        sent.updated = seconds();
    }

    public synchronized Document addDocument(String templateName, String documentName, String language, String html) {
        Document document = new Document();
        document.id = Backend.newId();
        document.templateName = templateName;
        document.documentName = documentName;
        document.language = language;
        document.html = html;
        documents.put(document.id, document);
        return document;
    }

    public synchronized Break addBreak(Backend.Customer customer, String reasonId, long start, long end) {
        Break pause = new Break();
        pause.id = Backend.newId();
        pause.customerId = customer.id;
        pause.reasonId = reasonId;
        pause.start = start;
        pause.end = end;
        breaks.put(pause.id, pause);
        return pause;
    }

    /** The contract templates, pause reasons and questionnaires of the service. */
    public synchronized void seedCatalog() {
        addDocument("informed_consent", "Informed consent", "en",
                "<h1>Informed consent</h1><p>I agree to receive therapy through this service.</p>");
        addDocument("data_protection", "Data protection", "en",
                "<h1>Data protection</h1><p>My health data is used only for my therapy.</p>");
        for (String key : new String[]{"need_a_break", "holidays", "work_issues", "personal_issues", "other",
                "related_to_third_parties", "medical_reasons"}) {
            breakReasons.put(Backend.newId(), key);
        }
        addQuestionnaire("Wellbeing check", 1, 3, new String[]{"opinion_scale", "How do you feel this week?"},
                new String[]{"yes_no", "Did you sleep well?"});
        addQuestionnaire("Your therapist", 2, 4, new String[]{"rating", "How would you rate your therapist?"});
        addQuestionnaire("Patient progress", 3, 5, new String[]{"short_text", "How is the patient progressing?"});
        addQuestionnaire("About the service", 4, 1, new String[]{"short_text", "What would you improve?"});
    }
}
