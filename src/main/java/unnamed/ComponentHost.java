package unnamed;

/** A screen that hosts components. */
public interface ComponentHost {
}
