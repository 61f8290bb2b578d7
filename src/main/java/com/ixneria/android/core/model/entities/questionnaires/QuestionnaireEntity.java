/*
 * Describes a questionnaire definition read from JSON: its country, name, render URL, trigger id,
 * type, typeform id, visibility and creation time. Besides the accessors, it defines value
 * equality. Every field of its own and the inherited id are compared through Utilities.areEqual,
 * and the result then also needs Entity's equals to agree.
 */
package com.ixneria.android.core.model.entities.questionnaires;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.Entity;

public class QuestionnaireEntity extends Entity {
    @SerializedName("country")
    private String country;
    @SerializedName("created")
    private long createdDate;
    @SerializedName("name")
    private String name;
    /**
     * Serialized as "Render_url" with a capital R, while reading accepts either that key or the
     * lowercase "render_url".
     */
    @SerializedName(alternate = {"render_url"}, value = "Render_url")
    private String renderUrl;
    @SerializedName("trigger_id")
    private int triggerId;
    /**
     * QuestionnaireType constants come from the JSON codes "1" to "4", and any other code leaves
     * this field null.
     */
    @SerializedName("type")
    private QuestionnaireType type;
    @SerializedName("typeform_id")
    private String typeformId;
    @SerializedName("visible")
    private boolean visible;

    public String getTypeformId() {
        return this.typeformId;
    }

    public void setTypeformId(String typeformId) {
        this.typeformId = typeformId;
    }

    public long getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public QuestionnaireType getType() {
        return this.type;
    }

    public void setType(QuestionnaireType type) {
        this.type = type;
    }

    public String getRenderUrl() {
        return this.renderUrl;
    }

    public void setRenderUrl(String renderUrl) {
        this.renderUrl = renderUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTriggerId() {
        return this.triggerId;
    }

    public void setTriggerId(int triggerId) {
        this.triggerId = triggerId;
    }

    /**
     * Returns false at once for null or for any object that is not a QuestionnaireEntity, so the
     * cast below cannot throw.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof QuestionnaireEntity)) {
            return false;
        }
        QuestionnaireEntity other = (QuestionnaireEntity) obj;
        // Primitives are boxed so that one Utilities.areEqual helper handles every field. The
        // chain stops at the first mismatch, so two entries that differ only in country return
        // false before the later fields are checked. super.equals runs last, so both this class's
        // fields and Entity's own test must agree.
        return Utilities.areEqual(this.typeformId, other.typeformId) && Utilities.areEqual(this.country, other.country) && Utilities.areEqual(Boolean.valueOf(this.visible), Boolean.valueOf(other.visible)) && Utilities.areEqual(this.type, other.type) && Utilities.areEqual(Long.valueOf(this.createdDate), Long.valueOf(other.createdDate)) && Utilities.areEqual(this.id, other.id) && Utilities.areEqual(this.renderUrl, other.renderUrl) && Utilities.areEqual(this.name, other.name) && Utilities.areEqual(Integer.valueOf(this.triggerId), Integer.valueOf(other.triggerId)) && super.equals(obj);
    }
}
