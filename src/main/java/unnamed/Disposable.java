package unnamed;

/** Something that can be released; it declares nothing a holder must implement. */
public interface Disposable {
}
