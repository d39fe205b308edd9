/*
 * Wraps media3's DefaultBandwidthMeter as a TransferListener. Each transfer callback is forwarded
 * unchanged, and after a transfer ends the wrapped meter's current estimate is copied into
 * bitrateEstimate. The constructor applies the caller's starting estimates to the builder before
 * building, so they shape the estimate before any transfer has been measured.
 */
package unnamed;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.Map;

/**
 * The players' bandwidth meter: media3's DefaultBandwidthMeter seeded with initial estimates per network type
 * (C.NETWORK_TYPE_*; C.TIME_UNSET keeps the built-in value); bitrateEstimate follows it after each transfer.
 */
public final class BandwidthMeter implements TransferListener {
    public final DefaultBandwidthMeter meter;
    public long bitrateEstimate;

    public BandwidthMeter(Context context, Map<Integer, Long> initialBitrates) {
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
        for (Map.Entry<Integer, Long> entry : initialBitrates.entrySet()) {
            // Entries equal to C.TIME_UNSET (Long.MIN_VALUE + 1) are skipped, so the builder keeps
            // its own value for those network types; a null value throws NullPointerException when
            // it is unboxed for the comparison.
            if (entry.getValue() != -9223372036854775807L) builder.setInitialBitrateEstimate(entry.getKey(), entry.getValue());
        }
        meter = builder.build();
        // Read once here, so the field holds the starting estimate before any transfer ends.
        bitrateEstimate = meter.getBitrateEstimate();
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferEnd(source, dataSpec, isNetwork);
        bitrateEstimate = meter.getBitrateEstimate();
    }
}
