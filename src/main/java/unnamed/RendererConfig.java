package unnamed;

/** The configuration of a renderer. */
public final class RendererConfig {
}
