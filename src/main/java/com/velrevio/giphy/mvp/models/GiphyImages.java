/*
 * Gson model of a result's images block, mapping each named rendition to a GiphyImage. Every field
 * is read from JSON only (serialize = false), and any rendition missing from the response stays
 * null. Only the fixed-height small and original renditions have getters, and GiphyGif uses them
 * for its small-image URL and for its width and height.
 */
package com.velrevio.giphy.mvp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiphyImages {

    @SerializedName("fixed_height")
    @Expose(serialize = false)
    private GiphyImage fixedHeight;

    @SerializedName("fixed_height_downsampled")
    @Expose(serialize = false)
    private GiphyImage fixedHeightDownsampled;

    @SerializedName("fixed_height_small")
    @Expose(serialize = false)
    private GiphyImage fixedHeightSmall;

    @SerializedName("fixed_height_small_still")
    @Expose(serialize = false)
    private GiphyImage fixedHeightSmallStill;

    @SerializedName("fixed_height_still")
    @Expose(serialize = false)
    private GiphyImage fixedHeightStill;

    @SerializedName("downsized")
    @Expose(serialize = false)
    private GiphyImage downsized;

    @SerializedName("fixed_width")
    @Expose(serialize = false)
    private GiphyImage fixedWidth;

    @SerializedName("fixed_width_downsampled")
    @Expose(serialize = false)
    private GiphyImage fixedWidthDownsampled;

    @SerializedName("fixed_width_small")
    @Expose(serialize = false)
    private GiphyImage fixedWidthSmall;

    @SerializedName("fixed_width_small_still")
    @Expose(serialize = false)
    private GiphyImage fixedWidthSmallStill;

    @SerializedName("fixed_width_still")
    @Expose(serialize = false)
    private GiphyImage fixedWidthStill;

    @SerializedName("downsized_large")
    @Expose(serialize = false)
    private GiphyImage downsizedLarge;

    @SerializedName("downsized_still")
    @Expose(serialize = false)
    private GiphyImage downsizedStill;

    @SerializedName("original")
    @Expose(serialize = false)
    private GiphyImage original;

    @SerializedName("original_still")
    @Expose(serialize = false)
    private GiphyImage originalStill;

    /**
     * May return null when the response omits this rendition; GiphyGif checks for that before
     * reading it.
     */
    public GiphyImage getFixedHeightSmall() {
        return fixedHeightSmall;
    }

    /**
     * The width and height reported through the Gif interface come from here, so a null result
     * makes both read as 0.
     */
    public GiphyImage getOriginal() { return original; }
}
