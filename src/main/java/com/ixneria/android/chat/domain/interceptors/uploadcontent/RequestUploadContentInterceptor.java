/*
 * Requests upload details for a path and content type as an Observable.
 */
package com.ixneria.android.chat.domain.interceptors.uploadcontent;

import rx.Observable;

/**
 * The type parameter is a type variable that only shares its name with a response class.
 */
public interface RequestUploadContentInterceptor<UploadContentResponse> {
    Observable<UploadContentResponse> execute(String accessToken, String path, String contentType);
}
