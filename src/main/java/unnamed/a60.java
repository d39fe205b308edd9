/*
 * Observer of a source that only completes or fails: g gets the disposable on subscription, then
 * either c or onError follows, and items are ignored.
 */
package unnamed;

/** Observer of a source that only completes or fails: g(d) on subscribe, c() on completion. */
public interface a60 {
    void g(ft0 d);

    void onError(Throwable t);

    void c();

    /** Items carry nothing for an observer that only completes or fails. */
    default void onNext(Object t) {
    }
}
