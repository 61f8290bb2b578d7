/*
 * Gson model of one rendition: its pixel size and URL, plus a derived aspect ratio.
 */
package com.velrevio.giphy.mvp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiphyImage {

    @SerializedName("height")
    @Expose(serialize = false)
    private int height;

    @SerializedName("width")
    @Expose(serialize = false)
    private int width;

    @SerializedName("url")
    @Expose(serialize = false)
    private String url;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getAspectRatio() {
        float aspectRatio = 0f;

        // The ratio is width over height, so 200 by 100 gives 2.0. A zero on either side returns 0
        // instead of an infinite or NaN float result.
        if(width != 0 && height != 0) {
            aspectRatio = ((float) width / (float) height);
        }

        return aspectRatio;
    }
}
