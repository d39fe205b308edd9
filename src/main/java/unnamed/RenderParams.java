package unnamed;

/** What a renderer made by a RendererFactoryProvider is made for. */
public final class RenderParams {
}
