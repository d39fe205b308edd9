/*
 * consume runs a three-state loop. State 0 scans for the sync bytes, state 1 collects and parses
 * the fixed-size header, and state 2 copies the rest of the frame before the scan restarts.
 * createTracks must run before any data so that output exists. packetStarted supplies the time
 * samples are stamped with.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.Ac3Util;
import androidx.media3.extractor.Ac4Util;

/**
 * Reads an elementary stream of sync frames into one audio track: kind 0 AC-3 and E-AC-3
 * (sync word 0B 77, 128 header bytes parsed), kind 1 AC-4 (sync word AC 40 or AC 41, 16 bytes).
 * Each frame is one sample, timed from the packet's time on by the frame durations.
 */
public final class AdtsReader {
    /**
     * Marks an unknown time; while it holds, frames are copied but no sample metadata is written,
     * as after reset.
     */
    public static final long UNSET = -9223372036854775807L;

    public final String language;
    public final int roleFlags;
    public final String containerMimeType;
    public final byte kind;
    public final byte[] header;
    public int state;
    public int bytesRead;
    public boolean lastByteWasSyncStart;
    public String formatId;
    public TrackSink output;
    public Format format;
    public int sampleSize;
    public long sampleDurationUs;
    public long timestampUs = UNSET;

    public AdtsReader(String language, int roleFlags, String containerMimeType, byte kind) {
        this.language = language;
        this.roleFlags = roleFlags;
        this.containerMimeType = containerMimeType;
        this.kind = kind;
        this.header = new byte[kind == 0 ? 128 : 16];
    }

    public final void reset() {
        state = 0;
        bytesRead = 0;
        lastByteWasSyncStart = false;
        timestampUs = UNSET;
    }

    public final void createTracks(ExtractorOutput2 extractorOutput, TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        // generateNewId must come first, because the ids read here belong to the new track.
        formatId = idGenerator.formatId;
        output = extractorOutput.track(idGenerator.trackId, 1);
    }

    public final void packetStarted(long pesTimeUs, int flags) {
        // Each packet start replaces the running time; frames in between advance it by one frame
        // duration each.
        timestampUs = pesTimeUs;
    }

    public final void consume(ByteArrayReader data) {
        while (data.bytesLeft() > 0) {
            if (state == 0) {
                // Looks for the two sync bytes, which may straddle two calls.
                int b = data.readUnsignedByte();
                boolean second = kind == 0 ? b == 0x77 : b == 0x40 || b == 0x41;
                // A match writes both sync bytes into the header, because they belong to both the
                // parsed header and the frame data.
                if (lastByteWasSyncStart && second) {
                    header[0] = (byte) (kind == 0 ? 0x0B : 0xAC);
                    header[1] = (byte) b;
                    bytesRead = 2;
                    state = 1;
                }
                // Set for every byte, so in 0B 0B 77 the second 0B pairs with 77.
                lastByteWasSyncStart = b == (kind == 0 ? 0x0B : 0xAC);
            } else if (state == 1) {
                int count = Math.min(data.bytesLeft(), header.length - bytesRead);
                data.readBytes(bytesRead, header, count);
                bytesRead += count;
                if (bytesRead == header.length) {
                    parseHeader();
                    // The header goes out as the frame's first bytes, and bytesRead stays at the
                    // header length. State 2 therefore copies only sampleSize minus the header; a
                    // 1536-byte frame of kind 0 needs 1408 more.
                    output.sampleData(new ByteArrayReader(header), header.length);
                    state = 2;
                }
            } else {
                int count = Math.min(data.bytesLeft(), sampleSize - bytesRead);
                output.sampleData(data, count);
                bytesRead += count;
                if (bytesRead == sampleSize) {
                    // Metadata for the whole frame is written only when a time is known; the time
                    // then advances by one frame duration.
                    if (timestampUs != UNSET) {
                        output.sampleMetadata(timestampUs, 1, sampleSize, 0);
                        timestampUs += sampleDurationUs;
                    }
                    state = 0;
                    // Cleared so the frame's last byte cannot pair with the first byte read after
                    // it.
                    lastByteWasSyncStart = false;
                }
            }
        }
    }

    public final void parseHeader() {
        ParsableBitArray bits = new ParsableBitArray(header);
        String mimeType;
        int channels;
        int sampleRate;
        int sampleCount;
        if (kind == 0) {
            Ac3Util.SyncFrameInfo info = Ac3Util.parseAc3SyncframeInfo(bits);
            mimeType = info.mimeType;
            channels = info.channelCount;
            sampleRate = info.sampleRate;
            sampleCount = info.sampleCount;
            sampleSize = info.frameSize;
        } else {
            Ac4Util.SyncFrameInfo info = Ac4Util.parseAc4SyncframeInfo(bits);
            mimeType = "audio/ac4";
            channels = info.channelCount;
            sampleRate = info.sampleRate;
            sampleCount = info.sampleCount;
            sampleSize = info.frameSize;
        }
        // A new Format is sent only when channels, rate or MIME type change, so a run of identical
        // frames announces it once.
        if (format == null || channels != format.channelCount || sampleRate != format.sampleRate || !mimeType.equals(format.sampleMimeType)) {
            format = new Format.Builder().setId(formatId).setContainerMimeType(containerMimeType).setSampleMimeType(mimeType)
                    .setChannelCount(channels).setSampleRate(sampleRate).setLanguage(language).setRoleFlags(roleFlags).build();
            output.format(format);
        }
        // Multiplying first keeps precision: 1536 samples at 48000 Hz give 1_000_000 * 1536 /
        // 48000 = 32000 us, while 1536 / 48000 alone would be 0.
        sampleDurationUs = 1_000_000L * sampleCount / sampleRate;
    }
}
