/*
 * Gson model of one search result, exposing its identifier and the size of its original rendition
 * through the Gif interface. Nested renditions may be absent, so every accessor walks the images
 * object with null checks and falls back to 0 or null.
 */
package com.velrevio.giphy.mvp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiphyGif implements Gif {

    @SerializedName("images")
    @Expose(serialize = false)
    private GiphyImages images;

    @SerializedName("url")
    @Expose(serialize = false)
    private String url;

    @SerializedName("slug")
    @Expose(serialize = false)
    private String slug;

    @SerializedName("bitly_gif_url")
    @Expose(serialize = false)
    private String bitlyGifUrl;

    @SerializedName("id")
    @Expose(serialize = false)
    private String id;

    @SerializedName("bitly_url")
    @Expose(serialize = false)
    private String bitlyUrl;

    @SerializedName("embed_url")
    @Expose(serialize = false)
    private String embedUrl;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getWidth() {
        // Width and height come from the original rendition; if the images block or the original
        // rendition is missing, the result is 0.
        GiphyImage image = getOriginalImage();
        return image != null ? image.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        GiphyImage image = getOriginalImage();
        return image != null ? image.getHeight() : 0;
    }

    public GiphyImage getOriginalImage() {
        return images != null ? images.getOriginal() : null;
    }

    public GiphyImage getSmallImage() {
        return images != null ? images.getFixedHeightSmall() : null;
    }

    /**
     * Returns the fixed-height small rendition's URL, or null when either the images block or that
     * rendition is missing.
     */
    public String getSmallImageUrl() {
        if(images == null) return null;

        GiphyImage image = images.getFixedHeightSmall();

        if(image == null) return null;

        return image.getUrl();
    }
}
