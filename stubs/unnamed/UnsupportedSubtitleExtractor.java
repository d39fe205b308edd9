// Stand-in for the player's placeholder extractor of an unsupported subtitle format.
package unnamed;

public final class UnsupportedSubtitleExtractor implements StreamExtractor {
    public final TrackFormat format;

    public UnsupportedSubtitleExtractor(TrackFormat format) {
        this.format = format;
    }

    @Override
    public boolean sniff(Extractor input) {
        return true;
    }

    @Override
    public void init(ExtractorOutput2 output) {
    }
}
