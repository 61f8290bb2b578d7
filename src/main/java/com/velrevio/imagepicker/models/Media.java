/*
 * Pairs a numeric id with a path string, both set in the constructor and not changed afterwards.
 */
package com.velrevio.imagepicker.models;

public class Media {

    private int id;
    private String path;

    public Media(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
