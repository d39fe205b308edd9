// Stand-in for the in-app messaging SDK's display router: the display a triggered message goes to, and the inputs its callbacks are built from.
package unnamed;

public final class EventRouter {
    public final AvailabilityChecker checker = new AvailabilityChecker();
    public Display handler;

    public interface Display {
        void displayMessage(Key message, EventPayload callbacks);
    }
}
