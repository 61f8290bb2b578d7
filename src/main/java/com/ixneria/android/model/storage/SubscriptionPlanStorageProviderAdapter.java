/*
 * Stores subscription plans through the generic Realm adapter as SubscriptionPlanDao rows. Listing
 * is replaced by a version that filters only on the three GetPlans filter parameters, instead of
 * turning every request key into a field name. It then pages the result in the same way as the
 * base class.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.model.network.SubscriptionPlanRepositoryEntity;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.SubscriptionPlanStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.SubscriptionPlanDao;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.List;

public class SubscriptionPlanStorageProviderAdapter extends StorageProviderAdapter<SubscriptionPlanRepositoryEntity> implements SubscriptionPlanStorageProvider {

    public SubscriptionPlanStorageProviderAdapter(StorageParser realmParser) {
        super(realmParser);
    }

    @Override
    protected Class getRealmClass() {
        return SubscriptionPlanDao.class;
    }

    @Override
    protected Class<SubscriptionPlanRepositoryEntity> getEntityClass() {
        return SubscriptionPlanRepositoryEntity.class;
    }

    @Override
    public EntityListResponse<SubscriptionPlanRepositoryEntity> list(EntityListRequest request) throws StorageProviderException {
        Realm realm = getRealm();
        EntityListResponse<SubscriptionPlanRepositoryEntity> result = new EntityListResponse<>();
        RealmQuery<SubscriptionPlanDao> query;

        try {
            query = realm.where(getRealmClass());

            // Boolean.valueOf treats any text other than true, in any letter case, as false, so
            // such a value filters for non-maintenance plans.
            if (request.params.get(GetPlans.FilterParams.MAINTENANCE.toString()) != null) {
                query.equalTo("maintenance", Boolean.valueOf(request.params.get(GetPlans.FilterParams.MAINTENANCE.toString())));
            }

            if (request.params.get(GetPlans.FilterParams.DATE_END.toString()) != null) {
                // Integer.valueOf throws NumberFormatException for non-numeric text. That is not
                // an IOException, so it is not wrapped, but finally still closes the Realm.
                query.equalTo("endDate", Integer.valueOf(request.params.get(GetPlans.FilterParams.DATE_END.toString())));
            }

            if (request.params.get(GetPlans.FilterParams.DATE_START.toString()) != null) {
                query.equalTo("startDate", Integer.valueOf(request.params.get(GetPlans.FilterParams.DATE_START.toString())));
            }

            RealmResults<SubscriptionPlanDao> entitiesRealm = query
                    .findAll();

            result.entities = (List<SubscriptionPlanRepositoryEntity>) realmParser.parseToEntity(entitiesRealm, getEntityClass());

            //paging
            if (request.page > 0) {
                // Same paging as the base list: pages start at 1, and page 0 or less keeps every
                // plan.
                int fromIndex = Math.min(result.entities.size(), (request.page - 1) * request.size);
                int toIndex = Math.min(result.entities.size(), request.page * request.size);
                result.entities = result.entities.subList(fromIndex, toIndex);
            }

        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be list", e);
        } finally {
            closeRealm(realm);
        }

        return result;
    }

}
