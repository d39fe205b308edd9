package unnamed;

import java.io.IOException;

/** A live manifest stayed stale through every allowed reload. */
public final class d40 extends IOException {
}
