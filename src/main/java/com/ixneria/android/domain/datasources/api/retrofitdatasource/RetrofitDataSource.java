/*
 * Implements ChatApiRepository over Retrofit. Upload requests go through one authenticated
 * ApiService built at construction. Each file upload builds a new unauthenticated service aimed at
 * the given uploadPath.
 */
package com.ixneria.android.domain.datasources.api.retrofitdatasource;

import com.ixneria.android.chat.domain.models.api.responses.uploadcontent.RequestUploadContentResponse;
import com.ixneria.android.chat.domain.repositories.ChatApiRepository;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class RetrofitDataSource implements ChatApiRepository {

    private final ApiService apiService;
    private final ApiClient apiClient;

    public RetrofitDataSource(ApiClient apiClient) {
        this.apiClient = apiClient;
        this.apiService = this.apiClient.getService();
    }

    @Override
    public Observable<RequestUploadContentResponse> requestUploadContent(String contentType, String fileName, String uploadType) {
        return apiService.requestUploadContent(contentType, fileName, uploadType);
    }

    @Override
    public Observable<ResponseBody> uploadContent(String uploadPath, String keyFileName, String accessKeyId, String acl, String policy, String signature, String contentType, File contentFile) {
        // The same contentType labels the file body and is also sent as the "Content-Type" form
        // field.
        final MediaType mediaTypeContent = MediaType.parse(contentType);

        RequestBody requestFile = RequestBody.create(mediaTypeContent, contentFile);
        // No authorization header is attached here; the upload host gets only the form fields, and
        // the file goes under field "file" with its name on disk.
        return apiClient.getService(uploadPath, false).uploadContent(retrieveRequestBodyPart(keyFileName),
                retrieveRequestBodyPart(accessKeyId),
                retrieveRequestBodyPart(acl),
                retrieveRequestBodyPart(policy),
                retrieveRequestBodyPart(signature),
                retrieveRequestBodyPart(contentType),
                MultipartBody.Part.createFormData("file", contentFile.getName(), requestFile));
    }

    /**
     * Wraps a string as a part typed multipart/form-data; with no charset on that type, the value
     * is sent as UTF-8 text.
     */
    private RequestBody retrieveRequestBodyPart(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }
}
