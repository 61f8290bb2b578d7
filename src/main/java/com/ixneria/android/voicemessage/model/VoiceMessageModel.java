/*
 * Represents a voice message recorded locally. It starts from a file path, and the setters add id,
 * upload id, url, length and size as the message is processed. It keeps no auth value. It travels
 * between Android components as a Parcel, and writeToParcel and the private Parcel constructor
 * share one field order. toString joins all fields, separated by spaces.
 */
package com.ixneria.android.voicemessage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceMessageModel implements Voice, Parcelable {

    /**
     * Public file-extension constant; nothing in this class appends it to mPath.
     */
    public static final String VOICE_MESSAGE_EXT = ".m4a";

    private String mId;
    private String mPath;
    private String mUploadId;
    private int mLength;
    private String mUrl;
    private long mSize;

    public VoiceMessageModel() {
    }

    public VoiceMessageModel(String path) {
        mPath = path;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public String getUploadId() {
        return mUploadId;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    /**
     * Always null because this type has no auth field, which is why writeToParcel writes six
     * values where Vm writes seven.
     */
    @Override
    public String getAuth() {
        return null;
    }

    @Override
    public int getLength() {
        return mLength;
    }


    @Override
    public long getSize() {
        return mSize;
    }

    @Override
    public void setId(String id) {
        mId = id;
    }

    @Override
    public void setLength(int length) {
        mLength = length;
    }

    @Override
    public void setSize(long size) {
        mSize = size;
    }

    @Override
    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public void setUploadId(String uploadId) {
        mUploadId = uploadId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, path, length, size, upload id, url must match the reads in the Parcel
        // constructor, or every later field is read into the wrong slot.
        dest.writeString(mId);
        dest.writeString(mPath);
        dest.writeInt(mLength);
        dest.writeLong(mSize);
        dest.writeString(mUploadId);
        dest.writeString(mUrl);
    }

    private VoiceMessageModel(Parcel in) {
        mId = in.readString();
        mPath = in.readString();
        mLength = in.readInt();
        mSize = in.readLong();
        mUploadId = in.readString();
        mUrl = in.readString();
    }

    public static final Creator<VoiceMessageModel> CREATOR = new Creator<VoiceMessageModel>() {
        @Override
        public VoiceMessageModel createFromParcel(Parcel source) {
            return new VoiceMessageModel(source);
        }

        @Override
        public VoiceMessageModel[] newArray(int size) {
            return new VoiceMessageModel[size];
        }
    };

    @Override
    public String toString() {
        // Builds the string by concatenation, so null fields appear as "null", and the auth slot
        // always does. For example, new VoiceMessageModel("/a.m4a") prints "null 0 null /a.m4a
        // null null 0".
        return getId() + " " + getLength() + " " + getAuth() + " " + getPath() + " " + getUploadId() + " " + getUrl() + " " + getSize();
    }
}
