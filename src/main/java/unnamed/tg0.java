/*
 * An IOException carrying an int reason code in v; the constructor sets no message or cause.
 */
package unnamed;

import java.io.IOException;

/** A data source failure with its reason code v (2008: the position is out of range). */
public final class tg0 extends IOException {
    public final int v;

    public tg0(int v) {
        this.v = v;
    }
}
