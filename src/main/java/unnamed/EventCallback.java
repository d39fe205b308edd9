/*
 * Callback that receives a media source and a Timestamp for one event.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

public interface EventCallback {

    void onEvent(MediaSource mediaSource, Timestamp timestamp);
}
