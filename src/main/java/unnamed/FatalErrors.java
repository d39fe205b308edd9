/*
 * Rethrows virtual machine errors and linkage errors as they are; any other throwable, null
 * included, returns normally.
 */
package unnamed;

public final class FatalErrors {
    /** Errors the app cannot recover from are rethrown; anything else may be reported downstream. */
    public static void rethrowIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) throw (VirtualMachineError) error;
        if (error instanceof LinkageError) throw (LinkageError) error;
    }
}
