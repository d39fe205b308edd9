// Stand-in for a Cast SDK analytics record of one receiver command.
package unnamed;

public final class CastCommand {
    public String name = "";
    public long requestId;
    public int status;
    public long baseTime;
    public long sentTime;
    public long receivedTime;
}
