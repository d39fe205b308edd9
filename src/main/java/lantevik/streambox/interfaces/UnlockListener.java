/*
 * Two-step callback: onStart first, then onEnd with a boolean outcome and a ParsedResult.
 */
package lantevik.streambox.interfaces;

import unnamed.ParsedResult;

public interface UnlockListener {

    void onStart();

    void onEnd(boolean success, ParsedResult parsedResult);
}
