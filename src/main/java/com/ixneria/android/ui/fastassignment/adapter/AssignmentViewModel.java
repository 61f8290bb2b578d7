/*
 * Row data for one assignment, fixed at construction except for the assigned flag. That flag
 * starts false and is set by AssignmentsSection.setAssigned, so a rebound row keeps its assign
 * button disabled.
 */
package com.ixneria.android.ui.fastassignment.adapter;

import com.ixneria.android.core.model.entities.Gender;

public class AssignmentViewModel {

    private final String userName;
    private final String area;
    private final String availability;
    /**
     * Compared with System.currentTimeMillis(), so it is on the same milliseconds-since-epoch
     * scale.
     */
    private final long date;
    private final String id;
    private final String genderPreference;
    private final Gender gender;
    private boolean assigned;


    public AssignmentViewModel(String userName, String area, String availability,
                               String genderPreference,
                               Gender gender,
                               long date, String id) {
        this.userName = userName;
        this.area = area;
        this.availability = availability;
        this.date = date;
        this.id = id;
        this.genderPreference = genderPreference;
        this.gender = gender;
        assigned = false;

    }

    public String getUserName() {
        return userName;
    }

    public String getArea() {
        return area;
    }

    public String getAvailability() {
        return availability;
    }

    /**
     * Recomputed from the clock on every call: a date 90,000 ms in the past gives 90,000, and a
     * future date gives a negative value.
     */
    public long getElapsedTime() {
        return System.currentTimeMillis() - date;
    }

    public String getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    public String getGenderPreference() {
        return genderPreference;
    }

    public boolean isAssigned() {
        return assigned;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public Gender getGender() {
        return gender;
    }
}
