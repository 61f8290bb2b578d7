package com.ixneria.android.managers.image;

/**
 * Interface that shows the way of load images
 */

public interface ImageLoader<T> {
    void loadImage(T target, String cachedUrl, String url, Transform transform);

    /**
     * Same as the other overload, plus a border color and border radius for the transform.
     */
    void loadImage(T target, String cachedUrl, String url, Transform transform, int borderColor, float borderRadius);

    enum Transform {
        NO_TRANSFORMATION, SQUARE, CIRCLE
    }
}
