/*
 * Answers every pipeline lookup with nothing: each list method returns a fresh empty list, and
 * getLoadPath returns null. The decoder and transcoder registries are this same object, so lookups
 * through them get the same empty answers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The image pipeline's registry: model loaders, decoders and transcoders by class. Nothing is
 * registered with this one (the app loads images through the served Glide), so lookups find none.
 */
public final class ComponentRegistry {
    public final ResourceClassCache resourceClassCache = new ResourceClassCache();
    public LoaderRegistry loaderRegistry;
    public final ComponentRegistry decoderRegistry = this;
    public final ComponentRegistry transcoderRegistry = this;

    public List getModelLoaders(Object model) {
        // A new list on every call, so a caller that adds to it changes nothing shared.
        return new ArrayList();
    }

    public Object getLoadPath(Class dataClass, Class resourceClass, Class transcodeClass) {
        return null;
    }

    public ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        return new ArrayList();
    }

    public List getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        return new ArrayList();
    }
}
