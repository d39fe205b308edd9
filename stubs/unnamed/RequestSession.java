// Stand-in for a gRPC client stream over OkHttp: its method and its connection.
package unnamed;

public final class RequestSession {
    public final Config config;
    public final Connection connection;
    public boolean hasQuery;

    public RequestSession(Config config, Connection connection) {
        this.config = config;
        this.connection = connection;
    }

    public static final class Config {
        public final Object value;

        public Config(Object value) {
            this.value = value;
        }
    }

    public abstract static class Connection {
        public final Object lock = new Object();

        public abstract void send(Output output, String path);
    }
}
