// Stand-in for media3's TS reader of AC-3/E-AC-3 streams (its settings only); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

public final class Ac3Extractor {
    public String language;
    public int roleFlags;
    public byte kind;

    public Ac3Extractor(String language, int roleFlags, byte kind) {
        this.language = language;
        this.roleFlags = roleFlags;
        this.kind = kind;
    }
}
