// Stand-in for a Firebase In-App Messaging campaign trigger (an analytics event name).
package unnamed;

public final class Trigger {
    public final String name;

    public Trigger(String name) {
        this.name = name;
    }

    public final Trigger getEvent() {
        return this;
    }

    public final String getName() {
        return name;
    }
}
