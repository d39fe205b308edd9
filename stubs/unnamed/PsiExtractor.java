// Stand-in for media3's TS reader of DTS streams (its settings only); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

public final class PsiExtractor {
    public String language;
    public int roleFlags;
    public int maxHeaderSize;
    public byte kind;

    public PsiExtractor(String language, int roleFlags, int maxHeaderSize, byte kind) {
        this.language = language;
        this.roleFlags = roleFlags;
        this.maxHeaderSize = maxHeaderSize;
        this.kind = kind;
    }
}
