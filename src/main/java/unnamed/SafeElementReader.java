package unnamed;

/** An ElementReader that CompositeBuffer may run without the caller handling IOException. */
public interface SafeElementReader extends ElementReader {
}
