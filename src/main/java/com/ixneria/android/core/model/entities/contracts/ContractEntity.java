/*
 * Models a contract between two parties as Gson reads it from JSON: template name, document name
 * and version, the two party ids, each party's signing date and the rendered HTML. All fields have
 * plain accessors. The two isSigned checks derive signing state from whether a date is positive.
 * equals compares every stored field plus the base class.
 */
package com.ixneria.android.core.model.entities.contracts;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.Entity;

public class ContractEntity extends Entity {

    @SerializedName("template_name")
    private String templateName;

    @SerializedName("contracted_uuid")
    private String contractedId;

    @SerializedName("contractor_uuid")
    private String contractorId;

    /**
     * These are primitive longs, so a missing key leaves 0, which the isSigned checks read as not
     * signed.
     */
    @SerializedName("contracted_signed_date")
    private long contractedSignedDate;

    @SerializedName("contractor_signed_date")
    private long contractorSignedDate;

    @SerializedName("html")
    private String html;

    @SerializedName("document_name")
    private String documentName;

    @SerializedName("document_version")
    private String documentVersion;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getContractedId() {
        return contractedId;
    }

    public void setContractedId(String contractedId) {
        this.contractedId = contractedId;
    }

    public String getContractorId() {
        return contractorId;
    }

    public void setContractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    public long getContractedSignedDate() {
        return contractedSignedDate;
    }

    public void setContractedSignedDate(long contractedSignedDate) {
        this.contractedSignedDate = contractedSignedDate;
    }

    public long getContractorSignedDate() {
        return contractorSignedDate;
    }

    public void setContractorSignedDate(long contractorSignedDate) {
        this.contractorSignedDate = contractorSignedDate;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentVersion() {
        return documentVersion;
    }

    public void setDocumentVersion(String documentVersion) {
        this.documentVersion = documentVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ContractEntity)) {
            return false;
        }

        ContractEntity o = (ContractEntity) obj;

        // Every stored field takes part, and both dates are boxed to fit areEqual. The same
        // contract before and after a party signs therefore compares unequal.
        return Utilities.areEqual(this.templateName, o.templateName) &&
                Utilities.areEqual(this.contractedId, o.contractedId) &&
                Utilities.areEqual(this.contractorId, o.contractorId) &&
                Utilities.areEqual(Long.valueOf(this.contractedSignedDate), Long.valueOf(o.contractedSignedDate)) &&
                Utilities.areEqual(Long.valueOf(this.contractorSignedDate), Long.valueOf(o.contractorSignedDate)) &&
                Utilities.areEqual(this.html, o.html) &&
                Utilities.areEqual(this.documentName, o.documentName) &&
                Utilities.areEqual(this.documentVersion, o.documentVersion) &&
                super.equals(obj);
    }

    public boolean isSignedByContractor() {
        // Any positive date counts as signed; zero, the default when the key is absent, and
        // negative values count as unsigned. Example: 0 gives false, and 1 gives true.
        return getContractorSignedDate() > 0;
    }

    public boolean isSignedByContracted() {
        // Applies the same rule to the contracted party's date. The two checks are independent, so
        // one party can show as signed while the other does not.
        return getContractedSignedDate() > 0;
    }

}
