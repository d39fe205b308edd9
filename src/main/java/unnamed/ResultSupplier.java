/*
 * Supplies a FutureResult each time run is called.
 */
package unnamed;

public interface ResultSupplier {
    FutureResult run();
}
