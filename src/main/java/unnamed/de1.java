/*
 * Supplies the state to save, as a Bundle.
 */
package unnamed;

import android.os.Bundle;

/** Gives the state to save, as a bundle. */
public interface de1 {
    Bundle a();
}
