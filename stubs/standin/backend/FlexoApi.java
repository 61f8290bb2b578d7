// Part of the stand-in for the app's backend: the Flexo bot, asking each customer its questions in order.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FlexoApi {

    /** A question of the bot: a text answer (type email, password or plain) or a choice among options. */
    public static class Question {
        public String id;
        public String stageId;
        public String message;
        public String textType;
        public String placeholder;
        /** {message, value} pairs; used when textType is null. */
        public final List<String[]> options = new ArrayList<>();

        JSONObject json() {
            Object options;
            if (textType != null) {
                options = Call.obj("type", textType, "placeholder", placeholder, "value", "");
            } else {
                JSONArray list = new JSONArray();
                for (String[] option : this.options) {
                    list.put(Call.obj("message", option[0], "value", option[1]));
                }
                options = list;
            }
            return Call.obj("id", id, "stage_uuid", stageId, "message", message,
                    "question_type", textType != null ? "text" : "choice", "options", options);
        }
    }

    public static class Answer {
        public String customerId;
        public String stageId;
        public String value;
    }

    /** Adds a question after the others; its stage is named like the app's stage ids ("1_3"). */
    public static Question addQuestion(Backend backend, String stageId, String message, String textType, String... options) {
        Question question = new Question();
        question.id = Backend.newId();
        question.stageId = stageId;
        question.message = message;
        question.textType = textType;
        question.placeholder = textType != null ? message : null;
        for (int i = 0; i + 1 < options.length; i += 2) {
            question.options.add(new String[]{options[i], options[i + 1]});
        }
        synchronized (backend) {
            backend.flexoQuestions.add(question);
        }
        return question;
    }

    static void register(Routes routes) {
        routes.get("/v1.0/flexo/stages/current", call -> {
            Backend.User user = call.user();
            synchronized (call.backend) {
                return status(call.backend, user);
            }
        });
        routes.get("/v1.0/flexo/questions/{id}", call -> {
            call.user();
            synchronized (call.backend) {
                for (Question question : call.backend.flexoQuestions) {
                    if (question.id.equals(call.path("id"))) {
                        return question.json();
                    }
                }
            }
            throw ApiError.notFound("Question");
        });
        routes.post("/v1.0/flexo/answers", call -> {
            Backend.User user = call.user();
            synchronized (call.backend) {
                Question question = current(call.backend, user);
                if (question == null || !question.stageId.equals(call.string("stage_uuid"))) {
                    throw ApiError.badRequest("invalid_stage", "No question of this stage is waiting for an answer");
                }
                String value = call.string("value");
                boolean offered = question.textType != null && value != null;
                for (String[] option : question.options) {
                    offered |= option[1].equals(value);
                }
                if (!offered) {
                    throw ApiError.badRequest("invalid_value", "Not an answer to this question");
                }
                Answer answer = new Answer();
                answer.customerId = user.id;
                answer.stageId = question.stageId;
                answer.value = value;
                call.backend.flexoAnswers.add(answer);
                call.backend.flexoAnswered.put(user.id, call.backend.flexoQuestions.indexOf(question) + 1);
                call.backend.sendRealtime(user.id, "flexo_stage_changed", status(call.backend, user));
            }
            return null;
        });
    }

    /** The question the user is at, or null when the bot is waiting (all answered) or has none. */
    static Question current(Backend backend, Backend.User user) {
        int next = backend.flexoAnswered.getOrDefault(user.id, 0);
        return next < backend.flexoQuestions.size() ? backend.flexoQuestions.get(next) : null;
    }

    static JSONObject status(Backend backend, Backend.User user) {
        Question question = current(backend, user);
        String type = backend.flexoQuestions.isEmpty() ? "inactive" : question == null ? "waiting" : "question";
        return Call.obj("id", user.id, "customer_uuid", user.id, "type", type,
                "question_uuid", question == null ? null : question.id,
                "updated", backend.flexoAnswered.getOrDefault(user.id, 0));
    }
}
