/*
 * Describes one image load through fluent setters, each of which records a flag or resource and
 * returns the same request; apply turns those settings into Glide options. into ties the request
 * to a view through the loader: it cancels whatever was pending for that view, registers itself in
 * loader.requests, and removes itself again when Glide reports success or failure. intoTarget
 * loads a bitmap into a Glide target without that bookkeeping.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** One image load being set up (size, crop, placeholders), run by into or intoTarget through Glide. */
public final class ImageRequest {
    public final ImageLoader loader;
    public final String url;
    /**
     * The requested pixel size; apply only passes it to Glide when both sides are positive, so
     * resize(200, 0) leaves Glide's own sizing in place.
     */
    public final Size data = new Size();
    public Object tag;
    public boolean noFade;
    public int placeholderRes;
    public int errorRes;
    public boolean centerCrop;
    public boolean onlyScaleDown;
    /**
     * The view or Glide target last passed to into or intoTarget; null until one of them runs.
     */
    private Object target;

    public ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public ImageRequest noFade() {
        noFade = true;
        return this;
    }

    public ImageRequest placeholder(int res) {
        placeholderRes = res;
        return this;
    }

    public ImageRequest error(int res) {
        errorRes = res;
        return this;
    }

    public ImageRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageRequest onlyScaleDown() {
        onlyScaleDown = true;
        return this;
    }

    public Object getTarget() {
        return target;
    }

    /**
     * Each option is added only when it is set: a resource id of 0 means no placeholder or error
     * drawable, and onlyScaleDown selects Glide's AT_MOST downsampling.
     */
    private <T> RequestBuilder<T> apply(RequestBuilder<T> builder) {
        if (placeholderRes != 0) builder = builder.placeholder(placeholderRes);
        if (errorRes != 0) builder = builder.error(errorRes);
        if (data.width > 0 && data.height > 0) builder = builder.override(data.width, data.height);
        if (centerCrop) builder = builder.centerCrop();
        if (onlyScaleDown) builder = builder.downsample(DownsampleStrategy.AT_MOST);
        if (noFade) builder = builder.dontAnimate();
        return builder;
    }

    /** Loads into the view; a callback implementing Callback hears the outcome. */
    public void into(ImageView view, Object callback) {
        // Cancelling first makes a view reused for a new URL show only the latest request: this
        // view's old entry, deferred task and Glide load are dropped before the new request is
        // registered.
        ImageCache.checkMainThread();
        loader.cancelRequest(view);
        target = view;
        loader.requests.put(view, this);
        // The listener returns false in both cases, so Glide still puts the loaded drawable or the
        // error drawable on the view. A callback that is null or is not a Callback is simply not
        // told.
        apply(Glide.with(loader.context).load(url)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
                // Clears the view's entry once the load ends, before the callback runs.
                loader.requests.remove(view);
                if (callback instanceof Callback) ((Callback) callback).onError(e);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource source, boolean isFirstResource) {
                loader.requests.remove(view);
                if (callback instanceof Callback) ((Callback) callback).onSuccess();
                return false;
            }
        }).into(view);
    }

    /**
     * Unlike into, this cancels nothing, records nothing in loader.requests and attaches no
     * listener, so only the Glide target learns the outcome.
     */
    public void intoTarget(Target<Bitmap> bitmapTarget) {
        target = bitmapTarget;
        apply(Glide.with(loader.context).asBitmap().load(url)).into(bitmapTarget);
    }

    /**
     * Width and height start at 0, which apply treats as unset.
     */
    public static final class Size {
        public int width;
        public int height;

        public void resize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * onError receives Glide's load exception, which Glide may pass as null.
     */
    public interface Callback {
        void onSuccess();

        void onError(Exception e);
    }
}
