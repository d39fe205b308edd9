// Stand-in for an HTTP/2 connection's table of open streams (outside code).
package unnamed;

public interface StreamRegistry {
    DataStream[] getStreams();
}
