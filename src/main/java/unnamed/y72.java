package unnamed;

/** A property with one receiver. */
public interface y72 extends t72 {
}
