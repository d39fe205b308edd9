/*
 * Implements ContentInfoBuilder by passing each setter to an androidx ContentInfoCompat.Builder
 * made from the clip and source; build returns that builder's result.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** The content builder of API 31 and later, on the platform's ContentInfo. */
public final class ContentInfoBuilderApi31 implements ContentInfoBuilder {
    public final ContentInfoCompat.Builder builder;

    /**
     * The clip and source are fixed here; later calls only add the link URI and extras.
     */
    public ContentInfoBuilderApi31(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public final void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public final void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public final ContentInfoCompat build() {
        return builder.build();
    }
}
