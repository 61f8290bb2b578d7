/*
 * Builds one Gson configured with custom adapters and uses it to turn API JSON text into entities.
 * The constructor defines serializers and deserializers for Email, Date, Double, Float, Integer,
 * QuestionnaireAnswerEntity, VersionEntity and VideoCallParticipant. It registers them, together
 * with a FlexoQuestionDeserializer, on the builder, and only then creates gson. parseToEntity
 * unwraps the "body" member through getBody, deserializes it, and passes the raw JSON and the
 * entity to the Parser that ParserFactory returns. parseToEntityList deserializes the body into a
 * list of the given Type.
 */
package com.ixneria.android.core.model.parsers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.ixneria.android.core.common.error.exceptions.InvalidEmailException;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.core.model.entities.Entity;
import com.ixneria.android.core.model.entities.VersionEntity;
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity;
import com.ixneria.android.core.model.entities.questionnaires.answers.Answer;
import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerEntity;
import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerType;
import com.ixneria.android.core.model.entities.videocall.VideoCallParticipant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Subclasses get the configured gson and getBody through protected access.
 */
public class ApiParser {

    /**
     * One builder per ApiParser; each instance registers its adapters on its own builder and
     * then builds its own Gson from it at the end of the constructor.
     */
    private final GsonBuilder gsonBuilder = new GsonBuilder();
    /**
     * Stays null until the last line of the constructor. The questionnaire-answer deserializer
     * reads this field when it runs, not when it is defined, so it sees the built instance and all
     * of its adapters.
     */
    protected Gson gson;


    public ApiParser() {
        /**********************
         *  Email serializers *
         **********************/
        JsonSerializer<Email> emailSerializer = new JsonSerializer<Email>() {
            @Override
            public JsonElement serialize(Email src, Type srcType, JsonSerializationContext context) {
                // A null source gives null instead of a JSON primitive.
                if(src == null) {
                    return null;
                } else {
                    // Written as a plain JSON string, so the stored text is whatever
                    // Email.toString() produces.
                    return new JsonPrimitive(src.toString());
                }
            }
        };
        JsonDeserializer<Email> emailDeserializer = new JsonDeserializer<Email>() {
            @Override
            public Email deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                Email email = null;
                // Only InvalidEmailException is caught, so an address that Email rejects becomes a
                // null field instead of failing the whole parse.
                if(json != null) {
                    try {
                        email = new Email(json.getAsString());
                    } catch (InvalidEmailException e) {
                        // We catch the error and return null as email value
                    }

                }
                return email;
            }
        };

