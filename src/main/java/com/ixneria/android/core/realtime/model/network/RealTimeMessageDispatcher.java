/*
 * Turns raw real-time JSON into typed entities and publishes them. The constructor hands a
 * receiver lambda to RealTimeDataProvider, which passes each message string to handleMessage. That
 * method reads the "type" field into an EventType, has ApiParser parse the "data" object into the
 * entity class chosen for that type, and emits the pair on a PublishSubject. Messages whose entity
 * comes out null are dropped, and because a PublishSubject does not replay, subscribers see only
 * messages that arrive after they subscribe.
 */
package com.ixneria.android.core.realtime.model.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.model.datastructure.Pair;
import com.ixneria.android.core.model.entities.AssignmentEntity;
import com.ixneria.android.core.model.entities.Entity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity;
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.realtime.model.event.EventType;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RealTimeMessageDispatcher {

    private RealTimeDataProvider realTimeDataProvider;
    private ApiParser apiParser;
    private PublishSubject<Pair<EventType, Entity>> subject;

    public RealTimeMessageDispatcher(ApiParser apiParser,
                                     RealTimeDataProvider realTimeDataProvider) {
        this.apiParser = apiParser;
        this.realTimeDataProvider = realTimeDataProvider;
        subject = PublishSubject.create();

        // Registers on EventBus at once, so messages can flow as soon as the dispatcher is built,
        // even before anyone subscribes.
        createReceiver();
    }

    private void createReceiver() {
        RealTimeDataReceiver receiver = jsonData -> {
            Logger.log(getClass().getSimpleName() + ": Json received -> " + jsonData);
            Pair<EventType, Entity> pair = handleMessage(jsonData);
            if (null != pair) {
                subject.onNext(pair);
            }
        };
        realTimeDataProvider.setReceiver(receiver);
    }

    private Pair<EventType, Entity> handleMessage(String jsonData) {
        // Parsing sits outside any try, so a string that is not a JSON object throws out of
        // handleMessage and the receiver lambda.
        JsonObject jsonObject = getJsonObject(jsonData);

        EventType eventType;
        // A missing or non-string "type" throws and maps to UNKNOWN, which handleMessageByType
        // turns into null, so the message is dropped.
        try {
            eventType = EventType.fromString(jsonObject.get("type").getAsString());
        } catch (Exception e) {
            eventType = EventType.UNKNOWN;
        }

        Pair<EventType, Entity> pair = new Pair<>(eventType, handleMessageByType(jsonObject.getAsJsonObject("data"), eventType));
        // A null entity means an unknown type or a failed parse; returning null makes the receiver
        // skip onNext.
        return (null == pair.getRight()) ? null : pair;
    }

    private JsonObject getJsonObject(String jsonData) {
        JsonParser parser = new JsonParser();
        return parser.parse(jsonData).getAsJsonObject();
    }

    private Entity handleMessageByType(JsonObject data, EventType eventType) {
        // A missing "data" object leaves data null, so toString throws and the catch returns null;
        // parser exceptions end the same way.
        try {
            String entityPayload = data.toString();

            Entity entity = null;
            switch (eventType) {
                case NEW_CONTRACT:
                case CONTRACT_SIGNED:
                    entity = apiParser.parseToEntity(entityPayload, ContractEntity.class);
                    break;

                case NEW_QUESTIONNAIRE:
                case QUESTIONNAIRE_ANSWERED:
                    return apiParser.parseToEntity(entityPayload, SendedQuestionnaireEntity.class);

                case VIDEO_CALL_INCOMING:
                case VIDEO_CALL_FINISHED:
                    return apiParser.parseToEntity(entityPayload, VideoCallEntity.class);

                case ASSIGNMENTS_USER_ADDED:
                case ASSIGNMENTS_USER_REMOVED:
                case ASSIGNMENTS_USER_ASSIGNED:
                    return apiParser.parseToEntity(entityPayload, AssignmentEntity.class);

                case FLEXO_STATUS_UPDATED:
                    return apiParser.parseToEntity(entityPayload, FlexoStatusEntity.class);

                case FLEXO_QUESTION_RECEIVED:
                    return apiParser.parseToEntity(entityPayload, FlexoQuestionEntity.class);

                case USER_CHANGED:
                    return apiParser.parseToEntity(entityPayload, UserEntity.class);

                case UNKNOWN:
                default:
                    return null;
            }
            return entity;
        } catch (Exception e) {
            return null;
        }
    }

    public Observable<Pair<EventType, Entity>> getRealTimeEntitiesObservable() {
        return subject;
    }
}
