/*
 * Holds two unrelated roles in one object: a network type written under the object's lock by
 * updateNetworkType, and a content-info builder. The builder's clip and source are set straight on
 * the fields, while link URI and extras come through the interface setters. build() hands all four
 * to ContentInfoCompat.Builder and resets nothing, so a second build repeats the same values.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import java.util.concurrent.Executor;

/**
 * Follows the device's network type (updateNetworkType, on executor); also the content builder
 * used before API 31, filled through its fields.
 */
public final class NetworkMonitor implements ContentInfoBuilder {
    public final Executor executor = Executor2.DEFAULT;
    public int networkType;

    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    public synchronized void updateNetworkType(int type) {
        networkType = type;
    }

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
