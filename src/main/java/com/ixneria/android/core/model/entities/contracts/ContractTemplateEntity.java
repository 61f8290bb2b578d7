/*
 * Gson-mapped contract template. Each field binds through @SerializedName to a snake_case JSON key
 * that can differ from its Java name, and the setters let other code build or copy a template one
 * field at a time. A key missing from the JSON leaves its field at the Java default: null for the
 * strings, false for visible.
 */
package com.ixneria.android.core.model.entities.contracts;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

/**
 * A contract document template. Field names match ContractTemplateDao.
 */
public class ContractTemplateEntity extends Entity {

    @SerializedName("template_name")
    private String templateName;

    @SerializedName("language")
    private String language;

    /**
     * Kept as text; nothing here parses or compares it as a number.
     */
    @SerializedName("version")
    private String version;

    @SerializedName("document_name")
    private String documentName;

    /**
     * A primitive field, so a null or absent JSON value leaves it false.
     */
    @SerializedName("visible")
    private boolean visible;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
