/*
 * Sends a file using the details returned by an earlier upload request. It passes those details,
 * together with an endpoint, to the chat API repository and returns the repository's observable.
 */
package com.ixneria.android.core.mvp.interceptors.chats.uploadcontents;

import com.ixneria.android.chat.domain.models.api.responses.uploadcontent.RequestUploadContentResponse;
import com.ixneria.android.chat.domain.repositories.ChatApiRepository;

import java.io.File;

import okhttp3.ResponseBody;
import rx.Observable;

public class UploadContentInterceptor implements com.ixneria.android.chat.domain.interceptors.uploadcontent.UploadContentInterceptor {

    private final ChatApiRepository repository;

    public UploadContentInterceptor(final ChatApiRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<ResponseBody> execute(final String endpoint, final File file, final RequestUploadContentResponse contentInfo) {
        // contentInfo must be non-null because each of its fields is read here. The fields go to
        // the repository in its parameter order, ahead of the endpoint and the file.
        return repository.uploadContent(contentInfo.getUrl(), contentInfo.getPath(), contentInfo.getAwsAccessKey(), contentInfo.getAcl(), contentInfo.getPolicy(), contentInfo.getSignature(), endpoint, file);
    }
}
