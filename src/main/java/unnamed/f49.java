/*
 * A message schema: its default instance, the encoded info string and the objects that string
 * refers to, all fixed at construction.
 */
package unnamed;

/** A v29 message's schema as generated: the encoded info string and the objects it refers to. */
public final class f49 {

    public final v29 defaultInstance;
    public final String info;
    public final Object[] objects;

    public f49(v29 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
