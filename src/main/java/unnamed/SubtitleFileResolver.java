package unnamed;

/** Gives the http(s) URL of a subtitle track's file, or null. */
public interface SubtitleFileResolver {
    String resolve(TrackFormat format);
}
