/*
 * Parses a raw "audio/ac4" stream by handing input chunks to one AdtsReader. sniff runs first and
 * looks past any leading tags for four back-to-back frame headers. init registers the reader's
 * track together with an unseekable seek map. Each read2 call fills the shared buffer and lets the
 * reader consume it, and seek clears the flag that restarts timestamps at zero.
 */
package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements ComponentHelper {
    public final ByteArrayReader buffer = new ByteArrayReader(16384);
    public final AdtsReader reader;
    public boolean sawFirstSample;

    public AdtsExtractor() {
        this.reader = new AdtsReader(null, 0, "audio/ac4", (byte) 1);
    }

    @Override
    public final int read2(ExtractorInput2 input, LockHolder lockHolder) throws IOException {
        // Returns -1 once the input ends. Any other count yields 0 so the caller keeps reading,
        // with the buffer limit trimmed to that count so the reader never sees bytes left over
        // from an earlier, longer chunk.
        int readBytes = ((Extractor) input).read(this.buffer.data, 0, 16384);
        if (readBytes == -1) {
            return -1;
        }
        this.buffer.setPosition(0);
        this.buffer.setLimit(readBytes);
        // Only the first chunk after construction or after a seek resets the reader's timestamp to
        // zero.
        if (!this.sawFirstSample) {
            this.reader.timestampUs = 0L;
            this.sawFirstSample = true;
        }
        this.reader.consume(this.buffer);
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.sawFirstSample = false;
        this.reader.reset();
    }

    /** Skips leading ID3 tags, then expects four consecutive sync frames. */
    @Override
    public final boolean sniff(ExtractorInput2 input) throws IOException {
        ByteArrayReader scratch = new ByteArrayReader(10);
        int startPosition = 0;
        while (true) {
            Extractor defaultExtractorInput = (Extractor) input;
            defaultExtractorInput.peek(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            // Without the tag marker, frame scanning starts at startPosition, which counts every
            // tag byte skipped so far.
            if (scratch.readMarker() != 4801587) {
                defaultExtractorInput.peekPosition = 0;
                defaultExtractorInput.advancePeek(startPosition, false);
                int validFrames = 0;
                int headerPosition = startPosition;
                while (true) {
                    int headerSize = 7;
                    defaultExtractorInput.peek(scratch.data, 0, 7, false);
                    scratch.setPosition(0);
                    int sync = scratch.readSyncWord();
                    // A non-sync value restarts the scan one byte further on with the frame count
                    // cleared. Once 8192 bytes past startPosition have been tried, it falls
                    // through and returns false.
                    if (sync != 44096 && sync != 44097) {
                        defaultExtractorInput.peekPosition = 0;
                        headerPosition++;
                        if (headerPosition - startPosition < 8192) {
                            defaultExtractorInput.advancePeek(headerPosition, false);
                            validFrames = 0;
                            continue;
                        }
                    } else {
                        if (++validFrames >= 4) {
                            return true;
                        }
                        byte[] header = scratch.data;
                        int frameSize;
                        if (header.length < 7) {
                            frameSize = -1;
                        } else {
                            // Example: a 16-bit size of 100 with sync 44096 gives a 4-byte header
                            // and frameSize 104, so the peek advances 97 past the 7 bytes already
                            // peeked. A size of 65535 instead reads 24 bits from bytes 4-6 and
                            // keeps the 7-byte header.
                            int size = ((header[2] & 255) << 8) | (header[3] & 255);
                            if (size == 65535) {
                                size = ((header[4] & 255) << 16) | ((header[5] & 255) << 8) | (header[6] & 255);
                            } else {
                                headerSize = 4;
                            }
                            if (sync == 44097) {
                                headerSize += 2;
                            }
                            frameSize = size + headerSize;
                        }
                        if (frameSize != -1) {
                            frameSize -= 7;
                            defaultExtractorInput.advancePeek(frameSize, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            scratch.skipBytes(3);
            // The tag size excludes its 10-byte header, hence the +10 in startPosition. The peek
            // advances only by tagSize because those 10 bytes were already peeked.
            int tagSize = scratch.readSynchSafeInt();
            startPosition += tagSize + 10;
            defaultExtractorInput.advancePeek(tagSize, false);
        }
    }

    @Override
    public final void init(ExtractorOutput2 extractorOutput) {
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        this.reader.createTracks(extractorOutput, trackIdGenerator);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }
}
