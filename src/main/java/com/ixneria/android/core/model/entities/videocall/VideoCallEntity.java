/*
 * Holds one video-call room as Gson maps it from JSON: room name, participant list, room status
 * and room sid, each bound to a snake_case key by @SerializedName. The getters and setters store
 * and return the fields with no checks. equals compares all four fields and then defers to
 * Entity's own comparison.
 */
package com.ixneria.android.core.model.entities.videocall;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.Entity;

import java.util.List;

public class VideoCallEntity extends Entity {
    @SerializedName(value = "room_name")
    private String roomName;
    @SerializedName(value = "participants")
    private List<VideoCallParticipant> participantsIds;
    @SerializedName(value = "room_status")
    private VideoCallStatus roomStatus;
    @SerializedName(value = "room_sid")
    private String twilioRoomId;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public List<VideoCallParticipant> getParticipantsIds() {
        return participantsIds;
    }

    public void setParticipantsIds(List<VideoCallParticipant> participantsIds) {
        this.participantsIds = participantsIds;
    }

    public VideoCallStatus getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(VideoCallStatus roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getTwilioRoomId() {
        return twilioRoomId;
    }

    public void setTwilioRoomId(String twilioRoomId) {
        this.twilioRoomId = twilioRoomId;
    }

    /**
     * Returns false for null or for a non-VideoCallEntity. It then chains the field comparisons
     * with &&, so the first mismatch skips the rest. super.equals runs last, so two rooms with
     * equal fields still differ if their Entity state differs.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null) return false;
        if(!(o instanceof VideoCallEntity)) return false;

        VideoCallEntity other = (VideoCallEntity) o;

        boolean equal = true;
        equal = equal && Utilities.areEqual(this.roomName, other.roomName) &&
                Utilities.areEqual(this.participantsIds, other.participantsIds);
        equal = equal && Utilities.areEqual(this.roomStatus, other.roomStatus);
        equal = equal && Utilities.areEqual(this.twilioRoomId, other.twilioRoomId);
        equal = equal && super.equals(o);

        return equal;
    }
}
