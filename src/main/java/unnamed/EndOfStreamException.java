package unnamed;

import java.io.IOException;

/** Thrown when a reader hits the end of its stream before the bytes it needs. */
public final class EndOfStreamException extends IOException {
}
