package unnamed;

/** Where the main view model's data comes from. */
public interface Repository {
}
