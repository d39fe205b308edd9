// Stand-in for the ad SDK's remote native ad image.
package unnamed;

import android.os.IInterface;

public interface NativeImageBinder extends IInterface {
}
