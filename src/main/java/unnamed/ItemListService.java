/*
 * Binder interface for sending a whole list of items to a remote service.
 */
package unnamed;

import android.os.IInterface;
import java.util.List;

/** Remote service that takes a list of parcelable items. */
public interface ItemListService extends IInterface {
    void writeList(List list);
}
