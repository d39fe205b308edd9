// Stand-in for the ad SDK's binder stub of a mute-this-ad reason.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class MuteReasonStub {
    private MuteReasonStub() {
    }

    public static MuteReasonBinder fromBinder(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMuteThisAdReason");
        return local instanceof MuteReasonBinder ? (MuteReasonBinder) local : () -> binder;
    }
}
