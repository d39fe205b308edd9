// Stand-in for the Cast SDK's media control channel: the request sequence number, its logger and the client it reports to.
package unnamed;

public final class RequestTracker {
    public final Logger2 logger = new Logger2("MediaControlChannel");
    public final Client client;
    public long sequenceNumber;

    public RequestTracker(CastRemoteClient remote) {
        this.client = new Client(remote);
    }

    /** The channel's callback side: the remote media client it belongs to. */
    public static final class Client {
        public final CastRemoteClient remote;

        public Client(CastRemoteClient remote) {
            this.remote = remote;
        }
    }
}
