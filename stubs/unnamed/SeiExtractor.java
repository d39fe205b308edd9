// Stand-in for media3's TS readers of DVB subtitles (kind 0, its subtitle infos) and ID3 (kind 1); ExoPlayer plays transport streams with media3's own TS extractor, which holds the real reader.
package unnamed;

import java.util.List;

public final class SeiExtractor {
    public List subtitleInfos;
    public byte kind;

    public SeiExtractor(List subtitleInfos, byte kind) {
        this.subtitleInfos = subtitleInfos;
        this.kind = kind;
    }

    public SeiExtractor(byte kind) {
        this.kind = kind;
    }
}
