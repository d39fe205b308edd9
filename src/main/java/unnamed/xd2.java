/*
 * Immutable record of a load path's data, resource and transcode classes, its decode paths and a
 * list pool. The decode path list is stored as given, not copied, so changes made to it by its
 * owner show through.
 */
package unnamed;

import java.util.List;

/** A load path: the decode paths from one data class to a resource and its transcoded class. */
public final class xd2 {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decodePaths;
    public final Object listPool;

    public xd2(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decodePaths = decodePaths;
        this.listPool = listPool;
    }
}
