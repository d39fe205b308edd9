/*
 * A single callback that receives one channel's loaded listings as a list.
 */
package unnamed;

import java.util.ArrayList;

/** Receives the EPG listings loaded for one channel. */
public interface EpgCallback {
    void onLoaded(ArrayList epgList);
}
