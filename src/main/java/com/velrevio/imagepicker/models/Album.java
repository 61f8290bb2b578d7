/*
 * Holds one album's id, name and url plus the media added to it. The list starts empty and
 * addMedia appends in call order with no duplicate check. getMedias hands out the live list, so
 * changes made through it show in getNumMedias.
 */
package com.velrevio.imagepicker.models;

import java.util.ArrayList;
import java.util.List;

public class Album {

    private int id;
    private String name;
    private String url;
    private List<Media> medias = new ArrayList<>();

    public Album(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void addMedia(Media media) {
        medias.add(media);
    }

    public List<Media> getMedias() {
        return medias;
    }

    public int getNumMedias() {
        return medias.size();
    }
}
