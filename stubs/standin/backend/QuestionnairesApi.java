// Part of the stand-in for the app's backend: questionnaires, the ones sent to users, their form pages and answers.
package standin.backend;

import com.koushikdutta.async.http.Multimap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

class QuestionnairesApi {

    static void register(Routes routes) {
        routes.get("/v1.0/questionnaires", call -> {
            call.user();
            JSONArray list = new JSONArray();
            synchronized (call.backend.clinical) {
                for (Clinical.Questionnaire questionnaire : call.backend.clinical.questionnaires.values()) {
                    if (matches(call, "type", String.valueOf(questionnaire.type))
                            && matches(call, "visible", String.valueOf(questionnaire.visible))
                            && matches(call, "trigger_id", String.valueOf(questionnaire.triggerId))
                            && matches(call, "name", questionnaire.name)
                            && matches(call, "typeform_id", questionnaire.typeformId)) {
                        list.put(questionnaire.json());
                    }
                }
            }
            return list;
        });
        routes.get("/v1.0/questionnaires/{id}", call -> {
            call.user();
            synchronized (call.backend.clinical) {
                return questionnaire(call, call.path("id")).json();
            }
        });
        routes.get("/v1.0/users/{id}/questionnaires", call -> {
            String who = user(call).id;
            JSONArray list = new JSONArray();
            synchronized (call.backend.clinical) {
                for (Clinical.SentQuestionnaire sent : call.backend.clinical.sentQuestionnaires.values()) {
                    if (sent.who.equals(who) && matches(call, "completed", String.valueOf(sent.completed))
                            && matches(call, "questionnaire_uuid", sent.questionnaire.id)
                            && matches(call, "about_uuid", sent.about)
                            && matches(call, "type", String.valueOf(sent.questionnaire.type))) {
                        list.put(sent.json(baseUrl(call)));
                    }
                }
            }
            return list;
        });
        routes.post("/v1.0/users/{id}/questionnaires", call -> {
            Backend.User sender = call.user();
            Backend.User who = user(call);
            JSONObject sent;
            synchronized (call.backend.clinical) {
                Clinical.Questionnaire questionnaire = questionnaire(call, call.string("questionnaire_uuid"));
                sent = call.backend.clinical.sendQuestionnaire(questionnaire, who, who.id, sender.id).json(baseUrl(call));
            }
            call.backend.sendRealtime(who.id, "new_questionnaire", sent);
            return sent;
        });
        routes.get("/v1.0/answers", call -> {
            call.user();
            synchronized (call.backend.clinical) {
                Clinical.SentQuestionnaire sent = call.backend.clinical.sentQuestionnaires.get(call.query("user_questionnaire_uuid"));
                if (sent == null || !sent.completed) {
                    throw ApiError.notFound("Answers");
                }
                return Call.obj("uuid", sent.answersId, "user_questionnaire_uuid", sent.id, "answers", sent.answers);
            }
        });

        // The form page the app's web view opens (render_url); sending it completes the questionnaire
        // and leads to a page whose URL holds "back-to-app", where the app takes over again.
        routes.get("/forms/{id}", call -> {
            StringBuilder page = new StringBuilder();
            synchronized (call.backend.clinical) {
                Clinical.SentQuestionnaire sent = sent(call);
                page.append("<html><body><h1>").append(escape(sent.questionnaire.name)).append("</h1>");
                if (sent.completed) {
                    page.append("<p>This questionnaire has already been answered.</p>");
                } else {
                    page.append("<form method=\"post\" action=\"/forms/").append(sent.id).append("\">");
                    List<String[]> questions = sent.questionnaire.questions;
                    for (int i = 0; i < questions.size(); i++) {
                        String name = "q" + (i + 1);
                        page.append("<p><label>").append(i + 1).append(". ").append(escape(questions.get(i)[1])).append("</label><br>");
                        page.append(input(questions.get(i), name)).append("</p>");
                    }
                    page.append("<button type=\"submit\">Send</button></form>");
                }
            }
            call.send(200, "text/html; charset=utf-8", page.append("</body></html>").toString());
            return null;
        });
        routes.post("/forms/{id}", call -> {
            Object body = call.request.getBody() == null ? null : call.request.getBody().get();
            Multimap form = body instanceof Multimap ? (Multimap) body : new Multimap();
            Clinical.SentQuestionnaire sent;
            synchronized (call.backend.clinical) {
                sent = sent(call);
                if (sent.completed) {
                    throw ApiError.badRequest("questionnaire_already_completed", "This questionnaire has already been answered");
                }
                JSONArray answers = new JSONArray();
                List<String[]> questions = sent.questionnaire.questions;
                for (int i = 0; i < questions.size(); i++) {
                    List<String> values = form.get("q" + (i + 1));
                    answers.put(Call.obj("question_type", questions.get(i)[0], "order", i + 1, "question", questions.get(i)[1],
                            "answer", answer(questions.get(i)[0], values == null ? new ArrayList<>() : values)));
                }
                call.backend.clinical.complete(sent, answers);
            }
            // The one who answered and the one who sent it both follow the questionnaire's lists.
            call.backend.sendRealtime(sent.who, "questionnaire_answered", sent.json(baseUrl(call)));
            if (sent.sentBy != null && !sent.sentBy.equals(sent.who)) {
                call.backend.sendRealtime(sent.sentBy, "questionnaire_answered", sent.json(baseUrl(call)));
            }
            call.response.getHeaders().set("Location", "/forms/" + call.path("id") + "/back-to-app");
            call.send(303, "text/html; charset=utf-8", "");
            return null;
        });
        routes.get("/forms/{id}/back-to-app", call -> {
            call.send(200, "text/html; charset=utf-8", "<html><body><p>Thank you!</p></body></html>");
            return null;
        });
    }

