/*
 * Forwards a request for upload details for a key, MIME type and encoding to the chat API
 * repository and returns the repository's observable unchanged.
 */
package com.ixneria.android.core.mvp.interceptors.chats.uploadcontents;

import com.ixneria.android.chat.domain.models.api.responses.uploadcontent.RequestUploadContentResponse;
import com.ixneria.android.chat.domain.repositories.ChatApiRepository;

import rx.Observable;

public class RequestUploadContentInterceptor implements com.ixneria.android.chat.domain.interceptors.uploadcontent.RequestUploadContentInterceptor {

    private final ChatApiRepository repository;

    public RequestUploadContentInterceptor(final ChatApiRepository repository) {
        this.repository = repository;
    }

    /**
     * The response emitted here is the type that UploadContentInterceptor.execute takes as its
     * upload details, so this step comes before the upload.
     */
    @Override
    public Observable<RequestUploadContentResponse> execute(final String key, final String mimeType, final String encoding) {
        return repository.requestUploadContent(key, mimeType, encoding);
    }
}
