/*
 * Declares the extractor life cycle: init hands it an output, sniff checks input for its format,
 * read2 pulls data, seek repositions, and release frees it.
 */
package unnamed;

import java.io.IOException;

/** A media container extractor: sniffs a format, then reads samples from it into its output. */
public interface ComponentHelper {
    int read2(ExtractorInput2 input, LockHolder lockHolder) throws IOException;

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput2 input) throws IOException;

    void init(ExtractorOutput2 extractorOutput);

    void release();
}
