/*
 * Binds the two upload-content interceptor types for a fragment-scoped component, each built
 * around the injected Repository. The concrete classes are written fully qualified because their
 * simple names clash with the imported return types.
 */
package com.ixneria.android.common.di.modules.chat.uploadcontent;

import com.ixneria.android.chat.domain.interceptors.uploadcontent.RequestUploadContentInterceptor;
import com.ixneria.android.chat.domain.interceptors.uploadcontent.UploadContentInterceptor;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.domain.repositories.Repository;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatUploadContentInterceptorsModule {

    /**
     * PerFragment makes Dagger keep one instance per component that holds that scope.
     */
    @PerFragment
    @Provides
    public RequestUploadContentInterceptor provideRequestUploadContentInterceptor(Repository repository) {
        return new com.ixneria.android.core.mvp.interceptors.chats.uploadcontents.RequestUploadContentInterceptor(repository);
    }

    @PerFragment
    @Provides
    public UploadContentInterceptor provideChatUploadContentBehaviour(Repository repository) {
        return new com.ixneria.android.core.mvp.interceptors.chats.uploadcontents.UploadContentInterceptor(repository);
    }

}
