/*
 * items is a raw ArrayList, so listeners must cast its elements.
 */
package unnamed;

import java.util.ArrayList;

/** Follows the customer's accounts request: told when it starts, then its status, message and accounts. */
public interface AppUpdateTracker {
    void onStart();

    void onEnd(String result, String message, ArrayList items);
}
