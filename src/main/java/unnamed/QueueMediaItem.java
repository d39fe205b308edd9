/*
 * Immutable record of a media item placed in the session queue: its id, options, local
 * configuration, playback options and two kinds of metadata, all fixed at construction. The
 * constructor neither checks nor copies its arguments, so it keeps the objects that callers pass
 * in.
 */
package unnamed;

/** A media item added to the session queue. */
public final class QueueMediaItem {
    public final String mediaId;
    public final ItemOptions options;
    public final Object localConfiguration;
    public final PlaybackOptions playbackOptions;
    public final ItemMetadata metadata;
    public final RequestMetadata requestMetadata;

    public QueueMediaItem(String mediaId, ItemOptions options, Object localConfiguration, PlaybackOptions playbackOptions,
                          ItemMetadata metadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.options = options;
        this.localConfiguration = localConfiguration;
        this.playbackOptions = playbackOptions;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }
}
