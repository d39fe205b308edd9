/*
 * An empty Disposable implementation that declares no fields or methods of its own.
 */
package unnamed;

public final class NoopDisposable implements Disposable {

}
