/*
 * Builds a single SubtitleExtractor whose parser first passes each subtitle buffer through
 * LocaleCharsetConverter for the configured language. It then hands the result to a parser made
 * from parserFactory for the given format.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.text.SubtitleParser;

/** A sidecar subtitle file whose text is converted to UTF-8 from the legacy code page of its language before parsing. */
public final class SubtitleExtractorsFactory implements ExtractorsFactory {
    public final SubtitleParser.Factory parserFactory;
    public final Format format;
    public final String language;
    public final byte kind;

    public SubtitleExtractorsFactory(SubtitleParser.Factory parserFactory, Format format, String language, byte kind) {
        this.parserFactory = parserFactory;
        this.format = format;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public Extractor[] createExtractors() {
        // A fresh inner parser is made on each createExtractors call, so extractors from separate
        // calls share no parser state.
        SubtitleParser parser = parserFactory.create(format);
        SubtitleParser converting = new SubtitleParser() {
            @Override
            public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer<CuesWithTiming> output) {
                // Only the offset..length slice is converted. The returned array is parsed whole
                // from 0, so the inner parser never sees the original offsets.
                byte[] utf8 = LocaleCharsetConverter.convertToUtf8(offset, length, language, data);
                parser.parse(utf8, 0, utf8.length, options, output);
            }

            @Override
            public int getCueReplacementBehavior() {
                // Cue replacement behaviour and reset go straight to the inner parser, so the
                // wrapper adds no state of its own.
                return parser.getCueReplacementBehavior();
            }

            @Override
            public void reset() {
                parser.reset();
            }
        };
        return new Extractor[]{new SubtitleExtractor(converting, format)};
    }
}
