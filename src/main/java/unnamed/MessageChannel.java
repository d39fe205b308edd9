package unnamed;

/** A channel the page's messages go through. */
public interface MessageChannel {
}
