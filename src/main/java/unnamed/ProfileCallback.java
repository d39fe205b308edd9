/*
 * ProfileRequest.report calls it on the request's executor, not on the caller's thread.
 */
package unnamed;

/** Told how a baseline profile install went: a result code and its detail (an exception or a value). */
public interface ProfileCallback {
    void onResult(int code, Object detail);
}
