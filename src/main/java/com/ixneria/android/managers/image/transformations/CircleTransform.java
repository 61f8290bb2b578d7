/*
 * Crops a bitmap to a circle whose diameter is min(width, height), optionally surrounded by a
 * solid ring in borderColor. transform first paints the centred source into a white disc, shrunk
 * by borderRadius times the half-size, using SRC_IN. It then draws that result over a full-size
 * disc in borderColor, and the gap between the two discs forms the ring. The input bitmap is
 * recycled, so callers must not use it afterwards.
 */
package com.ixneria.android.managers.image.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.squareup.picasso.Transformation;

/**
 * Custom implementation of picasso transformation
 * This transformation transform the image to a circle image
 */
public class CircleTransform implements Transformation {

    private int borderColor = 0;
    /**
     * Fraction of the half-size cut away for the ring: 0 leaves no ring, and 0.1 on a 200px image
     * gives an inner radius of 100 - 10 = 90.
     */
    private float borderRadius = 0;

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap circleImage = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleImage);
        float centerScaleX = size / 2f;

        prepareImageSize(source, canvas, centerScaleX);

        source.recycle();

        Bitmap borderBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(borderBitmap);
        paintBorder(centerScaleX, canvas);
        canvas.drawBitmap(circleImage, 0, 0, null);

        circleImage.recycle();

        return borderBitmap;
    }

    private void prepareImageSize(Bitmap source, Canvas canvas, float centerScaleX) {
        //Set PorterDuff to blend colors as Source
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps source pixels only where the white disc was already drawn, so everything
        // outside the circle stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setDither(true);

        Paint whitePaint = prepareBackground(Color.WHITE);
        canvas.drawCircle(centerScaleX, centerScaleX, centerScaleX - borderRadius * centerScaleX,
                whitePaint);

        // These offsets centre the source on the square canvas. For example, a 300x200 source
        // gives size 200 and is drawn at (-50, 0), so its extra width falls off both sides.
        canvas.drawBitmap(source, centerScaleX - source.getWidth() / 2f,
                centerScaleX - source.getHeight() / 2f, paint);
    }

    private void paintBorder(float centerScaleX, Canvas canvas) {
        // With a radius of 0 no ring is drawn, and the image alone fills the full-size disc.
        if (borderRadius > 0f) {
            canvas.drawCircle(centerScaleX, centerScaleX, centerScaleX, prepareBackground(borderColor));
        }
    }

    private Paint prepareBackground(int backgroundColor) {
        Paint backGroundPaint = new Paint();
        backGroundPaint.setColor(backgroundColor);
        backGroundPaint.setAntiAlias(true);
        return backGroundPaint;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
    }

    /**
     * Both border values are in the key, so Picasso keeps differently bordered results apart.
     */
    @Override
    public String key() {
        // The key includes the border color and radius.
        return "circle(" + borderColor + "," + borderRadius + ")";
    }
}
