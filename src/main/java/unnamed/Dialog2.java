/*
 * Wraps an ExoPlayer built from a PlayerBuilder in a ForwardingPlayer, so Player calls reach the
 * real player while the app's own types sit on top. App listeners are bridged through anonymous
 * media3 Listeners kept in an identity map, so the same listener object can be removed later.
 * Track parameters are stored in the app's form and translated into media3
 * TrackSelectionParameters. Formats and decoder counts are copied into app types only when
 * refreshFormats is called.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.IdentityHashMap;

/** The app's player: media3's ExoPlayer as a Player, with the app's listeners, track parameters and formats bridged to it. */
public final class Dialog2 extends ForwardingPlayer {
    /**
     * The same object ForwardingPlayer wraps, cast back to ExoPlayer for calls the Player
     * interface lacks, such as the audio session and the renderer formats.
     */
    public final ExoPlayer player;
    /**
     * Keyed by identity, so removal matches the exact listener object and not one that is merely
     * equal to it.
     */
    public final IdentityHashMap<ItemListener2, Listener> bridges = new IdentityHashMap<>();
    /**
     * Holds the app-side parameters last applied. It starts from a default builder until
     * setTrackParameters replaces it.
     */
    public SelectorParameters trackParameters = new SelectorParameters(new ParametersBuilder());
    /**
     * Null until refreshFormats runs, and null again whenever the player reports no format for
     * that type.
     */
    public TrackFormat videoFormat, audioFormat;
    /**
     * refreshFormats copies only the rendered and dropped buffer counts into this.
     */
    public final DecoderCounters decoderCounters = new DecoderCounters();
    /** The playback-info bookkeeping that TaskRunnable2 kind 9 keeps (acks still pending, discontinuity, last state). */
    public int pendingCount, pendingWindow, lastIndex = -1;
    public boolean pendingUpdate;
    public long lastPosition;
    /**
     * Replaced by notifyPlaybackChanged, and null until the first call.
     */
    public PlayerState playbackInfo;
    public final java.util.List items = new java.util.ArrayList();
    public final Period tempPeriod = new Period();
    public PlaybackEventReporter eventReporter;
    public Object output;
    public ContextMenuDismissListener listeners;

    public Dialog2(PlayerBuilder b) {
        // build runs inside the super call because a constructor must call super first; the
        // ExoPlayer is then read back from the wrapper.
        super(build(b));
        player = (ExoPlayer) getWrappedPlayer();
        // Without a track selector the media3 defaults stay. With one, its parameters are
        // translated into the player.
        if (b.trackSelector != null) setTrackParameters(b.trackSelector.parameters);
    }

