/*
 * Loads images into ImageViews with Glide over OkHttp, adding a bearer token only to requests for
 * the listed media hosts or the API host. displayImage builds a fade-in, center-cropped request
 * and adds optional bitmap transformations. It can also add a thumbnail, given either as inline
 * Base64 or as a URL. Each getGlide call builds a new OkHttp client and registers it with Glide
 * before returning a request manager.
 */
package com.ixneria.android.ui.common.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.ixneria.android.BuildConfig;
import com.ixneria.android.core.common.constants.ApiConstant;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ImageHelper {

    public static void displayImage(ImageView imageView, String url, String thumbnail, String token, Transformation<Bitmap>... transformations) {
        // A null view or context means nothing is loaded and no error is raised.
        if (imageView != null && imageView.getContext() != null) {
            DrawableRequestBuilder<String> builder = getGlide(imageView.getContext(), token).load(url)
                    .animate(android.R.anim.fade_in)
                    .centerCrop();

            // A null or empty transformation array is skipped, and centerCrop still applies.
            if (transformations != null && transformations.length > 0) {
                builder.bitmapTransform(transformations);
            }

            if (!TextUtils.isEmpty(thumbnail)) {
                builder.thumbnail(getThumbnail(imageView.getContext(), thumbnail));
            }

            builder.into(imageView);
        }
    }

    private static RequestManager getGlide(Context context, String token) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // This is the host of the base API URL for the current build type, and it is compared
        // exactly below.
        String apiHost = HttpUrl.get(ApiConstant.getBaseURL(BuildConfig.BUILD_TYPE)).host();

        clientBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();

            // The bearer token is only attached for the app's own image hosts and its API host.
            if (token != null
                    && (isHostOrSubdomain(request.url().host(), "media-one.example") || isHostOrSubdomain(request.url().host(), "media-two.example")
                    || request.url().host().equals(apiHost))) {
                requestBuilder.header("Authorization", "Bearer " + token);
            }

            return chain.proceed(requestBuilder.build());
        });

        // The loader is registered on the Glide instance for this context, so GlideUrl loads go
        // through this client and its interceptor.
        Glide.get(context).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(clientBuilder.build()));

        return Glide.with(context);
    }

    private static boolean isHostOrSubdomain(String host, String domain) {
        if (host == null) {
            return false;
        }
        String normalized = host.toLowerCase(java.util.Locale.ROOT);
        // This matches the domain itself or any subdomain. cdn.media-one.example matches
        // media-one.example, while xmedia-one.example does not because the dot is required. Only
        // host is lowercased, so domain must be given in lowercase.
        return normalized.equals(domain) || normalized.endsWith("." + domain);
    }

    private static DrawableRequestBuilder<?> getThumbnail(Context context, String thumbnailUrl) {
        // The data-URI prefix is optional, so the last group is the Base64 text after the prefix,
        // or the whole string if there is no prefix. Any other string is loaded as a URL.
        Matcher matcher = Pattern.compile("^(data:image/jpg;base64,)?([A-Za-z0-9+/=\\s]*)$").matcher(thumbnailUrl);
        if (matcher.find()) {
            byte[] decoded = Base64.decode(matcher.group(matcher.groupCount()), Base64.DEFAULT);
            return Glide.with(context).load(decoded);
        }

        return getGlide(context, null).load(thumbnailUrl);
    }
}
