/*
 * Realm model storing an id, free-text notes, a customer UUID string and two long values for
 * creation and update. Accessors go through realmGet$ and realmSet$, so a generated
 * RealmObjectProxy subclass can redirect them to stored data, while a plain instance uses the
 * fields directly.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.ClinicalHistoryDaoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ClinicalHistoryDao extends RealmObject implements ClinicalHistoryDaoRealmProxyInterface {

    private String id;

    private String notes;

    /**
     * Held as a plain string; no link to a CustomerDao object is declared.
     */
    private String customerUuid;

    /**
     * created and updated default to 0 and change only through their setters; this class never
     * stamps them itself.
     */
    private long created;

    private long updated;

    /**
     * Only a proxy subclass injects its Realm object context.
     */
    public ClinicalHistoryDao() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getNotes() {
        return realmGet$notes();
    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public String getCustomerUuid() {
        return realmGet$customerUuid();
    }

    public void setCustomerUuid(String customerUuid) {
        realmSet$customerUuid(customerUuid);
    }

    public long getCreated() {
        return realmGet$created();
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    public long getUpdated() {
        return realmGet$updated();
    }

    public void setUpdated(long updated) {
        realmSet$updated(updated);
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$customerUuid() {
        return customerUuid;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public long realmGet$updated() {
        return updated;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$customerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    @Override
    public void realmSet$updated(long updated) {
        this.updated = updated;
    }


}
