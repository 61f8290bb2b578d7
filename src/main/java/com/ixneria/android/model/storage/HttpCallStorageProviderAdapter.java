/*
 * Stores HttpCallEntity as HttpCallDao rows and adds recycle, which clears stored calls related to
 * a URL. recycle takes a keyword from the URL's path and deletes, in one Realm transaction, every
 * stored call whose id contains that keyword.
 */
package com.ixneria.android.model.storage;

import android.net.Uri;

import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.entities.HttpCallEntity;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.HttpCallDao;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

public class HttpCallStorageProviderAdapter
        extends StorageProviderAdapter<HttpCallEntity>
        implements HttpCallStorageProvider {

    public HttpCallStorageProviderAdapter(StorageParser storageParser) {
        super(storageParser);
    }

    @Override
    protected Class getRealmClass() {
        return HttpCallDao.class;
    }

    @Override
    protected Class<HttpCallEntity> getEntityClass() {
        return HttpCallEntity.class;
    }


    @Override
    public BaseResponse recycle(String url) {

        Realm realm = getRealm();
        BaseResponse response = new BaseResponse();

        // The keyword is the second path segment of the url.
        Uri uri = Uri.parse(url);
        List<String> pathSegments = uri.getPathSegments();
        // For a URL with the path /api/customers/5, the segments are [api, customers, 5] and the
        // keyword is customers. A URL with fewer than two path segments makes get(1) throw
        // IndexOutOfBoundsException.
        String keyword = pathSegments.get(1);

        // With contains flag the condition will be satisfied with all HttpCall items which
        // contains that string in the id field.
        RealmResults<HttpCallDao> results = realm.where(getRealmClass())
                .contains("id", keyword)
                .findAll();

        // Realm requires a write transaction for deletes; every matching row is removed in a
        // single commit.
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();

        closeRealm(realm);

        // The response carries nothing beyond a fresh BaseResponse; success is signalled only by
        // returning without an exception.
        return response;
    }


}
