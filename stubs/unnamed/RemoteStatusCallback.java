// Stand-in for the ad SDK's base of its remote status callbacks: a call's status, its result, or a bare result code.
package unnamed;

public abstract class RemoteStatusCallback {
    public abstract void onResponse(RemoteStatus status);

    public abstract void deliverResult();

    public abstract void onResultCode(int result);
}
