package unnamed;

/** How a component's start went. */
public interface StartupStatus {
}
