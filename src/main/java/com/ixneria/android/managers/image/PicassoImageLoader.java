/*
 * Loads an image into an ImageView with Picasso, optionally cropped to a square or a circle, and
 * optionally with a circular border. The public loadImage methods pick a Transformation from the
 * Transform value and hand off to one of three private loaders that follow the same plan. A usable
 * cachedUrl is shown first, and then url is loaded over it whether that load succeeded or failed.
 * Without a cachedUrl, url is loaded alone, and with neither URL the launcher icon is shown. Every
 * request uses fit() and centerCrop(), so Picasso sizes the image to the view's laid-out bounds.
 */
package com.ixneria.android.managers.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.ixneria.android.R;
import com.ixneria.android.managers.image.transformations.CircleTransform;
import com.ixneria.android.managers.image.transformations.SquareTransformation;

/**
 * Implementation of {@link ImageLoader} that uses Picasso SDK to load the images
 */

public class PicassoImageLoader implements ImageLoader<ImageView> {

    /**
     * Used for every Picasso.with call and to look up the launcher icon resource.
     */
    private final Context context;

    public PicassoImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Follows the same cachedUrl, then url, then icon order as loadImageWithTransformation, but
     * every request passes NO_CACHE and NO_STORE. Results are therefore neither read from nor
     * written to Picasso's memory cache, and each call decodes and transforms again.
     */
    private void loadImageWithTransformationAndBorder(final ImageView imageView, final String cachedUrl, final String
            url, final Transformation transformation) {

        // A non-empty cachedUrl takes precedence, and the ImageView's current drawable serves as
        // placeholder so the old picture stays visible while loading.
        if (cachedUrl != null && !cachedUrl.isEmpty() && Uri.parse(cachedUrl) != null) {
            Picasso.with(context)
                    .load(cachedUrl)
                    .placeholder(imageView.getDrawable())
                    .transform(transformation)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .fit()
                    .centerCrop()
                    .into(imageView, new Callback() {
                        // getDrawable() is read here, after the cached image has been set, so the
                        // cached picture becomes the placeholder and stays on screen until the url
                        // image replaces it.
                        @Override
                        public void onSuccess() {
                            Picasso.with(context)
                                    .load(url)
                                    .placeholder(imageView.getDrawable())
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .transform(transformation)
                                    .fit()
                                    .centerCrop()
                                    .into(imageView);
                        }

                        // A failed cached load still falls through to url, with the launcher icon
                        // as both placeholder and error image.
                        @Override
                        public void onError() {
                            Picasso.with(context)
                                    .load(url)
                                    .transform(transformation)
                                    .placeholder(R.mipmap.ic_launcher)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .error(R.mipmap.ic_launcher)
                                    .fit()
                                    .centerCrop()
                                    .into(imageView);
                        }
                    });
        } else if (url != null && !url.isEmpty() && Uri.parse(url) != null) {
            // With no usable cachedUrl, url is loaded directly, and the launcher icon stands in
            // while loading and on failure.
            Picasso.with(context)
                    .load(url)
                    .transform(transformation)
                    .placeholder(R.mipmap.ic_launcher)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .error(R.mipmap.ic_launcher)
                    .fit()
                    .centerCrop()
                    .into(imageView);
        } else {
            // With neither URL usable, the icon is decoded and passed through the transformation
            // by hand, so it comes out square or circular like loaded images.
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);
            imageView.setImageBitmap(transformation.transform(icon));
        }

    }

    /**
     * Loads with a shape transformation under Picasso's default caching, using the same three-step
     * fallback as the bordered variant.
     */
    private void loadImageWithTransformation(final ImageView imageView, final String cachedUrl, final String
            url, final Transformation transformation) {

        if (cachedUrl != null && !cachedUrl.isEmpty() && Uri.parse(cachedUrl) != null) {
            // Picasso.with returns a shared instance, so turning indicators off here affects later
            // requests from every branch too.
            Picasso p = Picasso.with(context);
            p.setIndicatorsEnabled(false);
            p.load(cachedUrl)
                    .placeholder(imageView.getDrawable())
                    .transform(transformation)
                    .fit()
                    .centerCrop()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Picasso.with(context)
                                    .load(url)
                                    .placeholder(imageView.getDrawable())
                                    .transform(transformation)
                                    .fit()
                                    .centerCrop()
                                    .into(imageView);
                        }

                        @Override
                        public void onError() {
                            // If the cached image failed, url is tried once more, with the
                            // launcher icon shown while loading and left in place if it fails too.
                            Picasso.with(context)
                                    .load(url)
                                    .transform(transformation)
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .fit()
                                    .centerCrop()
                                    .into(imageView);
                        }
                    });
        } else if (url != null && !url.isEmpty() && Uri.parse(url) != null) {
            Picasso.with(context)
                    .load(url)
                    .transform(transformation)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .fit()
                    .centerCrop()
                    .into(imageView);
        } else {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);
            imageView.setImageBitmap(transformation.transform(icon));
        }

    }

    /**
     * Variant without any Transformation, so the final fallback can set the launcher resource
     * directly instead of decoding and reshaping it.
     */
    private void loadImageWithoutTransformation(final ImageView imageView, final String cachedUrl, final String url) {
        if (cachedUrl != null && !cachedUrl.isEmpty() && Uri.parse(cachedUrl) != null) {
            Picasso.with(context)
                    .load(cachedUrl)
                    .placeholder(imageView.getDrawable())
                    .fit()
                    .centerCrop()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Picasso.with(context)
                                    .load(url)
                                    .placeholder(imageView.getDrawable())
                                    .fit()
                                    .centerCrop()
                                    .into(imageView);
                        }

                        @Override
                        public void onError() {
                            Picasso.with(context)
                                    .load(url)
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .fit()
                                    .centerCrop()
                                    .into(imageView);
                        }
                    });

        } else if (url != null && !url.isEmpty() && Uri.parse(url) != null) {
            Picasso.with(context)
                    .load(url)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .fit()
                    .centerCrop()
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.ic_launcher);
        }
    }

    /**
     * Maps Transform to a loader: NO_TRANSFORMATION stays unshaped, while SQUARE and CIRCLE each
     * get a fresh instance with default settings. CIRCLE here therefore draws no border, because
     * borderRadius stays 0. A null transform throws NullPointerException from the switch.
     */
    @Override
    public void loadImage(ImageView target, String cachedUrl, String url, Transform transform) {
        switch (transform) {
            case NO_TRANSFORMATION:
                loadImageWithoutTransformation(target, cachedUrl, url);
                break;
            case SQUARE:
                loadImageWithTransformation(target, cachedUrl, url, new SquareTransformation());
                break;
            case CIRCLE:
                loadImageWithTransformation(target, cachedUrl, url, new CircleTransform());
                break;
            default:
                loadImageWithoutTransformation(target, cachedUrl, url);
        }
    }

    /**
     * Only CIRCLE uses borderColor and borderRadius. Any other value, SQUARE included, loads
     * without transformation and ignores the border arguments.
     */
    @Override
    public void loadImage(ImageView target, String cachedUrl, String url, Transform transform, int borderColor,
                          float borderRadius) {
        switch (transform) {
            case CIRCLE:
                CircleTransform circleTransform = new CircleTransform();
                circleTransform.setBorderColor(borderColor);
                // borderRadius is a fraction of the circle's radius, not pixels; 0.1 on a 200px
                // image leaves a 10px ring.
                circleTransform.setBorderRadius(borderRadius);
                loadImageWithTransformationAndBorder(target, cachedUrl, url, circleTransform);
                break;
            default:
                loadImageWithoutTransformation(target, cachedUrl, url);
        }
    }
}
