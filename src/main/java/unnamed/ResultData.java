/*
 * Immutable pair of an activity's result code and its data intent, both stored as passed.
 */
package unnamed;

import android.content.Intent;

/** An activity result: its code (-1 is RESULT_OK) and data. */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
