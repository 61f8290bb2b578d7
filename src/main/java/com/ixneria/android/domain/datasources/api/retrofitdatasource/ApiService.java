/*
 * Declares the two HTTP calls for chat uploads: one asks the API for upload parameters, the other
 * posts a multipart form with a file to a separate upload base URL.
 */
package com.ixneria.android.domain.datasources.api.retrofitdatasource;

import com.ixneria.android.chat.domain.models.api.responses.uploadcontent.RequestUploadContentResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * The leading slash makes the path resolve against the host root of the base URL, dropping any
     * path the base URL has.
     */
    @GET(ApiUrls.REQUEST_UPLOAD_CONTENT)
    Observable<RequestUploadContentResponse> requestUploadContent(@Query("content_type") String contentType,
                                                                  @Query("file_name") String fileName,
                                                                  @Query("upload_type") String uploadType);

    /**
     * Each named part is a plain form field; the file part comes last, after all the fields, and
     * its field name and filename come from the caller's MultipartBody.Part.
     */
    @Multipart
    @POST("/")
    Observable<ResponseBody> uploadContent(@Part("key") RequestBody keyFileName,
                                           @Part("AWSAccessKeyId") RequestBody accessKey,
                                           @Part("acl") RequestBody acl,
                                           @Part("policy") RequestBody policy,
                                           @Part("signature") RequestBody signature,
                                           @Part("Content-Type") RequestBody contentType,
                                           @Part MultipartBody.Part fileData);

}
