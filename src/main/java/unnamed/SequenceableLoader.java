/*
 * A contract for a loader that is asked to continue loading, with isLoading telling whether it is
 * loading now.
 */
package unnamed;

/** A loader that loads media in sequence and can be asked to continue. */
public interface SequenceableLoader {
    boolean continueLoading(LoadParams params);

    void m(long positionUs);

    long i();

    long j();

    boolean isLoading();
}
