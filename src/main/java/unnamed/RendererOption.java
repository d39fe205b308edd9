package unnamed;

/** An option of a renderer. */
public final class RendererOption {
}
