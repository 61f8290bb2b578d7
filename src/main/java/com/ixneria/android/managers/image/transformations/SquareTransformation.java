package com.ixneria.android.managers.image.transformations;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Image Transformation that become a square image
 */

public class SquareTransformation implements Transformation {
    /**
     * Get the section of the image that will be drawn in the new ImageView container
     */
    private int mWidth, mHeight;
    @Override
    public Bitmap transform(Bitmap source) {
        // Center crop to a square. For 300x200: size 200, x offset (300-200)/2 = 50, y offset 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        mWidth = (source.getWidth() - size) / 2;
        mHeight = (source.getHeight() - size) / 2;

        Bitmap bitmap = Bitmap.createBitmap(source, mWidth, mHeight, size, size);
        // createBitmap can return the source itself when nothing is cropped. Recycling it then
        // would destroy the returned bitmap.
        if (bitmap != source) {
            source.recycle();
        }

        return bitmap;
    }

    @Override
    public String key() {
        return "square";
    }
}
