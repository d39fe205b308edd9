// Stand-in for the in-app messaging SDK's triggered message: the message and the event that triggered it.
package unnamed;

public final class MessageEvent {
    public Key key;
    public String text;
}
