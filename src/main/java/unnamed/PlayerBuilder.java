/*
 * Collects a player's parts through setters, then build makes a single Dialog2 from this builder.
 * Every setter and build itself are guarded by Checks.checkState(!built), so the builder is meant
 * for one build.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.MediaSource;

/** Collects a player's parts and seek steps; build() makes the player (Dialog2 reads this builder). */
public final class PlayerBuilder {
    public final Context context;
    public final DrmConfig renderersFactory;
    public DatabaseProvider trackSelector;
    public LoadControl loadControl;
    public MediaSource.Factory mediaSourceFactory;
    /**
     * Defaults are 5000 ms back and 15000 ms forward; no setter here changes them.
     */
    public long seekBackIncrementMs = 5000L;
    public long seekForwardIncrementMs = 15000L;
    public boolean built;

    public PlayerBuilder(Context context, DrmConfig renderersFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
    }

    public PlayerBuilder(Context context) {
        // Without a renderers factory, a DrmConfig is made from the same context.
        this(context, new DrmConfig(context));
    }

    public void setTrackSelector(DatabaseProvider trackSelector) {
        Checks.checkState(!built);
        this.trackSelector = trackSelector;
    }

    public void setLoadControl(LoadControl loadControl) {
        Checks.checkState(!built);
        this.loadControl = loadControl;
    }

    public void setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
        Checks.checkState(!built);
        this.mediaSourceFactory = mediaSourceFactory;
    }

    public Dialog2 build() {
        Checks.checkState(!built);
        // built is set before Dialog2 is made, so the builder is already marked as used when
        // Dialog2 reads it.
        built = true;
        return new Dialog2(this);
    }
}
