/*
 * Callback that receives two strings together in one call.
 */
package unnamed;

public interface StringPairCallback {
    void onPairReceived(String str, String str2);
}