        /**********************
         *  Date serializers  *
         **********************/
        JsonSerializer<Date> dateSerializer = new JsonSerializer<Date>() {
            @Override
            public JsonElement serialize(Date src, Type srcType, JsonSerializationContext context) {
                // Written as epoch milliseconds, e.g. a Date whose getTime() is 1000 becomes the
                // JSON number 1000.
                return new JsonPrimitive(src.getTime());
            }
        };
        JsonDeserializer<Date> dateDeserializer = new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // The value is read as a string and parsed as a long, so both 1000 and "1000" give
                // new Date(1000). A fractional or non-numeric value such as "1000.5" throws
                // NumberFormatException, which is not caught here.
                return new Date(Long.parseLong(json.getAsString()));
            }
        };

        /**************************
         *  Double deserializer  *
         ************************/
        JsonDeserializer<Double> doubleDeserializer = new JsonDeserializer<Double>() {
            @Override
            public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Any value that cannot be read as a string or parsed, such as "abc" or an object,
                // becomes 0.0 instead of failing; "3.5" gives 3.5.
                try {
                    return Double.valueOf(json.getAsString());
                } catch (Exception e) {
                    return 0D;
                }
            }
        };

        /**************************
         *  Float deserializer    *
         ************************/
        JsonDeserializer<Float> floatDeserializer = new JsonDeserializer<Float>() {
            @Override
            public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Same fallback as the double adapter: unparseable input gives 0f.
                try {
                    return Float.valueOf(json.getAsString());
                } catch (Exception e) {
                    return 0f;
                }
            }
        };

        /****************************
         *  Integer deserializer    *
         ***************************/
        JsonDeserializer<Integer> integerDeserializer = new JsonDeserializer<Integer>() {
            @Override
            public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Integer.valueOf rejects "3.5" as well as non-numeric text, so both give 0
                // instead of failing.
                try {
                    return Integer.valueOf(json.getAsString());
                } catch (Exception e) {
                    return 0;
                }
            }
        };

        /**********************************************
         *  Questionnaire Answer entity deserializer  *
         **********************************************/
        JsonDeserializer<QuestionnaireAnswerEntity> questionnaireAnswerDeserializer = new JsonDeserializer<QuestionnaireAnswerEntity>() {
            @Override
            public QuestionnaireAnswerEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Builds the entity by hand. uuid and user_questionnaire_uuid become the ids, then
                // each element of the answers array becomes an Answer whose value type depends on
                // its question_type.
                QuestionnaireAnswerEntity answerEntity = new QuestionnaireAnswerEntity();

                JsonObject jsonObject = json.getAsJsonObject();
                // gson.fromJson returns null for a missing key, so an absent uuid leaves the id
                // null.
                String id = gson.fromJson(jsonObject.get("uuid"), String.class);
                answerEntity.setId(id);

                String questionnaireId = gson.fromJson(jsonObject.get("user_questionnaire_uuid"), String.class);
                answerEntity.setUserQuestionnaireId(questionnaireId);

                // The payload must contain an answers array; without one, the loop below receives
                // null.
                JsonArray answersArray = jsonObject.getAsJsonArray("answers");
                List<Answer> answers = new ArrayList<>();

                for(JsonElement answerElem : answersArray) {
                    // Gson maps an unknown or missing question_type to null, and that element is
                    // skipped, so it never reaches the answers list.
                    QuestionnaireAnswerType questionnaireAnswerType = gson.fromJson(answerElem.getAsJsonObject().get("question_type"), QuestionnaireAnswerType.class);
                    if(questionnaireAnswerType != null) {
                        Answer answer = null;
                        switch (questionnaireAnswerType) {
                            case URL:
                            case TEXT:
                            case DROPDOWN:
                                // URL, TEXT and DROPDOWN keep the raw text.
                                answer = new Answer<String>();
                                ((Answer<String>)answer).setAnswer(gson.fromJson(answerElem.getAsJsonObject().get("answer"), String.class));
                                break;
                            case EMAIL:
                                // Passes through emailDeserializer, so an invalid address gives an
                                // Answer whose value is null.
                                answer = new Answer<Email>();
                                ((Answer<Email>)answer).setAnswer(gson.fromJson(answerElem.getAsJsonObject().get("answer"), Email.class));
                                break;
                            case MULTIPLE_CHOICE:
                            case PICTURE_CHOICE:
                                answer = new Answer<List<String>>();
                                // For these types the answer must be a JSON array; it becomes an
                                // ArrayList of strings.
                                JsonArray answerJsonObject = answerElem.getAsJsonObject().getAsJsonArray("answer");
                                ((Answer<List<String>>)answer).setAnswer(gson.fromJson(answerJsonObject, new TypeToken<ArrayList<String>>(){}.getType()));
                                break;
                            case DATE:
                                answer = new Answer<Long>();
                                // Date answers are read as a long. If Gson cannot read the value,
                                // e.g. the text "tomorrow", it falls back to 0.
                                try {
                                    ((Answer<Long>)answer).setAnswer(gson.fromJson(answerElem.getAsJsonObject().get("answer"), long.class));
                                } catch (Exception exception) {
                                    ((Answer<Long>)answer).setAnswer(0L);
                                }
                                break;
                            case NUMBER:
                            case RATING:
                            case OPINION_SCALE:
                                answer = new Answer<Integer>();
                                // Numeric answers that cannot be read, such as "abc", fall back to
                                // 0 instead of aborting the entity.
                                try {
                                    ((Answer<Integer>)answer).setAnswer(gson.fromJson(answerElem.getAsJsonObject().get("answer"), int.class));
                                } catch (Exception exception) {
                                    ((Answer<Integer>)answer).setAnswer(0);
                                }
                                break;
                            case YES_NO:
                            case LEGAL:
                                answer = new Answer<Boolean>();
                                ((Answer<Boolean>)answer).setAnswer(gson.fromJson(answerElem.getAsJsonObject().get("answer"), boolean.class));
                                break;
                            default:
                                // An enum value not handled above makes the whole deserialization
                                // return null, and the answers already collected are discarded.
                                return null;
                        }
                        // The value is set first; parseAnswer then fills type, order and question
                        // from the same element.
                        parseAnswer(answer, answerElem.getAsJsonObject());
                        answers.add(answer);
                    }
                }

                // The answers keep the order of the array, minus any skipped elements.
                answerEntity.setAnswers(answers);
                return answerEntity;
            }

            // Reads question_type again instead of reusing the switch value; Gson maps it to the
            // same enum constant.
            private void parseAnswer(Answer answer, JsonObject jsonElement) {
                answer.setType(gson.fromJson(jsonElement.get("question_type"), QuestionnaireAnswerType.class));
                answer.setOrder(gson.fromJson(jsonElement.get("order"), int.class));
                answer.setQuestion(gson.fromJson(jsonElement.get("question"), String.class));

            }
        };

        /**********************************
         *  Version entity deserializer   *
         **********************************/
        JsonDeserializer<VersionEntity> versionDeserializer = new JsonDeserializer<VersionEntity>() {
            @Override
            public VersionEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Expects {"android": {"current": ..., "min": ...}}. Any missing or mistyped part
                // is caught, and the whole VersionEntity becomes null.
                try {
                    JsonObject jsonObject = json.getAsJsonObject();
                    JsonObject android = jsonObject.getAsJsonObject("android");
                    VersionEntity version = new VersionEntity();
                    version.setCurrent(android.getAsJsonPrimitive("current").getAsString());
                    version.setMin(android.getAsJsonPrimitive("min").getAsString());
                    return version;
                } catch (Exception e) {
                    return null;
                }
            }
        };

        /**********************************************
         *  Video Call participant entity deserializer *
         **********************************************/
        JsonDeserializer<VideoCallParticipant> videoCallParticipantDeserializer = new JsonDeserializer<VideoCallParticipant>() {
            @Override
            public VideoCallParticipant deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                try {
                    // Both the participant id and the user id take user_uuid. A missing key or
                    // non-object input yields null.
                    String userId = json.getAsJsonObject().get("user_uuid").getAsString();
                    VideoCallParticipant participant = new VideoCallParticipant();
                    participant.setUserId(userId);
                    participant.setId(userId);
                    return participant;
                } catch (Exception e) {
                    return null;
                }
            }
        };


        // registerTypeAdapter binds each adapter to the exact class given, so subclasses of these
        // types are not covered.
        gsonBuilder.registerTypeAdapter(Email.class, emailSerializer).
                registerTypeAdapter(Email.class, emailDeserializer).
                registerTypeAdapter(Date.class, dateSerializer).
                registerTypeAdapter(Date.class, dateDeserializer).
                registerTypeAdapter(Double.class, doubleDeserializer).
                registerTypeAdapter(Float.class, floatDeserializer).
                registerTypeAdapter(Integer.class, integerDeserializer).
                registerTypeAdapter(QuestionnaireAnswerEntity.class, questionnaireAnswerDeserializer).
                registerTypeAdapter(VersionEntity.class, versionDeserializer).
                registerTypeAdapter(VideoCallParticipant.class, videoCallParticipantDeserializer).
                registerTypeAdapter(FlexoQuestionEntity.class, new FlexoQuestionDeserializer());


        // Must stay last. Adapters registered after create() would not reach this gson, and until
        // this line gson is null.
        gson = gsonBuilder.create();
    }

    /**
     * Returns the "body" member as JSON text, trying an object first and then an array; e.g.
     * {"body":[1,2]} gives "[1,2]". Malformed input, a non-object root, or a missing or primitive
     * body all end in the final catch and give null.
     */
    protected String getBody(String jsonElement) {
        try {
            return new JsonParser().parse(jsonElement).getAsJsonObject().getAsJsonObject("body").toString();
        }  catch (Exception objectException) {
            try {
                return new JsonParser().parse(jsonElement).getAsJsonObject().getAsJsonArray("body").toString();
            }  catch (Exception arrayException) {
                return null;
            }
        }
    }

    public <T extends Entity> T parseToEntity(String jsonEntity, Class<T> entityClass) {
        T entity;
        // With no usable body, the whole string is treated as the entity, so both wrapped and bare
        // payloads are parsed.
        String body = getBody(jsonEntity);
        if(body != null) {
            entity = gson.fromJson(body, entityClass);
        } else {
            entity = gson.fromJson(jsonEntity, entityClass);
        }

        // ParserFactory returns an UnknownParser for any entity, and its postParseProcess does
        // nothing, so this step leaves the entity as Gson built it.
        Parser parser = ParserFactory.getParser(entity);
        parser.postParseProcess(jsonEntity, entity);

        return entity;
    }

    public <S extends Entity> List<S> parseToEntityList(String jsonEntityList, Type type, Class<S> entityClass) {
        // Unlike parseToEntity there is no fallback. Without a body, gson.fromJson gets a null
        // string and returns null.
        String body = getBody(jsonEntityList);
        List<S> entityList = gson.fromJson(body, type);
        return entityList;
    }

}
