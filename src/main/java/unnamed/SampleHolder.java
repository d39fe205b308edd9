/*
 * An Item for one connect attempt: attempt and retry return a LoadResult, and result yields the
 * Sample once isReady holds.
 */
package unnamed;

import java.io.IOException;

/** One connect attempt: connect, then secure; result is the connection once ready. */
public interface SampleHolder extends Item {
    boolean isReady();

    LoadResult attempt() throws IOException;

    LoadResult retry() throws IOException;

    Sample result() throws IOException;
}
