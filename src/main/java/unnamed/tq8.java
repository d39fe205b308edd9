/*
 * Single callback for a load failure, adding a label and a list of values to the usual error
 * details.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/** Takes a load failure with the label and values it was loading for. */
public interface tq8 {
    void t(boolean fatal, int streamTypeIndex, IOException error, byte[] responseBody, String label, ArrayList values);
}
