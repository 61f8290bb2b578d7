/*
 * Realm-persisted video call room record with Lombok accessors.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class VideoCallDao extends RealmObject {
    private String roomName;
    /**
     * Holds participant objects, each with its own id and user id, not plain strings.
     */
    private RealmList<VideoCallParticipantDao> participantsIds;
    private String id;
    private String roomStatus;
    private String twilioRoomId;
}
