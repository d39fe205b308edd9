// Stand-in for media3's TS reader of ID3 and MPEG-H streams (its settings only); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

public final class Id3Extractor {
    public byte kind;

    public Id3Extractor(byte kind) {
        this.kind = kind;
    }
}
