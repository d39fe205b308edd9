/*
 * Keeps loader registrations as raw Object arrays and answers which data classes a model class can
 * be loaded into.
 */
package unnamed;

import java.util.ArrayList;

/** The registered model loaders, each as {model class, data class, factory}. */
public final class LoaderFactory {
    public final ArrayList entries = new ArrayList();

    public synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList result = new ArrayList();
        for (Object entry : entries) {
            Object[] e = (Object[]) entry;
            // An entry matches when its model class is the given class or a supertype of it. Each
            // data class is kept once, in registration order.
            if (((Class) e[0]).isAssignableFrom(modelClass) && !result.contains(e[1])) {
                result.add(e[1]);
            }
        }
        return result;
    }
}
