/*
 * Realm model for a contract: an id, a template name, the ids of two parties, a long signed date
 * for each, the HTML body, and the document's name and version. Every public accessor forwards to
 * realmGet$ or realmSet$; a generated RealmObjectProxy subclass can override those to reach the
 * database, while a plain instance keeps the values in its own fields. StorageParserImpl finds
 * these accessors by name, so each getter and setter must stay get or set plus the capitalized
 * field name.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.ContractDaoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ContractDao extends RealmObject implements ContractDaoRealmProxyInterface {

    private String id;

    private String templateName;

    /**
     * Both party ids are plain strings rather than links to other Realm objects.
     */
    private String contractedId;

    private String contractorId;


    /**
     * A long field defaults to 0, so a fresh instance reports 0 for both signed dates until their
     * setters run.
     */
    private long contractedSignedDate;

    private long contractorSignedDate;

    /**
     * The whole HTML document is held as one String.
     */
    private String html;

    private String documentVersion;

    private String documentName;

    /**
     * A proxy subclass injects its Realm object context; an instance created with new, as
     * StorageParserImpl creates them, stays unmanaged.
     */
    public ContractDao() {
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

    public String getTemplateName() {
        return realmGet$templateName();
    }

    public void setTemplateName(String templateName) {
        realmSet$templateName(templateName);
    }

    public String getContractedId() {
        return realmGet$contractedId();
    }

    public void setContractedId(String contractedId) {
        realmSet$contractedId(contractedId);
    }

    public String getContractorId() {
        return realmGet$contractorId();
    }

    public void setContractorId(String contractorId) {
        realmSet$contractorId(contractorId);
    }

    public long getContractedSignedDate() {
        return realmGet$contractedSignedDate();
    }

    public void setContractedSignedDate(long contractedSignedDate) {
        realmSet$contractedSignedDate(contractedSignedDate);
    }

    public long getContractorSignedDate() {
        return realmGet$contractorSignedDate();
    }

    public void setContractorSignedDate(long contractorSignedDate) {
        realmSet$contractorSignedDate(contractorSignedDate);
    }

    public String getHtml() {
        return realmGet$html();
    }

    public void setHtml(String html) {
        realmSet$html(html);
    }

    /**
     * getDocumentName and getDocumentVersion appear in the opposite order to their fields;
     * StorageParserImpl matches accessors by name, so declaration order has no effect.
     */
    public String getDocumentName() {
        return realmGet$documentName();
    }

    public void setDocumentName(String documentName) {
        realmSet$documentName(documentName);
    }

    public String getDocumentVersion() {
        return realmGet$documentVersion();
    }

    public void setDocumentVersion(String documentVersion) {
        realmSet$documentVersion(documentVersion);
    }

    @Override
    public String realmGet$contractedId() {
        return contractedId;
    }

    @Override
    public long realmGet$contractedSignedDate() {
        return contractedSignedDate;
    }

    @Override
    public String realmGet$contractorId() {
        return contractorId;
    }

    @Override
    public long realmGet$contractorSignedDate() {
        return contractorSignedDate;
    }

    @Override
    public String realmGet$documentName() {
        return documentName;
    }

    @Override
    public String realmGet$documentVersion() {
        return documentVersion;
    }

    @Override
    public String realmGet$html() {
        return html;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$templateName() {
        return templateName;
    }

    @Override
    public void realmSet$contractedId(String contractedId) {
        this.contractedId = contractedId;
    }

    @Override
    public void realmSet$contractedSignedDate(long contractedSignedDate) {
        this.contractedSignedDate = contractedSignedDate;
    }

    @Override
    public void realmSet$contractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    @Override
    public void realmSet$contractorSignedDate(long contractorSignedDate) {
        this.contractorSignedDate = contractorSignedDate;
    }

    @Override
    public void realmSet$documentName(String documentName) {
        this.documentName = documentName;
    }

    @Override
    public void realmSet$documentVersion(String documentVersion) {
        this.documentVersion = documentVersion;
    }

    @Override
    public void realmSet$html(String html) {
        this.html = html;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$templateName(String templateName) {
        this.templateName = templateName;
    }
}
