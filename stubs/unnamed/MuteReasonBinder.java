// Stand-in for the ad SDK's remote mute-this-ad reason.
package unnamed;

import android.os.IInterface;

public interface MuteReasonBinder extends IInterface {
}
