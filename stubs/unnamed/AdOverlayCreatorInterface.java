// Stand-in for the Google Mobile Ads SDK's IAdOverlayCreator binder interface.
package unnamed;

import android.os.IInterface;

public interface AdOverlayCreatorInterface extends IInterface {
}
