// Stand-in for media3's TS reader of H.264 streams (SEI reader, non-IDR keyframes, access unit detection); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

public final class LatmExtractor {
    public MediaFeatureController seiReader;
    public boolean allowNonIdrKeyframes;
    public boolean detectAccessUnits;

    public LatmExtractor(MediaFeatureController seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.seiReader = seiReader;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
    }
}
