/*
 * Reference-counted registry keyed by resource identity: a hands out the shared instance and
 * counts a user, and b drops one and closes the instance at zero. Both methods synchronize on the
 * class, so the counts and the maps always change together.
 */
package unnamed;

import java.util.IdentityHashMap;

/** Hands out one shared instance per resource and counts its users; the last release closes it. */
public final class q84 {
    private static final IdentityHashMap<p84, Object> instances = new IdentityHashMap<>();
    private static final IdentityHashMap<p84, Integer> users = new IdentityHashMap<>();

    public static synchronized Object a(p84 resource) {
        Object instance = instances.get(resource);
        if (instance == null) {
            instance = resource.create();
            instances.put(resource, instance);
            // The count starts at 0 and is raised just below, so the first user sees 1.
            users.put(resource, 0);
        }
        users.put(resource, users.get(resource) + 1);
        return instance;
    }

    public static synchronized void b(p84 resource, Object instance) {
        // The instance must be the very object that a handed out for this resource.
        if (instances.get(resource) != instance) {
            throw new IllegalArgumentException("Releasing the wrong instance");
        }
        int left = users.get(resource) - 1;
        if (left > 0) {
            users.put(resource, left);
            return;
        }
        // Both maps are cleared before closing, so a later call to a creates a fresh instance.
        instances.remove(resource);
        users.remove(resource);
        resource.close(instance);
    }
}