    /** True when the query has no such parameter or it equals the value. */
    static boolean matches(Call call, String name, String value) {
        String wanted = call.query(name);
        return wanted == null || wanted.equals(value);
    }

    static String baseUrl(Call call) {
        return "http://" + call.request.getHeaders().get("Host");
    }

    private static Backend.User user(Call call) throws ApiError {
        Backend.User me = call.user();
        Backend.User user = "me".equals(call.path("id")) ? me : call.backend.user(call.path("id"));
        if (user == null) {
            throw ApiError.notFound("User");
        }
        return user;
    }

    private static Clinical.Questionnaire questionnaire(Call call, String id) throws ApiError {
        Clinical.Questionnaire questionnaire = id == null ? null : call.backend.clinical.questionnaires.get(id);
        if (questionnaire == null) {
            throw ApiError.notFound("Questionnaire");
        }
        return questionnaire;
    }

    private static Clinical.SentQuestionnaire sent(Call call) throws ApiError {
        Clinical.SentQuestionnaire sent = call.backend.clinical.sentQuestionnaires.get(call.path("id"));
        if (sent == null) {
            throw ApiError.notFound("Questionnaire");
        }
        return sent;
    }

    private static String input(String[] question, String name) {
        switch (question[0]) {
            case "yes_no":
            case "legal":
                return "<select name=\"" + name + "\"><option value=\"true\">Yes</option><option value=\"false\">No</option></select>";
            case "number":
            case "rating":
            case "opinion_scale":
                return "<input type=\"number\" name=\"" + name + "\">";
            case "date":
                return "<input type=\"date\" name=\"" + name + "\">";
            case "multiple_choice":
            case "picture_choice":
                StringBuilder boxes = new StringBuilder();
                for (int i = 2; i < question.length; i++) {
                    boxes.append("<input type=\"checkbox\" name=\"").append(name).append("\" value=\"").append(escape(question[i]))
                            .append("\">").append(escape(question[i])).append(" ");
                }
                return boxes.toString();
            default:
                return "<input type=\"text\" name=\"" + name + "\">";
        }
    }

    /** The answer in the JSON type the app reads for the question type; dates as seconds. */
    private static Object answer(String type, List<String> values) throws ApiError {
        String value = values.isEmpty() ? "" : values.get(0);
        try {
            switch (type) {
                case "multiple_choice":
                case "picture_choice":
                    return new JSONArray(values);
                case "number":
                case "rating":
                case "opinion_scale":
                    return Integer.parseInt(value.trim());
                case "yes_no":
                case "legal":
                    return Boolean.parseBoolean(value);
                case "date":
                    return LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
                default:
                    return value;
            }
        } catch (RuntimeException e) {
            throw ApiError.badRequest("invalid_answer", "Invalid answer: " + value);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
