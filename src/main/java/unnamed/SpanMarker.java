package unnamed;

/** Marks a span that is deleted as a whole, such as an emoji replacement. */
public interface SpanMarker {
}
