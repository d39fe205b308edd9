/*
 * Single-method factory from a render context and parameters to a Renderer.
 */
package unnamed;

/** Makes the renderer for a context and its parameters. */
public interface RendererFactoryProvider {
    Renderer createRenderer(RenderContext context, RenderParams params);
}
