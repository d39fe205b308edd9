/*
 * Holds the parts of a decode path: the data, resource and transcode classes, the decoder list,
 * the transcoder and a list pool. All are fixed at construction and stored without copying.
 */
package unnamed;

import java.util.List;

/** A decode path: the decoders from one data class to a resource, then its transcoder. */
public final class pi0 {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decoders;
    public final Object transcoder;
    public final Object listPool;

    public pi0(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, Object transcoder, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
    }
}
