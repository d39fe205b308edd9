/*
 * Serves as the disk-cache key for a decoded and transformed resource. Two keys are equal when
 * size, transformation, class, source, signature and options all match. arrayPool is never
 * compared or hashed, so keys that differ only there are equal.
 */
package unnamed;

import java.util.Objects;

/** Disk cache key of a decoded, transformed resource. */
public final class LoadKey {
    public final Object arrayPool;
    public final Object sourceKey;
    public final Object signature;
    public final int width;
    public final int height;
    public final LoadOptions transformation;
    public final Class decodedResourceClass;
    public final Object options;

    public LoadKey(Object arrayPool, Object sourceKey, Object signature, int width, int height,
            LoadOptions transformation, Class decodedResourceClass, Object options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LoadKey)) {
            return false;
        }
        LoadKey k = (LoadKey) o;
        // Only transformation may be null; decodedResourceClass, sourceKey, signature and options
        // are compared with equals, so a null there throws.
        return height == k.height && width == k.width && Objects.equals(transformation, k.transformation)
                && decodedResourceClass.equals(k.decodedResourceClass) && sourceKey.equals(k.sourceKey)
                && signature.equals(k.signature) && options.equals(k.options);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, leaving out arrayPool, so equal keys always
        // hash alike.
        return Objects.hash(sourceKey, signature, width, height, transformation, decodedResourceClass, options);
    }
}
