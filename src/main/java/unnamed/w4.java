/*
 * Immutable pair of an activity's result code v and its returned Intent w, which may be null.
 */
package unnamed;

import android.content.Intent;

/** An activity result: v is the result code, w the returned data. */
public final class w4 {
    public final int v;
    public final Intent w;

    public w4(int resultCode, Intent data) {
        this.v = resultCode;
        this.w = data;
    }
}
