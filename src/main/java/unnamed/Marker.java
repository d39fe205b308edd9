/*
 * Chunk that carries only a type string, which both getType and toString return.
 */
package unnamed;

/** A box that stands for a condition rather than data, such as the end of the file. */
public final class Marker implements Chunk {
    public final String type;

    public Marker(String type, byte kind) {
        this.type = type;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final String toString() {
        return type;
    }
}
