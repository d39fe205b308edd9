// Stand-in for a Firebase component registration and its factory.
package unnamed;

public final class RegisteredComponent {
    public final TracedFactory factory;

    public RegisteredComponent(TracedFactory factory) {
        this.factory = factory;
    }
}
