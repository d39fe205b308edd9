/*
 * Used in two steps: startNextLoad to begin a load, cancel to stop it.
 */
package unnamed;

/** Finds the next source of data for a load and starts it. */
public interface DataFetcherGenerator {
    boolean startNextLoad();

    void cancel();
}
