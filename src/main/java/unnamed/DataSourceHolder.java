/*
 * Each createExtractors call builds a new DefaultExtractorsFactory from the current field values,
 * so changing a field affects only extractors created afterwards.
 */
package unnamed;

import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.TsExtractor;

/**
 * The players' extractors factory (media3's DefaultExtractorsFactory settings; SubtitleUtils sets them):
 * bufferDuration holds the TS extractor flags, prioritizeTimeOverSize turns on constant-bitrate seeking,
 * targetBufferBytes is how far the TS extractor searches for timestamps.
 */
public final class DataSourceHolder implements ExtractorsFactory {
    /**
     * Zero by default, which sets no TS extractor flags.
     */
    public int bufferDuration;
    public boolean prioritizeTimeOverSize;
    public int targetBufferBytes = TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES;

    /**
     * synchronized makes concurrent calls build their extractors one at a time on this object.
     */
    @Override
    public synchronized Extractor[] createExtractors() {
        return new DefaultExtractorsFactory()
                .setTsExtractorFlags(bufferDuration)
                .setConstantBitrateSeekingEnabled(prioritizeTimeOverSize)
                .setTsExtractorTimestampSearchBytes(targetBufferBytes)
                .createExtractors();
    }
}
