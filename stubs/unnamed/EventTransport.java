// Stand-in for Firebase In-App Messaging's transport of engagement events.
package unnamed;

public interface EventTransport {
    void sendBytes(byte[] bytes);
}
