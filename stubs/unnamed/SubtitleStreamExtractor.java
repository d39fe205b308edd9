// Stand-in for the player's subtitle extractor over one parser.
package unnamed;

public final class SubtitleStreamExtractor implements StreamExtractor {
    public final Object parser;
    public final TrackFormat format;

    public SubtitleStreamExtractor(Object parser, TrackFormat format) {
        this.parser = parser;
        this.format = format;
    }

    @Override
    public boolean sniff(Extractor input) {
        return true;
    }

    /**
     * This stub's init sets nothing up. The player's SubtitleExtractor uses init to create a text
     * track on the output, end the tracks and set a seek map.
     */
    @Override
    public void init(ExtractorOutput2 output) {
    }
}
