// Stand-in for the ad SDK's injected provider; get and create are one call under two names.
package unnamed;

public interface Provider2 {
    /** Implementers override get or create; each default answers through the other. */
    default Object get() {
        return create();
    }

    default Object create() {
        return get();
    }
}
