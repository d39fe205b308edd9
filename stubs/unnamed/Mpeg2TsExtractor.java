// Stand-in for media3's TS reader of ADTS AAC streams (its settings only); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

public final class Mpeg2TsExtractor {
    public boolean exposeId3;
    public String language;
    public int roleFlags;
    public String containerMimeType;
    public byte kind;

    public Mpeg2TsExtractor(boolean exposeId3, String language, int roleFlags, String containerMimeType, byte kind) {
        this.exposeId3 = exposeId3;
        this.language = language;
        this.roleFlags = roleFlags;
        this.containerMimeType = containerMimeType;
        this.kind = kind;
    }
}
