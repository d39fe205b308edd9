/*
 * Maps playback time to byte offsets in an Ogg payload by linear interpolation, assuming bytes are
 * spread evenly over granules. Duration is totalGranules × 1,000,000 / sampleRate, and seeking
 * scales a granule count across the byte range from payloadStartPosition to payloadEndPosition.
 */
package unnamed;

import java.math.BigInteger;

public final class TimeSeekMap implements SeekMap {
    public final GranuleSeeker seeker;

    public TimeSeekMap(GranuleSeeker seeker) {
        this.seeker = seeker;
    }

    @Override
    public final long getDurationUs() {
        GranuleSeeker granuleSeeker = this.seeker;
        OggStreamReader reader = (OggStreamReader) granuleSeeker.streamReader;

        return (granuleSeeker.totalGranules * 1000000L) / reader.sampleRate;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        GranuleSeeker granuleSeeker = this.seeker;
        // Example: sampleRate 48000, timeUs 2,000,000 gives granule 96000. With 480000 total
        // granules over bytes 0 to 1,000,000, position is 200000. Backing off 30000 gives 170000,
        // clamped to [start, end−1]. BigInteger keeps granule × byteRange from overflowing a long.
        BigInteger granule = BigInteger.valueOf(((OggStreamReader) granuleSeeker.streamReader).sampleRate * timeUs / 1000000L);
        long end = granuleSeeker.payloadEndPosition;
        long start = granuleSeeker.payloadStartPosition;

        long position = granule.multiply(BigInteger.valueOf(end - start)).divide(BigInteger.valueOf(granuleSeeker.totalGranules)).longValue() + start;
        long max = Math.max(start, Math.min(position + -30000L, end + -1L));
        SeekPoint point = new SeekPoint(timeUs, max);
        return new SeekPoints(point, point);
    }
}
