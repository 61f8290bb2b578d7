/*
 * Holds a profile's fast-assignment settings as Gson reads them from JSON: an on/off flag, several
 * identifying and account strings, a list of areas, availability and an optional capacity. Only
 * the flag can be changed after parsing. Equality and hashing rest on the inherited id plus that
 * flag alone.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;

import java.util.List;

public class FastAssignmentEntity extends Entity {

    @SerializedName("fast_assignment")
    private boolean enabled;

    @SerializedName("nif")
    private String nif;

    @SerializedName("ccc")
    private String backAccount;

    @SerializedName("therapist_license_number")
    private String licenseNumber;

    @SerializedName("areas")
    private List<AreasEntity> areas;

    @SerializedName("availability")
    private Availability availability;

    /**
     * Boxed, so an absent "capacity" key stays null rather than becoming 0; callers must check for
     * null before unboxing.
     */
    @SerializedName("capacity")
    private Integer capacity;

    public boolean isEnabled() {
        return enabled;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getNif() {
        return nif;
    }

    public String getBackAccount() {
        return backAccount;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<AreasEntity> getAreas() {
        return areas;
    }

    public Availability getAvailability() {
        return availability;
    }

    public Integer getCapacity() {
        return capacity;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FastAssignmentEntity)) {
            return false;
        }

        FastAssignmentEntity entity = (FastAssignmentEntity) obj;

        // Two instances with the same id but different flags are unequal, and every other field is
        // ignored. hashCode below hashes the same two values, so objects that compare equal hash
        // alike.
        return Utilities.areEqual(this.id, entity.id) && this.enabled == entity.enabled;
    }

    @Override
    public int hashCode() {
        return Utilities.hash(id, enabled);
    }
}
