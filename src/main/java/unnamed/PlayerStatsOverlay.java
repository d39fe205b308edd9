/*
 * Gathers playback diagnostics from Media3 analytics events and shows them as a small monospace
 * text panel laid over a container view. The constructor registers the object as an analytics
 * listener, and the analytics callbacks forward to the PlaybackListener3 methods that store
 * decoder names, the last error and a rebuffer count. setOverlayEnabled creates the TextView on
 * first use, fills it from buildStatsText, which reads formats, bitrates, position, dropped
 * buffers and the subtitle track from the player, and posts updateTask after one second on the
 * main-thread handler. release marks the object finished, removes the pending update and
 * unregisters the listener.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import androidx.media3.common.Tracks;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class PlayerStatsOverlay implements PlaybackListener3, AnalyticsListener {
    public final Dialog2 player;
    public final BandwidthMeter bandwidthMeter;
    public final ViewGroup container;
    /**
     * Bound to the main looper, so the initial UI task and updateTask both run on the UI thread,
     * where the TextView may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView overlayView;
    public String videoDecoderName = "";
    public String audioDecoderName = "";
    /**
     * Counts transitions from ready back to buffering; see onPlayerStateChanged.
     */
    public int rebufferCount = 0;
    public boolean wasBuffering = false;
    public String decoderInfo = "";
    public String trackInfo = "";
    /**
     * Set by release and never cleared; from then on setOverlayEnabled returns at once.
     */
    public boolean released = false;
    /**
     * Static, so the on/off choice is shared by every instance and is what the next constructor
     * checks before posting its UI task.
     */
    public static boolean enabled;
    public final SwitchRunnable updateTask = new SwitchRunnable(this, (byte) 6);

    public PlayerStatsOverlay(final Dialog2 player, final BandwidthMeter bandwidthMeter, final ViewGroup container, final boolean showNow) {
        this.player = player;
        this.bandwidthMeter = bandwidthMeter;
        this.container = container;
        // Registering here means decoder names, errors and state changes are captured from
        // construction on, even while the overlay is hidden.
        player.player.addAnalyticsListener(this);
        if (PlayerStatsOverlay.enabled && showNow) {
            handler.post(new UiTaskRunner(this, (byte) 1));
        }
    }

    /**
     * Lowercases with Locale.ROOT so the prefix test does not depend on the device language. A
     * name starting with ffmpeg, e.g. FFmpegVideoRenderer, gives "ffmpeg"; null, empty and all
     * other names give an empty string.
     */
    public static String normalizeCodecName(final String s) {
        String s2 = "";
        if (s != null && !s.isEmpty()) {
            final String lowerCase = s.toLowerCase(Locale.ROOT);
            if (lowerCase.startsWith("ffmpeg")) {
                s2 = "ffmpeg";
            } else if (lowerCase.startsWith("c2.android.") || lowerCase.startsWith("omx.google.") || lowerCase.startsWith("lib") || lowerCase.contains("") || lowerCase.startsWith("c2.google.")) {
                s2 = "";
            }
        }
        if (s2.isEmpty()) {
            return "";
        }
        return s2;
    }

    public final boolean isOverlayVisible() {
        // 0 is View.VISIBLE; a view that was never created counts as not visible.
        return this.overlayView != null && this.overlayView.getVisibility() == 0;
    }

    @Override
    public final void onPlayerStateChanged(final int n) {
        // Uses Media3 state values, where 3 is STATE_READY and 2 is STATE_BUFFERING. Only
        // buffering that follows ready counts, so the sequence 2, 3, 2, 3, 2 gives two rebuffers
        // and the initial load gives none.
        if (n == 3) {
            this.wasBuffering = true;
        } else if (n == 2 && this.wasBuffering) {
            ++this.rebufferCount;
            this.wasBuffering = false;
        }
    }

    @Override
    public final void onDecoderInfoChanged(final DecoderInfo decoderInfo) {
        this.decoderInfo = decoderInfo.getName();
    }

    @Override
    public final void onVideoDecoderName(final String videoDecoderName) {
        this.videoDecoderName = videoDecoderName;
    }

    @Override
    public final void onAudioDecoderName(final String audioDecoderName) {
        this.audioDecoderName = audioDecoderName;
    }

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        onPlayerStateChanged(state);
    }

    @Override
    public void onPlayerError(EventTime eventTime, PlaybackException error) {
        // The error is wrapped in a DecoderInfo and routed through onDecoderInfoChanged, so
        // decoderInfo holds whatever name that wrapper reports.
        onDecoderInfoChanged(new DecoderInfo(error.getMessage(), error, error.errorCode, null));
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        onVideoDecoderName(decoderName);
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        onAudioDecoderName(decoderName);
    }

    public final void release() {
        // Set before anything else so a later setOverlayEnabled does nothing even if the steps
        // below fail.
        this.released = true;
        this.handler.removeCallbacks(this.updateTask);
        // Any exception from the thread check or the listener removal is swallowed, so release
        // never throws.
        try {
            final Dialog2 player = this.player;
            player.verifyApplicationThread();
            player.player.removeAnalyticsListener(this);
        } catch (Exception ex) {
        }
    }

    public final void setOverlayEnabled(final boolean b) {
        final ViewGroup container = this.container;
        if (this.released) {
            return;
        }
        // Written before the work below, so the static choice is kept even if building the view
        // fails.
        PlayerStatsOverlay.enabled = b;
        // Cleared first so enabling again does not leave a second update pending from an earlier
        // call.
        this.handler.removeCallbacks(this.updateTask);
        if (b) {
            try {
                TextView overlayView;
                // The view is built only once and then reused; later calls just make it visible
                // again.
                if ((overlayView = this.overlayView) == null) {
                    (overlayView = new TextView(container.getContext())).setTextColor(-1);
                    overlayView.setTypeface(Typeface.MONOSPACE);
                    // Unit 2 is sp, so the text is 11 sp; unit 1 below is dp, turning 8 dp into
                    // pixels, e.g. 16 px at density 2.0.
                    overlayView.setTextSize(2, 11.0f);
                    overlayView.setBackgroundColor(-1442840576);
                    final int round = Math.round(TypedValue.applyDimension(1, 8.0f, container.getResources().getDisplayMetrics()));
                    // Horizontal padding is the full value and vertical padding half of it, e.g.
                    // 16 and 8 px; the margins set below are double, e.g. 32 px.
                    overlayView.setPadding(round, round / 2, round, round / 2);
                    overlayView.setFocusable(false);
                    overlayView.setFocusableInTouchMode(false);
                    overlayView.setClickable(false);
                    // 2 marks the view as not important for accessibility; with the focus and
                    // click settings above, the panel takes no input.
                    overlayView.setImportantForAccessibility(2);
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                    // Wrap-content size with top|start gravity places the panel in the container's
                    // upper starting corner.
                    layoutParams.gravity = 8388659;
                    layoutParams.leftMargin = (layoutParams.topMargin = round << 1);
                    container.addView(overlayView, layoutParams);
                    this.overlayView = overlayView;
                }
                overlayView.setVisibility(View.VISIBLE);
                this.overlayView.setText(this.buildStatsText());
                this.handler.postDelayed(this.updateTask, 1000L);
                return;
            } catch (Exception ex) {
                return;
            }
        }
        if (this.overlayView != null) {
            this.overlayView.setVisibility(View.GONE);
        }
    }

    public final String getSubtitleInfo() {
        // Type 3 is Media3's text track type; the first selected text track found wins and later
        // ones are ignored.
        for (final Tracks.Group trackGroupInfo : this.player.getCurrentTracks().getGroups()) {
            if (trackGroupInfo.getType() != 3) {
                continue;
            }
            for (int i = 0; i < trackGroupInfo.length; ++i) {
                if (trackGroupInfo.isTrackSelected(i)) {
                    final Format format = trackGroupInfo.getTrackFormat(i);
                    final String sampleMimeType = SubtitleUtils.getSampleMimeType(format);
                    final StringBuilder sb = new StringBuilder("subs ");
                    String language;
                    // A missing language becomes empty, so the line can be just "subs " followed
                    // by the MIME part.
                    if ((language = format.language) == null) {
                        language = "";
                    }
                    sb.append(language);
                    if (sampleMimeType != null) {
                        sb.append(StringUtil.join(" (", sampleMimeType, ")"));
                    } else {
                        sb.append("");
                    }
                    return sb.toString();
                }
            }
        }
        // Empty when no text track is selected, and buildStatsText then omits the line.
        return "";
    }

    public final String buildStatsText() {
        final ArrayList list = new ArrayList();
        try {
            final Dialog2 player = this.player;
            // Formats are refreshed before each read of the player's format fields.
            player.refreshFormats();
            final TrackFormat videoFormat = player.videoFormat;
            final Dialog2 player2 = this.player;
            player2.refreshFormats();
            final TrackFormat audioFormat = player2.audioFormat;
            if (videoFormat != null) {
                final StringBuilder sb = new StringBuilder("video ");
                String codecs;
                if ((codecs = videoFormat.codecs) == null) {
                    codecs = "?";
                }
                sb.append(codecs);
                if (videoFormat.label != null) {
                    sb.append(' ');
                    sb.append(videoFormat.label);
                }
                if (videoFormat.width > 0 && videoFormat.height > 0) {
                    sb.append("");
                    sb.append(videoFormat.width);
                    sb.append('x');
                    sb.append(videoFormat.height);
                }
                if (videoFormat.frameRate > 0.0f) {
                    sb.append(String.format(Locale.ROOT, " \u00b7 %.2f fps", videoFormat.frameRate));
                }
                list.add(sb.toString());
                if (videoFormat.containerMimeType != null) {
                    list.add("container " + videoFormat.containerMimeType);
                }
            }
            if (audioFormat != null) {
                final StringBuilder sb2 = new StringBuilder("audio ");
                String codecs2;
                if ((codecs2 = audioFormat.codecs) == null) {
                    codecs2 = "?";
                }
                sb2.append(codecs2);
                if (audioFormat.channelCount > 0) {
                    sb2.append("");
                    sb2.append(audioFormat.channelCount);
                    sb2.append("");
                }
                if (audioFormat.sampleRate > 0) {
                    sb2.append("");
                    sb2.append(audioFormat.sampleRate);
                    sb2.append("");
                }
                if (audioFormat.language != null && !audioFormat.language.isEmpty()) {
                    sb2.append("");
                    sb2.append(audioFormat.language);
                }
                list.add(sb2.toString());
            }
            list.add("renderer video " + normalizeCodecName(this.videoDecoderName) + " \u00b7 audio " + normalizeCodecName(this.audioDecoderName));
            long n = 0L;
            if (videoFormat != null) {
                int n2;
                // Prefers the average bitrate, falls back to the peak, and otherwise stays 0,
                // which keeps the value out of the bitrate line.
                if (videoFormat.bitrate > 0) {
                    n2 = videoFormat.bitrate;
                } else {
                    n2 = (0);
                    if (videoFormat.peakBitrate > 0) {
                        n2 = videoFormat.peakBitrate;
                    }
                }
                n = n2;
            }
            long bitrateEstimate;
            if (this.bandwidthMeter != null) {
                // The estimate is read under the meter's own lock; with no meter it counts as 0.
                synchronized (this.bandwidthMeter) {
                    bitrateEstimate = this.bandwidthMeter.bitrateEstimate;
                }
            } else {
                bitrateEstimate = 0L;
            }
            list.add(new StringBuilder("bitrate ").append((n > 0L) ? String.format(Locale.ROOT, "", n / 1000000.0) : "").append((bitrateEstimate > 0L) ? ("" + ((bitrateEstimate > 0L) ? String.format(Locale.ROOT, "", bitrateEstimate / 1000000.0) : "")) : "").toString());
            // Formats getCurrentPosition in seconds with one decimal, e.g. 12345 ms gives "buffer
            // 12.3 s".
            String format2 = String.format(Locale.ROOT, "buffer %.1f s", this.player.getCurrentPosition() / 1000.0);
            long liveOffset;
            if (this.player.isCurrentMediaItemLive()) {
                liveOffset = this.player.getCurrentLiveOffset();
            } else {
                // This constant is Media3's C.TIME_UNSET, used for items that are not live so that
                // the offset is left out below.
                liveOffset = -9223372036854775807L;
            }
            if (liveOffset != -9223372036854775807L) {
                format2 += String.format(Locale.ROOT, " \u00b7 live offset %.1f s", liveOffset / 1000.0);
            }
            list.add(format2);
            this.player.refreshFormats();
            final DecoderCounters decoderCounters = this.player.decoderCounters;
            if (decoderCounters != null) {
                // Take the counters' lock before reading them.
                synchronized (decoderCounters) {}
                final int droppedBufferCount = decoderCounters.droppedBufferCount;
                // The total is rendered plus dropped buffers, e.g. 290 rendered and 10 dropped
                // gives "dropped 10 / 300" followed by the rebuffer count.
                list.add("dropped " + droppedBufferCount + " / " + (decoderCounters.renderedBufferCount + decoderCounters.droppedBufferCount) + " \u00b7 rebuffers " + this.rebufferCount);
            } else {
                list.add("rebuffers " + this.rebufferCount);
            }
            final String subtitleInfo = this.getSubtitleInfo();
            if (!subtitleInfo.isEmpty()) {
                list.add(subtitleInfo);
            }
        } catch (Exception ex) {
            // Any exception keeps the lines gathered so far and adds one empty line.
            list.add("");
        }
        final StringBuilder sb3 = new StringBuilder();
        final Iterator<String> iterator = list.iterator();
        // Joins the lines with newlines and no trailing newline, e.g. lines a and b give a, a
        // newline, then b.
        if (iterator.hasNext()) {
            while (true) {
                sb3.append((CharSequence)iterator.next());
                if (!iterator.hasNext()) {
                    break;
                }
                sb3.append((CharSequence)"\n");
            }
        }
        return sb3.toString();
    }
}
