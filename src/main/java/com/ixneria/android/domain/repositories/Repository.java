/*
 * Implements the chat API repository by passing each call straight to a RetrofitDataSource and
 * returning its Observable unchanged, so no retrying, caching or mapping happens at this layer.
 */
package com.ixneria.android.domain.repositories;

import com.ixneria.android.chat.domain.models.api.responses.uploadcontent.RequestUploadContentResponse;
import com.ixneria.android.chat.domain.repositories.ChatApiRepository;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.RetrofitDataSource;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Observable;

public class Repository implements ChatApiRepository {

    /**
     * The only data source for both calls; it is set once in the constructor and never replaced.
     */
    private final RetrofitDataSource retrofitDataSource;

    public Repository(RetrofitDataSource retrofitDataSource) {
        this.retrofitDataSource = retrofitDataSource;
    }


    @Override
    public Observable<RequestUploadContentResponse> requestUploadContent(
            String roomId,
            String token,
            String contentType
    ) {
        // Arguments go through in the same order, and whatever the data source emits or fails with
        // reaches the subscriber as is.
        return retrofitDataSource
                .requestUploadContent(
                        roomId,
                        token,
                        contentType
                );
    }

    @Override
    public Observable<ResponseBody> uploadContent(
            String username,
            String userToken,
            String roomId,
            String onedriveUrl,
            String contentType,
            String fileName,
            String extension,
            File file
    ) {
        // All eight arguments, the file included, pass through untouched, so any checks on names,
        // extension or the file are left to the data source or the caller.
        return retrofitDataSource
                .uploadContent(
                        username,
                        userToken,
                        roomId,
                        onedriveUrl,
                        contentType,
                        fileName,
                        extension,
                        file
                );
    }

}
