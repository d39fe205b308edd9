package unnamed;

/** Where a renderer made by a RendererFactoryProvider runs. */
public final class RenderContext {
}
