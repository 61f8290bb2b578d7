package com.ixneria.android.core.model.entities;

/**
 * Current and minimum app versions; ApiParser fills it from the "android" object.
 */
public class VersionEntity extends Entity {

    private String current;

    private String min;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
