/*
 * Single-method callback that receives a ResultHandler when a result arrives.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(ResultHandler handler);
}
