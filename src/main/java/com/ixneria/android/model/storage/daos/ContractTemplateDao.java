/*
 * Realm model for a contract template: an id, template name, language, version and document name
 * as strings, plus a visibility flag. Public accessors forward to realmGet$ and realmSet$, which a
 * generated RealmObjectProxy subclass can override, while a plain instance stores the values in
 * its own fields.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.ContractTemplateDaoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ContractTemplateDao  extends RealmObject implements ContractTemplateDaoRealmProxyInterface {

    private String id;

    private String templateName;

    private String language;

    /**
     * version is free text; nothing here parses or orders it.
     */
    private String version;

    private String documentName;

    /**
     * A boolean defaults to false, so a new template reports not visible until setVisible(true) is
     * called.
     */
    private boolean visible;

    /**
     * Only a proxy subclass injects its Realm object context.
     */
    public ContractTemplateDao() {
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

    public String getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public String getTemplateName() {
        return realmGet$templateName();
    }

    public void setTemplateName(String templateName) {
        realmSet$templateName(templateName);
    }

    /**
     * The is prefix matches StorageParserImpl, which reads boolean fields as is plus the
     * capitalized name, here isVisible; a getVisible method would not be found.
     */
    public boolean isVisible() {
        return realmGet$visible();
    }

    public void setVisible(boolean visible) {
        realmSet$visible(visible);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public String getDocumentName() {
        return realmGet$documentName();
    }

    public void setDocumentName(String documentName) {
        realmSet$documentName(documentName);
    }

    @Override
    public String realmGet$documentName() {
        return documentName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public String realmGet$templateName() {
        return templateName;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public boolean realmGet$visible() {
        return visible;
    }

    @Override
    public void realmSet$documentName(String documentName) {
        this.documentName = documentName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$templateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public void realmSet$visible(boolean visible) {
        this.visible = visible;
    }
}
