/*
 * Describes how to build a file-backed store. fileProducer yields the file, coordinatorFactory
 * gives the coordinator for a file, and serializer converts the contents. The static set and lock
 * are shared by every spec, so a file's path is tracked across all stores in the process.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** How a file-backed store is made: its file, its serializer and its coordinator for a file. */
public final class StorageSpec {

    /** Canonical paths of the files a store has open; guarded by activeFilesLock. */
    public static final Set activeFiles = new LinkedHashSet();
    /**
     * A plain object used as a monitor. Access to activeFiles should synchronize on it, because
     * LinkedHashSet is not thread-safe.
     */
    public static final Object activeFilesLock = new Object();

    public final Object serializer;
    public final Function1 coordinatorFactory;
    public final Function0 fileProducer;

    public StorageSpec(Object serializer, Function1 coordinatorFactory, Function0 fileProducer) {
        this.serializer = serializer;
        this.coordinatorFactory = coordinatorFactory;
        this.fileProducer = fileProducer;
    }
}
