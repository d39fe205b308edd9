package unnamed;

/** What a media load delivers (track type, format, media times), as passed to the source events; nothing reads it yet. */
public final class MediaLoadData implements Source {
}
