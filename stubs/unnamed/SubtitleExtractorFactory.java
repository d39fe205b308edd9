// Stand-in for the player's extractor factory for side-loaded subtitles.
package unnamed;

public final class SubtitleExtractorFactory {
    public final SubtitleParserSource parserFactory;

    public SubtitleExtractorFactory(SubtitleParserSource parserFactory) {
        this.parserFactory = parserFactory;
    }
}
