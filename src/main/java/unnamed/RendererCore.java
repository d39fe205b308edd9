package unnamed;

/** Base of the renderers. */
public abstract class RendererCore {
}
