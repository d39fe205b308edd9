// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: a loader hands it the loaded ad or the load error.
package unnamed;

public abstract class AdLoadResultCallback {
    public abstract void onResult(Object data);

    public abstract void onError(ResultError error);
}
