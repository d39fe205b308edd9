package unnamed;

/** Makes the tracers that count a transport's streams and messages. */
public final class ge2 {
}
