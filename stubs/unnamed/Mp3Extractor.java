// Stand-in for media3's TS reader of MPEG audio streams (its settings only); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

public final class Mp3Extractor {
    public String language;
    public int roleFlags;
    public String containerMimeType;
    public byte kind;

    public Mp3Extractor(String language, int roleFlags, String containerMimeType, byte kind) {
        this.language = language;
        this.roleFlags = roleFlags;
        this.containerMimeType = containerMimeType;
        this.kind = kind;
    }
}
