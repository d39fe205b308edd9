/*
 * Ignores both arguments and returns a new DefaultRenderer on each call.
 */
package unnamed;

public final class DefaultRendererFactory implements RendererFactoryProvider {
    @Override
    public final Renderer createRenderer(RenderContext ictx, RenderParams ctx) {
        return new DefaultRenderer();
    }
}
