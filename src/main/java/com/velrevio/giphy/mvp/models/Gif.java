/*
 * Minimal view of a GIF: identifier and pixel dimensions.
 */
package com.velrevio.giphy.mvp.models;

public interface Gif {

    String getId();
    int getWidth();
    int getHeight();
}
