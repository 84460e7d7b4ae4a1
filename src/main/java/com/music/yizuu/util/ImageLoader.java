/*
 * Every public method ends in the private into, which turns a placeholder, a circle flag and a
 * priority into Glide RequestOptions and starts the load into the view. The load and alias methods
 * differ only in name and in which of those options they pass, and none passes more than one. into
 * drops the request without loading when the view is null or its Activity is destroyed, and it
 * takes the context from the view when the caller gives none.
 */
package com.music.yizuu.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Loads pictures into ImageViews through Glide. A model is a URL or path string, a File, a
 * drawable resource id or a Bitmap. A placeholder of 0 means none; the placeholder also shows
 * when loading fails.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    private static void into(Context context, ImageView view, Object model, int placeholder, boolean circle,
                             Priority priority) {
        // With no view there is nowhere to put the picture, and returning here also keeps
        // view.getContext below from being called on null.
        if (view == null) {
            return;
        }
        // The overloads that take no context, loadUrl(view, url, placeholder) and loadBitmap, pass
        // null, so the load uses the view's own context.
        if (context == null) {
            context = view.getContext();
        }
        // Glide throws instead of starting a load for a destroyed Activity, so such a late call is
        // dropped quietly here.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // One id serves as both placeholder and error image: it shows while loading and stays if
        // the load fails. With 0 neither option is set, so Glide's defaults apply.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (circle) {
            options = options.circleCrop();
        }
        if (priority != null) {
            options = options.priority(priority);
        }
        // Glide.with(context) ties the request to that context's lifecycle. load(model) picks how
        // to read the model from its runtime type: String, File, Integer resource id or Bitmap.
        RequestBuilder<?> builder = Glide.with(context).load(model);
        builder.apply(options).into(view);
    }

    // ---- loadImage ----

    public static void loadImage(Context context, ImageView view, Object model) {
        into(context, view, model, 0, false, null);
    }

    public static void loadImage(Context context, ImageView view, Object model, int placeholder) {
        into(context, view, model, placeholder, false, null);
    }

    /**
     * circle crops the picture to a circle.
     */
    public static void loadImage(Context context, ImageView view, Object model, boolean circle) {
        into(context, view, model, 0, circle, null);
    }

    public static void loadImage(Context context, ImageView view, Object model, Priority priority) {
        into(context, view, model, 0, false, priority);
    }

    // ---- load ----

    public static void load(Context context, ImageView view, Object model) {
        loadImage(context, view, model);
    }

    public static void load(Context context, ImageView view, Object model, int placeholder) {
        loadImage(context, view, model, placeholder);
    }

    public static void load(Context context, ImageView view, Object model, boolean circle) {
        loadImage(context, view, model, circle);
    }

    public static void load(Context context, ImageView view, Object model, Priority priority) {
        loadImage(context, view, model, priority);
    }

    // ---- the other names the callers use ----

    public static void loadWithPlaceholder(Context context, ImageView view, Object model, int placeholder) {
        loadImage(context, view, model, placeholder);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView view, Object model, int placeholder) {
        loadImage(context, view, model, placeholder);
    }

    public static void loadPosterImage(Context context, ImageView view, Object model, int placeholder) {
        loadImage(context, view, model, placeholder);
    }

    public static void loadCover(Context context, ImageView view, Object model, int placeholder) {
        loadImage(context, view, model, placeholder);
    }

    public static void loadCoverImage(Context context, ImageView view, Object model, int placeholder) {
        loadImage(context, view, model, placeholder);
    }

    public static void loadUrl(Context context, ImageView view, String url, int placeholder) {
        loadImage(context, view, url, placeholder);
    }

    public static void loadUrl(ImageView view, String url, int placeholder) {
        // The null context makes into use view.getContext().
        loadImage(null, view, url, placeholder);
    }

    public static void display(Context context, ImageView view, Object model, int placeholder) {
        loadImage(context, view, model, placeholder);
    }

    public static void displayImage(Context context, ImageView view, Object model, int placeholder) {
        loadImage(context, view, model, placeholder);
    }

    public static void loadImageWithActivity(Activity activity, ImageView view, Object model, int placeholder) {
        loadImage(activity, view, model, placeholder);
    }

    public static void loadResource(Context context, ImageView view, int resId) {
        // The int is boxed to Integer and takes the three-argument Object overload, where Glide
        // reads it as a resource id, not as a placeholder.
        loadImage(context, view, resId);
    }

    public static void loadImageRes(Context context, ImageView view, int resId) {
        loadImage(context, view, resId);
    }

    public static void loadDrawable(Context context, ImageView view, int resId) {
        loadImage(context, view, resId);
    }

    public static void loadFile(Context context, ImageView view, File file) {
        loadImage(context, view, file);
    }

    public static void loadBitmap(ImageView view, Bitmap bitmap, int placeholder) {
        // The Bitmap goes through Glide like any other model, so the destroyed-Activity check and
        // the placeholder rules still apply.
        loadImage(null, view, bitmap, placeholder);
    }

    /**
     * A round avatar.
     */
    public static void loadAvatar(Context context, ImageView view, Object model) {
        // This sets circleCrop with no placeholder, so no error image is set and a failed load
        // shows none.
        loadImage(context, view, model, true);
    }
}
