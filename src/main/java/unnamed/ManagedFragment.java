/*
 * A fragment that receives activity results forwarded by its host.
 */
package unnamed;

import android.content.Intent;

/** A fragment that takes activity results routed by its host. */
public interface ManagedFragment {
    void dispatchActivityResult(int requestCode, int resultCode, Intent data);
}
