/*
 * Uploads a file using the details in a RequestUploadContentResponse and emits the outcome through
 * an Observable.
 */
package com.ixneria.android.chat.domain.interceptors.uploadcontent;

import com.ixneria.android.chat.domain.models.api.responses.uploadcontent.RequestUploadContentResponse;

import java.io.File;

import rx.Observable;

public interface UploadContentInterceptor<ResponseBody> {
    Observable<ResponseBody> execute(String filePath, File file, RequestUploadContentResponse response);
}
