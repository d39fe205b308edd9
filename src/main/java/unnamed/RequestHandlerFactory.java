/*
 * Abstract factory making an EpisodeStore from an update listener and stream info.
 */
package unnamed;

public abstract class RequestHandlerFactory {
    public abstract EpisodeStore createHandler(EpgUpdateListener epgUpdateListener, StreamInfo streamInfo);
}
