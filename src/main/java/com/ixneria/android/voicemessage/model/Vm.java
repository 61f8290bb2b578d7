/*
 * Holds one voice message's metadata (id, local path, upload id, length, url, size and an auth
 * value) as a mutable object that Android can pass between components as a Parcel. The public
 * constructor fills id, url, length and auth, and the setters fill size and upload id later.
 * writeToParcel and the private Parcel constructor must keep one field order, and CREATOR connects
 * them for the framework.
 */
package com.ixneria.android.voicemessage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Vm implements Voice, Parcelable {

    private String mId;
    /**
     * Has no setter and the public constructor never assigns it, so it stays null unless the
     * instance is rebuilt from a Parcel.
     */
    private String mPath;
    private String mUploadId;
    private int mLength;
    private String mUrl;
    private long mSize;
    private String mAuth;

    public Vm(String id, String url, int length, String vmAuth) {
        mId = id;
        mUrl = url;
        mLength = length;
        mAuth = vmAuth;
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

    @Override
    public String getAuth() {
        return mAuth;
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
        // Writes seven values in the order id, path, length, size, upload id, url, auth, and the
        // Parcel constructor reads them back in exactly this order. Reordering or adding a field
        // here without the same change there shifts every later read.
        dest.writeString(mId);
        dest.writeString(mPath);
        dest.writeInt(mLength);
        dest.writeLong(mSize);
        dest.writeString(mUploadId);
        dest.writeString(mUrl);
        dest.writeString(mAuth);
    }

    private Vm(Parcel in) {
        mId = in.readString();
        mPath = in.readString();
        mLength = in.readInt();
        mSize = in.readLong();
        mUploadId = in.readString();
        mUrl = in.readString();
        mAuth = in.readString();
    }

    public static final Parcelable.Creator<Vm> CREATOR = new Parcelable.Creator<Vm>() {
        @Override
        public Vm createFromParcel(Parcel source) {
            return new Vm(source);
        }

        @Override
        public Vm[] newArray(int size) {
            return new Vm[size];
        }
    };

}
