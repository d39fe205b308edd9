/*
 * Callback contract for a stream; onError delivers a failure in place of c.
 */
package unnamed;

/** Observer of items: g(d) on subscribe, b(item) per item, c() on completion. */
public interface j83 {
    void g(ft0 d);

    void b(Object t);

    void onError(Throwable t);

    void c();
}
