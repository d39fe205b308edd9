/*
 * Interface that creates an object from a Context and reports a component list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface PluginFactory {

    Object create(Context context);

    List getComponents();
}
