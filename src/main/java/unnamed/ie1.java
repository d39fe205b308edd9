/*
 * Pairs a fragment's who string with the request code of its pending result.
 */
package unnamed;

/** A fragment launched for a result: v is the fragment's who, w the request code. */
public final class ie1 {
    public final String v;
    public final int w;

    public ie1(String who, int requestCode) {
        this.v = who;
        this.w = requestCode;
    }
}
