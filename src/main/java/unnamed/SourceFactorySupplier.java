/*
 * A supplier whose get returns a media3 MediaSource.Factory.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

/** Makes the media source factory of one content type when first needed. */
public interface SourceFactorySupplier {
    MediaSource.Factory get();
}
