/*
 * Holds the server's upload instructions, read from JSON by Gson and exposed through getters.
 * Every field is marked for reading only, so when exposed fields are enforced Gson fills them from
 * JSON but never writes them back out.
 */
package com.ixneria.android.chat.domain.models.api.responses.uploadcontent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestUploadContentResponse {

    /**
     * With serialize = false and exposed-only Gson settings, this field and the ones below are
     * read from JSON but left out when writing.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private String id;

    @Expose(serialize = false)
    @SerializedName("url")
    private String url;

    @Expose(serialize = false)
    @SerializedName("acl")
    private String acl;

    @Expose(serialize = false)
    @SerializedName("path")
    private String path;

    @Expose(serialize = false)
    @SerializedName("crypt_key")
    private String cryptKey;

    @Expose(serialize = false)
    @SerializedName("aws_access_key")
    private String awsAccessKey;

    @Expose(serialize = false)
    @SerializedName("policy")
    private String policy;

    @Expose(serialize = false)
    @SerializedName("signature")
    private String signature;

    /**
     * Stays 0 when the JSON omits max_size, since a long field defaults to zero.
     */
    @Expose(serialize = false)
    @SerializedName("max_size")
    private long maxSize;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getAcl() {
        return acl;
    }

    public String getAwsAccessKey() {
        return awsAccessKey;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public long getMaxSize() {
        return maxSize;
    }

    /**
     * Gson maps profile, chat and secure_chat in JSON onto these constants.
     */
    public enum UploadContentType {
        @SerializedName("profile") PROFILE,
        @SerializedName("chat") CHAT,
        @SerializedName("secure_chat") SECURE_CHAT
    }
}
