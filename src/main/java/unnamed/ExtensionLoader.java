/*
 * Each subclass supplies one constructor lookup, and callers must catch the broad Exception it
 * declares.
 */
package unnamed;

import java.lang.reflect.Constructor;

/** Finds the constructor of an optional extractor extension; a missing class throws ClassNotFoundException. */
public abstract class ExtensionLoader {
    public abstract Constructor getConstructor() throws Exception;
}
