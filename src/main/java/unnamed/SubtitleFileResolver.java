/*
 * A single-method lookup from a media3 Format to the location of a subtitle file.
 */
package unnamed;

import androidx.media3.common.Format;

/** Gives the http(s) URL of a subtitle track's file, or null. */
public interface SubtitleFileResolver {
    String resolve(Format format);
}
