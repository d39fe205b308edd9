/*
 * Adapts EventCallback to EventOwner: each media source event is forwarded to the owner's
 * dispatch, with the payload fixed at construction as the first argument.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

public final class DelegatingCallback implements EventCallback {
    public final Object payload;
    public final EventOwner owner;

    public DelegatingCallback(EventOwner owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override // unnamed.EventCallback
    public final void onEvent(MediaSource mediaSource, Timestamp timestamp) {
        this.owner.dispatch(this.payload, mediaSource, timestamp);
    }
}
