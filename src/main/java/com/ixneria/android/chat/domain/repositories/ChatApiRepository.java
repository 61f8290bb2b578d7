/*
 * Declares the network calls behind content upload as Rx Observables. One call asks for upload
 * details for a file in a chat. The other sends a file to a given endpoint with caller-supplied
 * header values and returns the raw response body.
 */
package com.ixneria.android.chat.domain.repositories;

import com.ixneria.android.chat.domain.models.api.responses.uploadcontent.RequestUploadContentResponse;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ChatApiRepository {
    Observable<RequestUploadContentResponse> requestUploadContent(String chatId, String filename, String extension);
    /**
     * Every header value is passed through as given, and the caller builds the endpoint and header
     * strings.
     */
    Observable<ResponseBody> uploadContent(
            String endpoint,
            String authorization,
            String accept,
            String cacheControlHeader,
            String xIosNskApiVersion,
            String xIosIxneRiaMetadata,
            String xIosIxneRiaMetadataHm,
            File file);
}
