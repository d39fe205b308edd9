// Stand-in for the HTTP/2 transport's closing step: flush what is buffered, then close the sink and the socket.
package unnamed;

import java.net.Socket;

public final class ConnectionCloser {
    public final Source source;
    public final Buffer2 buffer;
    public Sink sink;
    public Socket socket;

    public ConnectionCloser(Source source, Buffer2 buffer, Sink sink, Socket socket) {
        this.source = source;
        this.buffer = buffer;
        this.sink = sink;
        this.socket = socket;
    }
}
