// Stand-in for media3's TS reader of H.265 streams (its SEI reader only); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

public final class Mp4Extractor {
    public MediaFeatureController seiReader;

    public Mp4Extractor(MediaFeatureController seiReader) {
        this.seiReader = seiReader;
    }
}
