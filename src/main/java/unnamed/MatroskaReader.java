/*
 * Holds the shared state of one Matroska/WebM parse: tracks in a SparseArray keyed by int, the
 * open track entry and cue point, segment and cue positions, and the fields of the block being
 * read. Handlers call the assert methods before writing nested values. readScratch grows the
 * scratch buffer and scaleTimecodeToUs converts timecodes. Block payloads reach a track in two
 * steps: writeSampleData for the bytes, then commitSampleToOutput for the metadata.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;
import java.util.Arrays;

/** The state of a Matroska/WebM parse that DispatchHolder's element handlers read and update. */
public final class MatroskaReader {
    public final VarintParser varintReader = new VarintParser();
    public final SparseArray<MatroskaTrack> tracks = new SparseArray<>();
    /**
     * Starts with room for 4 bytes; readScratch may swap in a larger array, so never keep a
     * reference to scratch.data across calls.
     */
    public final ByteArrayReader scratch = new ByteArrayReader(4);
    public final ByteArrayReader seekEntryIdBytes = new ByteArrayReader(4);
    public final ByteArrayReader blockAdditionalData = new ByteArrayReader();
    public final boolean seekForCuesEnabled;
    public ExtractorOutput extractorOutput;
    public MatroskaTrack currentTrack;
    public boolean isWebm;
    public boolean sentSeekMap;
    public boolean seekForCues;
    public boolean inCuesElement;
    /**
     * In this and the position and cue fields below, -1 means not read yet.
     */
    public long segmentContentPosition = -1;
    public long segmentContentSize = -1;
    /**
     * Nanoseconds per timecode unit, as scaleTimecodeToUs divides by 1000 to get microseconds; the
     * starting value makes one unit a millisecond.
     */
    public long timecodeScale = 1000000;
    public long durationUs = -9223372036854775807L;
    public long cuesContentPosition = -1;
    public int seekEntryId = -1;
    public long seekEntryPosition = -1;
    public long currentCueTimeUs = -1;
    public int currentCueTrackNumber = -1;
    public long cueClusterPosition = -1;
    public long cueRelativePosition = -1;
    public long clusterTimecodeUs = -9223372036854775807L;
    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;
    public long blockGroupDiscardPaddingNs;

    public MatroskaReader(boolean seekForCuesEnabled) {
        this.seekForCuesEnabled = seekForCuesEnabled;
    }

    /**
     * id only names the element in the error message; the check fails when currentTrack is null.
     */
    public final void assertInTrackEntry(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    public final void assertInCues(int id) throws ParserException {
        if (!inCuesElement) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }

    /** Makes scratch hold at least requiredLength bytes, reading the missing ones. */
    public final void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        // Bytes already held up to limit are kept and only the shortfall is read; e.g. limit 2 and
        // requiredLength 6 reads 4 bytes at offset 2.
        if (scratch.limit >= requiredLength) {
            return;
        }
        // Growth at least doubles the array, and copyOf keeps the bytes already read.
        if (scratch.data.length < requiredLength) {
            scratch.data = Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, requiredLength));
        }
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit);
        scratch.setLimit(requiredLength);
    }

    public final long scaleTimecodeToUs(long timecode) throws ParserException {
        if (timecodeScale == -9223372036854775807L) {
            throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null);
        }
        // Example: timecode 500 with the starting scale 1000000 gives 500 * 1000000 / 1000 =
        // 500000 us.
        return timecode * timecodeScale / 1000;
    }

    /** Passes size bytes of sample data to the track's output; returns how many were written. */
    public final int writeSampleData(ExtractorInput input, MatroskaTrack track, int size, boolean isBlockGroup) throws IOException {
        int written = 0;
        // sampleData may take fewer bytes than asked, so it is called until size bytes are
        // consumed; passing false makes end of input throw instead of ending early.
        while (written < size) {
            written += track.output.sampleData(input, size - written, false);
        }
        return size;
    }

    /**
     * Call after writeSampleData for the same sample; offset counts the bytes passed to sampleData
     * after the sample's last byte, and the track's cryptoData goes with every sample.
     */
    public final void commitSampleToOutput(MatroskaTrack track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }
}
