/*
 * An immutable holder of one Duration2 value, fixed at construction.
 */
package unnamed;

public final class ResultHolder {
    public final Duration2 duration;

    public ResultHolder(Duration2 duration) {
        super();
        this.duration = duration;
    }
}
