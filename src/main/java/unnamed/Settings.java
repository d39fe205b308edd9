package unnamed;

/** The settings the main view model reads. */
public interface Settings {
}
