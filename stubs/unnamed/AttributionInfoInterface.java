// Stand-in for the Google Mobile Ads SDK's IAttributionInfo binder interface.
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;

public interface AttributionInfoInterface extends IInterface {
    String getText();

    ArrayList getAttributions();
}
