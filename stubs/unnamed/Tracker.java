// Stand-in for the ad SDK's URL ping tracker: nothing is sent from here.
package unnamed;

import android.os.RemoteException;

public final class Tracker {
    public void report(String url, String userAgent, String extra, Object callback) throws RemoteException {
    }
}
