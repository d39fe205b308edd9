/*
 * Produces a fresh media source factory on every get by calling the no-argument constructor of the
 * stored class through reflection.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

/** Kind 0: a media source factory class with a no-argument constructor (RTSP), instantiated when needed. */
public final class ClassSupplier implements SourceFactorySupplier {
    public final Class<?> factoryClass;
    public final byte kind;

    public ClassSupplier(Class<?> factoryClass, byte kind) {
        this.factoryClass = factoryClass;
        this.kind = kind;
    }

    @Override
    public MediaSource.Factory get() {
        try {
            // Each call builds a new instance. A missing public no-argument constructor, or a
            // constructor that throws, surfaces as IllegalStateException.
            return (MediaSource.Factory) factoryClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
