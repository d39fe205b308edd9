/*
 * Pairs a media source's Loader with a mutable slot for a pending load IOException; null means
 * none is pending.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;

/** A media source's loader, with the load failure it keeps until someone asks for it. */
public final class MediaLoadable {
    public final Loader loader;
    public IOException pendingError;

    public MediaLoadable(Loader loader) {
        this.loader = loader;
    }
}
