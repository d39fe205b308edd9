/*
 * Frame layout that hosts ad media. Setting content marks the view as set and notifies the content
 * listener, then asks the content's delegate to attach a video or an image into this view. When
 * attaching fails or a RemoteException is thrown, the view's children are removed. Setting a scale
 * type stores it and forwards it to the sink if one is present. Both flags are set even when no
 * listener or sink is registered.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaView extends FrameLayout {
    public boolean mediaSet;
    public ContentChangeListener contentListener;
    public ImageView.ScaleType scaleType;
    public boolean scaleTypeSet;
    public ScopedHandler scaleTypeSink;

    /**
     * Always returns null, even after setMediaContent was given a value.
     */
    public AdMediaContent getMediaContent() {
        return null;
    }

    public MediaView(Context context) {
        super(context);
    }

    /**
     * A null mediaContent still sets the flag and notifies the listener but attaches nothing.
     * Video is tried before an image when content has both. A null delegate leaves existing
     * children in place.
     */
    public void setMediaContent(AdMediaContent mediaContent) {
        this.mediaSet = true;
        ContentChangeListener listener = this.contentListener;
        if (listener != null) {
            listener.onContentChanged();
        }
        if (mediaContent != null) {
            try {
                MediaViewDelegate delegate = mediaContent.getDelegate();
                if (delegate != null) {
                    boolean attached;
                    if (mediaContent.hasVideoContent()) {
                        attached = delegate.attachVideo(new ViewWrapper(this));
                    } else if (mediaContent.hasImage()) {
                        attached = delegate.attachImage(new ViewWrapper(this));
                    } else {
                        attached = false;
                    }
                    if (attached) {
                        return;
                    }
                    // Reached when the delegate returned false, including content with neither
                    // video nor image.
                    removeAllViews();
                }
            } catch (RemoteException e) {
                removeAllViews();
                AdLog.error("", e);
            }
        }
    }

    /**
     * The value is kept in the field even without a sink, so it remains available after the call.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleTypeSet = true;
        this.scaleType = scaleType;
        ScopedHandler scopedHandler = this.scaleTypeSink;
        if (scopedHandler != null) {
            scopedHandler.setMediaViewImageScaleType(scaleType);
        }
    }
}