    /** The renderers: decoder fallback from multiSession, extension renderer mode from drmType. */
    private static ExoPlayer build(PlayerBuilder b) {
        // The renderer flags come from the builder's renderersFactory fields, and the seek
        // increments map one to one.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(b.context, new DefaultRenderersFactory(b.context)
                .setEnableDecoderFallback(b.renderersFactory.multiSession)
                .setExtensionRendererMode(b.renderersFactory.drmType))
                .setSeekBackIncrementMs(b.seekBackIncrementMs).setSeekForwardIncrementMs(b.seekForwardIncrementMs);
        // Only the selector's context is used here; the constructor applies its parameters
        // afterwards through setTrackParameters.
        if (b.trackSelector != null) builder.setTrackSelector(new DefaultTrackSelector(b.trackSelector.context));
        // A null load control or media source factory leaves ExoPlayer's defaults in place.
        if (b.loadControl != null) builder.setLoadControl(b.loadControl);
        if (b.mediaSourceFactory != null) builder.setMediaSourceFactory(b.mediaSourceFactory);
        return builder.build();
    }

    /** Passes the player's events on to an app listener, under the names it takes them. */
    public void addListener(ItemListener2 listener) {
        // Each media3 callback fans out to one or more app methods, so an app listener receives
        // the same event under several names.
        Listener bridge = new Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                listener.onPlaybackStateChanged(state);
                listener.onPlaybackState(state);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                listener.onIsPlayingChanged(isPlaying);
                listener.onKeepScreenOn(isPlaying);
                listener.onKeepScreenOnChanged(isPlaying);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                listener.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // The argument order flips: these app methods take the reason first, then
                // playWhenReady.
                listener.onPlayWhenReadyChanged(reason, playWhenReady);
                listener.onLoadingChanged(reason, playWhenReady);
            }

            @Override
            public void onVideoSizeChanged(VideoSize size) {
                listener.onVideoSizeChanged(size);
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
                // The audio session id is handed to the app's onPositionChanged.
                listener.onPositionChanged(audioSessionId);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // The message, the exception and its media3 error code go into one DecoderInfo,
                // with null as the last argument; both app error callbacks get the same instance.
                DecoderInfo info = new DecoderInfo(error.getMessage(), error, error.errorCode, null);
                listener.onPlayerError(info);
                listener.onPlaybackError(info);
            }

            @Override
            public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
                listener.onPositionDiscontinuity(reason, position(oldPosition), position(newPosition));
            }
        };
        // Stored before registering, so removeListener can find the bridge through the app
        // listener.
        bridges.put(listener, bridge);
        addListener(bridge);
    }

    public void removeListener(ItemListener2 listener) {
        Listener bridge = bridges.remove(listener);
        // An unknown or already removed listener gives a null bridge, and nothing happens.
        if (bridge != null) removeListener(bridge);
    }

    private static PlayerPosition position(PositionInfo p) {
        // Copies media3's position fields in order, with null in the third slot.
        return new PlayerPosition(p.windowUid, p.mediaItemIndex, null, p.periodUid, p.periodIndex, p.positionMs,
                p.contentPositionMs, p.adGroupIndex, p.adIndexInAdGroup);
    }

    public SelectorParameters getTrackParameters() {
        return trackParameters;
    }

    /** Applies what the real selector takes of the app's parameters: languages, MIME types and disabled track types. */
    public void setTrackParameters(SelectorParameters parameters) {
        trackParameters = parameters;
        // Starts from the player's current parameters, so settings not listed here are kept.
        TrackSelectionParameters.Builder builder = getTrackSelectionParameters().buildUpon()
                .setPreferredAudioLanguage(parameters.preferredAudioLanguage)
                .setPreferredTextLanguages((String[]) parameters.preferredTextLanguages.toArray(new String[0]))
                .setPreferredVideoMimeTypes((String[]) parameters.preferredVideoMimeTypes.toArray(new String[0]))
                .setPreferredAudioMimeTypes((String[]) parameters.preferredAudioMimeTypes.toArray(new String[0]));
        // Track types 1 to 5 are each set explicitly, so a type missing from disabledTrackTypes is
        // enabled again instead of keeping an earlier disabled state.
        for (int type = 1; type <= 5; type++) {
            // contains(type) boxes the int to an Integer, so the set must hold Integer values for
            // a match.
            builder.setTrackTypeDisabled(type, parameters.disabledTrackTypes.contains(type));
        }
        setTrackSelectionParameters(builder.build());
    }

    public void verifyApplicationThread() {
        // Fails the state check when called from any thread other than the player's application
        // looper.
        Checks.checkState(Looper.myLooper() == getApplicationLooper());
    }

    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    public void setMediaSource(MediaSource source) {
        player.setMediaSource(source);
    }

    public TrackFormat getVideoFormat() {
        // Converts the current video renderer format, giving null when there is none.
        return trackFormat(player.getVideoFormat());
    }

    /** Hands the current video size to the app's listeners again (after the resize mode changed). */
    public void refreshVideoSize() {
        VideoSize size = getVideoSize();
        // Calls the bridges directly, so app listeners get the size again without media3 reporting
        // a change.
        for (Listener bridge : bridges.values()) bridge.onVideoSizeChanged(size);
    }

    /** Reads the renderers' current formats and video decoder counts into the app's types. */
    public void refreshFormats() {
        videoFormat = getVideoFormat();
        audioFormat = trackFormat(player.getAudioFormat());
        // Fully qualified because the decoderCounters field uses the app's own type with the same
        // simple name.
        androidx.media3.exoplayer.DecoderCounters counters = player.getVideoDecoderCounters();
        // The counters are null when no video decoder is active, which leaves the previous counts
        // in place.
        if (counters != null) {
            decoderCounters.renderedBufferCount = counters.renderedOutputBufferCount;
            decoderCounters.droppedBufferCount = counters.droppedBufferCount;
        }
    }

    private static TrackFormat trackFormat(Format f) {
        // A missing format maps to null, not to an empty TrackFormat.
        if (f == null) return null;
        // Only these twelve fields are carried over; every other Format field is left behind.
        TrackFormatBuilder b = new TrackFormatBuilder();
        b.id = f.id;
        b.label = f.label;
        b.language = f.language;
        b.averageBitrate = f.averageBitrate;
        b.peakBitrate = f.peakBitrate;
        b.codecs = f.codecs;
        b.sampleMimeType = f.sampleMimeType;
        b.width = f.width;
        b.height = f.height;
        b.frameRate = f.frameRate;
        b.channelCount = f.channelCount;
        b.sampleRate = f.sampleRate;
        return new TrackFormat(b);
    }

    /** Takes the flushed playback info as the current state. */
    public void notifyPlaybackChanged(PlayerState state, int reason, boolean positionChanged, int discontinuityReason, long positionUs, int itemTransition, boolean seekProcessed) {
        playbackInfo = state;
    }
}
